/*
 * Title bar view that shows an elapsed-time counter in seconds, formatted as
 * hours:minutes:seconds, plus an optional icon. startTime posts a TimerTick on the view's own
 * handler. The tick adds one second, redraws and reposts itself every second until stopTime
 * removes it. refreshDisplay chooses the label: a running timer shows the timing prefix and
 * notifies the listener. A stopped one shows the actual-time prefix or, for type -1, a text
 * supplied by the caller.
 */
package com.hb.wmgct.ui.question;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hb.wmgct.R;

/**
 * 题库标题
 * 
 */
public class QuestionCoreTitleCenterView extends RelativeLayout implements
		View.OnClickListener {

	/**
	 * A single view shared across calls to getInstances.
	 */
	private static QuestionCoreTitleCenterView instance;

	private TextView timeText;
	private ImageView imageIcon;
	TimerTick timerTask;
	Handler handler;
	long time = 0;
	private boolean running = true;
	private String timingPrefix = "用时:";
	private String actualTimePrefix = "实际用时:";
	private String emptyText = "";
	private int type;

	private OnTimeChangeListener timeListener;

	public QuestionCoreTitleCenterView(Context context) {
		super(context);
		init(context);
	}

	public QuestionCoreTitleCenterView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public QuestionCoreTitleCenterView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public static QuestionCoreTitleCenterView getInstances(Context context,
			boolean isNew) {
		// A new view is built when none exists or when isNew is true; otherwise the earlier view
		// and its timer state are returned, whatever context is passed.
		if (instance == null || isNew) {
			instance = new QuestionCoreTitleCenterView(context);
		}
		return instance;
	}

	/**
	 * 取得当前计时的秒数
	 * 
	 * @return
	 */
	public long getTime() {
		return time;
	}

	/**
	 * 设置图标是否可见
	 * 
	 * @param visibility
	 *            0可见,8不可见
	 */
	public void setImageVisibility(int visibility) {
		this.imageIcon.setVisibility(visibility);
	}

	/**
	 * 为时间改变绑定监听
	 * 
	 * @param timeListener
	 */
	public void setOnTimeChangeListner(OnTimeChangeListener timeListener) {
		this.timeListener = timeListener;
	}

	/**
	 * 设置类型及文字,未计时且类型为-1时显示该文字
	 * 
	 * @param type
	 * @param emptyText
	 */
	public void setText(int type, String emptyText) {
		this.type = type;
		this.emptyText = emptyText;
		refreshDisplay();
	}

	public void startTime(int beginMinute) {
		// The argument becomes the starting second count, so 90 starts the display at 0:1:30.
		time = beginMinute;
		handler.postDelayed(timerTask, 1000);
		this.running = true;
		refreshDisplay();
	}

	public void stopTime() {
		running = false;
		if (handler != null) {
			handler.removeCallbacks(timerTask);
		}
	}

	/**
	 * Shows a fixed second count without posting or removing the tick; isCurrent only chooses the
	 * prefix and whether the listener is told.
	 */
	public void setText(boolean isCurrent, int curTime) {
		time = curTime;
		this.running = isCurrent;
		refreshDisplay();
	}

	public void setText(CharSequence text) {
		timeText.setText(text);
	}

	final void refreshDisplay() {
		// Example: 3725 seconds gives hour 1, minutes 2, s 5, shown as 1:2:5 because %d adds no
		// leading zeros.
		int hour = (int) (time / 3600), minutes = (int) ((time - hour * 3600) / 60), s = (int) (time
				- hour * 3600 - minutes * 60);
		String format = "%d:%d:%d";
		String times = String.format(format, hour, minutes, s);
		if (running) {
			timeText.setText(this.timingPrefix + times);
			if (timeListener != null) {
				timeListener.onChanged(time);
			}
		} else {
			if (type == -1) {
				timeText.setText(emptyText);
			} else {
				timeText.setText(actualTimePrefix + times);
			}
		}
	}

	private void init(Context context) {
		// new Handler() binds to the looper of the thread that builds the view, and the ticks
		// later run there; both exist before any startTime or stopTime call.
		timerTask = new TimerTick(this);
		handler = new Handler();
		LayoutInflater.from(context).inflate(
				R.layout.questioncoretitlecenterview_layout, this, true);
		timeText = (TextView) this.findViewById(R.id.timetext);
		imageIcon = (ImageView) this.findViewById(R.id.image);
	}

	public void setType(int type) {
		this.type = type;
	}

	@Override
	public void onClick(View v) {
	}
}
