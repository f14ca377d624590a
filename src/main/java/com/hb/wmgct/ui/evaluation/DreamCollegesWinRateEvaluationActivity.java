/*
 * Shows how a target school compares with the user's result: a bar whose height follows the
 * comprehensive ability, that ability as a percentage, a conquer percentage, the school name and
 * the required number. onCreate reads the intent first and stops if it is invalid. It then binds
 * views, sets the title bar and the visibility chosen by fromFlag, and requests data from
 * EvaluationApi. The reply reaches handleResult through onMessageResult, is stored in result, and
 * showResult fills the views. fromFlag picks the normal layout (0) or the empty-state layout (any
 * other value), and the value 1 also allows a placeholder bar when conquer is -1.
 */
package com.hb.wmgct.ui.evaluation;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hb.common.android.util.DensityUtil;
import com.hb.studycontrol.display.ScreenUtils;
import com.hb.wmgct.R;
import com.hb.wmgct.util.NumberFormatUtil;
import com.hb.wmgct.util.ToastUtil;
import com.hb.wmgct.net.interfaces.EvaluationApi;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.net.model.evaluation.GetSchoolConquerResultData;
import com.hb.wmgct.ui.BaseFragmentActivity;
import com.hb.wmgct.ui.CustomTitleBar;
import com.hb.wmgct.ui.CustomTitleBar.STYLES_LEFT_BUTTON;

/**
 * 目标院校踩赢率
 */
public class DreamCollegesWinRateEvaluationActivity extends BaseFragmentActivity {
	
	private CustomTitleBar titleBar;
	
	private LinearLayout containerLayout;
	private TextView nameText;
	private TextView numberText;
	private LinearLayout barContainer;
	private TextView barView;
	private TextView percentText;
	private TextView conquerText;
	
	private LinearLayout emptyContainer;
	private TextView emptyText;
	
	private TextView createTimeText;
	
	/**
	 * Set only by handleResult on success; showResult reads it and assumes it is non-null.
	 */
	private GetSchoolConquerResultData result;
	
	private final int MAX_COUNT = 60;
	/**
	 * Starting value only; showResult replaces it with a size taken from the screen before using
	 * it.
	 */
	private int barMaxHeight = 200;
	
	private String answerPaperId = "";
	private String examPaperName = "";
	private String createTime = "";
	
	/**
	 * Stays 0 when the intent lacks the extra; updateVisibility and showResult both branch on it.
	 */
	private int fromFlag = 0;

	private void handleResult(ResultObject result) {
		if (result.getHead().getCode() == 200) {
			this.result = ResultObject.getData(result, GetSchoolConquerResultData.class);

			if (this.result != null) {
				showResult();
			} else {
				ToastUtil.showToast(this, "暂无数据,请稍后再来查看");
			}
		} else {
			ToastUtil.showToast(this, result.getHead().getMessage());
		}
	}
	
	/**
	 * Returns false once the activity has been finished; onCreate checks this because finish does
	 * not stop onCreate from running the rest. With fromFlag 0 the answer paper id must be
	 * non-null and non-empty, and other flags skip the check.
	 */
	private boolean parseIntent() {
		final Intent intent = getIntent();
		
		createTime = intent.getStringExtra("param_report_create_time");
		answerPaperId = intent.getStringExtra("param_answerpaper_id");
		examPaperName = intent.getStringExtra("param_exampaper_name");
		
		fromFlag = intent.getIntExtra("param_from_flag", fromFlag);
		
		if (fromFlag == 0) {
			if (answerPaperId == null || answerPaperId.equals("")) {
				ToastUtil.showToast(this, getString(R.string.gun_cuo_le));
				finish();
				return false;
			}
		}
		
		return true;
	}
	
	/**
	 * emptyContainer, emptyText and createTimeText are looked up inside createTimeLayout, so they
	 * must sit within that layout.
	 */
	private void bindViews() {
		titleBar = (CustomTitleBar) findViewById(R.id.custom_title_bar);
		
		containerLayout = (LinearLayout) findViewById(R.id.container_layout);
		nameText = (TextView) findViewById(R.id.name_text);
		numberText = (TextView) findViewById(R.id.number_text);
		barContainer = (LinearLayout) findViewById(R.id.bar_container);
		barView = (TextView) findViewById(R.id.bar_text);
		percentText = (TextView) findViewById(R.id.percent_text);
		conquerText = (TextView) findViewById(R.id.conquer_text);
		
		LinearLayout createTimeLayout = (LinearLayout) findViewById(R.id.create_time_layout);
		emptyContainer = (LinearLayout) createTimeLayout.findViewById(R.id.empty_container);
		emptyText = (TextView) createTimeLayout.findViewById(R.id.empty_text);
		createTimeText = (TextView) createTimeLayout.findViewById(R.id.text);
	}
	
	/**
	 * Visibility is set before the request so the right layout shows while waiting; the request is
	 * sent whatever fromFlag is.
	 */
	private void setupViews() {
		titleBar.setCenterText(examPaperName);
		titleBar.setLeftButtonStyle(STYLES_LEFT_BUTTON.TYPE_BACK);
		titleBar.setOnTitleClickListener(new DreamCollegesTitleListener(this));
		
		updateVisibility();
		requestData();
	}
	
	private void showResult() {
		// the bar may take up to a fifth of the screen height
		barMaxHeight = (int) (ScreenUtils.getScreenPixels(this)[1] * 0.2);
		
		// Bar height scales the maximum by the ability as a fraction. For example, a 1920 px tall
		// screen gives a maximum of 384, and an ability of 0.75 gives 288 px.
		int num = (int) (barMaxHeight * result.getComprehensiveAbility());
		
		// A conquer value of -1 with fromFlag 1 draws a placeholder instead: a half-height bar
		// (192 px in the example above) marked with a question mark, green colours and the conquer
		// line hidden.
		if (result.getConquer() == -1f && fromFlag == 1) {
			num = (int) (barMaxHeight * 0.5);
			conquerText.setVisibility(View.GONE);
			percentText.setTextSize(DensityUtil.px2sp(this, 24));
			percentText.setPadding(DensityUtil.dip2px(this, 4),
								   DensityUtil.dip2px(this, 12),
								   DensityUtil.dip2px(this, 4),
								   DensityUtil.dip2px(this, 12));
			percentText.setText(Html.fromHtml(getString(R.string.wen_hao3)));
			percentText.setTextColor(getResources().getColor(R.color.green));
			barView.setBackgroundColor(getResources().getColor(R.color.green_light));
			barView.setText("?");
		} else {
			// Here the ability is multiplied by 100 for its percentage, while conquer is shown as
			// given with a percent sign, so conquer is taken to be already in percent.
			conquerText.setVisibility(View.VISIBLE);
			percentText.setText(NumberFormatUtil.doubleTrans(result.getComprehensiveAbility() * 100) + "%");
			String t = getString(R.string.caixingshi,
					 NumberFormatUtil.doubleTrans(result.getConquer()) + "%");
			conquerText.setText(Html.fromHtml(t));
			barView.setBackgroundColor(getResources().getColor(R.color.orange_highlight));
			barView.setText("");
		}
		
		// The height is written into the existing layout params and reapplied so the view is laid
		// out at the new size.
		ViewGroup.LayoutParams params = barView.getLayoutParams();
		params.height = num;
		barView.setLayoutParams(params);
		nameText.setText(result.getName());
		numberText.setText(Html.fromHtml(getString(R.string.yaoqiu_renshu,
				 result.getNumber())));
		
		// createTime comes from the intent extra, not from the response.
		createTimeText.setText(getString(R.string.ce_shi_shi_jian, createTime));
	}
	
	/**
	 * fromFlag 0 shows the result container and emptyContainer and hides emptyText; any other
	 * value does the reverse.
	 */
	private void updateVisibility() {
		if (fromFlag == 0) {
			containerLayout.setVisibility(View.VISIBLE);
			emptyContainer.setVisibility(View.VISIBLE);
			emptyText.setVisibility(View.GONE);
		} else {
			containerLayout.setVisibility(View.GONE);
			emptyContainer.setVisibility(View.GONE);
			emptyText.setVisibility(View.VISIBLE);
		}
	}
	
	private void requestData() {
		lockLoadData();
		EvaluationApi.getSchoolConquer(networkHandler, answerPaperId);
	}
	
	/**
	 * Null payloads are ignored; only code 1539 reaches handleResult.
	 */
	@Override
	protected void onMessageResult(int what, Object obj) {
		if (obj != null) {
			switch(what) {
			case 1539:
				handleResult((ResultObject) obj);
				break;
			
			default:
				break;
			}
		}
	}
	
	/**
	 * The early return after parseIntent skips bindViews and setupViews, so no request is made
	 * once the activity is finishing.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dream_colleges_win_rate_evaluation);
		if (!parseIntent()) {
			return;
		}
		bindViews();
		setupViews();
	}
	
}
