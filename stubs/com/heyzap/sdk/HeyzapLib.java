// Stand-in for the Heyzap SDK: no service is reached; it logs what it is handed.
package com.heyzap.sdk;

import android.content.Context;
import android.util.Log;

public class HeyzapLib {

	public static void load(Context context, boolean showNotification) {
		Log.i("Heyzap", "load " + showNotification);
	}

	public static void checkin(Context context, String message) {
		Log.i("Heyzap", "checkin " + message);
	}
}
