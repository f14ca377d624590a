/*
 * Opens the "my paper" detail page for the ExamPaperModel passed as the "param_exampaper_model"
 * serializable extra. It sets the title bar and the paper name, then puts an
 * ExamPaperDetailFragment, given the same model under the same argument key, into the root
 * container. A missing model shows a toast and finishes before any view is bound.
 */
package com.hb.wmgct.ui.paper;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.TextView;

import com.hb.wmgct.R;
import com.hb.wmgct.net.model.paper.ExamPaperModel;
import com.hb.wmgct.ui.BaseFragmentActivity;
import com.hb.wmgct.ui.CustomTitleBar;
import com.hb.wmgct.ui.CustomTitleBar.STYLES_RIGHT_BUTTON;
import com.hb.wmgct.util.ToastUtil;

public class ExamPaperDetailActivity extends BaseFragmentActivity {
	private int lastTab = -1;

	private int defaultTab = 0;

	private TextView titleText;

	private CustomTitleBar titleBar;

	private ExamPaperModel examPaper;

	private boolean readExamPaper() {
		// The cast assumes that the extra, when present, is an ExamPaperModel.
		examPaper = (ExamPaperModel) getIntent().getSerializableExtra("param_exampaper_model");
		if (examPaper == null) {
			ToastUtil.showToast(this, "获取数据异常");
			finish();
			return false;
		}
		return true;
	}

	
	private void bindViews() {
		titleBar = (CustomTitleBar) findViewById(R.id.custom_title_bar);
		titleText = (TextView) findViewById(R.id.tv_research_overview);
	}

	private void setupViews() {
		titleBar.setCenterText("我的试卷");
		titleBar.setLeftButtonStyle(CustomTitleBar.STYLES_LEFT_BUTTON.TYPE_BACK);
		titleBar.setRightButtonStyle(STYLES_RIGHT_BUTTON.TYPE_MESSAGE);
		titleBar.setOnTitleClickListener(new PaperTitleBarListener(this));
		// 显示测评名称
		titleText.setText(examPaper.getName());

		// 显示试卷总布局
		ExamPaperDetailFragment fragment = new ExamPaperDetailFragment();
		Bundle args = new Bundle();
		// The fragment reads the paper back from its arguments under this key, so both sides must
		// use the same string.
		args.putSerializable("param_exampaper_model", examPaper);
		fragment.setArguments(args);
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		// replace puts this fragment in place of anything already in the container.
		transaction.replace(R.id.root_container, fragment);
		transaction.commit();
	}

	/**
	 * This page sends no requests of its own, so there are no replies to handle.
	 */
	@Override
	protected void onMessageResult(int id, Object obj) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_exampaper_detail);

		if (readExamPaper()) {
			bindViews();
			setupViews();

		}
	}

}
