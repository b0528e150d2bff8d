// Stand-in for Google's sign-in: with a network, it asks for the grant once, then gives a random token.
package com.google.android.gms.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.net.ConnectivityManager;

import java.io.IOException;
import java.util.UUID;

public final class GoogleAuthUtil {

	public static String getToken(Context context, String accountName, String scope) throws IOException, GoogleAuthException {
		if (context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo() == null) {
			throw new IOException("No network");
		}
		AccountManager accounts = AccountManager.get(context);
		Account account = new Account(accountName, "com.google");
		String token = accounts.peekAuthToken(account, scope);
		// Saves a random token before throwing, so the next call for this account and scope
		// succeeds. Google's service issues a token only after the user grants access.
		if (token == null) {
			accounts.setAuthToken(account, scope, UUID.randomUUID().toString());
			throw new UserRecoverableAuthException();
		}
		return token;
	}
}
