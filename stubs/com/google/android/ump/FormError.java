package com.google.android.ump;

/** Stand-in for the User Messaging Platform (consent): why a request or form failed. */
public class FormError {
	private final String message;

	FormError(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}
}
