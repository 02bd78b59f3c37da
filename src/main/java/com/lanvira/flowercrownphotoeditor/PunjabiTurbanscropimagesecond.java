/*
 * Works like the first crop screen but for a second image. It reads
 * PunjabiTurbanutils.selectedImageUri2 or, when that is null, a temp2.jpg file, and fixes the crop
 * frame's aspect ratio. After loading, it applies a URI-based orientation step. It then scales the
 * bitmap to a 750-pixel longer side only when the source file is 2 MB or larger. Done saves the
 * crop with saveBitmapImage2 and always returns RESULT_OK with isFromMain2=true. Skip saves the
 * uncropped bitmap with saveBitmapImage and, like back, follows the isFromMain2 extra.
 */
package com.lanvira.flowercrownphotoeditor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bitmapUtils.PunjabiTurbanbitmapcompression;
import com.bitmapUtils.PunjabiTurbanutils;
import com.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.IOException;

public class PunjabiTurbanscropimagesecond extends Activity {

	CropImageView cropImageView;
	ImageView btnDone, iv_Skip;
	String ImagePath;
	ImageView imageViewBack;
	TextView textViewTitle;
	Typeface typefaceTitle;
	Uri selectedImageUri2;
	private File mFileTemp;
	Bitmap bmp;
	int screenWidth, screenHeight;
	/**
	 * Set from the "isFromMain2" intent extra; Skip and back branch on it, while Done does not
	 * read it.
	 */
	Boolean isFromMain2 = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.punjabiturbancropimage);

		typefaceTitle = Typeface.createFromAsset(getApplicationContext()
				.getAssets(), PunjabiTurbanutils.appFontTitle);
		findById();

		DisplayMetrics metrics = getApplicationContext().getResources()
				.getDisplayMetrics();
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;

		isFromMain2 = getIntent().getBooleanExtra("isFromMain2", false);
		if (PunjabiTurbanutils.selectedImageUri2 != null) {

			selectedImageUri2 = PunjabiTurbanutils.selectedImageUri2;

			try {
				bmp = PunjabiTurbanbitmapcompression.getCorrectlyOrientedImage(
						getApplicationContext(), selectedImageUri2,
						screenHeight);

				bmp = bmp.copy(Bitmap.Config.ARGB_8888, true);
			} catch (IOException e) {
				e.printStackTrace();
			}

		} else {

			// The fallback source is temp2.jpg, on external storage when mounted and in the
			// private files directory otherwise.
			String state = android.os.Environment.getExternalStorageState();
			if (android.os.Environment.MEDIA_MOUNTED.equals(state)) {
				mFileTemp = new File(android.os.Environment
						.getExternalStorageDirectory(), "temp2.jpg");
			} else {
				mFileTemp = new File(getFilesDir(), "temp2.jpg");
			}

			bmp = PunjabiTurbanbitmapcompression.decodeFile(mFileTemp, screenHeight, screenWidth);

			bmp = PunjabiTurbanbitmapcompression.adjustImageOrientation(mFileTemp, bmp);

			bmp = bmp.copy(Bitmap.Config.ARGB_8888, true);
		}
		Log.d("EditorActivity", "bmp crop " + bmp);

		// On the temp-file branch selectedImageUri2 is still null when it is passed here.
		bmp = PunjabiTurbanbitmapcompression.adjustImageOrientationUri(getApplicationContext(), selectedImageUri2, bmp); 
		// The size is measured on the file behind the URI when there is one, and on the temp file
		// otherwise.
		File f = selectedImageUri2 != null ? new File (selectedImageUri2.getPath()) : mFileTemp;
		long fileSize = f.length();
		// Integer division rounds down to whole megabytes: 2,500,000 bytes becomes 2441 KB and
		// then 2, so the bitmap is resized; 1,900,000 bytes becomes 1, and the bitmap is shown at
		// its loaded size.
		fileSize = fileSize/1024/1024;
		if (bmp == null) {
			Toast.makeText(getApplicationContext(), "Image not loaded.",
					Toast.LENGTH_LONG).show();
			finish();
		} else if (fileSize >= 2) {
			
			Bitmap resizedBitmap = getResizedBitmap(bmp, 750);

			cropImageView.setImageBitmap(resizedBitmap);
		}else{
			
			cropImageView.setImageBitmap(bmp);
		}

		super.onCreate(savedInstanceState);
	}
	
	/**
	 * Same scaling as the first crop screen: the longer side becomes maxSize, so 1000x2000 becomes
	 * 375x750.
	 */
	public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
	    int width = image.getWidth();
	    int height = image.getHeight();

	    float bitmapRatio = (float)width / (float) height;
	    if (bitmapRatio > 1) {
	        width = maxSize;
	        height = (int) (width / bitmapRatio);
	    } else {
	        height = maxSize;
	        width = (int) (height * bitmapRatio);
	    }
	    return Bitmap.createScaledBitmap(image, width, height, true);
	}

	@Override
	public void onBackPressed() {

		if (isFromMain2 == true) {

			finish();

			// When isFromMain2 is set, back opens the editor here, not the main screen.
			Intent newIntent = new Intent(PunjabiTurbanscropimagesecond.this,
					PunjabiTurbanseditor.class);

			newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TOP);

			startActivity(newIntent);
		} else {

			finish();
		}
	}

	void findById() {

		cropImageView = (CropImageView) findViewById(R.id.cropImageView);
		// Fixed ratio; the delayed task below sets it to the screen's width and height once
		// onCreate has read the display size.
		cropImageView.setFixedAspectRatio(true);
		
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				cropImageView.setAspectRatio(screenWidth, screenHeight);
			}
		}, 500);

		btnDone = (ImageView) findViewById(R.id.btnDone);
		iv_Skip = (ImageView) findViewById(R.id.iv_Skip);

		imageViewBack = (ImageView) findViewById(R.id.imageViewBack);
		textViewTitle = (TextView) findViewById(R.id.textViewTitle);
		textViewTitle.setTypeface(typefaceTitle);

		imageViewBack.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				finish();
			}
		});

		iv_Skip.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				PunjabiTurbanutils.saveBitmapImage(bmp);
				
				if (isFromMain2 == true)
				{
					PunjabiTurbanutils.selectedImageUri = null;

					finish();

					Intent editorIntent = new Intent(PunjabiTurbanscropimagesecond.this,
							PunjabiTurbanseditor.class);
					
					editorIntent.putExtra("isFromMain2", true);
					startActivity(editorIntent);

				} else{
					Intent returnIntent = new Intent();
					setResult(RESULT_OK, returnIntent);
					finish();
				}
				
				
			}
		});

		btnDone.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Bitmap finalBitmap = cropImageView.getCroppedImage();

				// Uses the second save helper, unlike Skip, which calls saveBitmapImage.
				PunjabiTurbanutils.saveBitmapImage2(finalBitmap);

				Log.d("EditorActivity", "isFromMain2 false" + isFromMain2);

				Intent returnIntent = new Intent();
				// The caller always receives isFromMain2=true, whatever this activity's own flag
				// holds.
				returnIntent.putExtra("isFromMain2", true);
				setResult(RESULT_OK, returnIntent);

				finish();

			}
		});
	}

	@Override
	protected void onDestroy() {
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		super.onDestroy();
	}

}
