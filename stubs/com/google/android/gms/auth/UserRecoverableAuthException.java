// Stand-in for Google's sign-in: the user must grant access on the intent's screen.
package com.google.android.gms.auth;

import android.content.Intent;

public class UserRecoverableAuthException extends GoogleAuthException {

	public Intent getIntent() {
		return new Intent();
	}
}
