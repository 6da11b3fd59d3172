// Stand-in for AdMob's banner (an ad service, not rebuilt here): the code only declares fields of
// this type.
package com.google.android.gms.ads;

/**
 * Not a view in this stub, whereas AdMob's AdView is a ViewGroup.
 */
public class AdView {
}
