/*
 * Hosts the Cocos2d-x GL view and loads the native game library. Hardware keys become game button
 * codes that run on the GL thread through native hardwareButtonHit. Static entry points reach the
 * latest activity through mCurrentActivity to run Scoreloop and Heyzap work on the UI thread, so
 * onCreate must run before any of them. A running score kept in default SharedPreferences under
 * "score" is changed by levelDone and submitted by showAchievments.
 */
package com.galsara.games.rol;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.KeyEvent;

import com.heyzap.sdk.HeyzapLib;
import com.scoreloop.client.android.core.model.Achievement;
import com.scoreloop.client.android.ui.EntryScreenActivity;
import com.scoreloop.client.android.ui.OnScoreSubmitObserver;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class RayOfLife extends Cocos2dxActivity implements OnScoreSubmitObserver {

	static {
		// Both libraries load when the class is first initialized, before any native method below
		// can be called.
		System.loadLibrary("cocosdenshion");
		System.loadLibrary("rol");
	}
	
	/**
	 * Button codes passed to hardwareButtonHit; onKeyDown maps device keys onto the range 1 to 8.
	 */
	private static final int kButtonUp = 1;
	private static final int kButtonDown = 2;
	private static final int kButtonLeft = 3;
	private static final int kButtonRight = 4;
	private static final int kButtonApply = 5;
	private static final int kButtonNext = 6;
	private static final int kButtonRefresh = 7;
	private static final int kButtonExit = 8;

	/**
	 * Level result ranks; levelDone values gold at 20 points, silver at 10, bronze at 5, and
	 * unsolved at 0.
	 */
	private static final int kResultGold = 0;
	private static final int kResultSilver = 1;
	private static final int kResultBronze = 2;
	private static final int kResultUnsolved = 3;
	
	/**
	 * Pack codes that heyzapCheckin turns into the pack name in its message.
	 */
	private static final int kPackBlue = 1;
	private static final int kPackGreen = 2;
	private static final int kPackOrange = 3;

	/**
	 * Achievement codes that makeAchievment maps to Scoreloop award identifiers.
	 */
	private static final int kAchievmentAllBlue = 1;
	private static final int kAchievmentAllGreen = 2;
	private static final int kAchievmentAllOrange = 3;
	private static final int kAchievmentAllGoldBlue = 4;
	private static final int kAchievmentAllGoldGreen = 5;
	private static final int kAchievmentAllGoldOrange = 6;
	
	private Cocos2dxGLSurfaceView mGLView;

	private static native void hardwareButtonHit(int rolKeyCode);
	
	/**
	 * Set in onCreate and read by every static helper below for a context and the UI thread.
	 */
	private static Activity mCurrentActivity = null;

	/**
	 * Divisor that getExpectedAdHeight applies to the ad height in pixels.
	 */
	public static float screenScalingCoef;
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		mCurrentActivity = this;
		
		String packageName = getApplication().getPackageName();
		super.setPackageName(packageName);
		
		setContentView(R.layout.game_demo);

		// The view must be found here because onPause, onResume and onKeyDown all use mGLView.
		mGLView = findViewById(R.id.game_gl_surfaceview);
		mGLView.setTextField(findViewById(R.id.textField));

		HeyzapLib.load(this, false);
	}

	@Override
	protected void onPause() {
		super.onPause();
		mGLView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mGLView.onResume();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	boolean bRes = false;
    	// A value of -1 marks an unmapped key, which goes on to the default Activity handling.
    	int rolKeyCode = -1;
    	switch(keyCode) {
		case KeyEvent.KEYCODE_DPAD_UP: rolKeyCode = kButtonUp; break;		
		case KeyEvent.KEYCODE_DPAD_DOWN: rolKeyCode = kButtonDown; break;
		case KeyEvent.KEYCODE_DPAD_LEFT: rolKeyCode = kButtonLeft; break;
		case KeyEvent.KEYCODE_DPAD_RIGHT: rolKeyCode = kButtonRight; break;
		case KeyEvent.KEYCODE_DPAD_CENTER: rolKeyCode = kButtonApply; break;
		case KeyEvent.KEYCODE_N: rolKeyCode = kButtonNext; break;		
		case KeyEvent.KEYCODE_R: rolKeyCode = kButtonRefresh; break;		
		case KeyEvent.KEYCODE_BACK: rolKeyCode = kButtonExit; break;		
    	}
    	
    	if (rolKeyCode >= 0) {
    		// Copied into a final local so the anonymous Runnable can capture it.
    		final int i = rolKeyCode; 
    		bRes = true;
    		// queueEvent runs the call on the GL render thread; for example DPAD_LEFT becomes code
    		// 3 and reaches hardwareButtonHit(3) there. The back key is mapped too, so the
    		// activity's default back handling never sees it.
    		mGLView.queueEvent(new Runnable() {
                public void run() {
                	rolButtonHit(i);
                }});
    	}
    	
    	if (!bRes) {
    		bRes = super.onKeyDown(keyCode, event);
    	}
    	
    	return bRes;
    }
    
    public void rolButtonHit(final int rolKeyCode) {
    	hardwareButtonHit(rolKeyCode);
    }
    
    public void rolResetAfterPurchase() {
    	resetViewAfterPurchase();
    }
    
	// implemented in native code
    private static native void resetViewAfterPurchase();
    private static native void resetDirector();

	@Override
	public void onScoreSubmit(int status, Exception error) {
	}
	
	/**
	 * Every level pack is reported as enabled, whatever code is passed.
	 */
	public static boolean isLevelPackEnabled(int levelPack) {
		return true;
	}

    public static boolean isHeyzapEnabled() {
    	return true;
    }

    /**
     * With these returns no buy button is shown, and buyPack and buyFull report success at once.
     */
    public static boolean needShowBuyFullButton() {
    	return false;
    }

    public static int getExpectedAdHeight() {
    	// Converts 50 dp to pixels with the screen density, then divides; for example density 2.0
    	// gives 100 px, and a coefficient of 2 returns 50.
    	return (int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, mCurrentActivity.getResources().getDisplayMetrics()) / screenScalingCoef);
    }
    
    public static boolean buyPack(int levelPack) {
    	return true;
    }

    public static boolean buyFull() {
    	return true;
    }

    public static void showAchievments() {
    	mCurrentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            	SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mCurrentActivity);
            	int score = sp.getInt("score", 0);
            	// A positive stored score is submitted as a finished game before the Scoreloop
            	// entry screen opens.
            	if (score > 0) {
            		ScoreloopManagerSingleton.get().onGamePlayEnded(Double.valueOf(score), null);
            	}
	            Intent intent = new Intent(mCurrentActivity, EntryScreenActivity.class);
	            mCurrentActivity.startActivity(intent);
            }
        });
    	
    }

    /**
     * Holds the last achievement looked up in makeAchievment.
     */
    static Achievement _achievement = null;
    
    public static void makeAchievment(int achievment) {
    	String awardId;
    	switch (achievment) {
    	case kAchievmentAllBlue: awardId = "com.galsara.games.rol.allblue"; break;
    	case kAchievmentAllGreen: awardId = "com.galsara.games.rol.allgreen"; break;
    	case kAchievmentAllOrange: awardId = "com.galsara.games.rol.allorange"; break;
    	case kAchievmentAllGoldBlue: awardId = "com.galsara.games.rol.allbluegold"; break;
    	case kAchievmentAllGoldGreen: awardId = "com.galsara.games.rol.allgreengold"; break;
    	case kAchievmentAllGoldOrange: awardId = "com.galsara.games.rol.allorangegold"; break;
		// Unknown codes fall back to the all-blue award.
		default: awardId = "com.galsara.games.rol.allblue"; break;
    	}

    	mCurrentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            	// Achievements are loaded on first use; the award is then granted in the load
            	// callback, or at once when they are already loaded.
            	if (!ScoreloopManagerSingleton.get().hasLoadedAchievements()) {
            		ScoreloopManagerSingleton.get().loadAchievements(new Runnable() {

						@Override
						public void run() {
			            	_achievement = ScoreloopManagerSingleton.get().getAchievement(awardId);
			            	ScoreloopManagerSingleton.get().achieveAward(_achievement.getAward().getIdentifier(), true, true);
						}
            		
            		});
            	} else {
	            	_achievement = ScoreloopManagerSingleton.get().getAchievement(awardId);
	            	ScoreloopManagerSingleton.get().achieveAward(_achievement.getAward().getIdentifier(), true, true);
            	}
            }
    	});
    }
    
	public static void heyzapCheckin(int levelPack, int level, int moves, int levelResult) {
    	String message;

    	// A level of 0 or less sends the generic invitation; unknown pack or result codes leave
    	// empty words in the message.
    	if (level > 0) {
    		String sPack = "";
	    	switch (levelPack) {
	    	case kPackBlue: sPack="Blue"; break;
	    	case kPackGreen: sPack="Green"; break;
	    	case kPackOrange: sPack="Orange";  break;
	    	}
	    	
    		String sResult = "";
    		switch (levelResult) {
    		case kResultGold: sResult = "Perfect"; break;
    		case kResultSilver: sResult = "Great"; break;
    		case kResultBronze: sResult = "Good"; break;
    		}
    		
    		message = String.format("I have finished level %d in %s pack in %d moves (it is a %s result)! Can you do the same?", level, sPack, moves, sResult);
    	} else {
    		message = "I just checked in to Ray of Life. It is free and challenging puzzle. Try it.";
    	}
    	
    	mCurrentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            	HeyzapLib.checkin(mCurrentActivity, message);
            }
    	}); 
	}

	public static void levelDone(int levelPack, int level, int newResult, int oldResult) {
    	// All score edits run on the UI thread, so their read, change and write steps never
    	// interleave.
    	mCurrentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            	SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mCurrentActivity);
            	// The old result's points are removed and the new ones added; for example silver
            	// to gold takes 10 off and adds 20, a net gain of 10, and an unchanged result
            	// writes nothing.
            	if (oldResult != newResult) {
	            	int score = sp.getInt("score", 0);
	            	switch (oldResult) {
	            	case kResultGold: score-=20; break;
	            	case kResultSilver: score-=10; break;
	            	case kResultBronze: score-=5; break;
	            	}
	            	switch (newResult) {
	            	case kResultGold: score+=20; break;
	            	case kResultSilver: score+=10; break;
	            	case kResultBronze: score+=5; break;
	            	}
	            	// commit writes synchronously, so showAchievments reads the updated score.
	            	sp.edit().putInt("score", score).commit();
            	}
            }
    	});		
	}	
}
