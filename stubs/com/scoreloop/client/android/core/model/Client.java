// Stand-in for the Scoreloop client: no service is reached; it logs what it is handed.
package com.scoreloop.client.android.core.model;

import android.content.Context;
import android.util.Log;

public class Client {

	public Client(Context context, String gameSecret, Object observer) {
		Log.i("Scoreloop", "Client " + gameSecret);
	}
}
