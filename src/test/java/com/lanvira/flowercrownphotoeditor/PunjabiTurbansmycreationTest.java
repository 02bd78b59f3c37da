/*
 * Checks the creations screen, which lists saved pictures in the app-named folder on external
 * storage. One test writes two named jpgs and a png, and expects only the two jpgs in the grid,
 * the later-numbered first. It then waits for the first cell to show its image. The other test
 * puts a plain file where the folder should be and expects an empty grid.
 */
package com.lanvira.flowercrownphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PunjabiTurbansmycreationTest {

	@Test
	public void gridListsTheSavedPicturesNewestFirst() throws Exception {
		Device.setUp();
		String folder = RuntimeEnvironment.getApplication().getString(R.string.app_name);
		new File(android.os.Environment.getExternalStorageDirectory(), folder).mkdirs();
		// The larger number in the name marks the newer file, which the grid must list first.
		// notes.png must be left out of the grid entirely.
		File older = Device.picture(folder + "/IPLSnap_1700000000000.jpg", 60, 40, Color.RED);
		File newer = Device.picture(folder + "/IPLSnap_1800000000000.jpg", 60, 40, Color.BLUE);
		Device.picture(folder + "/notes.png", 10, 10, Color.RED);

		PunjabiTurbansmycreation screen = PhotoInTest.start(PunjabiTurbansmycreation.class, null);
		GridView grid = (GridView) screen.findViewById(R.id.lvImageList);
		assertEquals(2, grid.getCount());
		assertEquals(newer.getPath(), grid.getItemAtPosition(0));
		assertEquals(older.getPath(), grid.getItemAtPosition(1));

		// the image loader fills the cell from the file on its own threads
		for (int i = 0; i < 100 && (grid.getChildCount() == 0 || ((ImageView) grid.getChildAt(0)).getDrawable() == null); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
		assertNotNull(((ImageView) grid.getChildAt(0)).getDrawable());
	}

	@Test
	public void folderThatCannotBeListedShowsAnEmptyGrid() throws Exception {
		Device.setUp();
		String folder = RuntimeEnvironment.getApplication().getString(R.string.app_name);
		// A file, not a folder, takes the folder's name, so nothing can be listed and the screen
		// must still show a grid with no items.
		new FileOutputStream(new File(android.os.Environment.getExternalStorageDirectory(), folder)).close();
		PunjabiTurbansmycreation screen = PhotoInTest.start(PunjabiTurbansmycreation.class, null);
		assertEquals(0, ((GridView) screen.findViewById(R.id.lvImageList)).getCount());
	}
}
