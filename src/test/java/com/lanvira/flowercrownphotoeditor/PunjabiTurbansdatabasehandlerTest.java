/*
 * Checks the URL store in one pass. Duplicate inserts are dropped, and rows come back in insert
 * order. Each row's id looks up its URL, and an update by id changes one row. Deletes by URL, and
 * of everything, shrink the count.
 */
package com.lanvira.flowercrownphotoeditor;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PunjabiTurbansdatabasehandlerTest {

	@Test
	public void storesUniqueUrlsAndUpdatesAndDeletesThem() {
		PunjabiTurbansdatabasehandler db = new PunjabiTurbansdatabasehandler(RuntimeEnvironment.getApplication());
		db.addUrls(new PunjabiTurbanscontact(0, "http://a.example/1"));
		db.addUrls(new PunjabiTurbanscontact(0, "http://a.example/2"));
		// The third add repeats the first URL, so a count of 2 shows the duplicate was not stored.
		db.addUrls(new PunjabiTurbanscontact(0, "http://a.example/1"));
		assertEquals(2, db.getUrlsCount());

		List<PunjabiTurbanscontact> all = db.getallUrls();
		assertEquals("http://a.example/2", all.get(1).getName());
		int id = all.get(0).getId();
		assertEquals("http://a.example/1", db.getUrls(id).getName());

		// updateUrls returns the number of rows changed, and 1 means only the row with this id
		// took the new URL.
		assertEquals(1, db.updateUrls(new PunjabiTurbanscontact(id, "http://a.example/3")));
		assertEquals("http://a.example/3", db.getUrls(id).getName());

		// The delete goes by the URL the row now holds, ".../3", not the one it was added with.
		db.deleteUrls("http://a.example/3");
		assertEquals(1, db.getUrlsCount());
		assertEquals("http://a.example/2", db.getallUrls().get(0).getName());
		db.deleteall();
		assertEquals(0, db.getUrlsCount());
	}
}
