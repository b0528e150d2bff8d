// Stand-in for Google's sign-in: access must be granted.
package com.google.android.gms.auth;

import android.content.Intent;

public class UserRecoverableAuthException extends GoogleAuthException {

	/**
	 * Returns an empty Intent, unlike Google's, which opens the consent screen.
	 */
	public Intent getIntent() {
		return new Intent();
	}
}
