/*
 * Picks a Google account on the device, fetches an OAuth token for it in the background and
 * reports the outcome to the shared extension context, then starts the activity class that the
 * context returns. onCreate picks the account and starts RetrieveTokenTask. If Google needs the
 * user's consent, the task opens the consent screen, and onActivityResult either reruns the task
 * or reports "CANCEL". Results travel as pipe-separated strings such as "OK|name|token" or
 * "ERROR|message" in the emailAndToken field.
 */
package net.renlalia.googleaccountlogin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Patterns;

import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.UserRecoverableAuthException;

import java.io.IOException;

public class MgameGoogleAccountLoginActivity extends Activity {

	/**
	 * Links the consent screen started from the task to the branch in onActivityResult.
	 */
	private static final int REQ_SIGN_IN_REQUIRED = 55664;
	private String mAccountName;
	private static final String TAG = "RetrieveAccessToken";
	private String emailAndToken;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		String possibleEmail = "";
		Account[] accounts = AccountManager.get(this).getAccountsByType("com.google");
		
		// prefer a gmail.com account, otherwise keep the last matching address
		for(Account account : accounts)
		{
			if(Patterns.EMAIL_ADDRESS.matcher(account.name).matches()){
				possibleEmail = account.name;
				if(account.name.indexOf("gmail.com") != -1)
				{
					break;
				}
			}
		}
		
		mAccountName = possibleEmail;
		if(mAccountName != "" && mAccountName != null) {
			new RetrieveTokenTask().execute(mAccountName);
		}else {
			
			// Without a usable account, this message is reported in place of an email and token.
			MgameGoogleAccountLoginContextController.context.onReturnEmailAndToken("Google Account not exit!");
			Intent i = new Intent(getApplicationContext(), MgameGoogleAccountLoginContextController.context.getActivity().getClass());
			startActivity(i);
		}
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

		if (requestCode == REQ_SIGN_IN_REQUIRED) {
			if (resultCode == RESULT_OK) {
				// Consent was granted, so the fetch is retried for the account chosen in onCreate.
				new RetrieveTokenTask().execute(mAccountName);

			}else if (resultCode == RESULT_CANCELED) {			
				emailAndToken = "CANCEL";
				MgameGoogleAccountLoginContextController.context.onReturnEmailAndToken(emailAndToken);
				Intent i = new Intent(getApplicationContext(), MgameGoogleAccountLoginContextController.context.getActivity().getClass());
				startActivity(i);
			}
		}
	}

	/**
	 * The token is fetched in doInBackground off the UI thread; reporting and starting the
	 * activity happen in onPostExecute.
	 */
	private class RetrieveTokenTask extends AsyncTask<String, Void, String> {

		private String accountName;

		@Override
		protected String doInBackground(final String... params) {
			accountName = params[0];
			final String scopes = "oauth2:profile email";
			String token = null;

			try {
				token = GoogleAuthUtil.getToken(getApplicationContext(), accountName, scopes);
			} catch (final IOException e) {
				// Stored in the outer field so that onPostExecute reports the error even though
				// token stays null.
				emailAndToken = "ERROR|"+e.getMessage();
			} catch (final UserRecoverableAuthException e) {
				// the user has to grant access first; the result comes back in onActivityResult
				startActivityForResult(e.getIntent(), REQ_SIGN_IN_REQUIRED);
			} catch (final GoogleAuthException e) {
				emailAndToken = "ERROR|"+e.getMessage();
			}
			return token;
		}

		@Override
		protected void onPostExecute(final String token) {
			super.onPostExecute(token);
			// After a consent request, token and emailAndToken are both null, so the report is
			// left to onActivityResult.
			if ((token == null || token == "null" || token == "") && emailAndToken == null) {
				// no token: nothing is reported
			} else {
				// An error stored earlier takes priority over building the success string.
				emailAndToken = emailAndToken != null ? emailAndToken : "OK|"+accountName+"|"+token;
				MgameGoogleAccountLoginContextController.context.onReturnEmailAndToken(emailAndToken);
				Intent i = new Intent(getApplicationContext(), MgameGoogleAccountLoginContextController.context.getActivity().getClass());
				startActivity(i);
			}
		}
	}
	
}
