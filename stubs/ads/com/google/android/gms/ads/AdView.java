// Stand-in for the ad SDK's AdView, which no registry here serves: MainActivity only declares a field
// of this type, so it has no members and shows no ad.
package com.google.android.gms.ads;

public class AdView {
}
