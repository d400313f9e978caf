package com.google.android.play.core.review;

/** Stand-in for the Play Store's in-app review (Play Core): what a review flow is launched with. */
public class ReviewInfo {
}
