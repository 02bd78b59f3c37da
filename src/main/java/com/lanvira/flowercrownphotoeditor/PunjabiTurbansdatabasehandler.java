/*
 * Keeps a list of unique name strings in an SQLite table and returns them as PunjabiTurbanscontact
 * objects. Each method opens the database through the helper and runs one insert, query, update or
 * delete, keyed on the id or the name column. Rows are mapped to contacts by column position: 0
 * for id and 1 for name.
 */
package com.lanvira.flowercrownphotoeditor;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import java.util.ArrayList;
import java.util.List;

public class PunjabiTurbansdatabasehandler extends SQLiteOpenHelper {
	
	static int db_version= 1;
	static String table="url";
	String key_id="id";
	String key_name="name";

	String db_name = Environment.getExternalStorageDirectory()+"/test.db";

	public PunjabiTurbansdatabasehandler(Context context) {
		// The table name is also passed as the database name, so the rows are stored in a database
		// called url.
		super(context, table, null, db_version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// name is UNIQUE with ON CONFLICT FAIL, so adding a name that is already present fails;
		// SQLiteDatabase.insert reports this by returning -1 and adds no row.
		String createtable = "CREATE TABLE "+table + "("
				+ key_id+ " INTEGER PRIMARY KEY autoincrement,"+ key_name +" TEXT NOT NULL UNIQUE ON CONFLICT FAIL"+")";
		db.execSQL(createtable);

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Any version change drops the table, so every stored name is lost.
		db.execSQL("DROP TABLE IF EXISTS " + table);

		// Create tables again
		onCreate(db);
	}

	public void addUrls(PunjabiTurbanscontact contact) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues cv = new ContentValues();
		
		cv.put(key_name, contact.getName());
		
		
		// Inserting Row
		db.insert(table, null, cv);
		db.close(); // Closing database connection
	}
	public PunjabiTurbanscontact getUrls(int id) {
		SQLiteDatabase db = this.getReadableDatabase();

		Cursor cursor = db.query(table, new String[] { key_id,
				key_name}, key_id + "=?",
				new String[] { String.valueOf(id) }, null, null, null, null);
		if (cursor != null)
			cursor.moveToFirst();

		// The id column is read as text and parsed back to an int.
		PunjabiTurbanscontact contact = new PunjabiTurbanscontact(Integer.parseInt(cursor.getString(0)),
				cursor.getString(1));
		cursor.close();

		return contact;
	}

	public List<PunjabiTurbanscontact> getallUrls() {
		List<PunjabiTurbanscontact> urlList = new ArrayList<PunjabiTurbanscontact>();
		
		String selectQuery = "SELECT  * FROM " + table;

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		if (cursor.moveToFirst()) {
			do {
				PunjabiTurbanscontact contact = new PunjabiTurbanscontact();
				contact.setId(Integer.parseInt(cursor.getString(0)));
				contact.setName(cursor.getString(1));
				
				urlList.add(contact);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return urlList;
	}

	public int getUrlsCount() {
		String countQuery = "SELECT  * FROM " + table;
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(countQuery, null);
		// Counts by fetching every row and reading the cursor's row count.
		int count = cursor.getCount();
		cursor.close();

		return count;
	}
	public int updateUrls(PunjabiTurbanscontact contact) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues content = new ContentValues();
		
		content.put(key_name, contact.getName());
		
		
		// updating row
		return db.update(table, content, key_id + " = ?",
				new String[] { String.valueOf(contact.getId())});
	}
	
	public void deleteUrls(String st) {
		SQLiteDatabase db = this.getWritableDatabase();
		

		// The name is passed as a bound argument rather than being spliced into the SQL text.
		db.execSQL("delete  from "+ table + " where name=?", new Object[] { st });
		

		db.close();

	}

	public void deleteall() {
		SQLiteDatabase db = this.getWritableDatabase();
		// Removes every row but keeps the table.
		db.execSQL("delete from " + table);
		

	}
	
	
	
}
