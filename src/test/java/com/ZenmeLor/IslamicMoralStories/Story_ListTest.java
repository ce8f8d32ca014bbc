/*
 * Robolectric tests that start the manifest's launcher activity and check the story list and the
 * story a row opens. They then drive the rating prompt by repeating launches, moving the stored
 * first-launch time back three days, and counting every dialog shown so far, so within a test the
 * count only grows.
 */
package com.ZenmeLor.IslamicMoralStories;

import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class Story_ListTest {

	static Activity start(Intent intent) throws Exception {
		// setup() takes the activity through create, start and resume, so each call counts as one
		// launch for the prompt tests.
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
	}

	/** Starts the manifest's launcher count times. */
	static Activity launch(int count) throws Exception {
		Intent intent = getApplication().getPackageManager().getLaunchIntentForPackage(getApplication().getPackageName());
		// Starting at 1 runs count - 1 launches here and the last one below, so launch(5) makes
		// five.
		for (int i = 1; i < count; i++) {
			start(intent);
		}
		return start(intent);
	}

	@Test
	public void listShowsEveryTitleInOrder() throws Exception {
		Activity activity = launch(1);
		String[] titles = activity.getResources().getStringArray(R.array.StoryTitles);
		ViewGroup rows = (ViewGroup) activity.findViewById(R.id.id_ll_StoryListContainer);
		assertEquals(titles.length, rows.getChildCount());
		for (int i = 0; i < titles.length; i++) {
			assertEquals(titles[i], ((TextView) rows.getChildAt(i).findViewById(R.id.id_tv_RowText)).getText().toString());
		}
	}

	@Test
	public void rowOpensItsStory() throws Exception {
		Activity activity = launch(1);
		String title = activity.getResources().getStringArray(R.array.StoryTitles)[1];
		((ViewGroup) activity.findViewById(R.id.id_ll_StoryListContainer)).getChildAt(1).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// The -1 default makes a missing extra fail instead of reading as row 0.
		assertEquals(1, intent.getIntExtra("index", -1));
		assertEquals(title, intent.getStringExtra("name"));
		WebView webview = (WebView) start(intent).findViewById(R.id.id_wv_story);
		assertTrue(shadowOf(webview).getLastLoadData().data.contains(title));
	}

	/** 3 days pass. */
	static void daysPass() {
		SharedPreferences prefs = getApplication().getSharedPreferences("appirater", 0);
		// Moving the stored first launch three days (259200000 ms) earlier lets the day threshold
		// pass without waiting.
		prefs.edit().putLong("date_firstlaunch", prefs.getLong("date_firstlaunch", 0) - 3 * 86400000L).commit();
	}

	static int prompts() {
		return ShadowDialog.getShownDialogs().size();
	}

	/** The app asks after 5 launches and 3 days. */
	static Dialog prompt() throws Exception {
		launch(5);
		// Five launches reach the launch threshold, but no days have passed yet.
		assertEquals(0, prompts());
		daysPass();
		launch(1);
		assertEquals(1, prompts());
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void rateOpensStorePageAndEndsPrompt() throws Exception {
		prompt().findViewById(R.id.rate).performClick();
		Intent store = shadowOf(getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.ZenmeLor.IslamicMoralStories", store.getDataString());
		launch(1);
		// Rating set the never-ask flag, so the extra launch adds no dialog.
		assertEquals(1, prompts());
	}

	@Test
	public void laterStartsCountAgainAndCancelEndsPrompt() throws Exception {
		prompt().findViewById(R.id.rateLater).performClick();
		daysPass();
		// Later reset the count to 0, so four launches stay below five and only the fifth prompts
		// again.
		launch(4);
		assertEquals(1, prompts());
		launch(1);
		assertEquals(2, prompts());

		ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
		// Cancel also sets the never-ask flag, so no third dialog appears.
		launch(1);
		assertEquals(2, prompts());
	}
}
