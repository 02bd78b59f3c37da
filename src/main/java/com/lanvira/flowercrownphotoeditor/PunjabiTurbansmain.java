/*
 * Start screen: sends the user to the camera or the gallery picker, and on a successful result
 * records the picture's source in PunjabiTurbanutils.selectedImageUri before opening the crop
 * screen. The camera is told to write into temp.jpg, so a camera pick is marked by a null uri,
 * while a gallery pick stores the uri it returns. Tapping the creations thumbnail opens the saved
 * pictures screen.
 */
package com.lanvira.flowercrownphotoeditor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;

import com.bitmapUtils.PunjabiTurbanutils;

import java.io.File;

public class PunjabiTurbansmain extends Activity {

	public static final int RESULT_FROM_CAMERA = 1;
	public static final int RESULT_FROM_GALLERY = 2;

	Button btnStartCamera, btnStartGallery;
	ImageView iv_myCreation;
	File mFileTemp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.punjabiturbanmainactivity);

		// temp.jpg goes on external storage when it is mounted and in the app's private files
		// folder otherwise.
		String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			mFileTemp = new File(Environment.getExternalStorageDirectory(),
					"temp.jpg");
		} else {
			mFileTemp = new File(getFilesDir(), "temp.jpg");
		}

		btnStartCamera = (Button) findViewById(R.id.btnStartCamera);
		btnStartGallery = (Button) findViewById(R.id.btnStartGallery);
		iv_myCreation = (ImageView) findViewById(R.id.iv_myCreation);

		btnStartCamera.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent it_cam = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				// With EXTRA_OUTPUT the camera writes the full picture to the file, so its result
				// data is not read.
				it_cam.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mFileTemp));
				startActivityForResult(it_cam, RESULT_FROM_CAMERA);
			}
		});

		btnStartGallery.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent it_gallary = new Intent(Intent.ACTION_PICK,
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				it_gallary.setType("image/*");
				startActivityForResult(it_gallary, RESULT_FROM_GALLERY);
			}
		});

		iv_myCreation.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(PunjabiTurbansmain.this,
						PunjabiTurbansmycreation.class));
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Cancelled or failed picks start no crop.
		if (resultCode == RESULT_OK) {

			switch (requestCode) {
			case RESULT_FROM_CAMERA:
				// The uri is static, so it is cleared here; otherwise it would still hold an
				// earlier gallery pick.
				PunjabiTurbanutils.selectedImageUri = null;
				startCrop();
				break;
			case RESULT_FROM_GALLERY:
				PunjabiTurbanutils.selectedImageUri = data.getData();
				startCrop();
				break;
			}
		}
	}

	private void startCrop() {
		Intent intent = new Intent(PunjabiTurbansmain.this,
				PunjabiTurbanscropimage.class);
		intent.putExtra("isFromMain", true);
		startActivity(intent);
	}
}
