package com.ZenmeLor.IslamicMoralStories;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.io.IOException;
import java.io.InputStream;

public class Story extends Activity {

	Bundle b;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.story);

		// Populate the story in the webview
		PopulateStory();

	}

	@Override
	protected void onResume() {
		super.onResume();

        AdView adView = (AdView)this.findViewById(R.id.adView);
        adView.loadAd(new AdRequest());

	}

	public void PopulateStory() {
		WebView webview = (WebView) findViewById(R.id.id_wv_story);

		// Throws if the activity is started without extras; Story_List always supplies "index" and
		// "name".
		b = this.getIntent().getExtras();
		
		// Read the bundle content
		int index = b.getInt("index");
		// The title doubles as the asset file name, so each title in StoryTitles needs a matching
		// "<title>.html" asset.
		String name = b.getString("name");
		
		// Append the html extension to the filename
		name = name + ".html";
		
		try {
			// Read the file from the assets folder
			InputStream input = getAssets().open(name);
			
			// available() is used as the whole file size, so the buffer assumes an asset stream
			// reports its full length up front; a smaller value would cut the story short.
			int size = input.available();
			byte[] buffer = new byte[size];
			
			// Read the file content 
			input.read(buffer);
			input.close();
			
			// Convert the file content to a string
			String text = new String(buffer);
	        // Populate the webview
	        webview.loadData(text, "text/html", "utf-8");
	        // Set transparency for the background
	        webview.setBackgroundColor(Color.TRANSPARENT);

		} catch (IOException e) {
			e.printStackTrace();
		}
		

	}
}
