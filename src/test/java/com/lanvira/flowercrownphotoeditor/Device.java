package com.lanvira.flowercrownphotoeditor;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.ContactsContract;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The device around the app: mounted external storage, a media provider that the camera
 * intent needs (a scanned file keeps its file uri) and that serves each picture of external
 * storage as a gallery does (content://media/external/images/media/NAME, its row recording a
 * quarter turn), a contacts provider with one contact, background tasks run in turn, and
 * pictures as a camera or gallery leaves them.
 */
public class Device extends ContentProvider {

	public static final String CONTACT_NUMBER = "5551234";
	public static final String CONTACT_NAME = "Asha Kaur";

	public static void setUp() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// One class serves both authorities. query tells the two apart by the uri's authority.
		Robolectric.setupContentProvider(Device.class, MediaStore.AUTHORITY);
		Robolectric.setupContentProvider(Device.class, ContactsContract.AUTHORITY);
		// Background tasks run inline, so a test sees their results without waiting.
		ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
	}

	public static File picture(String name, int width, int height, int color) throws IOException {
		return picture(name, width, height, color, color);
	}

	// The top half in its own colour, to see which way a picture is turned
	public static File picture(String name, int width, int height, int top, int color) throws IOException {
		// Even at quality 100 the JPEG shifts colours, which is why the tests compare with near.
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		Paint paint = new Paint();
		paint.setColor(top);
		// The top colour fills rows 0 to height/2, and the rest keeps the other colour.
		new Canvas(bitmap).drawRect(0, 0, width, height / 2, paint);
		File file = new File(Environment.getExternalStorageDirectory(), name);
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
		out.close();
		return file;
	}

	// Same colour but for the loss of a JPEG
	public static boolean near(int expected, int actual) {
		// Each colour channel may differ by up to 39, and alpha is not compared.
		return Math.abs(Color.red(expected) - Color.red(actual)) < 40
				&& Math.abs(Color.green(expected) - Color.green(actual)) < 40
				&& Math.abs(Color.blue(expected) - Color.blue(actual)) < 40;
	}

	@Override
	public Bundle call(String method, String arg, Bundle extras) {
		Bundle out = new Bundle();
		// Every call answers with the file uri of the path in arg.
		out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
		return out;
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		// Every media store query gets one row of 90 degrees, whatever the uri or projection.
		if (MediaStore.AUTHORITY.equals(uri.getAuthority())) {
			MatrixCursor row = new MatrixCursor(new String[] { MediaStore.Images.ImageColumns.ORIENTATION });
			row.addRow(new Object[] { 90 });
			return row;
		}
		MatrixCursor cursor = new MatrixCursor(new String[] { ContactsContract.PhoneLookup.DISPLAY_NAME });
		// Only the contact number finds the one contact. Any other number gets an empty cursor.
		if (CONTACT_NUMBER.equals(uri.getLastPathSegment())) {
			cursor.addRow(new Object[] { CONTACT_NAME });
		}
		return cursor;
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		File file = new File(Environment.getExternalStorageDirectory(), uri.getLastPathSegment());
		if (!file.isFile()) {
			throw new FileNotFoundException(uri.toString());
		}
		return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
	}

	@Override
	public String getType(Uri uri) {
		// The remaining operations change nothing and report nothing.
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
