package com.google.android.play.core.tasks;

/** Stand-in for the Play Store's in-app review (Play Core). */
public interface OnCompleteListener<T> {
	void onComplete(Task<T> task);
}
