// Stand-in for the AdMob ad service: a grey banner that keeps its request and loads no ad.
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	AdRequest request;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(0xFFCCCCCC);
	}

	/**
	 * Only keeps the request and loads nothing, unlike AdMob, which fetches an ad.
	 */
	public void loadAd(AdRequest adRequest) {
		request = adRequest;
	}
}
