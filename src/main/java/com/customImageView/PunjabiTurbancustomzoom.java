/*
 * An ImageView that adds no behaviour and only passes on the context and XML attributes.
 */
package com.customImageView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PunjabiTurbancustomzoom extends ImageView {

	public PunjabiTurbancustomzoom(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
