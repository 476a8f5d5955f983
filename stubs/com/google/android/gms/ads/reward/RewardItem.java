// Stand-in for the Google Mobile Ads SDK's reward, which is not served here.
package com.google.android.gms.ads.reward;

public class RewardItem {
}
