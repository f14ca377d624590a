/*
 * Shows a landscape line chart of ability values over a date range, with one line per subject and
 * a row of checkable legend entries that choose which subjects are plotted. onCreate binds the
 * views, configures the chart and sends a trend request carrying the current type. The reply
 * arrives in onMessageResult, and handleTrendResult stores it and passes it to refreshLegend.
 * refreshLegend keeps selectedData and selectedIndexes in step: the i-th plotted line has its
 * values at selectedData index i and its subject position at selectedIndexes index i. updateChart
 * uses that pairing to keep each subject's color fixed, and legend taps go to a listener that is
 * given this activity and the tapped view.
 */
package com.hb.wmgct.ui.evaluation;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.XAxis.XAxisPosition;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.components.YAxis.AxisDependency;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.hb.wmgct.R;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.net.model.evaluation.DataModel;
import com.hb.wmgct.net.model.evaluation.GetAbilityTrendResultData;
import com.hb.wmgct.ui.BaseFragmentActivity;
import com.hb.wmgct.util.ToastUtil;
import com.hb.wmgct.net.interfaces.EvaluationApi;
import com.hb.common.android.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class LineAbilityTrendEvaluationActivity extends BaseFragmentActivity
		implements OnClickListener {
	private TextView backButton;
	private TextView leftText;
	private TextView rightText;
	private TextView tipText;
	private TextView bottomText;
	private LinearLayout legendLayout;
	private LineChart lineChart;
	private RadioGroup typeGroup;
	ScrollView scrollView;
	private List<String> objectNames;
	private List<String> dateRange;
	List<DataModel> abilityValues;
	/**
	 * Colors are picked by subject position modulo six, so a seventh subject reuses the first
	 * color. The legend text color uses the same index, so each label matches its line.
	 */
	private final int[] lineColors = { R.color.line_color_first,
			R.color.line_color_second, R.color.line_color_third,
			R.color.line_color_fourth, R.color.line_color_fifth,
			R.color.line_color_sixth };
	/**
	 * Legend icons are picked modulo this array's length, as the line colors are.
	 */
	final int[] legendIcons = { R.drawable.ic_check_first,
			R.drawable.ic_check_second, R.drawable.ic_check_third,

			R.drawable.ic_check_fourth, R.drawable.ic_check_fifth,
			R.drawable.ic_check_sixth };
	/**
	 * Sent with every trend request by requestData and starts at 1.
	 */
	int type = 1;
	/**
	 * Value lists of the plotted subjects in legend order. Index i here pairs with index i of
	 * selectedIndexes.
	 */
	List<List<Integer>> selectedData = new ArrayList<List<Integer>>();
	/**
	 * Legend positions of the plotted subjects, with no duplicates. updateChart reads it to choose
	 * each line's color.
	 */
	private List<Integer> selectedIndexes = new ArrayList<Integer>();

	/**
	 * Builds a cubic line data set from the given values, drawn in the given
	 * color resource.
	 */
	private LineDataSet createLineDataSet(List<Integer> data, int lineColorName) {
		// Each value becomes an Entry whose x index is its position in the list, so the n-th value
		// lines up with the n-th date label of the chart.
		ArrayList<Entry> yVals = new ArrayList<Entry>();
		for (int i = 0; i < data.size(); i++) {
			float val = data.get(i);
			yVals.add(new Entry(val, i));
		}
		// create a dataset and give it a type
		LineDataSet set1 = new LineDataSet(yVals, "西综能力值");
		set1.setAxisDependency(AxisDependency.LEFT);
		set1.setColor(getResources().getColor(lineColorName));
		set1.setCircleColor(getResources().getColor(lineColorName));
		set1.setLineWidth(2f);
		set1.setCircleRadius(3f);
		set1.setDrawCircleHole(true);
		set1.setValueTextSize(9f);
		set1.setDrawFilled(false);
		set1.setDrawHighlightIndicators(false);
		set1.setDrawCubic(true);
		set1.setValueFormatter(new LineValueFormatter(this));
		return set1;
	}

	private void bindViews() {
		this.backButton = (TextView) this.findViewById(R.id.title_back_text);
		this.scrollView = (ScrollView) findViewById(R.id.scroll_content);
		this.lineChart = (LineChart) findViewById(R.id.line_chart);
		this.legendLayout = (LinearLayout) findViewById(R.id.layout_legend);
		this.typeGroup = (RadioGroup) findViewById(R.id.radio_group);
		this.leftText = (TextView) findViewById(R.id.textview_sub_left);
		this.rightText = (TextView) findViewById(R.id.textview_sub_right);
		this.tipText = (TextView) findViewById(R.id.textview_sub_content);
		this.bottomText = (TextView) findViewById(R.id.textview_tip);
	}

	private void handleTrendResult(ResultObject result) {
		// Only code 200 counts as success. Any other code shows the server message as a toast and
		// leaves the earlier data and chart as they were.
		int resultCode = result.getHead().getCode();
		if (resultCode == 200) {
			GetAbilityTrendResultData data = ResultObject.getData(result,
					GetAbilityTrendResultData.class);
			// A null body is ignored. refreshLegend reads objectNames and abilityValues together
			// by position, so abilityValues needs at least as many items as there are names.
			if (data != null) {
				objectNames = data.getObjectNameList();
				dateRange = data.getDateRange();
				abilityValues = data.getAbilityValues();
				refreshLegend();
			}
		} else {
			ToastUtil.showToast(this, result.getHead().getMessage());
		}
	}

	void updateChart(List<List<Integer>> data) {
		// The x labels are copied from dateRange, so this may run only after a successful reply
		// has set it.
		int len = dateRange.size();
		ArrayList<String> xVals = new ArrayList<String>();
		for (int i = 0; i < len; i++) {
			xVals.add(dateRange.get(i));
		}
		LineData lineData = new LineData(xVals);
		for (int i = 0; i < data.size(); i++) {
			List<Integer> lineData2 = data.get(i);
			int lineColor = this.lineColors[i % this.lineColors.length];
			// When a selection exists, the color comes from the subject's legend position rather
			// than its plotting order. For example, with subjects 0 and 3 checked, selectedIndexes
			// is [0, 3], so the second line uses lineColors[3] rather than lineColors[1].
			if (this.selectedIndexes != null && this.selectedIndexes.size() > 0) {
				lineColor = this.lineColors[this.selectedIndexes.get(i)
						% this.lineColors.length];
			}
			lineData.addDataSet(createLineDataSet(lineData2, lineColor));
		}
		// Point values are hidden on every set. The marker view shows a value only when a point is
		// highlighted.
		lineData.setDrawValues(false);
		lineChart.setData(lineData);
		lineChart.invalidate();
	}

	private void setupViews() {
		this.rightText.setText(getString(R.string.tip_line_ability));
		this.leftText.setVisibility(View.GONE);
		this.tipText.setVisibility(View.GONE);
		this.bottomText.setVisibility(View.GONE);
		backButton.setOnClickListener(this);
		this.typeGroup.setOnCheckedChangeListener(new LineAbilityRadioListener(this));
		// Checking the first button fires the listener set on the line above if the checked button
		// changes, and this happens before the chart is configured or data is requested.
		this.typeGroup.check(R.id.btn_left);
		configureChart();
		// The request goes out after configureChart, so the axis and marker settings are in place
		// before any data arrives.
		requestData();
		this.lineChart.setOnTouchListener(new LineChartTouchListener(this));
	}

	/**
	 * Appends index unless the list already contains it, and returns without appending in that
	 * case.
	 */
	final void selectIndex(final int index) {
		// A linear scan keeps the list free of duplicates, so selecting the same index twice
		// leaves one entry.
		if (this.selectedIndexes != null) {
			if (this.selectedIndexes.size() != 0) {
				for (int i = 0; i < this.selectedIndexes.size(); i++) {
					if (index == this.selectedIndexes.get(i)) {
						return;
					}
				}
			}
			this.selectedIndexes.add(index);
		}
	}

	private void configureChart() {
		// change the description text
		lineChart.setDescription("");
		lineChart.setNoDataText("暂无数据");
		lineChart.setNoDataTextDescription("");

		lineChart.setTouchEnabled(true);

		// enable scaling and dragging
		lineChart.setDragEnabled(true);
		lineChart.setScaleEnabled(true);

		// Together with the left axis fixed to 0..100 below, this keeps at most the full 0..100
		// span visible when zooming, which fits the percent text of the marker.
		lineChart.setVisibleYRangeMaximum(100, AxisDependency.LEFT);
		XAxis xAxis = lineChart.getXAxis();
		xAxis.setAxisLineColor(getResources().getColor(R.color.axis_line_color));
		xAxis.setAxisLineWidth(2f);
		xAxis.setPosition(XAxisPosition.BOTTOM);
		xAxis.setDrawLabels(true);
		xAxis.setSpaceBetweenLabels(2);
		xAxis.setDrawGridLines(false);

		YAxis rightAxis = lineChart.getAxisRight();
		// Only the left axis is drawn, and every data set depends on it.
		rightAxis.setEnabled(false);
		rightAxis.setDrawLabels(false);
		rightAxis.setDrawGridLines(false);

		YAxis leftAxis = lineChart.getAxisLeft();
		leftAxis.setAxisLineColor(getResources()
				.getColor(R.color.axis_line_color));
		leftAxis.setAxisLineWidth(2f);
		leftAxis.setAxisMaxValue(100f);
		leftAxis.setAxisMinValue(0f);
		leftAxis.setStartAtZero(true);
		leftAxis.setDrawGridLines(false);
		

		// marker shown for the selected value
		final MyMarkerView mv = new MyMarkerView(this,
				R.layout.content_marker_view);

		lineChart.setMarkerView(mv);
		// draw legend entries as lines
		Legend l = lineChart.getLegend();
		l.setForm(Legend.LegendForm.LINE);
		// The chart's own legend is off. The CheckedTextView row built in refreshLegend serves as
		// the legend.
		l.setEnabled(false);
	}

	/**
	 * Removes the first matching entry by position. If index is absent, the list is unchanged.
	 */
	final void deselectIndex(final int index) {
		if (this.selectedIndexes != null && this.selectedIndexes.size() > 0) {
			for (int i = 0; i < this.selectedIndexes.size(); i++) {
				if (index == this.selectedIndexes.get(i)) {
					this.selectedIndexes.remove(i);
					break;
				}
			}
		}
	}

	/**
	 * requestData
	 */
	final void requestData() {
		// The reply to this call is handled in onMessageResult under message type 1538.
		this.lockLoadData();
		EvaluationApi.getAbilityTrend(this.networkHandler, type);
	}

	private void refreshLegend() {
		// There are two paths. If the legend row already has entries, their checked states drive a
		// rebuild of the selection. Otherwise the row is created once, with only the first subject
		// checked.
		if (this.legendLayout != null && this.legendLayout.getChildCount() > 0) {
			selectedData.clear();
			// Rebuilt below in legend order, the order of selectedData.
			this.selectedIndexes.clear();
			// Expects the legend to have one child per current subject name, with abilityValues
			// matching objectNames by index.
			for (int i = 0; i < objectNames.size(); i++) {
				CheckedTextView view = (CheckedTextView) this.legendLayout
						.getChildAt(i);
				List<Integer> lineData = abilityValues.get(i).getData();
				if (view.isChecked()) {
					view.setCompoundDrawablesWithIntrinsicBounds(
							legendIcons[i % legendIcons.length], 0, 0, 0);
					selectedData.add(lineData);
					// 选中
					selectIndex(i);
				} else {
					view.setCompoundDrawablesWithIntrinsicBounds(
							R.drawable.ic_uncheck_all, 0, 0, 0);
					deselectIndex(i);
				}
				// Runs on every pass of the loop with the selection built so far, so the chart
				// shown after the last pass holds the full selection.
				this.updateChart(selectedData);
			}
		} else {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			for (int i = 0; i < objectNames.size(); i++) {
				CheckedTextView view = new CheckedTextView(this);
				view.setLayoutParams(params);
				view.setPadding(0, DensityUtil.dip2px(this, 12),
						DensityUtil.dip2px(this, 12),
						DensityUtil.dip2px(this, 12));
				view.setCompoundDrawablePadding(DensityUtil.dip2px(this, 8));
				// Only the first subject starts checked, so the first chart drawn has exactly one
				// line.
				if (i == 0) {
					view.setChecked(true);
					view.setCompoundDrawablesWithIntrinsicBounds(
							legendIcons[i], 0, 0, 0);
				} else {
					view.setChecked(false);
					view.setCompoundDrawablesWithIntrinsicBounds(
							R.drawable.ic_uncheck_all, 0, 0, 0);
				}
				int mColor = this.lineColors[i % this.lineColors.length];
				view.setTextColor(getResources().getColor(mColor));
				// The tag holds the subject's position in objectNames.
				view.setTag(i);
				view.setText(objectNames.get(i));
				view.setOnClickListener(new LineSubjectClickListener(this,view));
				this.legendLayout.addView(view);
			}
			selectedData.clear();
			// Needs abilityValues to be non-empty, because the first series is plotted without a
			// check.
			selectedData.add(abilityValues.get(0).getData());
			this.selectIndex(0);
			this.updateChart(selectedData);
		}
	}

	@Override
	protected void onMessageResult(int type, Object result) {
		// Null results are dropped before the type switch.
		if (result == null) {
			return;
		}
		switch (type) {
		// The only message type handled here; its result is cast to ResultObject.
		case 1538:
			this.handleTrendResult((ResultObject) result);
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back_text:
			this.finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_line_ability_evaluation);
		this.bindViews();
		this.setupViews();
	}

	@Override
	protected void onResume() {
		// Requests landscape on each resume if another orientation is set. On Android a change of
		// orientation can recreate the activity, which runs onCreate and the data request again.
		if (this.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {// 判断当前屏幕方向
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);// 设置为横屏

		}
		super.onResume();
	}
}
