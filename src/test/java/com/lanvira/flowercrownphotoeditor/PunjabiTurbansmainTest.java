/*
 * Drives the launcher screen through each button and checks the intent it starts: a camera capture
 * into a temp file, a gallery pick of images, and the creations screen. The camera and gallery
 * results are fed back by hand. Both must open the crop screen flagged as coming from main, and
 * the test checks what each result leaves in the shared selectedImageUri field.
 */
package com.lanvira.flowercrownphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Button;

import com.bitmapUtils.PunjabiTurbanutils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PunjabiTurbansmainTest {

	@Test
	public void buttonsStartCameraGalleryAndMyCreationThenResultsOpenTheCrop() {
		Device.setUp();
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.lanvira.flowercrownphotoeditor");
		// Built from the package's launch intent, so the activity starts as the app's entry point
		// would start it.
		Activity main = Robolectric.buildActivity(PunjabiTurbansmain.class, launcher).setup().get();
		ShadowActivity shadow = shadowOf(main);

		((Button) main.findViewById(R.id.btnStartCamera)).performClick();
		ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		assertEquals(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp.jpg")),
				camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
		// A stale value is set first, so the null check below proves that the camera result clears
		// the field.
		PunjabiTurbanutils.selectedImageUri = Uri.parse("file:///old.jpg");
		shadow.receiveResult(camera.intent, Activity.RESULT_OK, null);
		assertCropStarted(shadow);
		assertNull(PunjabiTurbanutils.selectedImageUri);

		((Button) main.findViewById(R.id.btnStartGallery)).performClick();
		ShadowActivity.IntentForResult gallery = shadow.getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
		assertEquals("image/*", gallery.intent.getType());
		Uri picked = Uri.parse("content://media/external/images/media/7");
		// The gallery result carries the picked content URI as its data, and that URI must then be
		// held in the shared field.
		shadow.receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
		assertCropStarted(shadow);
		assertEquals(picked, PunjabiTurbanutils.selectedImageUri);

		main.findViewById(R.id.iv_myCreation).performClick();
		assertEquals(PunjabiTurbansmycreation.class.getName(),
				shadow.getNextStartedActivity().getComponent().getClassName());
	}

	/**
	 * The crop screen is read from the plain started-activity queue, not the for-result one, and a
	 * missing "isFromMain" extra would read as false.
	 */
	static void assertCropStarted(ShadowActivity shadow) {
		Intent crop = shadow.getNextStartedActivity();
		assertEquals(PunjabiTurbanscropimage.class.getName(), crop.getComponent().getClassName());
		assertTrue(crop.getBooleanExtra("isFromMain", false));
	}
}
