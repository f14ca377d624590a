/*
 * A view that draws a bitmap centered in its bounds, rotated by the rotation field. After each
 * draw, while it is shown, it posts a runnable to run 100 ms later.
 */
package com.hb.wmgct.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.hb.wmgct.R;

public class LoadingView extends View {
	private Runnable spinner = new SpinRunnable(this);
	int rotation = 0;
	boolean spinScheduled;
	private Bitmap bitmap;

	public LoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray array = context.obtainStyledAttributes(attrs,
				R.styleable.LoadingView);
		this.bitmap = BitmapFactory.decodeResource(this.getResources(),
				array.getResourceId(R.styleable.LoadingView_loadingSrc,
						R.drawable.loading_refresh));
		array.recycle();

		setWillNotDraw(false);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		Paint paint = new Paint();

		Matrix matrix = new Matrix();

		// Centers the bitmap. For example, a 100 px view and a 40 px bitmap give a shift of 30.
		int leftShift = (getWidth() - bitmap.getWidth()) / 2;
		int topShift = (getHeight() - bitmap.getHeight()) / 2;

		matrix.preRotate(rotation, leftShift + bitmap.getWidth() / 2, topShift
				+ bitmap.getHeight() / 2);
		matrix.preTranslate(leftShift, topShift);

		canvas.drawBitmap(this.bitmap, matrix, paint);
		// The flag allows only one post to be pending at a time; drawing while hidden schedules
		// nothing.
		if (!spinScheduled && isShown()) {
			spinScheduled = true;
			postDelayed(spinner, 100);
		}

	}

	/**
	 * 设置动画图片
	 * 
	 * @param resId
	 */
	public void setLoadingRes(int resId) {
		this.bitmap = BitmapFactory.decodeResource(this.getResources(), resId);
	}

}
