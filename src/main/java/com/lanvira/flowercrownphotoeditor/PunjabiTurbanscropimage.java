/*
 * Loads a photo into a crop view, lets the user crop it or skip cropping, then saves the result
 * through PunjabiTurbanutils and moves on. onCreate reads the image from the URI held in
 * PunjabiTurbanutils.selectedImageUri or, when that is null, from a temp.jpg file, then scales it
 * so its longer side is 750 pixels. The isFromMain intent extra chooses the exit path. When it is
 * true, Done and Skip clear the shared URI and open the editor, and back reopens the main screen.
 * Otherwise each returns RESULT_OK or simply finishes.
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

public class PunjabiTurbanscropimage extends Activity
{

	CropImageView cropImageView;
	ImageView btnDone,iv_Skip;
	String ImagePath;
	ImageView imageViewBack;
	TextView textViewTitle;
	Typeface typefaceTitle;
	Uri selectedImageUri;
	private File mFileTemp;
	Bitmap bmp;
	int screenWidth, screenHeight;
	/**
	 * Set from the "isFromMain" intent extra in onCreate; Done, Skip and back all branch on it.
	 */
	Boolean isFromMain = false;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{

		// Keeps the screen on while cropping; onDestroy clears the flag again.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.punjabiturbancropimage);

		// Created before findById, because findById applies it to the title view.
		typefaceTitle = Typeface.createFromAsset(getApplicationContext()
				.getAssets(), PunjabiTurbanutils.appFontTitle);
		
		findById();

		
		DisplayMetrics metrics = getApplicationContext().getResources().getDisplayMetrics();
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;

		isFromMain = getIntent().getBooleanExtra("isFromMain", false);
		if (PunjabiTurbanutils.selectedImageUri != null)
		{

			selectedImageUri = PunjabiTurbanutils.selectedImageUri;
			try
			{
				bmp = PunjabiTurbanbitmapcompression.getCorrectlyOrientedImage(
						getApplicationContext(), selectedImageUri, screenHeight);

				// The copy gives a mutable ARGB_8888 bitmap to crop from.
				bmp = bmp.copy(Bitmap.Config.ARGB_8888, true);

			}
			catch (IOException e)
			{

				e.printStackTrace();
			}

		}
		else
		{

			// Without a selected URI the image is read from temp.jpg, on external storage when it
			// is mounted and in the app's private files directory otherwise.
			String state = android.os.Environment.getExternalStorageState();
			if (android.os.Environment.MEDIA_MOUNTED.equals(state))
			{
				mFileTemp = new File(android.os.Environment
						.getExternalStorageDirectory(), "temp.jpg");
			}
			else
			{
				mFileTemp = new File(getFilesDir(), "temp.jpg");
			}

			bmp = PunjabiTurbanbitmapcompression.decodeFile(mFileTemp, screenHeight, screenWidth);

			bmp = PunjabiTurbanbitmapcompression.adjustImageOrientation(mFileTemp, bmp);

			bmp = bmp.copy(Bitmap.Config.ARGB_8888, true);
		}
		
		// If loading left bmp null, the user sees a message and the activity closes instead of
		// showing the crop view.
		if (bmp == null)
		{
			Toast.makeText(getApplicationContext(), "Image not loaded.",
					Toast.LENGTH_LONG).show();
			finish();
		}
		else
		{
			bmp = getResizedBitmap(bmp,750);
		
			cropImageView.setImageBitmap(bmp);
		}
		
		super.onCreate(savedInstanceState);
	}
	
	/**
	 * Scales so the longer side equals maxSize and keeps the aspect ratio; smaller images are
	 * enlarged too. For 1500x1000 the ratio is 1.5, giving 750x500; for 1000x2000 it is 0.5,
	 * giving 375x750; a square takes the else branch and becomes maxSize on both sides.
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
	public void onBackPressed()
	{

		if (isFromMain == true)
		{

			finish();

			Intent newIntent = new Intent(PunjabiTurbanscropimage.this,
					PunjabiTurbansmain.class);

			// CLEAR_TOP brings back an existing main-screen instance and removes the activities
			// above it, rather than stacking a new copy.
			newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TOP);

			startActivity(newIntent);
		}
		else
		{

			finish();
		}
	}

	void findById()
	{

		cropImageView = (CropImageView) findViewById(R.id.cropImageView);
		cropImageView.setFixedAspectRatio(false);
		
		// Delayed because screenWidth and screenHeight are still zero when onCreate calls
		// findById; the runnable runs only after onCreate has filled them in.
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
		

		imageViewBack.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{

				finish();
			}
		});

		iv_Skip.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Skip saves the whole resized bitmap, uncropped.
				PunjabiTurbanutils.saveBitmapImage(bmp);
				
				if (isFromMain == true)
				{
					// Cleared so that the next visit to this screen loads from the temp file
					// rather than reusing this image.
					PunjabiTurbanutils.selectedImageUri = null;

					finish();

					Intent editorIntent = new Intent(PunjabiTurbanscropimage.this,
							PunjabiTurbanseditor.class);
					
					editorIntent.putExtra("isFromMain", true);
					startActivity(editorIntent);

				} else{
					Intent returnIntent = new Intent();
					setResult(RESULT_OK, returnIntent);
					finish();
				}
				
				
			}
		});
		
	
		btnDone.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{

				// Done saves only the area selected in the crop view.
				Bitmap finalBitmap = cropImageView.getCroppedImage();
				
				PunjabiTurbanutils.saveBitmapImage(finalBitmap);
				
					if (isFromMain == true)
					{
						PunjabiTurbanutils.selectedImageUri = null;

						finish();

						Intent editorIntent = new Intent(PunjabiTurbanscropimage.this,
								PunjabiTurbanseditor.class);
						
						editorIntent.putExtra("isFromMain", true);
						startActivity(editorIntent);

					} else{
						Intent returnIntent = new Intent();
						setResult(RESULT_OK, returnIntent);
						finish();
					}
			}
		});
	}
	
	@Override
    protected void onDestroy() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroy();
    }
	
	
}
