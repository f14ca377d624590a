/*
 * Draws one bitmap centered in the view and rotated about its own center by the current angle. It
 * posts a delayed task the first time it is drawn while shown. The bitmap comes from the src_lib
 * attribute, defaults to ic_loading, and is replaced by setLoadingRes.
 */
package com.hb.studycontrol.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.hb.studycontrol.R;

public class LoadingView extends View {
	private Bitmap bitmap;
	/**
	 * Package-private so other classes in this package can change it; onDraw only reads rotation
	 * and sets animating to true.
	 */
	boolean animating;
	private Runnable spinTask = new SpinTask(this);
	int rotation = 0;
	
	public LoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.LoadingView);
		int resId = arr.getResourceId(R.styleable.LoadingView_src_lib, R.drawable.ic_loading);
		arr.recycle();
		
		bitmap = BitmapFactory.decodeResource(this.getResources(), resId);
		setWillNotDraw(false);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Paint paint = new Paint();
		Matrix matrix = new Matrix();
		
		int left = (this.getWidth() - bitmap.getWidth()) / 2;
		int top = (this.getHeight() - bitmap.getHeight()) / 2;
		// Pre-operations apply in reverse, so the bitmap is translated first and then rotated
		// about its center: for a 100x100 view and a 40x40 bitmap, left = top = 30 and the pivot
		// is (50, 50).
		matrix.preRotate(rotation, left + bitmap.getWidth() / 2, top + bitmap.getHeight() / 2);
		matrix.preTranslate(left, top);
		canvas.drawBitmap(bitmap, matrix, paint);
		
		// The flag stops a second post on later draws; nothing here sets it back to false.
		if(!animating && this.isShown()) {
			animating = true;
			this.postDelayed(spinTask, 100L);
		}
	}
	
	public void setLoadingRes(int id) {
		bitmap = BitmapFactory.decodeResource(this.getResources(), id);
	}
}
