/*
 * Feeds a grid from a list of file paths. Each cell is a square ImageView a third of the screen
 * wide, cropped to fill, whose picture is handed to the Universal Image Loader.
 */
package com.lanvira.flowercrownphotoeditor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * Grid cells of {@link PunjabiTurbansmycreation}: one image a saved file.
 */
public class PunjabiTurbanssavealbumadapter extends BaseAdapter {

	Context context;
	ArrayList<String> imgList;
	ImageLoader imgLoader;

	public PunjabiTurbanssavealbumadapter(Context context,
			ArrayList<String> imgList, ImageLoader imgLoader) {
		this.context = context;
		this.imgList = imgList;
		this.imgLoader = imgLoader;
	}

	@Override
	public int getCount() {
		return imgList.size();
	}

	@Override
	public Object getItem(int position) {
		return imgList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled cells keep their size and scale type, so only new cells set them; the cast
		// holds as long as the grid gets back only cells made here.
		ImageView ivImageThumb = (ImageView) convertView;
		if (ivImageThumb == null) {
			int size = context.getResources().getDisplayMetrics().widthPixels / 3;
			ivImageThumb = new ImageView(context);
			ivImageThumb.setLayoutParams(new AbsListView.LayoutParams(size, size));
			ivImageThumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
		}
		imgLoader.displayImage("file://" + imgList.get(position), ivImageThumb);
		return ivImageThumb;
	}
}
