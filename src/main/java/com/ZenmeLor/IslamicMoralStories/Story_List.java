package com.ZenmeLor.IslamicMoralStories;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class Story_List extends Activity {

	String[] ls_StoryTitles;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.story_list);
		// Runs on every creation of this screen, so each visit here counts toward the rating
		// prompt.
		Appirater.appLaunched(this);

		// Load the titles of the stories from the resources
		ls_StoryTitles = getResources().getStringArray(R.array.StoryTitles);

		// Load the add view for this activity
		AdView adView = (AdView) this.findViewById(R.id.adView);
		adView.loadAd(new AdRequest());

		// Get the linear layout that will host the list rows
		LinearLayout ll_Layout = (LinearLayout) findViewById(R.id.id_ll_StoryListContainer);
		// The application context inflater carries no activity theme, so rows are styled without
		// it.
		LayoutInflater inflater = (LayoutInflater) getApplicationContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Loop through the story titles and load them into the layout
		for (int i = 0; i < ls_StoryTitles.length; i++) {

			// Populate the rows
			final View viewRow = inflater.inflate(R.layout.story_list_row, null);
			TextView textViewRowText = (TextView) viewRow.findViewById(R.id.id_tv_RowText);
			textViewRowText.setText(ls_StoryTitles[i]);

			// Add the rows to the layout
			ll_Layout.addView(viewRow);

			// Hook the click listener for each row individually
			final int click_index = i;
			viewRow.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// Create a bundle, put the index of the row and the title
					// Start the details view activity
					Bundle b = new Bundle();
					b.putInt("index", click_index);
					// The title is passed as the file name Story opens, so titles must stay in
					// step with the html assets.
					b.putString("name", ls_StoryTitles[click_index]);

					Intent i = new Intent(getApplicationContext(),
							Story.class);
					i.putExtras(b);

					startActivity(i);
				}
			});
		}

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	
}
