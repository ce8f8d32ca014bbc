/*
 * Decides at each launch whether to ask for a store rating, keeping a launch count, the
 * first-launch time and a never-ask flag in the private "appirater" preferences; when the prompt
 * is due, one listener shared by the dialog's three buttons opens the store page, restarts the
 * count or sets the flag.
 */
package com.ZenmeLor.IslamicMoralStories;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

public class Appirater {

	/** Counts a launch and shows the rating prompt when it is due. */
	public static void appLaunched(final Context context) {
		SharedPreferences prefs = context.getSharedPreferences("appirater", Context.MODE_PRIVATE);
		final SharedPreferences.Editor editor = prefs.edit();

		// Count this launch and remember the first one
		long launchCount = prefs.getLong("launch_count", 0) + 1;
		// On the first call nothing is stored, so the current time becomes the first launch and is
		// written back, which keeps it fixed on later calls.
		long firstLaunch = prefs.getLong("date_firstlaunch", System.currentTimeMillis());
		editor.putLong("launch_count", launchCount).putLong("date_firstlaunch", firstLaunch).commit();

		boolean due = launchCount >= Integer.parseInt(context.getString(R.string.launches_until_prompt))
				&& System.currentTimeMillis() >= firstLaunch + Integer.parseInt(context.getString(R.string.days_until_prompt)) * 86400000L;
		// The never-ask flag wins even in test mode; test mode only skips the launch and day
		// thresholds.
		if (prefs.getBoolean("dontshowagain", false) || !(due || context.getString(R.string.test_mode).equals("true"))) {
			return;
		}

		// Show the prompt with the app's name
		String appTitle = context.getString(R.string.app_title);
		final Dialog dialog = new Dialog(context);
		dialog.setTitle(context.getString(R.string.rate_title, appTitle));
		dialog.setContentView(R.layout.appirater);
		((TextView) dialog.findViewById(R.id.message)).setText(context.getString(R.string.rate_message, appTitle));
		((TextView) dialog.findViewById(R.id.rate)).setText(context.getString(R.string.rate, appTitle));

		View.OnClickListener listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Rate does not return here, so it also reaches the else and sets the never-ask
				// flag, as Cancel does.
				if (v.getId() == R.id.rate) {
					context.startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("market://details?id=" + context.getPackageName())));
				}
				if (v.getId() == R.id.rateLater) {
					// Start the count and the days again
					editor.putLong("launch_count", 0).putLong("date_firstlaunch", System.currentTimeMillis());
				} else {
					// Rated or declined: never ask again
					editor.putBoolean("dontshowagain", true);
				}
				editor.commit();
				dialog.dismiss();
			}
		};
		dialog.findViewById(R.id.rate).setOnClickListener(listener);
		dialog.findViewById(R.id.rateLater).setOnClickListener(listener);
		dialog.findViewById(R.id.cancel).setOnClickListener(listener);
		dialog.show();
	}
}
