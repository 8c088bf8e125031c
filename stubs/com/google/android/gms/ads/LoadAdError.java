/*
 * Stand-in for Google's ad load error: no served version of the ads SDK has the app-open callbacks
 * called here.
 */
package com.google.android.gms.ads;

public class LoadAdError {
}
