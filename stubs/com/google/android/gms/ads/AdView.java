// Stand-in for the ad service's banner: an empty view that a layout can hold; it never shows an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * This loads nothing, unlike the real banner.
	 */
	public void loadAd(AdRequest request) {
	}
}
