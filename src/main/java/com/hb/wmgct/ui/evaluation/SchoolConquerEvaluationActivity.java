/*
 * Shows a one-bar report built from GetSchoolConquerResultData: the bar carries the comprehensive
 * ability value, and text views show the result's name, its number and its conquer percentage.
 * onCreate reads the intent extras and, only if an answer paper id is present, binds the views and
 * configures the chart, with the data request sent at the end of that setup. The reply comes back
 * through onMessageResult under message code 1539. handleResult then checks the head code, parses
 * the data and calls fillViews, which uses fromFlag to choose the visible layouts, builds the
 * chart and fills the texts.
 */
package com.hb.wmgct.ui.evaluation;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.hb.wmgct.R;
import com.hb.wmgct.net.interfaces.EvaluationApi;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.net.model.evaluation.GetSchoolConquerResultData;
import com.hb.wmgct.ui.BaseFragmentActivity;
import com.hb.wmgct.ui.CustomTitleBar;
import com.hb.wmgct.util.NumberFormatUtil;
import com.hb.wmgct.util.ToastUtil;

import java.util.ArrayList;

/**
 * <p>
 * Title: SchoolConquerEvaluationActivity.java
 * </p>
 * 
 * <p>
 * Description：年级占比评估相关报告详情
 * </p>
 * 
 */
public class SchoolConquerEvaluationActivity extends BaseFragmentActivity {

	/**
	 * Required: readIntentExtras finishes the activity when this extra is missing.
	 */
	private String answerPaperId = "";
	private String examPaperName = "";
	private String createTime = "";
	private String gradeName = "等于";

	private CustomTitleBar titleName;
	private BarChart chart;
	private TextView nameText1, conquerText;
	// 顶部分数展示层
	private LinearLayout scoreLayout;
	// 底部超越显示文字，来源标识不为0时显示
	private TextView conquerOnlyText;
	// 底部报告信息层，来源标识为0时显示
	private LinearLayout extraLayout;
	// 报告生成时间
	private TextView reportTimeText;
	// 同校人数说明
	private TextView descText;

	/**
	 * Assigned only in handleResult, just before fillViews. fillViews and buildChart read it, so
	 * neither may run before a successful reply.
	 */
	private GetSchoolConquerResultData resultData;
	/** 来源标识 */
	private int fromFlag = 0;

	/** 试卷平均分 */
	private float averageScore;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before bindViews, because every findViewById below searches it.
		setContentView(R.layout.activity_evaluation_school_conquer_report);

		// When the id is missing, readIntentExtras has already called finish. Skipping the rest
		// avoids binding views and sending a request for a closing screen.
		if (readIntentExtras()) {
			bindViews();
			setupChart();
		}

	}

	/**
	 * 视图相关控件初始化。
	 */
	private void bindViews() {
		titleName = (CustomTitleBar) findViewById(R.id.id_customtitlebar);

		scoreLayout = (LinearLayout) findViewById(R.id.zktx_score_layout);
		nameText1 = (TextView) findViewById(R.id.statistics_subject_name2);
		descText = (TextView) findViewById(R.id.zktx_score_info_tv);

		chart = (BarChart) findViewById(R.id.chart0);
		conquerText = (TextView) findViewById(R.id.statistics_special_description);

		LinearLayout bottom = (LinearLayout) findViewById(R.id.zktx_statistics_result_bottom_info_show);
		// The bottom info views are looked up inside this container, so their ids resolve within
		// it and not across the whole layout.
		extraLayout = (LinearLayout) bottom.findViewById(R.id.report_info);
		conquerOnlyText = (TextView) bottom.findViewById(R.id.statistics_special_description_notshow);
		reportTimeText = (TextView) bottom.findViewById(R.id.ykxx_statistics_result_detail_show);
	}

	private void setupChart() {
		titleName.setCenterText(examPaperName);
		titleName.setLeftButtonStyle(CustomTitleBar.STYLES_LEFT_BUTTON.TYPE_BACK);
		titleName.setOnTitleClickListener(new SchoolConquerTitleListener(this));

		// An empty description keeps the chart from drawing its description label.
		chart.setDescription("");

		// if more than 60 entries are displayed in the chart, no values will be
		// drawn
		chart.setMaxVisibleValueCount(60);

		// scaling can now only be done on x- and y-axis separately
		chart.setPinchZoom(false);
		chart.setDrawBarShadow(false);
		chart.setDrawValueAboveBar(true);
		chart.setTouchEnabled(false);
		chart.setDrawGridBackground(false);

		// get the legend
		Legend l = chart.getLegend();
		l.setEnabled(true);
		l.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
		l.setForm(Legend.LegendForm.SQUARE);
		l.setFormSize(9f);// 设置Form的大小
		l.setTextSize(11f);// 设置字体大小
		l.setXEntrySpace(7f);// 设置每个Entry之间的x轴上的距离
		l.setYEntrySpace(10f);

		XAxis xAxis = chart.getXAxis();
		xAxis.setEnabled(true);// 开启X轴的label显示
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		xAxis.setTextColor(getResources().getColor(R.color.tx_dark_gray));
		xAxis.setTextSize(14f);

		YAxis leftAxis = chart.getAxisLeft();
		// Both Y axes are off, so the chart shows only the bar, its value label and the X axis
		// labels.
		leftAxis.setEnabled(false);

		YAxis rightAxis = chart.getAxisRight();
		rightAxis.setEnabled(false);

		// The request goes out only after the title bar and chart are configured.
		loadData();
	}

	/**
	 * 根据开始来源和说有评估结果填充对应的数据
	 */
	private void fillViews() {

		// fromFlag 0, the default when the extra is missing, shows the score layout and the report
		// info with the creation time. Any other value hides both and shows only the conquer-only
		// text.
		switch (fromFlag) {
		case 0:
			scoreLayout.setVisibility(View.VISIBLE);
			extraLayout.setVisibility(View.VISIBLE);
			conquerOnlyText.setVisibility(View.GONE);
			reportTimeText.setText(getString(R.string.evaluation_synthesized_report_time, new Object[] { createTime }));
			break;

		default:
			scoreLayout.setVisibility(View.GONE);
			extraLayout.setVisibility(View.GONE);
			conquerOnlyText.setVisibility(View.VISIBLE);
			if (resultData.getConquer() == -1f) {
				// 暂不做特殊处理
			}
			break;
		}

		// Always a single bar.
		buildChart(1);

		nameText1.setText(resultData.getName());
		// Html.fromHtml lets markup in the string resources render as styled text.
		descText.setText(Html.fromHtml(getString(R.string.str_similar_school_statistics1, new Object[] { resultData
				.getNumber() })));
		// The conquer value is formatted by doubleTrans and given a percent sign before it is put
		// into the string resource.
		String conquer = getString(R.string.str_similar_school_statistics2, new Object[] { NumberFormatUtil.doubleTrans(resultData.getConquer()) + "%" });
		conquerText.setText(Html.fromHtml(conquer));
	}

	/**
	 * 请求同校占比数据。
	 */
	private void loadData() {
		this.lockLoadData();
		// The reply is delivered through networkHandler to onMessageResult.
		EvaluationApi.getSchoolConquer(networkHandler, answerPaperId);
	}

	/**
	 * 处理同年级同得分结果。
	 * 
	 * @param result
	 */
	private void handleResult(ResultObject result) {
		// Only head code 200 counts as success; any other code shows the server's message as a
		// toast. A successful reply without parsable data shows a no-data toast and leaves the
		// views unchanged.
		if (result.getHead().getCode() == 200) {
			resultData = ResultObject.getData(result, GetSchoolConquerResultData.class);
			if (resultData != null) {
				fillViews();
			} else
				ToastUtil.showToast(SchoolConquerEvaluationActivity.this, "暂无数据,请稍后再来查看");
		} else {
			ToastUtil.showToast(SchoolConquerEvaluationActivity.this, result.getHead().getMessage());
		}
	}

	/**
	 * 构建图表模型。
	 * 
	 * @param count
	 *            柱子数量
	 */
	private void buildChart(int count) {
		// Every bar gets the same "all" label; with count 1 there is one label and one entry at x
		// index 0.
		ArrayList<String> xVals = new ArrayList<String>();
		for (int i = 0; i < count; i++) {
			xVals.add(getString(R.string.evaluation_report_all));
		}

		ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();

		for (int i = 0; i < count; i++) {
			// Every bar takes the comprehensive ability value, so with count 1 the bar's height is
			// that value.
			float mult = resultData.getComprehensiveAbility();
			float val = mult;
			yVals1.add(new BarEntry(val, i));
		}

		BarDataSet set1;

		// create a dataset and give it a type
		// 创建以图表显示，在柱形图展示接口也需要数据集合，所以需要从这个接口构建
		set1 = new BarDataSet(yVals1, "");
		// 方法：设置柱形图的颜色
		set1.setColor(getResources().getColor(R.color.myCharts));

		ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
		dataSets.add(set1);
		// This BarData constructor pairs the x labels with the data sets, so xVals must have one
		// label per entry index.
		BarData data = new BarData(xVals, dataSets);
		// 方法：设置数值加在柱形图上数值字体的大小
		data.setValueTextSize(18f);
		// The formatter turns the bar's value label into the doubleTrans text plus a percent sign.
		data.setValueFormatter(new SchoolConquerValueFormatter(this));
		chart.setData(data);
		// Forces a redraw so the new data shows at once.
		chart.invalidate();

	}

	@Override
	protected void onMessageResult(int what, Object obj) {
		// Null payloads and any message code other than 1539 are ignored.
		if (obj != null) {
			switch (what) {
			case 1539:
				handleResult((ResultObject) obj);
				break;

			default:
				break;
			}
		}
	}

	/**
	 * This method will read all intent extra data and assign to related member
	 * variables;
	 */
	private boolean readIntentExtras() {
		Intent intent = getIntent();
		createTime = intent.getStringExtra("param_report_create_time");
		answerPaperId = intent.getStringExtra("param_answerpaper_id");
		examPaperName = intent.getStringExtra("param_exampaper_name");
		// The int and float lookups fall back to the fields' current values, 0 for both when the
		// extras are missing. Missing string extras become null.
		fromFlag = intent.getIntExtra("param_from_flag", fromFlag);
		averageScore = intent.getFloatExtra("param_exampaper_avg_score", averageScore);
		gradeName = intent.getStringExtra("param_score_grade_name");
		boolean result = true;
		// Only the answer paper id is checked before the screen goes on.
		if (answerPaperId == null) {
			result = false;
			ToastUtil.showToast(this, getString(R.string.evaluation_tips_lack_necessary_parameters));
			finish();
		}
		return result;
	}

}
