/*
 * Creates one shared Scoreloop client and initializes the Scoreloop manager when the application
 * starts, then destroys the manager and drops the client when the application terminates.
 */
package com.galsara.games.rol;

import android.app.Application;
import android.content.Context;

import com.scoreloop.client.android.core.model.Client;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

public class ROLApp extends Application {

	private static Client client = null;
	
	private Context mContext;
	
	static void init(Context context) {
		// The null check keeps repeated init calls from creating a second client or initializing
		// the manager again.
		if (client == null) {
			client = new Client(context, "YOUR_SCORELOOP_GAME_SECRET", null);
	        ScoreloopManagerSingleton.init(context, "YOUR_SCORELOOP_GAME_SECRET");
		}
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
        mContext = this;
        init(this);
	}
	
	@Override
	public void onTerminate() {
		super.onTerminate();
		
        ScoreloopManagerSingleton.destroy();
        client = null;
		
	}

}
