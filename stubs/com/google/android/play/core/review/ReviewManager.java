package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.play.core.tasks.Task;

/** Stand-in for the Play Store's in-app review (Play Core): the request and the launch both complete. */
public class ReviewManager {
	public Task<ReviewInfo> requestReviewFlow() {
		return new Task<>(new ReviewInfo());
	}

	public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
		// Shows no dialog, unlike Play, which may show one.
		return new Task<>(null);
	}
}
