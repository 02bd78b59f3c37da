/*
 * Decodes pictures into bitmaps small enough for memory and turns them upright. Both decoders read
 * the source twice, bounds first and then pixels with a power-of-two sample.
 * getCorrectlyOrientedImage caps the longer side of a uri's picture and turns it by the media
 * store's orientation column, while decodeFile keeps a file's picture at least the size asked.
 * adjustImageOrientation turns by the EXIF tag instead, and every turn ends in rotate(Bitmap,
 * int).
 */
package com.bitmapUtils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class PunjabiTurbanbitmapcompression {

	public static Bitmap getCorrectlyOrientedImage(Context context, Uri uri,
			int maxSize) throws IOException {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		InputStream is = context.getContentResolver().openInputStream(uri);
		BitmapFactory.decodeStream(is, null, options);
		is.close();

		int longer = Math.max(options.outWidth, options.outHeight);
		options.inSampleSize = 1;
		// Doubles the sample until the longer side fits: 400 by 300 with maxSize 150 tries 400,
		// then 200, then 100, so the sample is 4 and the bitmap 100 by 75.
		while (longer / options.inSampleSize > maxSize) {
			options.inSampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		is = context.getContentResolver().openInputStream(uri);
		// Decodes from a fresh stream, since the bounds pass used up the first one.
		Bitmap bitmap = BitmapFactory.decodeStream(is, null, options);
		is.close();
		// BitmapFactory gives null for data it cannot decode, and that becomes an IOException
		// here.
		if (bitmap == null) {
			throw new IOException("Not a picture: " + uri);
		}

		return rotate(bitmap, getOrientation(context, uri));
	}

	// Degrees that the media store records for a gallery picture; 0 where it has no row
	static int getOrientation(Context context, Uri uri) {
		Cursor cursor = context.getContentResolver().query(uri,
				new String[] { MediaStore.Images.ImageColumns.ORIENTATION },
				null, null, null);
		if (cursor == null) {
			return 0;
		}
		int degrees = cursor.moveToFirst() ? cursor.getInt(0) : 0;
		cursor.close();
		return degrees;
	}

	public static Bitmap decodeFile(File file, int reqHeight, int reqWidth) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(file.getAbsolutePath(), options);

		options.inSampleSize = calculateInSampleSize(options, reqHeight, reqWidth);
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
	}

	// Largest power of two that keeps the picture at least the size asked
	static int calculateInSampleSize(BitmapFactory.Options options,
			int reqHeight, int reqWidth) {
		int inSampleSize = 1;
		// Asked 100 by 100 from 400 by 300: halving once gives 200 by 150, still enough, but
		// halving again gives 150 by 75, too short, so the sample stays 2.
		while (options.outHeight / (inSampleSize * 2) >= reqHeight
				&& options.outWidth / (inSampleSize * 2) >= reqWidth) {
			inSampleSize *= 2;
		}
		return inSampleSize;
	}

	public static Bitmap adjustImageOrientation(File file, Bitmap bitmap) {
		try {
			ExifInterface exif = new ExifInterface(file.getAbsolutePath());
			return rotate(bitmap, exif);
		} catch (IOException e) {
			return bitmap;
		}
	}

	public static Bitmap adjustImageOrientationUri(Context context, Uri uri,
			Bitmap bitmap) {
		if (uri == null) {
			return bitmap;
		}
		return adjustImageOrientation(new File(uri.getPath()), bitmap);
	}

	static Bitmap rotate(Bitmap bitmap, ExifInterface exif) {
		int degrees;
		// Only the three pure turns map to degrees; a missing tag reads as normal, and normal,
		// flipped and transposed pictures come back as the same bitmap.
		switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
				ExifInterface.ORIENTATION_NORMAL)) {
		case ExifInterface.ORIENTATION_ROTATE_90:
			degrees = 90;
			break;
		case ExifInterface.ORIENTATION_ROTATE_180:
			degrees = 180;
			break;
		case ExifInterface.ORIENTATION_ROTATE_270:
			degrees = 270;
			break;
		default:
			return bitmap;
		}
		return rotate(bitmap, degrees);
	}

	static Bitmap rotate(Bitmap bitmap, int degrees) {
		if (degrees == 0) {
			return bitmap;
		}
		Matrix matrix = new Matrix();
		matrix.postRotate(degrees);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
				bitmap.getHeight(), matrix, true);
	}
}
