// Stand-in for the cocos2d-x engine's activity: no engine runs here; it logs what it is handed.
package org.cocos2dx.lib;

import android.app.Activity;
import android.util.Log;

public class Cocos2dxActivity extends Activity {

	public void setPackageName(String packageName) {
		Log.i("cocos2dx", "setPackageName " + packageName);
	}
}
