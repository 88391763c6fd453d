// Stand-in for the Scoreloop manager and its singleton: no service is reached; it keeps whether
// the achievements are loaded and logs what it is handed.
package com.scoreloop.client.android.ui;

import android.content.Context;
import android.util.Log;

import com.scoreloop.client.android.core.model.Achievement;
import com.scoreloop.client.android.core.model.Award;

public class ScoreloopManagerSingleton {

	private static ScoreloopManagerSingleton manager = null;

	private boolean achievementsLoaded = false;

	public static void init(Context context, String gameSecret) {
		Log.i("Scoreloop", "init " + gameSecret);
		manager = new ScoreloopManagerSingleton();
	}

	public static void destroy() {
		Log.i("Scoreloop", "destroy");
		manager = null;
	}

	public static ScoreloopManagerSingleton get() {
		return manager;
	}

	public void onGamePlayEnded(Double score, Integer mode) {
		Log.i("Scoreloop", "onGamePlayEnded " + score);
	}

	public boolean hasLoadedAchievements() {
		return achievementsLoaded;
	}

	public void loadAchievements(Runnable continuation) {
		achievementsLoaded = true;
		continuation.run();
	}

	public Achievement getAchievement(String awardId) {
		return new Achievement(new Award(awardId));
	}

	public void achieveAward(String awardId, boolean showToast, boolean submitNow) {
		Log.i("Scoreloop", "achieveAward " + awardId);
	}
}
