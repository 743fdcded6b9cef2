// Stand-in for Twitter Kit's tweet composer kit, shipped obfuscated as com.twitter.sdk.android.a,
// which can't be had here: no registry serves it.
package com.twitter.sdk.android.a;

import io.fabric.sdk.android.Kit;

public class a_2 extends Kit {
}
