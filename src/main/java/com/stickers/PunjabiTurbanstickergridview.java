/*
 * Shows every asset file under Frames/ plus the folderName extra in a grid. Tapping one decodes it
 * into the static bmp, sets RESULT_OK with no data and finishes, so the caller reads the choice
 * from bmp rather than from the result.
 */
package com.stickers;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.lanvira.flowercrownphotoeditor.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows the stickers of assets/Frames/folderName; the one tapped is handed
 * back in {@link #bmp}.
 */
public class PunjabiTurbanstickergridview extends Activity {

	public static Bitmap bmp;

	GridView gridView1;
	String folderName;
	String[] stickers;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.punjabiturbanstickergridview);

		folderName = "Frames/" + getIntent().getStringExtra("folderName");
		try {
			// A folder that cannot be listed leaves an empty grid instead of failing.
			stickers = getAssets().list(folderName);
		} catch (IOException e) {
			stickers = new String[0];
		}

		gridView1 = (GridView) findViewById(R.id.gridView1);
		gridView1.setAdapter(new BaseAdapter() {

			@Override
			public int getCount() {
				return stickers.length;
			}

			@Override
			public Object getItem(int position) {
				return stickers[position];
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				ImageView iv_image = (ImageView) convertView;
				if (iv_image == null) {
					// New cells are squares a third of the screen wide; recycled cells keep that
					// size.
					int size = getResources().getDisplayMetrics().widthPixels / 3;
					iv_image = new ImageView(PunjabiTurbanstickergridview.this);
					iv_image.setLayoutParams(new AbsListView.LayoutParams(size, size));
				}
				// Each call decodes the asset anew with no cache; a failed read gives null and a
				// blank cell.
				iv_image.setImageBitmap(loadSticker(position));
				return iv_image;
			}
		});

		gridView1.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Decoded again here; bmp is null if the read fails, yet RESULT_OK is still set.
				bmp = loadSticker(position);
				setResult(RESULT_OK);
				finish();
			}
		});
	}

	Bitmap loadSticker(int position) {
		try {
			InputStream is = getAssets().open(folderName + "/" + stickers[position]);
			Bitmap sticker = BitmapFactory.decodeStream(is);
			is.close();
			return sticker;
		} catch (IOException e) {
			return null;
		}
	}
}
