// Stand-in for the ad SDK's InterstitialAd, which no registry here serves: MainActivity only declares a field
// of this type, so it has no members and shows no ad.
package com.google.android.gms.ads;

public class InterstitialAd {
}
