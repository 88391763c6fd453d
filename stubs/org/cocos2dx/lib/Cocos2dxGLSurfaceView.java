// Stand-in for the cocos2d-x engine's GL view: a plain view with no renderer and no render
// thread, so queued events run at once; it logs what it is handed.
package org.cocos2dx.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class Cocos2dxGLSurfaceView extends View {

	public Cocos2dxGLSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTextField(Cocos2dxEditText textField) {
		Log.i("cocos2dx", "setTextField " + textField);
	}

	public void queueEvent(Runnable event) {
		event.run();
	}

	public void onPause() {
		Log.i("cocos2dx", "onPause");
	}

	public void onResume() {
		Log.i("cocos2dx", "onResume");
	}
}
