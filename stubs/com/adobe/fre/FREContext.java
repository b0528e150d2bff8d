// Stand-in for the AIR runtime's extension context.
package com.adobe.fre;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class FREContext {

	public Activity activity;
	public final List<String> statusEvents = new ArrayList<>();

	public abstract Map<String, FREFunction> getFunctions();

	public Activity getActivity() {
		return activity;
	}

	/**
	 * Only records; AIR sends it to ActionScript.
	 */
	public void dispatchStatusEventAsync(String code, String level) {
		statusEvents.add(code + ": " + level);
	}
}
