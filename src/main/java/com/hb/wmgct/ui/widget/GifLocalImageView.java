/*
 * Plays an animated image decoded with android.graphics.Movie from the view's src resource, and
 * falls back to normal ImageView drawing when no movie could be decoded. The constructor that
 * takes attributes reads the loop flag and the resource id, decodes the movie and records its
 * size, which onMeasure then uses as the view's size. onDraw has three modes: it redraws
 * continuously in loop mode, plays a single pass after onClick sets playingOnClick, or shows the
 * first frame with staticFrame centred on it. drawFrame and onDraw share startTime, which is 0
 * whenever no pass is in progress.
 */
package com.hb.wmgct.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import com.hb.wmgct.R;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;

public class GifLocalImageView extends ImageView implements View.OnClickListener {

	private Movie movie; // 动画资源

	private int movieWidth; // 图片宽度

	private int movieHeight; // 图片高度

	/**
	 * Uptime in milliseconds when the current pass began; 0 means the next drawFrame call starts a
	 * new pass.
	 */
	private long startTime = 0; // 开始播放起始时间

	private Bitmap staticFrame; // gif中的一帧静态图片

	private boolean loopPlayback; // 是否循环的播放gif

	private boolean playingOnClick = false; // 是否是顺序播放一次，播放完后显示staticFrame

	public GifLocalImageView(Context context) {
		super(context);
	}

	public GifLocalImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public GifLocalImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	/**
	 * 兼容fromXml时获取src属性id
	 */
	private int getResourceId(TypedArray a, Context context, AttributeSet attrs) {
		// Reads the resource id from TypedArray's internal field "mValue" by reflection. Any
		// failure prints the stack trace and yields 0, which init treats as no resource. The array
		// is recycled in every case, so the caller must not read from it afterwards.
		int drawableId = 0;

		try {
			Field value = TypedArray.class.getDeclaredField("mValue");
			value.setAccessible(true);
			TypedValue tv = (TypedValue) value.get(a);
			drawableId = tv.resourceId;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (a != null) {
				a.recycle();
			}
		}
		return drawableId;
	}

	private void init(Context context, AttributeSet attrs) {
		// Movie is drawn straight onto the canvas in onDraw, so the view is rendered in a software
		// layer.
		setLayerType(View.LAYER_TYPE_SOFTWARE, null); // 关闭硬件加速

		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.GifLocalImageView);

		// Index 0 of the styleable array is read as the loop flag, defaulting to false.
		boolean loop = a.getBoolean(0, false);
		int drawableId = getResourceId(a, context, attrs);
		if (drawableId != 0) {

			InputStream is = getResources().openRawResource(drawableId);
			try {
				movie = Movie.decodeStream(is);
				if (movie != null) {

					// 读取图片尺寸
					Bitmap frame = BitmapFactory.decodeStream(is);
					// These dimensions drive onMeasure and the centring of staticFrame; the bitmap
					// is recycled as soon as they are read.
					movieWidth = frame.getWidth();
					movieHeight = frame.getHeight();
					frame.recycle();

					loopPlayback = loop;
					if (!loopPlayback) {
					}
				}
			} finally {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 绘制gif的一帧
	 */
	private boolean drawFrame(Canvas canvas) {
		boolean animationFinished = false;
		try {
			// Elapsed time is measured against startTime, and the position inside the movie is
			// that time modulo the duration: with an 800 ms duration and 1900 ms elapsed, the
			// frame at 300 ms is shown.
			long now = SystemClock.uptimeMillis();
			if (startTime == 0) { // first time
				startTime = now;
			}

			int dur = movie.duration();
			// A zero duration is treated as one second, so the modulo below never divides by zero.
			if (dur == 0) {
				dur = 1000;
			}

			int relTime = (int) ((now - startTime) % dur);

			movie.setTime(relTime);

			movie.draw(canvas, 0, 0);
			// Once a full duration has passed, the method reports completion and clears startTime,
			// so the next call starts again at frame 0.
			if ((now - startTime) >= dur) {
				animationFinished = true;
				startTime = 0;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return animationFinished;
	}

	@Override
	public void onClick(View v) {
		// Only clicks whose view id matches this view's id start a single pass.
		if (v.getId() == getId()) {
			playingOnClick = true;
			invalidate();
		}
	}

	/**
	 * 如果设置循环播放(loopPlayback)，则循环播放 如果设置顺序播放一次(playingOnClick)，播放完成后显示内容为staticFrame
	 * 默认显示staticFrame
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		if (movie == null) {
			super.onDraw(canvas);
		} else {
			if (loopPlayback) { // 循环播放
				drawFrame(canvas);
				// Looping keeps requesting redraws, so the animation continues for as long as the
				// view keeps drawing.
				invalidate();
			} else { // 顺序播放一次
				if (playingOnClick) {
					boolean finished = drawFrame(canvas);
					if (finished) {
						// The finishing call still invalidates below, so the next draw lands in
						// the static branch.
						playingOnClick = false;
					}
					invalidate();
				} else { // 播放完成后显示内容为staticFrame
					movie.setTime(0);
					movie.draw(canvas, 0, 0);
					if (staticFrame != null) {
						// staticFrame is centred on the movie: a 200 px wide movie and a 120 px
						// wide frame give left 40.
						int left = (movieWidth - staticFrame.getWidth()) / 2;
						int top = (movieHeight - staticFrame.getHeight()) / 2;
						canvas.drawBitmap(staticFrame, left, top, null);
					}
				}
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (movie != null) {
			// Measure specs are ignored here; once a movie is decoded, the view always takes the
			// movie's own pixel size.
			setMeasuredDimension(movieWidth, movieHeight);
		}
	}
}
