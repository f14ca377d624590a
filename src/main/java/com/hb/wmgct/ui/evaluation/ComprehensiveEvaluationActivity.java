/*
 * Shows a comprehensive evaluation as a bar chart that compares an initial ability value with a
 * current one, plus the test time. onCreate binds the views, styles the chart and title bar, and
 * then reads the intent. A GetComprehensiveEvaluationResultData passed under "param_result" is
 * drawn directly; otherwise the answer paper id is used to request it from EvaluationApi. The
 * reply comes back through onMessageResult to handleResult, which fills the same fields
 * (createTime and abilities) that the intent path fills, and both paths then call showResult.
 */
package com.hb.wmgct.ui.evaluation;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.Legend.LegendForm;
import com.github.mikephil.charting.components.Legend.LegendPosition;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.XAxis.XAxisPosition;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.hb.wmgct.R;
import com.hb.wmgct.util.ToastUtil;
import com.hb.wmgct.net.interfaces.EvaluationApi;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.net.model.evaluation.GetComprehensiveEvaluationResultData;
import com.hb.wmgct.ui.BaseFragmentActivity;
import com.hb.wmgct.ui.CustomTitleBar;
import com.hb.wmgct.ui.CustomTitleBar.STYLES_LEFT_BUTTON;

import java.util.ArrayList;

public class ComprehensiveEvaluationActivity extends BaseFragmentActivity {
	private CustomTitleBar titleBar;
	private BarChart chart;
	
	private TextView createTimeText;
	
	private String answerPaperId = "";
	private String examPaperName = "";
	private String createTime = "";
	
	/**
	 * Index 0 holds the initial ability and index 1 the current ability; buildChart reads them as
	 * the two bar values.
	 */
	private float[] abilities = new float[2];
	
	private GetComprehensiveEvaluationResultData result;
	

	private void loadExtras() {
		Intent intent = getIntent();
		
		result = (GetComprehensiveEvaluationResultData) intent.getSerializableExtra("param_result");
		answerPaperId = intent.getStringExtra("param_answerpaper_id");
		examPaperName = intent.getStringExtra("param_exampaper_name");
		titleBar.setCenterText(examPaperName);
		
		// With no result object passed, the answer paper id is needed to fetch one. A null or
		// empty id shows an error toast and closes the activity, and the return keeps requestData
		// from running after finish.
		if (result == null) {
			if (answerPaperId == null || answerPaperId.equals("")) {
				ToastUtil.showToast(this, getString(R.string.gun_cuo_le));
				finish();
				return;
			}
			
			requestData();
		} else {
			createTime = result.getCreateTime();
			abilities[0] = result.getInitAbility();
			abilities[1] = result.getCurrentAbility();
			
			showResult();
		}
	}
	
	/**
	 * Only head code 200 counts as success. If ResultObject.getData converts the payload to null,
	 * a fixed message is shown and nothing is drawn, so the chart stays blank. Any other code
	 * shows the server's message.
	 */
	private void handleResult(ResultObject result) {
		if (result.getHead().getCode() == 200) {
			this.result = ResultObject.getData(result, GetComprehensiveEvaluationResultData.class);
			
			if (this.result != null) {
				createTime = this.result.getCreateTime();
				abilities[0] = this.result.getInitAbility();
				abilities[1] = this.result.getCurrentAbility();
				
				showResult();
			} else {
				ToastUtil.showToast(this, "暂无数据,请稍后再来查看");
			}
		} else {
			ToastUtil.showToast(this, result.getHead().getMessage());
		}
	}
	
	private void bindViews() {
		titleBar = (CustomTitleBar) findViewById(R.id.custom_title_bar);
		
		chart = (BarChart) findViewById(R.id.chart);		
		
		LinearLayout createTimeLayout = (LinearLayout) findViewById(R.id.create_time_layout);
		createTimeText = (TextView) createTimeLayout.findViewById(R.id.text);
	}
	
	/**
	 * Builds count x positions, all with the same label, and one bar from each of two data sets at
	 * every position: the initial ability in blue and the current ability in orange. Each entry's
	 * second argument is its x index, so both sets place a bar at index i. With count 1, as passed
	 * by showResult, abilities {0.4, 0.7} give a blue bar of 0.4 beside an orange bar of 0.7 under
	 * one label.
	 */
	private void buildChart(int count) {
		ArrayList<String> xVals = new ArrayList<String>();
		
		for (int i = 0; i < count; i++) {
			xVals.add(getString(R.string.zong_hezeng_li_ce_yi_yi_shi));
		}
		
		ArrayList<BarEntry> initiVals = new ArrayList<BarEntry>();
		ArrayList<BarEntry> currentVals = new ArrayList<BarEntry>();

		for (int i = 0; i < count; i++) {
			float val = abilities[0];
			initiVals.add(new BarEntry(val, i));
		}
		
		for (int i = 0; i < count; i++) {
			float val = abilities[1];
			currentVals.add(new BarEntry(val, i));
		}
		
		BarDataSet initiSet = new BarDataSet(initiVals, "初始能力值");
		initiSet.setColor(getResources().getColor(R.color.blue_highlight));
		
		BarDataSet currentSet = new BarDataSet(currentVals, "当前能力值");
		currentSet.setColor(getResources().getColor(R.color.orange_highlight));
		
		ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
		dataSets.add(initiSet);
		dataSets.add(currentSet);
		
		// The label list and the data sets are paired by x index, and values are drawn at size 20
		// through ComprehensiveValueFormatter. invalidate forces a redraw with the new data.
		BarData data = new BarData(xVals, dataSets);
		data.setValueTextSize(20f);
		data.setValueFormatter(new ComprehensiveValueFormatter(this));
		chart.setData(data);
		chart.invalidate();
	}
	
	/**
	 * Sets only appearance and behaviour; no data is attached here. Touch is off so the chart
	 * cannot be zoomed or dragged, both y axes are hidden so the bars stand without scales, and
	 * the legend to the right names the two sets.
	 */
	private void setupChart() {
		titleBar.setCenterText(examPaperName);
		titleBar.setLeftButtonStyle(STYLES_LEFT_BUTTON.TYPE_BACK);
		titleBar.setOnTitleClickListener(new ComprehensiveTitleListener(this));
		
		chart.setDescription("");
		// if more than 60 entries are displayed in the chart, no values will be
		// drawn
		chart.setMaxVisibleValueCount(60);
		// 是否显示背景色
		chart.setDrawBarShadow(false);
		chart.setDrawValueAboveBar(true);
		chart.setPinchZoom(false);
		chart.setTouchEnabled(false);  
		chart.setDrawGridBackground(false);
		// Empty no-data text keeps the chart blank until buildChart supplies data, for example
		// while a request is pending.
		chart.setNoDataText("");
		chart.setNoDataTextDescription("");

		
        XAxis xAxis = chart.getXAxis();
        xAxis.setEnabled(true);
        xAxis.setPosition(XAxisPosition.BOTTOM);
        xAxis.setTextColor(getResources().getColor(R.color.sub_font_color));
        xAxis.setTextSize(16f);
        
		YAxis leftAxis = chart.getAxisLeft();
		
        leftAxis.setEnabled(false);

		YAxis rightAxis = chart.getAxisRight();
		
		rightAxis.setEnabled(false);

		Legend l = chart.getLegend();
		l.setEnabled(true);
		l.setPosition(LegendPosition.RIGHT_OF_CHART);
		l.setForm(LegendForm.SQUARE);
		l.setFormSize(14f);
		l.setTextSize(14f);
        l.setTextColor(getResources().getColor(R.color.deep_font_color));
        l.setXEntrySpace(7f);
        l.setYEntrySpace(10f);
	}
	
	/**
	 * Called only after createTime and abilities are filled; createTime is formatted into the
	 * ce_shi_shi_jian string resource.
	 */
	private void showResult() {
		titleBar.setCenterText(examPaperName);
		buildChart(1);
		createTimeText.setText(getString(R.string.ce_shi_shi_jian, createTime));
	}
	
	/**
	 * lockLoadData runs before the call, and onMessageResult handles the reply under code 1537.
	 */
	private void requestData() {
		lockLoadData();
		EvaluationApi.getComprehensiveEvaluation(networkHandler, answerPaperId);
	}
	
	/**
	 * Null payloads are ignored; only code 1537 is passed to handleResult and any other code is
	 * dropped.
	 */
	@Override
	protected void onMessageResult(int what, Object obj) {
		if (obj != null) {
			switch(what) {
			case 1537:
				handleResult((ResultObject) obj);
				break;
			
			default:
				break;
			}
		}
	}

	/**
	 * bindViews must run first, since setupChart and loadExtras use titleBar, chart and
	 * createTimeText. setupChart runs before loadExtras so the styling is in place before any data
	 * is drawn.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comprehensive_evaluation);
		
		bindViews();
		setupChart();
		loadExtras();
	}
}
