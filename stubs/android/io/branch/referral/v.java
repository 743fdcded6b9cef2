// Stand-in for the error type of the Branch SDK, shipped obfuscated as io.branch.referral.v, which
// can't be had here: no registry serves it.
package io.branch.referral;

public class v {
    final String message;

    public v(String message) {
        this.message = message;
    }

    public String a() {
        return message;
    }
}
