/*
 * Robolectric tests of the editor, each starting from a 400 by 300 grey gallery picture skipped
 * past the crop. They cover stickers added through the sticker picker, the opacity slider, saving,
 * sharing, and moving, resizing, turning and deleting a sticker by touch. The sticker list and
 * opacity are static, so setUp resets them before each editor is built.
 */
package com.lanvira.flowercrownphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.SeekBar;

import com.bitmapUtils.PunjabiTurbanutils;
import com.stickers.PunjabiTurbanssingleview;
import com.stickers.PunjabiTurbanstickergridview;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {

	PunjabiTurbanseditor editor;

	@Before
	public void setUp() throws Exception {
		Device.setUp();
		PunjabiTurbanseditor.viewsList.clear();
		PunjabiTurbanutils.StickerOpacity = 1f;
		editor = PhotoInTest.editorFromGallery(R.id.iv_Skip);
	}

	// Picks a sticker the way the user does: the picker started by the editor, its result handed back
	PunjabiTurbanssingleview addSticker(int position) {
		editor.findViewById(R.id.btnEditSticker).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
		// The editor asks for the "turbans" folder, which holds three stickers.
		assertEquals("turbans", pick.intent.getStringExtra("folderName"));
		PunjabiTurbanstickergridview picker = PhotoInTest.start(PunjabiTurbanstickergridview.class, pick.intent);
		GridView grid = (GridView) picker.findViewById(R.id.gridView1);
		assertEquals(3, grid.getCount());
		grid.performItemClick(grid.getChildAt(position), position, position);
		assertTrue(picker.isFinishing());
		// The picker's result carries no intent; the sticker itself passes through the picker's
		// static bmp.
		shadowOf(editor).receiveResult(pick.intent, shadowOf(picker).getResultCode(), null);
		// Runs posted work and layout before the new sticker is read back.
		shadowOf(Looper.getMainLooper()).idle();
		// The newest sticker is the last one in the list.
		return PunjabiTurbanseditor.viewsList.get(PunjabiTurbanseditor.viewsList.size() - 1);
	}

	@Test
	public void stickersWithTheirOpacityAreSavedWithThePhotoAndNoHandle() throws Exception {
		PunjabiTurbanssingleview red = addSticker(0);
		PunjabiTurbanssingleview blue = addSticker(1);
		SeekBar slider = (SeekBar) editor.findViewById(R.id.slider_view_seek_bar);
		// The slider's progress over 100 becomes the opacity at once: 100 gives 1 and 5 gives
		// 0.05.
		slider.setProgress(100);
		assertEquals(1f, PunjabiTurbanutils.StickerOpacity, 0.001);
		slider.setProgress(5);
		assertEquals(0.05f, PunjabiTurbanutils.StickerOpacity, 0.001);
		slider.setProgress(90);
		// Releasing the slider applies the opacity only to the last sticker added: red stays at 1
		// while blue takes 0.9.
		shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider);
		assertEquals(1f, red.getChildAt(0).getAlpha(), 0.001);
		assertEquals(0.9f, blue.getChildAt(0).getAlpha(), 0.001);

		editor.findViewById(R.id.imageViewSave).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Saves go into a folder named after the app, as IPLSnap_ followed by digits.
		File folder = new File(Environment.getExternalStorageDirectory(), editor.getString(R.string.app_name));
		File[] saved = folder.listFiles();
		assertEquals(1, saved.length);
		assertTrue(saved[0].getName().matches("IPLSnap_\\d+\\.jpg"));

		Bitmap picture = BitmapFactory.decodeFile(saved[0].getPath());
		// Blue, added last, covers the centre; red shows 45 pixels to its right, and the photo's
		// grey shows at the corner.
		int x = picture.getWidth() / 2, y = picture.getHeight() / 2;
		assertTrue(Device.near(Color.BLUE, picture.getPixel(x, y)));
		assertTrue(Device.near(Color.RED, picture.getPixel(x + 45, y)));
		assertTrue(Device.near(Color.GRAY, picture.getPixel(5, 5)));
		// No pixel may have a green channel of 215 or more, which the test takes as a sign of a
		// handle drawn into the picture.
		for (int i = 0; i < picture.getWidth(); i++) {
			for (int j = 0; j < picture.getHeight(); j++) {
				assertTrue("handle at " + i + "," + j, Color.green(picture.getPixel(i, j)) < 215);
			}
		}
	}

	@Test
	public void saveThatCannotWriteTheFileSaysSo() throws Exception {
		File folder = new File(Environment.getExternalStorageDirectory(), editor.getString(R.string.app_name));
		// A plain file where the folder should be makes the save fail.
		folder.delete();
		new FileOutputStream(folder).close();
		editor.findViewById(R.id.imageViewSave).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Image not saved.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareWritesThePictureAndOffersItToSend() {
		// The button with this id shares the picture: a chooser wrapping ACTION_SEND whose stream
		// is a file holding the grey photo.
		editor.findViewById(R.id.btnEditStickerOpacity).performClick();
		Intent chooser = shadowOf(editor).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
		Bitmap picture = BitmapFactory.decodeFile(stream.getPath());
		assertTrue(Device.near(Color.GRAY, picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2)));
	}

	/**
	 * Coordinates are in the view's own space; dispatching to flEditor lets it route the event to
	 * the child under the point.
	 */
	static void touch(View view, int action, float x, float y) {
		MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	static float centerX(View view) {
		return (view.getLeft() + view.getRight()) / 2f;
	}

	static float centerY(View view) {
		return (view.getTop() + view.getBottom()) / 2f;
	}

	@Test
	public void stickerMovesResizesTurnsAndIsDeletedByTouch() {
		PunjabiTurbanssingleview red = addSticker(0);
		PunjabiTurbanssingleview blue = addSticker(1);
		FrameLayout flEditor = (FrameLayout) editor.findViewById(R.id.flEditor);
		View image = red.getChildAt(0), push = red.getChildAt(1), delete = red.getChildAt(2);
		assertEquals(View.INVISIBLE, push.getVisibility());
		// A point 30 pixels right of the red picture's centre, inside the picture.
		float x = centerX(image) + 30, y = centerY(image);

		touch(flEditor, MotionEvent.ACTION_DOWN, x, y);
		// Touching one sticker shows its handles and hides the other's.
		assertEquals(View.VISIBLE, push.getVisibility());
		assertEquals(View.INVISIBLE, blue.getChildAt(1).getVisibility());
		touch(flEditor, MotionEvent.ACTION_MOVE, x + 40, y + 30);
		touch(flEditor, MotionEvent.ACTION_UP, x + 40, y + 30);
		shadowOf(Looper.getMainLooper()).idle();
		float cx = centerX(image), cy = centerY(image);
		// The drag moves the centre by (40, 30), from x - 30 to x + 10; the push handle sits at
		// the corner (60, 40), half of a 120 by 80 picture.
		assertEquals(x + 10, cx, 1);
		assertEquals(y + 30, cy, 1);
		assertEquals(cx + 60, centerX(push), 1);
		assertEquals(cy + 40, centerY(push), 1);

		// the corner (60, 40) from the centre dragged to (-80, 120): twice as far, a quarter turn on
		touch(flEditor, MotionEvent.ACTION_DOWN, cx + 60, cy + 40);
		touch(flEditor, MotionEvent.ACTION_MOVE, cx - 80, cy + 120);
		touch(flEditor, MotionEvent.ACTION_UP, cx - 80, cy + 120);
		shadowOf(Looper.getMainLooper()).idle();
		// Scale 2 makes 120 by 80 into 240 by 160; the box itself is not rotated, so its width and
		// height are not swapped.
		assertEquals(240, image.getWidth());
		assertEquals(160, image.getHeight());
		assertEquals(90, image.getRotation(), 0.5);
		assertEquals(cx, centerX(image), 1);
		// The delete corner (-120, -80), turned a quarter, lands at (80, -120) from the centre.
		assertEquals(cx + 80, centerX(delete), 1);
		assertEquals(cy - 120, centerY(delete), 1);

		// A down and an up on the delete handle make a click.
		touch(flEditor, MotionEvent.ACTION_DOWN, cx + 80, cy - 120);
		touch(flEditor, MotionEvent.ACTION_UP, cx + 80, cy - 120);
		shadowOf(Looper.getMainLooper()).idle();
		// The red sticker leaves both the layout and the shared list.
		assertEquals(-1, flEditor.indexOfChild(red));
		assertEquals(1, PunjabiTurbanseditor.viewsList.size());
		assertEquals(blue, PunjabiTurbanseditor.viewsList.get(0));
	}
}
