/*
 * An Android photo-editing screen that shows a base photo, lets the user add sticker views on top
 * of it inside the flEditor FrameLayout, and then saves or shares a snapshot of that layout.
 * onCreate loads the starting photo, either from a URI held in a static field of
 * PunjabiTurbanutils or from temp.jpg, and then wires up the views. Results from the camera, the
 * gallery, the sticker grid and the crop screen all come back through onActivityResult. A camera
 * or gallery pick goes through the crop screen first, and its return replaces the base photo; a
 * sticker return inflates a new sticker view into flEditor and records it in the static viewsList.
 * Saving captures flEditor on the UI thread, trims and writes a JPEG on a background thread, and
 * then asks the media scanner to index the file.
 */
package com.lanvira.flowercrownphotoeditor;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import com.bitmapUtils.PunjabiTurbanbitmapcompression;
import com.bitmapUtils.PunjabiTurbanutils;
import com.customImageView.PunjabiTurbancustomzoom;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.stickers.PunjabiTurbanssingleview;
import com.stickers.PunjabiTurbanstickergridview;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

public class PunjabiTurbanseditor extends Activity implements View.OnClickListener {
	String Tag = PunjabiTurbanseditor.class.getSimpleName();

	/**
	 * Holds every sticker view added so far, and each view's index here is stored as its tag. The
	 * list is static, so it lives beyond this activity instance and keeps growing across visits.
	 */
	public static ArrayList<PunjabiTurbanssingleview> viewsList = new ArrayList<PunjabiTurbanssingleview>();
	ImageView btnSave;
	Button btnShare;
	ZoomControls ZoomControls;
	FrameLayout.LayoutParams params;
	Animation Anim;
	LinearLayout llseekbar;
	Button btnEditSticker;
	Button btnEditStickerOpacity;
	Button btnEditGallery;
	Typeface typefaceTitle;
	ImageButton ib_seekbar_Close;
	LinearLayout Include_LL_Seekbar;
	LinearLayout ll_container;
	Bitmap croppedImage;
	String sharePath;
	Bitmap croppedEditImage;
	PunjabiTurbanssingleview sfv;

	Matrix matrix = new Matrix();

	PunjabiTurbancustomzoom CustomZoomView;
	FrameLayout flEditor;
	/**
	 * Set to the flEditor snapshot in saveTask.onPreExecute, then replaced by its trimmed copy
	 * inside saveImage.
	 */
	public static Bitmap selectedImg;

	/**
	 * Request codes passed to startActivityForResult and matched again in onActivityResult.
	 */
	public static final int RESULT_FROM_CAMERA = 1;
	public static final int RESULT_FROM_GALLERY = 2;
	public static final int RESULT_FROM_STICKER = 4;
	public static final int RESULT_FROM_BACK_GRID = 7;

	/**
	 * Index in viewsList of the most recently added sticker.
	 */
	public static int selectedPos;

	// ************************SAVING CONSTANT & VARIABLES***********************//

	public ImageView mPushDelete, mPushView;
	String path;
	File file;

	/**
	 * Request code for the crop screen; its result reloads the base photo.
	 */
	public static final int BACK_FROM_ACTIVITY = 98;

	/**
	 * Screen height and width in pixels, filled in onCreate and used as decode bounds for photos.
	 */
	int h;
	int w;
	SeekBar Opacity_seekBar;
	DisplayMetrics Dm;

	// *************Gallery Saving Folder Variables ******************

	String FOLDER_NAME;
	File mGalleryFolder;
	String applicationName;

	private ProgressDialog pd;
	private InterstitialAd InterstitialAds;
	String[] StickerFolder;
	Uri screenshotUri, selectedImageUri, selectedImageUri2;

	/**
	 * mFileTemp is read as the starting photo when no URI was handed over; mFileTemp2 is the
	 * camera output target that is read again after cropping.
	 */
	File mFileTemp, mFileTemp2;
	private Uri mImageSavedUri;
	Uri mImageUri;
	int BitWidth, BitHeight, BitWidth2, BitHeight2;

	ImageView ivPhotoImages;

	TextView textViewTitle;
	ImageView btnback;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.punjabiturbaneditoractivity);

		Log.d(Tag, "Name Of Tag is : " + Tag);

		// Keeps the screen awake while editing; the flag is cleared again in onStop and onDestroy.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		Dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(Dm);

		h = Dm.heightPixels;
		w = Dm.widthPixels;

		typefaceTitle = Typeface.createFromAsset(getApplicationContext()
				.getAssets(), PunjabiTurbanutils.appFontTitle);

		applicationName = getResources().getString(R.string.app_name);
		mGalleryFolder = createFolders(); // ******Folder Create For Saving
											// Image

		// ////////////************FOR GETTING IMAGE FROM CAMERA TEMPORARY Start

		String state2 = Environment.getExternalStorageState();
		// Uses the root of external storage when it is mounted, otherwise the app's internal files
		// directory.
		if (Environment.MEDIA_MOUNTED.equals(state2)) {
			mFileTemp2 = new File(Environment.getExternalStorageDirectory(),
					"temp2.jpg");
		} else {
			mFileTemp2 = new File(getFilesDir(), "temp2.jpg");
		}

		// The ad is requested at once and shown later only if it has finished loading, either on
		// back press or after a save.
		InterstitialAds = new InterstitialAd(this);
		InterstitialAds.setAdUnitId(getString(R.string.adsentry));

		AdRequest adRequest = new AdRequest.Builder().build();
		InterstitialAds.loadAd(adRequest);

		String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			mFileTemp = new File(Environment.getExternalStorageDirectory(),
					"temp.jpg");
		} else {
			mFileTemp = new File(getFilesDir(), "temp.jpg");

		}
		// A URI left by the earlier screen takes priority; otherwise temp.jpg is decoded within
		// the h by w bounds and rotated to match its stored orientation.
		if (PunjabiTurbanutils.selectedImageUri != null) {

			selectedImageUri = PunjabiTurbanutils.selectedImageUri;
			try {

				croppedImage = PunjabiTurbanbitmapcompression
						.getCorrectlyOrientedImage(getApplicationContext(),
								selectedImageUri, h);
				BitWidth = croppedImage.getWidth();
				BitHeight = croppedImage.getHeight();
				Log.d(Tag, "bit width" + BitWidth);
				Log.d(Tag, "bit height" + BitHeight);
				// Scaling to the bitmap's own width and height keeps its size; the copy that
				// follows yields a mutable ARGB_8888 bitmap.
				croppedImage = Bitmap.createScaledBitmap(croppedImage,
						BitWidth, BitHeight, false);
				croppedImage = croppedImage.copy(Bitmap.Config.ARGB_8888, true);
			} catch (IOException e) {
				e.printStackTrace();
			}

		} else {
			croppedImage = PunjabiTurbanbitmapcompression.decodeFile(mFileTemp,
					h, w);
			croppedImage = PunjabiTurbanbitmapcompression
					.adjustImageOrientation(mFileTemp, croppedImage);
			BitWidth = croppedImage.getWidth();
			BitHeight = croppedImage.getHeight();
			croppedImage = Bitmap.createScaledBitmap(croppedImage, BitWidth,
					BitHeight, false);
			croppedImage = croppedImage.copy(Bitmap.Config.ARGB_8888, true);
		}
		try {
			// Lists the asset subfolders under "Frames"; the first name is later sent to the
			// sticker grid.
			StickerFolder = this.getAssets().list("Frames");
		} catch (IOException e) {

		}
		FIND_VIEW_BY_ID();
	}

	/**
	 * Writes the current flEditor snapshot as a PNG to the app's Android/data folder and records
	 * its path in sharePath for the share intent. sharePath is set before the write, so it points
	 * at the file name even when writing throws and only a stack trace is printed.
	 */
	private void saveShareImage() {
		String root = Environment.getExternalStorageDirectory() + "/Android/data/"
				+ getApplicationContext().getPackageName();
		File myDir = new File(root);

		myDir.mkdirs();
		Random generator = new Random();

		// n is drawn from 0 to 99, so at most 100 names exist, and a repeated draw deletes and
		// overwrites the earlier file.
		int n = generator.nextInt(100);

		String fname1 = "sign" + n + ".png";

		File file1 = new File(myDir, fname1);
		sharePath = root + "/" + fname1;
		if (file1.exists())
			file1.delete();

		try {

			FileOutputStream out1 = new FileOutputStream(file1);
			Bitmap bmnew = getFrameBitmap();
			bmnew.compress(Bitmap.CompressFormat.PNG, 100, out1);
			out1.flush();
			out1.close();
		}

		catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Binds views and listeners. It must run after croppedImage is loaded, because it puts that
	 * bitmap into ivPhotoImages right away.
	 */
	private void FIND_VIEW_BY_ID() {

		ll_container = (LinearLayout) findViewById(R.id.ll_container);
		flEditor = (FrameLayout) findViewById(R.id.flEditor);

		ivPhotoImages = (ImageView) findViewById(R.id.ivPhotoImage);
		ivPhotoImages.setImageBitmap(croppedImage);
		// These sizes are read before the first layout pass, so they log 0.
		Log.d(Tag, "ivPhotoImages width" + ivPhotoImages.getWidth());
		Log.d(Tag, "ivPhotoImages height" + ivPhotoImages.getHeight());

		btnSave = (ImageView) findViewById(R.id.imageViewSave);
		btnSave.setOnClickListener(this);

		btnShare = (Button) findViewById(R.id.btnShare);
		btnShare.setOnClickListener(this);

		btnback = (ImageView) findViewById(R.id.imageViewBack);

		textViewTitle = (TextView) findViewById(R.id.textViewTitle);
		textViewTitle.setTypeface(typefaceTitle);

		btnback.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();

			}
		});

		btnEditSticker = (Button) findViewById(R.id.btnEditSticker);

		btnEditSticker.setOnClickListener(this);
		btnEditStickerOpacity = (Button) findViewById(R.id.btnEditStickerOpacity);
		btnEditStickerOpacity.setOnClickListener(this);
		btnEditGallery = (Button) findViewById(R.id.btnEditGallery);
		btnEditGallery.setOnClickListener(this);

		CustomZoomView = (PunjabiTurbancustomzoom) findViewById(R.id.ZoomableImageView);

		params = new FrameLayout.LayoutParams(w, h);
		params.leftMargin = 0;
		params.topMargin = 0;
		params.gravity = Gravity.CENTER;
		ib_seekbar_Close = (ImageButton) findViewById(R.id.ib_seekbar_Close);
		ib_seekbar_Close.setOnClickListener(this);
		Include_LL_Seekbar = (LinearLayout) findViewById(R.id.Include_opacitySliderview);
		llseekbar = (LinearLayout) findViewById(R.id.ll_slider_view);
		Opacity_seekBar = (SeekBar) findViewById(R.id.slider_view_seek_bar);
		Opacity_seekBar
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

					// Opacity is applied only when the thumb is released, and only to sfv, the
					// sticker added last.
					@Override
					public void onStopTrackingTouch(SeekBar arg0) {
						if (sfv != null) {

							sfv.setStickerAlpha(PunjabiTurbanutils.StickerOpacity);

						} else {
							Toast.makeText(getApplicationContext(),
									"pls.Select Tattoo 1st", 1000).show();
						}

					}

					@Override
					public void onStartTrackingTouch(SeekBar arg0) {

					}

					@Override
					public void onProgressChanged(SeekBar arg0, int progress,
							boolean arg2) {
						// Stores the raw progress and a 0 to 1 alpha in static fields; for
						// example, progress 50 becomes 0.5f.
						PunjabiTurbanutils.StickerOpaProgsVal = progress;

						PunjabiTurbanutils.StickerOpacity = progress / 100f;

					}
				});
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.btnEditGallery:
			selectPipPhoto();
			break;

		case R.id.imageViewSave:
			// Hides the sticker's push controls before saveTask captures the layout.
			PunjabiTurbanssingleview.hidePushView();
			new saveTask().execute();
			break;

		case R.id.btnEditSticker:
			Intent it = new Intent(PunjabiTurbanseditor.this,
					PunjabiTurbanstickergridview.class);
			// The first asset folder name is passed to the sticker grid as "folderName".
			it.putExtra("folderName", StickerFolder[0]);
			startActivityForResult(it, RESULT_FROM_STICKER);
			break;

		case R.id.btnEditStickerOpacity:
			// This button shares the image: it writes the PNG snapshot, then opens a chooser for
			// ACTION_SEND with a file URI built from sharePath.
			saveShareImage();
			String appnameString = getResources().getString(R.string.app_name);
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			sharingIntent.putExtra(Intent.EXTRA_SUBJECT, appnameString);
			Uri screenshotUri = Uri
					.fromFile(new File(sharePath));
			sharingIntent.setType("image/jpg");
			sharingIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
			startActivity(Intent.createChooser(sharingIntent, "Share Image"));

			break;

		// Closes the opacity panel with a 200 ms animation, but only when it is visible.
		case R.id.ib_seekbar_Close:
			if (Include_LL_Seekbar.getVisibility() == View.VISIBLE) {
				Include_LL_Seekbar.setVisibility(View.GONE);
				Anim = AnimationUtils.loadAnimation(this, R.anim.close_menu);
				Anim.setDuration(200);
				Include_LL_Seekbar.startAnimation(Anim);
			}
			break;
		}
	}

	/**
	 * Toggles the opacity panel, playing the open or close animation for 200 ms.
	 */
	private void Opacity_seekbar_open_close() {

		if (Include_LL_Seekbar.getVisibility() == View.GONE) {

			Include_LL_Seekbar.setVisibility(View.VISIBLE);
			Anim = AnimationUtils.loadAnimation(PunjabiTurbanseditor.this,
					R.anim.open_menu);
			Anim.setDuration(200);
			Include_LL_Seekbar.startAnimation(Anim);

		} else {
			Include_LL_Seekbar.setVisibility(View.GONE);
			Anim = AnimationUtils.loadAnimation(PunjabiTurbanseditor.this,
					R.anim.close_menu);
			Anim.setDuration(200);

			Include_LL_Seekbar.startAnimation(Anim);

		}

	}

	/**
	 * Returns an app-named folder at the root of external storage, creating it if needed. If
	 * mkdirs fails, it falls back to the storage root itself. Both branches of the version check
	 * choose the same base directory.
	 */
	private File createFolders() {
		File baseDir;

		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
			baseDir = Environment.getExternalStorageDirectory();

		} else {
			baseDir = Environment.getExternalStorageDirectory();
		}

		if (baseDir == null)
			return Environment.getExternalStorageDirectory();

		File aviaryFolder = new File(baseDir, applicationName);

		if (!aviaryFolder.exists())
			if (!aviaryFolder.mkdirs()) {
				aviaryFolder = Environment.getExternalStorageDirectory();
			}
		return aviaryFolder;

	}

	// *****************SAVE TO SD CARD FUNCTION METHOD

	public Bitmap getFrameBitmap() {

		// Renders flEditor and all its sticker children through the drawing cache. The cache is
		// copied with createBitmap before destroyDrawingCache, so the returned bitmap stays valid
		// after the cache is released. Because it touches views, it runs on the UI thread, which
		// is why saveTask calls it in onPreExecute.
		flEditor.postInvalidate();
		flEditor.setDrawingCacheEnabled(true);
		flEditor.buildDrawingCache();
		Bitmap bm = Bitmap.createBitmap(flEditor.getDrawingCache());
		flEditor.destroyDrawingCache();

		return bm;
	}

	// Crops away the fully transparent border of the bitmap
	public static Bitmap TrimBitmap(Bitmap bmp) {
		// Scans columns from the left and the right, and rows from the top and the bottom,
		// stopping at the first pixel whose ARGB value is non-zero. Only fully transparent black
		// pixels count as empty. Example: in a 10x10 bitmap whose only non-zero pixels are at
		// (3,2) and (6,7), the bounds come out as x 3 to 6 and y 2 to 7, giving a 4x6 crop. An
		// all-zero bitmap leaves smallX at -1, and createBitmap then throws; saveImage catches
		// this and treats it as a failed save.
		int imgHeight = bmp.getHeight();
		int imgWidth = bmp.getWidth();

		int smallX = -1;
		int smallY = -1;
		int largeX = 0;
		int largeY = 0;
		for (int i = 0; i < imgWidth && smallX == -1; i++) {
			for (int j = 0; j < imgHeight; j++) {
				if (bmp.getPixel(i, j) != 0) {
					smallX = i;
					break;
				}
			}
		}

		for (int i = imgWidth - 1; i >= 0 && largeX == 0; i--) {
			for (int j = 0; j < imgHeight; j++) {
				if (bmp.getPixel(i, j) != 0) {
					largeX = i;
					break;
				}
			}
		}

		for (int i = 0; i < imgHeight && smallY == -1; i++) {
			for (int j = 0; j < imgWidth; j++) {
				if (bmp.getPixel(j, i) != 0) {
					smallY = i;
					break;
				}

			}
		}
		for (int i = imgHeight - 1; i >= 0 && largeY == 0; i--) {
			for (int j = 0; j < imgWidth; j++) {
				if (bmp.getPixel(j, i) != 0) {
					largeY = i;
					break;
				}
			}

		}
		Bitmap dest = Bitmap.createBitmap(bmp, smallX, smallY, (largeX - smallX + 1),
				(largeY - smallY + 1));

		return dest;
	}

	private boolean saveImage() {
		boolean result = true;

		// Each save gets a fresh timestamped path, and any file already at that path is deleted
		// first.
		path = getOutPutPath();
		file = new File(path);
		if (file.exists())
			file.delete();

		try {

			mImageSavedUri = Uri.parse("file://" + file.getPath());

			FileOutputStream fos = new FileOutputStream(file);
			// Trims transparent borders, then writes a JPEG at quality 80. JPEG has no alpha
			// channel.
			selectedImg = TrimBitmap(selectedImg);
			selectedImg.compress(Bitmap.CompressFormat.JPEG, 80, fos);

			fos.flush();
			fos.close();
			// Asks the media scanner to index the file, then sends the scan broadcast as well. Any
			// exception along the way makes the method return false.
			MediaScannerConnection.scanFile(this,
					new String[] { file.getAbsolutePath() },
					new String[] { "image/jpg" }, null);
			refreshGallery(file);

		} catch (Exception e) {
			e.printStackTrace();
			result = false;
		}
		return result;
	}

	private void refreshGallery(File file) {
		Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		mediaScanIntent.setData(Uri.fromFile(file));
		sendBroadcast(mediaScanIntent);
	}

	public String getOutPutPath() {

		// Builds a path of the form <external storage>/<app name>/IPLSnap_<current millis>.jpg,
		// giving one name per millisecond.
		return Environment.getExternalStorageDirectory() + "/"
				+ applicationName + "/IPLSnap_" + System.currentTimeMillis()
				+ ".jpg";
	}

	private void selectPipPhoto() {

		// The click handler matches these label strings, so changing a label here requires the
		// same change below.
		final CharSequence[] options = { "Take Photo", "Choose from Gallery",
				"Cancel" };

		AlertDialog.Builder builder = new AlertDialog.Builder(
				PunjabiTurbanseditor.this);

		builder.setTitle("Select Image From...!");
		builder.setIcon(R.drawable.ic_launcher);
		builder.setItems(options, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int item) {

				if (options[item].equals("Take Photo")) {
					Intent it_cam = new Intent(
							MediaStore.ACTION_IMAGE_CAPTURE);
					// The camera writes its full-size photo to mFileTemp2, which is decoded once
					// the crop screen returns.
					it_cam.putExtra(MediaStore.EXTRA_OUTPUT,
							Uri.fromFile(mFileTemp2));

					startActivityForResult(it_cam, RESULT_FROM_CAMERA);
					Log.d(Tag, "RESULT_FROM_CAMERA");
				} else if (options[item].equals("Choose from Gallery")) {
					Intent it_gallary = new Intent(Intent.ACTION_PICK,
							MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
					it_gallary.setType("image/*");
					startActivityForResult(it_gallary, RESULT_FROM_GALLERY);
					Log.d(Tag, "RESULT_FROM_GALLERY");
				} else if (options[item].equals("Cancel")) {

					dialog.dismiss();
				}

			}
		});
		builder.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Only successful results are handled; a cancelled pick leaves the current photo and
		// stickers unchanged.
		if (resultCode == RESULT_OK) {

			switch (requestCode) {
			case RESULT_FROM_CAMERA:
				// Clearing the shared URI makes the BACK_FROM_ACTIVITY branch decode mFileTemp2
				// instead of a gallery URI.
				PunjabiTurbanutils.selectedImageUri2 = null;
				Intent intent1 = new Intent(getApplicationContext(),
						PunjabiTurbanscropimagesecond.class);
				intent1.putExtra("isFromMain2", true);
				startActivityForResult(intent1, BACK_FROM_ACTIVITY);
				break;
			case RESULT_FROM_GALLERY:
				// The picked URI goes into a static field, where the crop screen and the
				// BACK_FROM_ACTIVITY branch can read it.
				selectedImageUri2 = data.getData();
				PunjabiTurbanutils.selectedImageUri2 = selectedImageUri2;
				Intent intent2 = new Intent(getApplicationContext(),
						PunjabiTurbanscropimagesecond.class);
				intent2.putExtra("isFromMain2", true);
				startActivityForResult(intent2, BACK_FROM_ACTIVITY);
				Log.d(Tag, "BACK_FROM_ACTIVITY");
				break;
			case RESULT_FROM_STICKER:

				// Inflating with flEditor as the root attaches the layout to flEditor and returns
				// flEditor, so its last child is the newly added sticker view.
				LayoutInflater inflater = LayoutInflater.from(this);
				FrameLayout frame = (FrameLayout) inflater.inflate(
						R.layout.punjabiturbanrawimagesticker, flEditor);
				sfv = (PunjabiTurbanssingleview) frame
						.getChildAt(frame.getChildCount() - 1);

				// The tag is set to the list size before the add, so it equals the view's index in
				// viewsList.
				sfv.setTag(viewsList.size());

				viewsList.add(sfv);

				selectedPos = viewsList.size() - 1;

				if (requestCode == RESULT_FROM_STICKER) {
					// Takes the bitmap left in the sticker grid's static field and applies the
					// current opacity setting.
					sfv.setDrawable(new BitmapDrawable(
							PunjabiTurbanstickergridview.bmp));

					sfv.setStickerAlpha(PunjabiTurbanutils.StickerOpacity);

				} else {
					PunjabiTurbanstickergridview.bmp = null;
				}

				// Hides the push controls of every sticker, so that only the new one shows them.
				for (int i = 0; i < viewsList.size(); i++) {

					PunjabiTurbanssingleview view = viewsList.get(i);

					view.hidePushView();

				}

				sfv.showPushView();
				btnEditSticker.setBackgroundResource(R.drawable.turben_change);
				break;
			case BACK_FROM_ACTIVITY:

				Log.d(Tag, "In BACK_FROM_ACTIVITY Yes*****");
				// A non-null shared URI means the photo came from the gallery; null means the
				// camera file.
				if (PunjabiTurbanutils.selectedImageUri2 != null) {
					Log.d(Tag, "Utils.selectedImageUri2 "
							+ PunjabiTurbanutils.selectedImageUri2);
					selectedImageUri2 = PunjabiTurbanutils.selectedImageUri2;

					Log.d(Tag, "selectedImageUri2 " + selectedImageUri2);
					try {
						croppedEditImage = PunjabiTurbanbitmapcompression
								.getCorrectlyOrientedImage(
										getApplicationContext(),
										selectedImageUri2, h);
						BitWidth2 = croppedEditImage.getWidth();
						BitHeight2 = croppedEditImage.getHeight();
						croppedEditImage = Bitmap.createScaledBitmap(croppedEditImage, BitWidth2,
								BitHeight2, false);
						croppedEditImage = croppedEditImage.copy(
								Bitmap.Config.ARGB_8888, true);
						// Replaces only the base photo; stickers already placed in flEditor stay
						// where they are.
						croppedImage = croppedEditImage;
						Log.d(Tag, "croppedEditImage " + croppedEditImage);
						ivPhotoImages.setImageBitmap(null);
						ivPhotoImages.setImageBitmap(croppedImage);

					} catch (Exception e) {
						Toast.makeText(getApplicationContext(), "Image not loaded.",
								Toast.LENGTH_LONG).show();
					}

				} else {

					croppedEditImage = PunjabiTurbanbitmapcompression
							.decodeFile(mFileTemp2, h, w);
					croppedEditImage = PunjabiTurbanbitmapcompression
							.adjustImageOrientation(mFileTemp2, croppedEditImage);
					BitWidth2 = croppedEditImage.getWidth();
					BitHeight2 = croppedEditImage.getHeight();
					croppedEditImage = Bitmap.createScaledBitmap(croppedEditImage, BitWidth2,
							BitHeight2, false);
					croppedEditImage = croppedEditImage.copy(
							Bitmap.Config.ARGB_8888, true);
					croppedImage = croppedEditImage;
					ivPhotoImages.setImageBitmap(croppedImage);
				}
				break;
			}

		}
	}

	/**
	 * Scales by the larger of the two ratios so the source fully covers the target, then centers
	 * it, so the overflow is cut evenly from both sides. Note that the parameters are height
	 * first, then width. Example: a 200x100 source with newHeight 100 and newWidth 100 gives
	 * xScale 0.5, yScale 1 and scale 1. It is drawn as 200x100 at left -50, so the middle 100x100
	 * is kept.
	 */
	public Bitmap scaleCenterCrop(Bitmap source, int newHeight, int newWidth) {
		int sourceWidth = source.getWidth();
		int sourceHeight = source.getHeight();

		// Compute the scaling factors to fit the new height and width,
		// respectively.
		// To cover the final image, the final scaling will be the bigger
		// of these two.
		float xScale = (float) newWidth / sourceWidth;
		float yScale = (float) newHeight / sourceHeight;
		float scale = Math.max(xScale, yScale);

		// Now get the size of the source bitmap when scaled
		float scaledWidth = scale * sourceWidth;
		float scaledHeight = scale * sourceHeight;

		// Let's find out the upper left coordinates if the scaled bitmap
		// should be centered in the new size give by the parameters
		float left = (newWidth - scaledWidth) / 2;
		float top = (newHeight - scaledHeight) / 2;

		// The target rectangle for the new, scaled version of the source
		// bitmap
		RectF targetRect = new RectF(left, top, left + scaledWidth, top
				+ scaledHeight);

		// Finally, we create a new bitmap of the specified size and draw our
		// new,
		// scaled bitmap onto it.
		Bitmap dest = Bitmap.createBitmap(newWidth, newHeight,
				source.getConfig());
		Canvas canvas = new Canvas(dest);
		canvas.drawBitmap(source, null, targetRect, null);

		return dest;
	}

	@Override
	public void onBackPressed() {

		// Returns to the main screen with CLEAR_TOP and NEW_TASK, finishes this activity, and then
		// shows the interstitial if it has loaded.
		Intent newIntent = new Intent(this, PunjabiTurbansmain.class);
		newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(newIntent);
		finish();
		if (InterstitialAds.isLoaded()) {
			InterstitialAds.show();
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStop() {
		// Releases the keep-screen-on flag that was set in onCreate.
		getWindow()
				.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		getWindow()
				.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		super.onDestroy();
	}

	/**
	 * Runs a save: capture on the UI thread, write on a worker thread, report on the UI thread.
	 * The result is the saved bitmap, or null when saveImage failed.
	 */
	private class saveTask extends AsyncTask<Void, Void, Bitmap> {

		@Override
		protected void onPreExecute() {
			selectedImg = getFrameBitmap();
			// A progress dialog that cannot be cancelled blocks input until onPostExecute
			// dismisses it.
			pd = new ProgressDialog(PunjabiTurbanseditor.this);
			pd.setIndeterminateDrawable(getResources().getDrawable(
					R.drawable.progress_dialogue));
			pd.setInverseBackgroundForced(true);
			pd.setMessage("Progress......");
			pd.setCanceledOnTouchOutside(false);
			pd.setCancelable(false);
			pd.show();

		}

		@Override
		protected Bitmap doInBackground(Void... arg0) {
			return saveImage() ? selectedImg : null;

		}

		@Override
		protected void onPostExecute(Bitmap result) {

			// On KITKAT and later, only the saved file is scanned. Older versions broadcast
			// MEDIA_MOUNTED for the whole storage root.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				Intent mediaScanIntent = new Intent(
						Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);

				Uri contentUri = Uri.fromFile(file);
				mediaScanIntent.setData(contentUri);
				sendBroadcast(mediaScanIntent);
			} else {

				sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri
						.parse("file://" + Environment.getExternalStorageDirectory())));

			}

			// The toast message depends on whether doInBackground returned the bitmap or null.
			Toast.makeText(getApplicationContext(),
					result != null ? "Image Saved in " + applicationName + "." : "Image not saved.",
					Toast.LENGTH_LONG).show();
			pd.dismiss();

			// The interstitial is shown after the dialog closes, and only if loading has finished.
			if (InterstitialAds.isLoaded()) {
				InterstitialAds.show();
			}

		}
	}

	private class shareTask extends AsyncTask<Void, Void, Bitmap> {

		@Override
		protected void onPreExecute() {
			selectedImg = getFrameBitmap();
		}

		@Override
		protected Bitmap doInBackground(Void... arg0) {
			saveImage();
			return null;

		}

		@Override
		protected void onPostExecute(Bitmap result) {

			Intent sharingIntent = new Intent(Intent.ACTION_SEND);

			screenshotUri = Uri.fromFile(new File(mImageUri.getPath()));

			sharingIntent.setType("image/jpg");
			sharingIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
			startActivity(Intent.createChooser(sharingIntent, "Share Image"));

		}
	}

}
