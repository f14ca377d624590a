/*
 * Tips screen opened from the study plan title bar. Its close button finishes it, and it ignores
 * network messages.
 */
package com.hb.wmgct.ui.studyplan;

import android.os.Bundle;
import android.view.View;

import com.hb.wmgct.R;
import com.hb.wmgct.ui.BaseActivity;

public class StudyPlanTipsActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onMessageResult(int msgCode, Object message) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_close:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_studyplan_tips);
		// The activity itself handles the click and finishes when the id matches.
		findViewById(R.id.button_close).setOnClickListener(this);
	}
}
