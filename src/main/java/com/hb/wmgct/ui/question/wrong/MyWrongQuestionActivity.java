/*
 * Shows the user's wrong-answer statistics as a two-slice ring chart and a grid of subjects.
 * onCreate binds the views, then setupViews configures the title bar, the empty grid adapter and
 * the chart style, and requests the wrong-question list with the activity's network handler. The
 * response comes back through onMessageResult under id 772. handleWrongListResult stores the
 * counts, writes the two legend texts and fills the slices for updatePieData. It then gives the
 * list to the grid adapter or shows the empty layout. legendLabels and pieValues are shared by the
 * result handler and updatePieData, so they must be filled before the chart is rebuilt.
 */
package com.hb.wmgct.ui.question.wrong;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.Legend.LegendPosition;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.hb.wmgct.R;
import com.hb.wmgct.util.ToastUtil;
import com.hb.wmgct.net.interfaces.QuestionApi;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.net.model.question.wrong.GetWrongQuestionListResultData;
import com.hb.wmgct.net.model.question.wrong.WrongQuestionListModel;
import com.hb.wmgct.ui.BaseFragmentActivity;
import com.hb.wmgct.ui.CustomTitleBar;
import com.hb.wmgct.ui.CustomTitleBar.STYLES_LEFT_BUTTON;

import java.util.ArrayList;
import java.util.List;

public class MyWrongQuestionActivity extends BaseFragmentActivity implements View.OnClickListener {
	private CustomTitleBar titleBar;
	private LinearLayout listLayout;
	private TextView totalCountText;
	private TextView wrongCountText;
	private PieChart pieChart;

	/**
	 * Initial texts, replaced in handleWrongListResult; index 0 is the wrong slice and index 1 the
	 * remaining answers, matching pieValues.
	 */
	private String[] legendLabels = new String[] { "总答错量", "累计答题数" };
	/**
	 * Slice values in the same order as legendLabels; the two entries pair with the two colours
	 * added in updatePieData.
	 */
	private float[] pieValues = new float[2];

	private int totalAnswerCount;
	private int wrongQuestionCount;
	private List<WrongQuestionListModel> wrongQuestions;
	private GridView gridView;
	private WrongQuestionSubjectAdapter adapter;
	private LinearLayout emptyLayout;
	private TextView emptyText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews, because findViewById looks up views in it.
		setContentView(R.layout.activity_mywrongquestion);
		initViews();
		// setupViews uses the fields assigned by initViews, so the two calls cannot swap.
		setupViews();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		}
	}

	@Override
	protected void onMessageResult(int what, Object obj) {
		// Null results are ignored, and any id other than 772 is dropped.
		if (obj != null) {
			switch (what) {
			case 772:
				handleWrongListResult((ResultObject) obj);
				break;
			}
		}
	}

	private void initViews() {
		titleBar = (CustomTitleBar) findViewById(R.id.title_bar);
		listLayout = (LinearLayout) findViewById(R.id.list_layout);
		gridView = (GridView) findViewById(R.id.userpaper_gridview);
		emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);
		emptyText = (TextView) findViewById(R.id.empty_text);
		pieChart = (PieChart) findViewById(R.id.chart);
		wrongCountText = (TextView) findViewById(R.id.wrong_count_text);
		totalCountText = (TextView) findViewById(R.id.total_count_text);
	}

	private void handleWrongListResult(ResultObject resultObject) {
		int code = resultObject.getHead().getCode();
		if (code == 200) {
			GetWrongQuestionListResultData resultData = ResultObject.getData(resultObject, GetWrongQuestionListResultData.class);
			totalAnswerCount = resultData.getTotalAnswerCount();
			wrongQuestionCount = resultData.getWrongQuestionsCount();
			wrongQuestions = resultData.getWrongQuestionList();
			legendLabels[0] = getString(R.string.wrongquesiton_total_wrong_text, wrongQuestionCount);
			// The second figure is answers that were not wrong; for example 50 answers with 12
			// wrong give labels for 12 and 38.
			legendLabels[1] = getString(R.string.wrongquesiton_total_count_text, totalAnswerCount - wrongQuestionCount);
			pieValues[0] = wrongQuestionCount;
			pieValues[1] = totalAnswerCount - wrongQuestionCount;
			// A zero slice becomes 0.1 so that slice still shows a sliver in the ring; for example
			// 0 wrong out of 20 gives values 0.1 and 20. The labels were already formatted from
			// the integer counts, so they still read 0.
			if (pieValues[1] == 0) {
				pieValues[1] = (float) 0.1;
			}
			if (pieValues[0] == 0) {
				pieValues[0] = (float) 0.1;
			}
			// The chart legend is turned off in setupPieChart, so these two texts with pink and
			// green markers act as the legend.
			wrongCountText.setText(legendLabels[0]);
			totalCountText.setText(legendLabels[1]);
			wrongCountText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pink, 0, 0, 0);
			totalCountText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_green, 0, 0, 0);
			updatePieData();
			// The adapter already exists because setupViews creates it before the request is sent.
			if (wrongQuestions != null && wrongQuestions.size() > 0) {
				emptyLayout.setVisibility(View.GONE);
				listLayout.setVisibility(View.VISIBLE);
				adapter.addDataToHeader(wrongQuestions);
			} else {
				emptyLayout.setVisibility(View.VISIBLE);
				listLayout.setVisibility(View.GONE);
			}
		} else {
			// On a non-200 code only the server message is shown, and the chart and list keep
			// their previous state.
			ToastUtil.showToast(this, resultObject.getHead().getMessage());
		}
	}

	private void setupViews() {
		titleBar.setCenterText(getResources().getString(R.string.title_wrong_question_text));
		titleBar.setLeftButtonStyle(STYLES_LEFT_BUTTON.TYPE_BACK);
		titleBar.setOnTitleClickListener(new WrongQuestionBackListener(this));
		// The string resource holds HTML markup, which Html.fromHtml turns into styled text.
		emptyText.setText(Html.fromHtml(getString(R.string.no_wrongquesiton_text)));
		adapter = new WrongQuestionSubjectAdapter(this);
		gridView.setAdapter(adapter);
		// The chart style is set before loading, so updatePieData only needs to swap in data when
		// the result arrives.
		setupPieChart();
		loadWrongQuestions();
	}

	private void loadWrongQuestions() {
		// The response is delivered later through onMessageResult via networkHandler, not returned
		// here.
		lockLoadData();
		QuestionApi.getWrongQuestionList(this.networkHandler);
	}

	/**
	 * 设置饼状图
	 */
	private void setupPieChart() {
		// Hole radius is a percent of the chart radius, giving a ring; a zero transparent-circle
		// radius removes the translucent band around the hole.
		pieChart.setHoleRadius(60f);
		pieChart.setTransparentCircleRadius(0f);
		pieChart.setDescription("");
		pieChart.setDrawCenterText(true);
		pieChart.setDrawHoleEnabled(true);
		pieChart.setRotationEnabled(false);
		pieChart.setUsePercentValues(false);
		pieChart.setCenterText("");
		pieChart.setNoDataText("");
		pieChart.setNoDataTextDescription("");
		Legend legend = pieChart.getLegend();
		// With the legend disabled, the TextViews filled in handleWrongListResult take its place.
		legend.setEnabled(false);
		legend.setPosition(LegendPosition.RIGHT_OF_CHART);
		legend.setXEntrySpace(12f);
		legend.setYEntrySpace(5f);
		pieChart.animateXY(1000, 1000);
	}

	/**
	 * 更新饼状图的数据
	 */
	private void updatePieData() {
		// One empty x label per legend entry, so no text is drawn beside the slices.
		int count = legendLabels.length;
		ArrayList<String> xVals = new ArrayList<String>();
		for (int i = 0; i < count; i++) {
			xVals.add("");
		}
		ArrayList<Entry> yVals1 = new ArrayList<Entry>();
		for (int i = 0; i < pieValues.length; i++) {
			// Each Entry pairs a slice value with its x index, so index 0 is the wrong count.
			yVals1.add(new Entry(pieValues[i], i));
		}
		PieDataSet dataSet = new PieDataSet(yVals1, "");
		dataSet.setSliceSpace(1f);
		ArrayList<Integer> colors = new ArrayList<Integer>();
		// Colours apply in entry order: chart1 for the wrong slice, chart2 for the rest.
		colors.add(this.getResources().getColor(R.color.color_wrong_question_chart1));
		colors.add(this.getResources().getColor(R.color.color_wrong_question_chart2));
		dataSet.setColors(colors);
		dataSet.setValueTextSize(12f);
		dataSet.setValueTextColor(Color.rgb(255, 255, 255));
		dataSet.setDrawValues(false);
		dataSet.setValueFormatter(new ChartValueFormatter(this));
		// A zero shift keeps a touched slice from sliding out of the ring.
		dataSet.setSelectionShift(0f);
		PieData data = new PieData(xVals, dataSet);
		data.setDrawValues(false);
		pieChart.setData(data);
		// invalidate forces a redraw with the new PieData.
		pieChart.invalidate();
	}

}
