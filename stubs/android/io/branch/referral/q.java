// Stand-in for the session listener of the Branch SDK, shipped obfuscated as io.branch.referral.q,
// which can't be had here: no registry serves it.
package io.branch.referral;

import org.json.JSONObject;

public interface q {

    /** The link data (empty when there is none) and the error, or null. */
    void a(JSONObject linkData, v error);
}
