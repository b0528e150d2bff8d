/*
 * Bridges AIR to the Google login screen: the "login" function opens
 * MgameGoogleAccountLoginActivity from the host activity. onReturnEmailAndToken later sends the
 * result string to ActionScript as a GOOGLE_ACCOUNT_LOGIN status event.
 */
package net.renlalia.googleaccountlogin;

import android.content.Intent;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

public class MgameGoogleAccountLoginContextInit extends FREContext {

	public void onReturnEmailAndToken(String emailAndToken) {
		dispatchStatusEventAsync("GOOGLE_ACCOUNT_LOGIN", emailAndToken);
	}

	@Override
	public Map<String, FREFunction> getFunctions() {
		Map<String, FREFunction> functions = new HashMap<>();
		functions.put("login", (context, args) -> {
			context.getActivity().startActivity(new Intent(context.getActivity(), MgameGoogleAccountLoginActivity.class));
			// Returns nothing at once; the result comes back through onReturnEmailAndToken.
			return null;
		});
		return functions;
	}
}
