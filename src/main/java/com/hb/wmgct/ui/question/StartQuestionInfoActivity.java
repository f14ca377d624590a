/*
 * Shows a short countdown screen before a question session, then opens the matching question page
 * and closes itself. A flag from the launching intent sets the screen's style and the page it
 * opens. onCreate reads and checks the extras; only when a syllabus id is present does it bind the
 * views, apply the style and post a CountdownTask on the handler. The task ticks once a second and
 * calls launchNext at zero, which forwards the syllabus extras to the next activity. onDestroy
 * cancels a pending tick and recycles the background bitmap.
 */
package com.hb.wmgct.ui.question;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.hb.wmgct.R;
import com.hb.wmgct.net.model.question.real.YearPositionModel;
import com.hb.wmgct.ui.BaseFragmentActivity;
import com.hb.wmgct.ui.question.real.SingleRealQuestionCoreActivity;
import com.hb.wmgct.ui.question.strengthen.StrengthenQuestionCoreActivity;
import com.hb.wmgct.ui.question.wrong.WrongQuestionCoreActivity;
import com.hb.wmgct.util.ToastUtil;

public class StartQuestionInfoActivity extends BaseFragmentActivity {
	private RelativeLayout root;
	/**
	 * These are package-private so CountdownTask can relabel the button, post on the handler and
	 * change the countdown.
	 */
	Button countdownButton;
	Handler handler = new MessageHandler(this);
	private String questionId, syllabusId = "", syllabusName = "";
	/**
	 * These defaults apply when the extras are absent; flag 1 is the single real-question style.
	 */
	private int syllabusType = 4,
			flag = 1;
	/** 距离进入答题页面倒计时的秒数 */
	int countdown = 3;
	private Bitmap background = null;

	private CountdownTask countdownTask;

	private YearPositionModel yearPosition = null;

	private String year;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.startquestioninfoactivity_layout);
		if (readIntent()) {
			bindViews();
			startCountdown();
		}
	}

	private boolean readIntent() {
		Intent intent = this.getIntent();
		questionId = intent.getStringExtra("param_question_id");
		syllabusId = intent.getStringExtra(".PARAM_SYLLABUSID");
		syllabusName = intent.getStringExtra(".PARAM_SYLLABUSNAME");
		year = intent.getStringExtra("param_year");
		flag = intent.getIntExtra("param_flag", flag);
		syllabusType = intent.getIntExtra(".PARAM_SYLLABUSTYPE",
				syllabusType);
		// A missing or empty syllabus id ends the screen with a toast and returns false, so no
		// views are bound and no countdown starts.
		if (syllabusId == null || syllabusId.equals("")) {
			ToastUtil.showToast(this, getString(R.string.error_syllabus));
			this.finish();
			return false;
		} else {
			return true;
		}
	}

	private void bindViews() {
		root = (RelativeLayout) this.findViewById(R.id.root);
		countdownButton = (Button) this.findViewById(R.id.countdownbutton);
	}

	private void startCountdown() {
		// The first label shows the full countdown before any tick, and the first tick runs one
		// second later.
		countdownButton.setText(getResources().getString(
				R.string.format_countdown, countdown));
		applyStyle();

		countdownTask = new CountdownTask(this);
		handler.postDelayed(countdownTask, 1000);
	}

	private void applyStyle() {
		// Flags 1 to 3 each pick a background image, button icon and text color; any other value
		// keeps the button as laid out and leaves background null.
		switch (flag) {
		case 1: {// 单个真题做题
			try {
				background = BitmapFactory.decodeResource(getResources(),
						R.drawable.startbackgroun);
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
			}
			countdownButton.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.challenge, 0, 0, 0);
			countdownButton.setTextColor(getResources().getColor(
					R.color.got_there_in_black));
			break;
		}
		case 2: {// 强化练习
			try {
				background = BitmapFactory.decodeResource(getResources(),
						R.drawable.practisestartbackground);
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
			}
			countdownButton.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.timing, 0, 0, 0);
			countdownButton.setTextColor(getResources().getColor(
					R.color.got_there_in_blue));
			break;
		}
		case 3: {// 错题练习
			try {
				background = BitmapFactory.decodeResource(getResources(),
						R.drawable.syllabuswronngbackground);
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
			}
			countdownButton.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.challengesyllabus, 0, 0, 0);
			countdownButton.setTextColor(getResources().getColor(
					R.color.got_there_in_gray));
			break;
		}
		}
		root.setBackgroundDrawable(new BitmapDrawable(background));
	}

	@Override
	protected void onMessageResult(int wParam, Object result) {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removing the pending tick keeps launchNext from opening a question page after this
		// screen is gone.
		if (handler != null && countdownTask != null) {
			handler.removeCallbacks(countdownTask);
		}
		// The bitmap is recycled at most once, and the field is cleared so it is not used again.
		if (background != null && !background.isRecycled()) {
			background.recycle();
			background = null;
		}
		System.gc();
	}

	final void launchNext() {
		Intent intent = new Intent();
		// Flag 1 also sends the question id and year; flags 2 and 3 only choose the target page.
		switch (flag) {
		case 1:
			intent.setClass(StartQuestionInfoActivity.this,
					SingleRealQuestionCoreActivity.class);
			intent.putExtra("param_question_id", questionId);
			intent.putExtra("param_year", year);
			break;
		case 2:
			intent.setClass(StartQuestionInfoActivity.this,
					StrengthenQuestionCoreActivity.class);
			break;
		case 3:
			intent.setClass(StartQuestionInfoActivity.this,
					WrongQuestionCoreActivity.class);
			break;
		}
		intent.putExtra("param_is_exam", true);
		intent.putExtra(".PARAM_SYLLABUSID", syllabusId);
		intent.putExtra(".PARAM_SYLLABUSTYPE", syllabusType);
		intent.putExtra(".PARAM_SYLLABUSNAME", syllabusName);
		this.startActivity(intent);
		// Finishing here takes the countdown screen off the back stack, so going back does not
		// return to it.
		finish();
	}
}
