/*
 * Runs one login per test through MgameGoogleAccountLoginExample and checks the single status
 * event reported: OK with the Google address, a missing-account message, CANCEL on a refused
 * grant, or ERROR offline.
 */
package net.renlalia.googleaccountlogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MgameGoogleAccountLoginActivityTest {

	private final MgameGoogleAccountLoginExample host = new MgameGoogleAccountLoginExample();

	@Test
	public void signIn() {
		host.login("player", "player@example.com", "player@gmail.com", "player@example.org");
		host.answerGrant(Activity.RESULT_OK);
		// Only the gmail account is expected; the random token after it matches any text.
		assertReportedThenRestarted("OK\\|player@gmail\\.com\\|.+");
	}

	@Test
	public void noGoogleAccount() {
		host.login("player");
		assertReportedThenRestarted("Google Account not exit!");
	}

	@Test
	public void grantRefused() {
		host.login("player@example.com");
		host.answerGrant(Activity.RESULT_CANCELED);
		assertReportedThenRestarted("CANCEL");
	}

	@Test
	public void noNetwork() {
		// With no active network the stub GoogleAuthUtil throws IOException("No network").
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		host.login("player@example.com");
		assertReportedThenRestarted("ERROR\\|No network");
	}

	/**
	 * level is a regex matched against the whole event, hence the escaped bars; finally a plain
	 * Activity must have been started.
	 */
	private void assertReportedThenRestarted(String level) {
		assertEquals(1, host.context.statusEvents.size());
		assertTrue(host.context.statusEvents.get(0).matches("GOOGLE_ACCOUNT_LOGIN: " + level));
		assertEquals(Activity.class.getName(), shadowOf(host.loginActivity).getNextStartedActivity().getComponent().getClassName());
	}
}
