/*
 * Shows the app's saved JPEG images in a grid, in reverse name order, with a banner ad and an
 * interstitial ad. onCreate sets up the image loader and starts loadCursordata, which lists the
 * files in the external-storage folder named after the app. It then binds the views and requests
 * the ads. When the listing finishes, the grid adapter is built on the main thread. The
 * interstitial is shown when the listing finishes and again on back press, each time only if it
 * has loaded.
 */
package com.lanvira.flowercrownphotoeditor;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bitmapUtils.PunjabiTurbanutils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * {@link PunjabiTurbansmycreation } Activity to show existing application saved files
 * 
 */
public class PunjabiTurbansmycreation extends Activity {
	GridView lvImageList;
	ImageLoader imgLoader;
	ArrayList<String> imgList;
	ImageView imageViewBack;
	TextView textViewTitle;
	Typeface typefaceTitle;
	private InterstitialAd InterstitialAds;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.punjabiturbanmycreation);

		initImageLoader();
		// Started before lvImageList and InterstitialAds are assigned; onPostExecute, which uses
		// them, runs on the main thread only after onCreate returns.
		new loadCursordata().execute();

		typefaceTitle = Typeface.createFromAsset(getApplicationContext().getAssets(), PunjabiTurbanutils.appFontTitle);
		
		lvImageList = (GridView) findViewById(R.id.lvImageList);
		imageViewBack = (ImageView) findViewById(R.id.imageViewBack);
		textViewTitle = (TextView) findViewById(R.id.textViewTitle);
		
		InterstitialAds = new InterstitialAd(this);
		InterstitialAds.setAdUnitId(getString(R.string.adsentry));

		AdRequest adRequest = new AdRequest.Builder().build();
		InterstitialAds.loadAd(adRequest);

		AdView adView = (AdView) this.findViewById(R.id.adView);
		adView.loadAd(adRequest);

		textViewTitle.setTypeface(typefaceTitle);

		imageViewBack.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// when user click then finish saved image activity
				finish();
			}
		});

	}

	/**
	 * super finishes the activity first, then the interstitial is shown only if it has finished
	 * loading.
	 */
	public void onBackPressed() {
		super.onBackPressed();
		if (InterstitialAds.isLoaded()) {
			InterstitialAds.show();
		}
	}

	/**
	 * Init ImageLoader to catch image for display
	 */
	private void initImageLoader() {

		// A single shared loader, initialised here so it is ready before onPostExecute hands it to
		// the adapter.
		imgLoader = ImageLoader.getInstance();
		DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisc(true)
				.resetViewBeforeLoading(true).build();

		// Applies the cache and reset options above to every display call that passes no options
		// of its own.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				this).defaultDisplayImageOptions(displayOptions).build();
		imgLoader.init(config);
	}

	/**
	 * Read all saved images from sdcard and then display it on grid.
	 */

	class loadCursordata extends AsyncTask<Void, Void, Boolean> {
		Cursor ecursor = null;
		PunjabiTurbanssavealbumadapter imageadapter;

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected Boolean doInBackground(Void... arg0) {
			String path = Environment.getExternalStorageDirectory().getPath()
					+ "/"
					+ getResources().getString(R.string.app_name);
			imgList = new ArrayList<String>();
			File directory = new File(path);
			// A missing folder leaves imgList empty, and the grid shows nothing; a null from
			// list() is treated the same way.
			if (directory.exists()) {
				String[] FileList = directory.list();
				if (FileList == null)
					FileList = new String[0];
				for (String file : FileList) {
					File imageFile = new File(directory.getPath() + "/" + file);

					// Only the name's ending is tested, so any name ending in jpg is kept, while
					// .jpeg or .png files are skipped.
					if (imageFile.getName().endsWith("jpg")) {

						imgList.add(imageFile.getPath());

					}
				}
				// Sorts by full path in descending order, so "b.jpg" comes before "a.jpg".
				Collections.sort(imgList, Collections.reverseOrder());
			}

			return true;
		}

		@Override
		protected void onPostExecute(Boolean result) {

			imageadapter = new PunjabiTurbanssavealbumadapter(PunjabiTurbansmycreation.this, imgList, imgLoader);
			lvImageList.setAdapter(imageadapter);
			
			if (InterstitialAds.isLoaded()) {
				InterstitialAds.show();
			}
		}
	}
}
