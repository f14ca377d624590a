/*
 * A button that, once started, counts down in milliseconds and shows the remaining seconds
 * followed by textAfter, with textBefore restored when it is stopped. startTimeService and
 * onCreate build a fresh Timer and CountDownTimerTask and schedule it every 1000 ms, with
 * CountDownHandler bound to this view. onDestroy saves the remaining time into the shared
 * WmgctApplication.countDownTime map under a caller-chosen key and onCreate resumes from it, so a
 * countdown can survive its screen being recreated. forceExit stops the timer, resets the time and
 * notifies the registered CountdownEndListener.
 */
package com.hb.wmgct.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.Button;

import com.hb.wmgct.R;
import com.hb.wmgct.WmgctApplication;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class CountDownTimeButtonView extends Button {
	private Timer timer;
	private TimerTask timerTask;
	private Drawable downendBg;
	private Drawable downingBg;
	/**
	 * Full countdown length in milliseconds; 60 * 1000 is 60 seconds.
	 */
	private long length = 60 * 1000;
	/**
	 * Remaining milliseconds; a value of 0 or below means no countdown is running.
	 */
	public long time;
	private final String timeKey = "time";
	private final String countTimeKey = "ctime";
	/**
	 * Whether the button stays enabled while counting down.
	 */
	private boolean downingCheckable = false;
	String textBefore;
	String textAfter;
	int timePos = 0;
	CountdownEndListener countdownListener;

	public CountDownTimeButtonView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setText("发送验证码");
		setTextColor(getResources().getColor(R.color.background_blue));
		setBackgroundDrawable(getDownendBg());
	}

	/** 获取默认bg */
	public Drawable getDownendBg() {
		// With no custom drawable set, the resource is loaded again on every call.
		return downendBg == null ? getResources().getDrawable(R.drawable.btn_bg_down) : downendBg;
	}

	public void setDownendBg(Drawable downendBg) {
		this.downendBg = downendBg;
	}

	/** 获取默认bg */
	public Drawable getDowningBg() {
		return downingBg == null ? getResources().getDrawable(R.drawable.btn_bg_pressed) : downingBg;
	}

	public void setDowningBg(Drawable downingBg) {
		this.downingBg = downingBg;
	}

	public boolean isDowningCheckedable() {
		return downingCheckable;
	}

	public void setDowningCheckedable(boolean downingCheckable) {
		this.downingCheckable = downingCheckable;
	}

	/**
	 * Returns this for chaining; the new length is only used by the next initTimer.
	 */
	public CountDownTimeButtonView setLenght(long l) {
		length = l;
		return this;
	}

	private void initTimer() {
		time = length;
		// A cancelled java.util.Timer cannot schedule tasks again, so each start needs a new Timer
		// and task.
		timer = new Timer();
		timerTask = new CountDownTimerTask(this);
	}

	/**
	 * Fields are nulled after cancelling so a repeated call does nothing.
	 */
	final void cancelTimer() {
		if (timerTask != null) {
			timerTask.cancel();
			timerTask = null;
		}
		if (timer != null) {
			timer.cancel();
		}
		timer = null;
	}

	public void onDestroy(String extra) {
		if (WmgctApplication.countDownTime == null) {
			WmgctApplication.countDownTime = new HashMap<String, Long>();
		}
		// Saves the remaining time before the timer stops, so onCreate with the same key can
		// resume it.
		WmgctApplication.countDownTime.put(extra, time);
		cancelTimer();
	}

	public void onCreate(String extra) {
		if (WmgctApplication.countDownTime != null
				&& WmgctApplication.countDownTime.size() > 0
				&& WmgctApplication.countDownTime.get(extra) != null) {
			long tempTime = WmgctApplication.countDownTime.get(extra);
			// 只恢复仍有剩余时间的倒计时
			if (tempTime >= 1) {
				initTimer();
				// Replaces the full length set by initTimer with the saved value; a saved 42000
				// shows "42" plus textAfter.
				time = Math.abs(tempTime);
				// Zero delay makes the first tick run right away, then once per second.
				timer.schedule(timerTask, 0, 1000);
				setText(time / 1000 + textAfter);
				setEnabled(false);
			}
		}
	}

	public void startTimeService() {
		// 判断是否处于计时阶段
		if (time <= 0) {
			initTimer();
			// With the default length this shows "60" followed by textAfter.
			setText(time / 1000 + textAfter);
			setEnabled(isDowningCheckedable());
			timer.schedule(timerTask, 0, 1000);
		}
	}
	
	public void forceExit(){
		cancelTimer();
		// Setting time to 0 lets the next startTimeService begin a new countdown.
		time = 0;
		if (textBefore != null) {
			setText(textBefore);
		}
		setEnabled(true);
		if(countdownListener!=null){
			countdownListener.countdownToEnd();
		}
	}
	
	/**
	 * Only the stored value changes; the text is left as it is.
	 */
	public void forceUpdateTimeCount(long ticktime){
		time=ticktime;
	}

	public CountDownTimeButtonView setTextBefore(String string) {
		this.textBefore = string;
		this.setText(textBefore);
		return this;
	}

	public CountDownTimeButtonView setTextAfter(String string) {
		this.textAfter = string;
		return this;
	}

	public void setTimePos(int timePos) {
		this.timePos = timePos;
	}

	Handler handler = new CountDownHandler(this);

	public void countdownToEnd(CountdownEndListener listener) {
		this.countdownListener=listener;
	}
}
