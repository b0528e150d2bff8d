/*
 * Entry point of the AIR native extension: createContext builds a new context and keeps it in the
 * static field that the login activity uses to report results, and dispose clears it.
 */
package net.renlalia.googleaccountlogin;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class MgameGoogleAccountLoginContextController implements FREExtension{
	
	public final static String TAG = null;
	
	public static MgameGoogleAccountLoginContextInit context ;
	
	public MgameGoogleAccountLoginContextController() {
		
	}

	@Override
	public void initialize() {
		
	}

	@Override
	public FREContext createContext(String contextType) {
		context = new MgameGoogleAccountLoginContextInit();
	 return context; 
	}

	
	@Override
	public void dispose() {
		context = null;
	}

}
