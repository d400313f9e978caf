package com.google.android.play.core.tasks;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the Play Store's in-app review (Play Core): a task that has its result and tells its listeners on the main looper. */
public class Task<T> {
	private final T result;

	public Task(T result) {
		this.result = result;
	}

	public Task<T> addOnCompleteListener(final OnCompleteListener<T> listener) {
		new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
		return this;
	}

	public boolean isSuccessful() {
		// Never fails here; a Play Core task can fail with an exception.
		return true;
	}

	public T getResult() {
		return result;
	}

	public Exception getException() {
		return null;
	}
}
