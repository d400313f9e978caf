package com.google.android.gms.ads.rewarded;

/** Stand-in for the Mobile Ads SDK (an ad service): the reward a user earned. */
public interface RewardItem {
}
