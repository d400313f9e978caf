package com.google.android.gms.ads.initialization;

/** Stand-in for the Mobile Ads SDK (an ad service): the state of initialisation. */
public class InitializationStatus {
}
