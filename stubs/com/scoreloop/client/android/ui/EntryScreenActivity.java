// Stand-in for Scoreloop's entry screen: a plain, empty activity.
package com.scoreloop.client.android.ui;

import android.app.Activity;

public class EntryScreenActivity extends Activity {
}
