/*
 * Shows either a countdown or a plain title in the middle of the answer screen's title bar.
 * startTime records the start time and total seconds, posts a poller on a Handler after 500 ms and
 * draws the time at once. Each redraw computes the remaining seconds from the wall clock rather
 * than by counting ticks, formats them and reports them to the listener. stopTime removes the
 * pending poller, and setText overwrites the time text, which the activity uses when no timer
 * runs.
 */
package com.hb.wmgct.ui.paper;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hb.wmgct.R;
import com.hb.wmgct.ui.CustomTitleBar;

/**
 * 作答页面中间自定义标题显示
 */
public class PaperCoreTitleCenterView extends RelativeLayout implements View.OnClickListener {

    private TextView timeTextView;
    private ImageView imageView;

    Handler handler;
    PaperCoreTitleCenterPoller timerRunnable;

    private long startTimeMillis; // 开始计时的时间
    private int totalSeconds = 0; // 测试时间

    /**
     * One shared instance per process, replaced whenever getInstances is called with forcNew true.
     */
    private static PaperCoreTitleCenterView instance;

    public PaperCoreTitleCenterView(Context context) {
        super(context);
        init(context);
    }

    public PaperCoreTitleCenterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public PaperCoreTitleCenterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        timerRunnable = new PaperCoreTitleCenterPoller(this);
        handler = new Handler();

        LayoutInflater.from(context).inflate(R.layout.layout_titlebar_center, this);

        timeTextView = (TextView) findViewById(R.id.time);
        imageView = (ImageView) findViewById(R.id.info);
    }

    public void startTime(int seconds) {
        this.totalSeconds = seconds;
        startTimeMillis = System.currentTimeMillis();
        // The first poll comes 500 ms later, and updateTime draws the starting value right away.
        handler.postDelayed(timerRunnable, 500);
        updateTime();
    }

    public void stopTime() {
        handler.removeCallbacks(timerRunnable);
    }

    /**
     * 更新时间
     */
    final boolean updateTime() {
        int leftSeconds = getLeftTime();
        // For example, 3725 seconds left gives 1 hour, 2 minutes and 5 seconds, shown as 1:2:5
        // with no zero padding.
        int hour = leftSeconds / 3600;
        int minute = (leftSeconds - hour * 3600) / 60;
        String dateString =
            String.format("%d:%d:%d", hour, minute, leftSeconds - hour * 3600 - minute * 60);
        timeTextView.setText(dateString);
        if (null != onTimeChangeListener) {
            onTimeChangeListener.onChanged(totalSeconds, leftSeconds);
        }

        // Returns false once the remaining time reaches zero.
        return leftSeconds != 0;
    }

    /**
     * 获取测试当前过去的时间
     *
     * @return
     */
    public int getElapsedTime() {
        long currentTime = System.currentTimeMillis();
        return (int) ((currentTime - startTimeMillis) / 1000);
    }

    /**
     * 获取剩余时间
     *
     * @return
     */
    public int getLeftTime() {
        long currentTime = System.currentTimeMillis();
        int sec = (int) (totalSeconds - (currentTime - startTimeMillis) / 1000);
        // Clamped so the display never goes below 0:0:0 after the time runs out.
        sec = sec < 0 ? 0 : sec;

        return sec;
    }

    /**
     * 获取静态实例
     *
     * @param context
     * @param forcNew
     * @return
     */
    public static PaperCoreTitleCenterView getInstances(Context context, boolean forcNew) {
        if (instance == null || forcNew) {
            instance = new PaperCoreTitleCenterView(context);
        }

        return instance;
    }

    public void setImageVisibility(int visibility) {
        imageView.setVisibility(visibility);
    }

    private TimeChangeListener onTimeChangeListener;

    public void setOnTimeChangeListner(TimeChangeListener listener) {
        this.onTimeChangeListener = listener;
    }

    public void setText(CharSequence text) {
        timeTextView.setText(text);
    }

    /**
     * 设置最大宽度以防止和其他按钮重叠
     *
     * @param titleBar
     */
    public void setLimitWith(CustomTitleBar titleBar) {
        // The width limit is applied after a 100 ms delay on this view's handler.
        handler.postDelayed(new PaperCoreTitleWidthUpdater(this, titleBar), 100);
    }

    @Override
    public void onClick(View v) {
    }
}
