package com.bitmapUtils;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Static state shared by the screens for one editing session; it lives as long as the process.
 */
public class PunjabiTurbanutils {

	public static String appFontTitle = "fonts/DejaVuSansMono-Oblique.ttf";

	// Gallery picture of the first crop; null means the camera's temp.jpg
	public static Uri selectedImageUri;
	// Gallery picture of the editor's second crop; null means temp2.jpg
	public static Uri selectedImageUri2;

	/**
	 * Sticker alpha from 0 to 1, where 1 is opaque; the editor's slider at 5 sets 0.05.
	 */
	public static float StickerOpacity = 1f;
	public static int StickerOpaProgsVal;

	public static void saveBitmapImage(Bitmap bitmap) {
		saveBitmap(bitmap, "temp.jpg");
	}

	public static void saveBitmapImage2(Bitmap bitmap) {
		// The second crop now has to read this file, so any gallery uri left from before is
		// cleared.
		saveBitmap(bitmap, "temp2.jpg");
		selectedImageUri2 = null;
	}

	static void saveBitmap(Bitmap bitmap, String name) {
		// Written to the external storage root at JPEG quality 100. A failed write is only
		// printed, and the caller is not told.
		File file = new File(Environment.getExternalStorageDirectory(), name);
		try {
			FileOutputStream out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.flush();
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
