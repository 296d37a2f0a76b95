// Stand-in for the mobile ads SDK: ad load error.
package com.google.android.gms.ads;

/**
 * Carries no code or message, unlike the SDK's error.
 */
public class LoadAdError {
}
