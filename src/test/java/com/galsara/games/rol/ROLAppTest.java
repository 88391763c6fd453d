package com.galsara.games.rol;

import static org.junit.Assert.*;

import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ROLAppTest {

	@Test
	public void initRunsOnceAndTerminateDestroysTheManager() {
		ROLApp app = (ROLApp) RuntimeEnvironment.getApplication();
		ScoreloopManagerSingleton manager = ScoreloopManagerSingleton.get();
		assertNotNull(manager);
		int calls = ShadowLog.getLogsForTag("Scoreloop").size();
		ROLApp.init(app);
		assertSame(manager, ScoreloopManagerSingleton.get());
		assertEquals(calls, ShadowLog.getLogsForTag("Scoreloop").size());

		app.onTerminate();
		assertNull(ScoreloopManagerSingleton.get());
		// Started again, the app inits a new manager, and leaves it as the test found it.
		app.onCreate();
		assertNotNull(ScoreloopManagerSingleton.get());
	}
}
