// Stand-in for Google's sign-in, making no call out: a first request asks for the grant, later ones
// get the random token that it issued, kept on the AccountManager.
package com.google.android.gms.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import java.io.IOException;
import java.util.UUID;

public final class GoogleAuthUtil {

	public static String getToken(Context context, String accountName, String scope) throws IOException, GoogleAuthException {
		AccountManager accounts = AccountManager.get(context);
		Account account = new Account(accountName, "com.google");
		String token = accounts.peekAuthToken(account, scope);
		if (token == null) {
			accounts.setAuthToken(account, scope, UUID.randomUUID().toString());
			throw new UserRecoverableAuthException();
		}
		return token;
	}
}
