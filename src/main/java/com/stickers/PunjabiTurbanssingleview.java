/*
 * Keeps a sticker's state in its centre, scale and angle and turns that state into layout.
 * onMeasure sizes the picture (child 0) to its drawable's intrinsic size times the scale. onLayout
 * centres the picture on (centerX, centerY), rotates it, and places the push handle (child 1) and
 * the delete handle (child 2) on its turned bottom-right and top-left corners. The touch listeners
 * only change that state and request layout. Handle visibility is shared through
 * PunjabiTurbanseditor.viewsList, so touching one sticker hides the other stickers' handles.
 */
package com.stickers;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lanvira.flowercrownphotoeditor.PunjabiTurbanseditor;
import com.lanvira.flowercrownphotoeditor.R;

/**
 * One sticker on the editor: dragged by its picture, scaled and turned about
 * its centre by its push handle, removed by its delete handle.
 */
public class PunjabiTurbanssingleview extends FrameLayout {

	ImageView mView, mPushView, mPushDelete;
	/**
	 * Centre is in this view's coordinates, scale is a factor of the intrinsic size, and angle is
	 * in degrees as View.setRotation takes it; placed marks that the first layout has set the
	 * centre.
	 */
	float centerX, centerY, scale = 1f, angle;
	int imageWidth, imageHeight;
	boolean placed;

	/**
	 * Snapshot of the push handle's drag, taken at ACTION_DOWN; each move is measured from it, not
	 * from the previous event.
	 */
	float startX, startY, startScale, startAngle, startDx, startDy;

	public PunjabiTurbanssingleview(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.PunjabiTurbanssingleview);
		mView = new ImageView(context);
		mPushView = new ImageView(context);
		mPushView.setImageDrawable(a
				.getDrawable(R.styleable.PunjabiTurbanssingleview_push_image));
		mPushDelete = new ImageView(context);
		mPushDelete.setImageDrawable(a
				.getDrawable(R.styleable.PunjabiTurbanssingleview_push_deleteimage));
		a.recycle();

		mView.setScaleType(ImageView.ScaleType.FIT_XY);
		addView(mView, new LayoutParams(0, 0));
		addView(mPushView, new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT));
		addView(mPushDelete, new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT));

		mView.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Hides first, then shows, so this sticker's handles end up visible.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					hidePushView();
					showPushView();
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					centerX += event.getRawX() - startX;
					centerY += event.getRawY() - startY;
					requestLayout();
				}
				// Kept after every event, so each move adds only the finger's travel since the
				// last one; raw screen coordinates are used because the picture moves under the
				// finger.
				startX = event.getRawX();
				startY = event.getRawY();
				return true;
			}
		});

		mPushView.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					startX = event.getRawX();
					startY = event.getRawY();
					startScale = scale;
					startAngle = angle;
					startDx = mPushView.getLeft() + mPushView.getWidth() / 2f - centerX;
					startDy = mPushView.getTop() + mPushView.getHeight() / 2f - centerY;
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					float dx = startDx + event.getRawX() - startX;
					float dy = startDy + event.getRawY() - startY;
					// Scale follows the ratio of distances from the centre, and the angle follows
					// the change in direction: the corner at (60, 40) dragged to (-80, 120) is
					// twice as far and 90 degrees on, so scale doubles and angle gains 90.
					scale = startScale * (float) (Math.hypot(dx, dy) / Math.hypot(startDx, startDy));
					angle = startAngle + (float) Math.toDegrees(Math.atan2(dy, dx)
							- Math.atan2(startDy, startDx));
					requestLayout();
				}
				return true;
			}
		});

		mPushDelete.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				((ViewGroup) getParent()).removeView(PunjabiTurbanssingleview.this);
				// Dropping the sticker from the shared list as well keeps hidePushView from
				// reaching a removed sticker.
				PunjabiTurbanseditor.viewsList.remove(PunjabiTurbanssingleview.this);
			}
		});
	}

	public void setDrawable(Drawable drawable) {
		mView.setImageDrawable(drawable);
		imageWidth = drawable.getIntrinsicWidth();
		imageHeight = drawable.getIntrinsicHeight();
		requestLayout();
	}

	public void setStickerAlpha(float alpha) {
		mView.setAlpha(alpha);
	}

	public void showPushView() {
		mPushView.setVisibility(View.VISIBLE);
		mPushDelete.setVisibility(View.VISIBLE);
	}

	// Hides the handles of every sticker on the editor
	public static void hidePushView() {
		for (PunjabiTurbanssingleview view : PunjabiTurbanseditor.viewsList) {
			view.mPushView.setVisibility(View.INVISIBLE);
			view.mPushDelete.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		LayoutParams params = (LayoutParams) mView.getLayoutParams();
		// Recomputed on every measure: a 120 by 80 drawable at scale 2 gets 240 by 160.
		params.width = Math.round(imageWidth * scale);
		params.height = Math.round(imageHeight * scale);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		if (!placed) {
			centerX = (right - left) / 2f;
			centerY = (bottom - top) / 2f;
			placed = true;
		}
		float halfWidth = mView.getMeasuredWidth() / 2f;
		float halfHeight = mView.getMeasuredHeight() / 2f;
		// The picture's box stays upright at the centre and setRotation turns its drawing about
		// its middle, while the handles are moved to where its corners land.
		place(mView, 0, 0);
		mView.setRotation(angle);
		place(mPushView, halfWidth, halfHeight);
		place(mPushDelete, -halfWidth, -halfHeight);
	}

	// Puts the child's centre at the point (x, y) from the sticker's centre,
	// turned with the sticker
	void place(View child, float x, float y) {
		double radians = Math.toRadians(angle);
		// A standard rotation with y pointing down: at 90 degrees the corner (-120, -80) lands at
		// (80, -120) from the centre.
		float px = centerX + (float) (x * Math.cos(radians) - y * Math.sin(radians));
		float py = centerY + (float) (x * Math.sin(radians) + y * Math.cos(radians));
		int childLeft = Math.round(px - child.getMeasuredWidth() / 2f);
		int childTop = Math.round(py - child.getMeasuredHeight() / 2f);
		child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(),
				childTop + child.getMeasuredHeight());
	}
}
