/*
 * Plays the AIR host for tests: login builds a host activity holding the given accounts, creates
 * the extension context, calls its "login" function and launches the requested activity;
 * answerGrant then replies to that activity's grant request, so it needs login first.
 */
package net.renlalia.googleaccountlogin;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Plays the AIR application. */
@RunWith(RobolectricTestRunner.class)
public class MgameGoogleAccountLoginExample {

	Activity application;
	MgameGoogleAccountLoginContextInit context;
	Activity loginActivity;

	void login(String... accounts) {
		// Runs AsyncTask bodies at once on the calling thread, so results are ready after idling
		// the looper.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		application = Robolectric.buildActivity(Activity.class).setup().get();
		for (String name : accounts) {
			shadowOf(AccountManager.get(application)).addAccount(new Account(name, "com.google"));
		}
		MgameGoogleAccountLoginContextController extension = new MgameGoogleAccountLoginContextController();
		extension.initialize();
		context = (MgameGoogleAccountLoginContextInit) extension.createContext("");
		// The stub's getActivity returns this field, so "login" starts its intent from this host.
		context.activity = application;
		context.getFunctions().get("login").call(context, null);
		loginActivity = Robolectric.buildActivity(MgameGoogleAccountLoginActivity.class, shadowOf(application).getNextStartedActivity()).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
	}

	void answerGrant(int resultCode) {
		// The stub GoogleAuthUtil stored a token before asking for the grant, so a later getToken
		// returns it.
		shadowOf(loginActivity).receiveResult(shadowOf(loginActivity).getNextStartedActivityForResult().intent, resultCode, null);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void run() {
		login("player@gmail.com");
		answerGrant(Activity.RESULT_OK);
		context.statusEvents.forEach(System.out::println);
	}
}
