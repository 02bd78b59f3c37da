/*
 * Robolectric tests of how a picture reaches the editor: from the gallery or the camera's temp.jpg
 * through the first crop, replaced from the editor through the second crop, a gallery pick that is
 * no picture, and pictures turned by the media store or by their EXIF tag. The last test calls the
 * bitmap helpers directly. The static helpers that start screens and walk the crop flows are
 * shared with EditorTest.
 */
package com.lanvira.flowercrownphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import com.bitmapUtils.PunjabiTurbanbitmapcompression;
import com.bitmapUtils.PunjabiTurbanutils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class PhotoInTest {

	@Before
	public void setUp() {
		Device.setUp();
		PunjabiTurbanseditor.viewsList.clear();
	}

	// Starts a screen with the intent another screen started it with, and lets it lay out
	static <T extends Activity> T start(Class<T> screen, Intent intent) {
		// setup() takes the activity through create, start, resume and visible; idling the main
		// looper then runs anything it posted.
		T activity = Robolectric.buildActivity(screen, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	static Bitmap photo(Activity editor) {
		ImageView photo = (ImageView) editor.findViewById(R.id.ivPhotoImage);
		return ((BitmapDrawable) photo.getDrawable()).getBitmap();
	}

	static PunjabiTurbanseditor editorFromGallery(int button) throws Exception {
		// Sets the static uri as the start screen does after a gallery pick.
		PunjabiTurbanutils.selectedImageUri = Uri.fromFile(Device.picture("picked.jpg", 400, 300, Color.GRAY));
		return editorThroughCrop(button);
	}

	static PunjabiTurbanseditor editorThroughCrop(int button) throws Exception {
		PunjabiTurbanscropimage crop = start(PunjabiTurbanscropimage.class,
				new Intent().putExtra("isFromMain", true));
		crop.findViewById(button).performClick();
		// The crop screen must go straight on to the editor, and this intent is what the editor is
		// then started with.
		Intent next = shadowOf(crop).getNextStartedActivity();
		assertEquals(PunjabiTurbanseditor.class.getName(), next.getComponent().getClassName());
		return start(PunjabiTurbanseditor.class, next);
	}

	@Test
	public void galleryOrCameraPictureIsCroppedOrSkippedIntoTheEditor() throws Exception {
		Bitmap whole = photo(editorFromGallery(R.id.iv_Skip));
		// Skipping keeps the whole picture, scaled to 750 wide with its aspect kept: 400 by 300
		// gives 750 by 562, the 562.5 cut down.
		assertEquals(750, whole.getWidth());
		assertEquals(562, whole.getHeight());
		Bitmap cropped = photo(editorFromGallery(R.id.btnDone));
		// Done keeps only the crop frame, so the result is smaller than the whole picture and
		// still grey at its middle.
		assertTrue(cropped.getWidth() < 700 && cropped.getHeight() < 530);
		assertTrue(Device.near(Color.GRAY, cropped.getPixel(cropped.getWidth() / 2, cropped.getHeight() / 2)));

		// A null uri sends the crop to the camera's temp.jpg, and 200 by 100 grows to 750 by 375.
		PunjabiTurbanutils.selectedImageUri = null;
		Device.picture("temp.jpg", 200, 100, Color.YELLOW);
		Bitmap fromCamera = photo(editorThroughCrop(R.id.iv_Skip));
		assertEquals(750, fromCamera.getWidth());
		assertEquals(375, fromCamera.getHeight());
		assertTrue(Device.near(Color.YELLOW, fromCamera.getPixel(375, 187)));
	}

	// From the editor's "Photo" button, one dialog item, through the second crop and back
	static Bitmap changePhoto(PunjabiTurbanseditor editor, int item, Intent picked) throws Exception {
		editor.findViewById(R.id.btnEditGallery).performClick();
		// The Photo dialog's item 0 takes the camera and item 1 the gallery, as the tests below
		// use them.
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		shadowOf(dialog).clickOnItem(item);
		ShadowActivity shadow = shadowOf(editor);
		ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
		shadow.receiveResult(pick.intent, Activity.RESULT_OK, picked);
		// The editor answers the pick by starting the second crop for a result, whose result
		// intent is handed back in turn.
		ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
		assertEquals(PunjabiTurbanscropimagesecond.class.getName(), crop.intent.getComponent().getClassName());
		PunjabiTurbanscropimagesecond second = start(PunjabiTurbanscropimagesecond.class, crop.intent);
		second.findViewById(R.id.btnDone).performClick();
		assertTrue(second.isFinishing());
		shadow.receiveResult(crop.intent, shadowOf(second).getResultCode(), shadowOf(second).getResultIntent());
		return photo(editor);
	}

	@Test
	public void editorPhotoChangesThroughTheSecondCrop() throws Exception {
		PunjabiTurbanseditor editor = editorFromGallery(R.id.iv_Skip);

		Uri gallery = Uri.fromFile(Device.picture("other.jpg", 300, 400, Color.BLUE));
		Bitmap fromGallery = changePhoto(editor, 1, new Intent().setData(gallery));
		// The second crop's Done gives a square of the shorter side: 300 by 400 becomes 300 by
		// 300.
		assertEquals(300, fromGallery.getWidth());
		assertEquals(300, fromGallery.getHeight());
		assertTrue(Device.near(Color.BLUE, fromGallery.getPixel(150, 150)));

		Device.picture("temp2.jpg", 200, 100, Color.GREEN);
		// A camera pick returns no data and is read from temp2.jpg: 200 by 100 becomes 100 by 100.
		Bitmap fromCamera = changePhoto(editor, 0, null);
		assertEquals(100, fromCamera.getWidth());
		assertEquals(100, fromCamera.getHeight());
		assertTrue(Device.near(Color.GREEN, fromCamera.getPixel(50, 50)));
	}

	@Test
	public void galleryPickThatIsNoPictureClosesTheCropWithAMessage() throws Exception {
		FileOutputStream out = new FileOutputStream(new File(android.os.Environment.getExternalStorageDirectory(), "notes.jpg"));
		// Text saved under an image name; the device's provider serves it at the content uri
		// below, where it fails to decode.
		out.write("not a picture".getBytes());
		out.close();
		PunjabiTurbanutils.selectedImageUri = Uri.parse("content://media/external/images/media/notes.jpg");
		PunjabiTurbanscropimage crop = start(PunjabiTurbanscropimage.class, new Intent().putExtra("isFromMain", true));
		assertTrue(crop.isFinishing());
		assertEquals("Image not loaded.", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Marks an existing JPEG as needing a quarter turn by writing ROTATE_90 into its EXIF
	 * orientation tag, leaving its pixels as they are.
	 */
	static File turnedByExif(File file) throws Exception {
		ExifInterface exif = new ExifInterface(file.getAbsolutePath());
		exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
		exif.saveAttributes();
		return file;
	}

	// Upright, the picture's top edge (red) is on the right and its bottom edge (blue) on the left
	static void assertUpright(Bitmap photo) {
		int w = photo.getWidth(), h = photo.getHeight();
		// Two points on the right half must be red and one on the left blue, which holds only
		// after a quarter turn clockwise.
		assertTrue(Device.near(Color.RED, photo.getPixel(w * 3 / 4, h / 4)));
		assertTrue(Device.near(Color.RED, photo.getPixel(w * 3 / 4, h * 3 / 4)));
		assertTrue(Device.near(Color.BLUE, photo.getPixel(w / 4, h / 2)));
	}

	@Test
	public void galleryPictureTurnedInTheMediaStoreOrByItsExifTagComesUpright() throws Exception {
		// As a phone camera leaves it: the turn both in its EXIF tag and in the media store
		turnedByExif(Device.picture("gallery.jpg", 400, 300, Color.RED, Color.BLUE));
		// Every media store query on the device returns orientation 90, so this picture carries
		// the turn twice; coming out upright means it is turned once, not twice.
		Uri gallery = Uri.parse("content://media/external/images/media/gallery.jpg");
		PunjabiTurbanutils.selectedImageUri = gallery;
		PunjabiTurbanseditor editor = editorThroughCrop(R.id.iv_Skip);
		Bitmap skipped = photo(editor);
		assertTrue(skipped.getWidth() < skipped.getHeight());
		assertUpright(skipped);
		assertUpright(changePhoto(editor, 1, new Intent().setData(gallery)));

		// A file uri is turned only by its EXIF tag.
		File tagged = turnedByExif(Device.picture("tagged.jpg", 400, 300, Color.RED, Color.BLUE));
		assertUpright(changePhoto(editor, 1, new Intent().setData(Uri.fromFile(tagged))));
	}

	@Test
	public void picturesAreTurnedByTheirExifTagAndSampledToTheSizeAsked() throws Exception {
		File file = turnedByExif(Device.picture("turned.jpg", 400, 300, Color.RED));
		Context context = RuntimeEnvironment.getApplication();

		// A file uri has no row in the media store: sampled, not turned
		Bitmap bitmap = PunjabiTurbanbitmapcompression.getCorrectlyOrientedImage(context, Uri.fromFile(file), 150);
		// Sample 4 brings the longer side from 400 to 100, under the 150 asked.
		assertEquals(100, bitmap.getWidth());
		assertEquals(75, bitmap.getHeight());

		Bitmap decoded = PunjabiTurbanbitmapcompression.decodeFile(file, 100, 100);
		// Sample 2 keeps 200 by 150, at least 100 by 100; a sample of 4 would give 150 by 75, too
		// short.
		assertEquals(200, decoded.getWidth());
		assertEquals(150, decoded.getHeight());
		// The EXIF quarter turn swaps the sides, so the width becomes 150.
		assertEquals(150, PunjabiTurbanbitmapcompression.adjustImageOrientation(file, decoded).getWidth());
		// With a null uri the same bitmap instance comes back.
		assertEquals(decoded, PunjabiTurbanbitmapcompression.adjustImageOrientationUri(context, null, decoded));

		File upright = Device.picture("upright.jpg", 400, 300, Color.RED);
		// With no orientation tag the same instance comes back unturned.
		assertEquals(decoded, PunjabiTurbanbitmapcompression.adjustImageOrientation(upright, decoded));
	}
}
