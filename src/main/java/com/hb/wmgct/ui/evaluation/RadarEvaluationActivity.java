/*
 * Shows one evaluation report as a radar chart of three series (the original, current and average
 * ability of each dimension), with a list of the same values below it. onCreate reads the paper
 * id, type, flag, name and time from the intent, and only if readIntent succeeds does it bind
 * views, configure the chart, set labels and visibility, and send the request. The reply reaches
 * onMessageResult. handleResult stores the legend names, values and dimension names, then
 * refreshData draws the chart through setData, fills the list and sets the update-time text. With
 * fromFlag 3 the paper id check is skipped and the chart area is hidden in favour of the
 * empty-result text.
 */
package com.hb.wmgct.ui.evaluation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.animation.Easing.EasingOption;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.Legend.LegendForm;
import com.github.mikephil.charting.components.Legend.LegendPosition;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.hb.wmgct.R;
import com.hb.wmgct.util.ListViewHeights;
import com.hb.wmgct.util.ToastUtil;
import com.hb.wmgct.net.interfaces.EvaluationApi;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.net.model.evaluation.AbilityValuesModel;
import com.hb.wmgct.net.model.evaluation.GetEvaluationByTypeModel;
import com.hb.wmgct.ui.BaseFragmentActivity;
import com.hb.wmgct.ui.CustomTitleBar;
import com.hb.wmgct.ui.CustomTitleBar.STYLES_LEFT_BUTTON;

import java.util.ArrayList;
import java.util.List;

public class RadarEvaluationActivity extends BaseFragmentActivity {
	private CustomTitleBar titleBar;
	private TextView labelFirst;
	private TextView labelSecond;
	private TextView labelThird;
	private ListView listView;
	private LinearLayout contentLayout;
	private TextView emptyText;
	private LinearLayout bottomLayout;
	private TextView updateTimeText;
	private TextView extraText;
	private TextView footerText;

	private AbilityValuesAdapter adapter;
	private List<String> legendNames = new ArrayList<String>();
	private List<AbilityValuesModel> abilityValues;
	private RadarChart radarChart;
	/**
	 * Series colors by set: index 0 for current ability, 1 for original and 2 for average.
	 */
	private final int[] radarColors = { R.color.radar_color_first,
			R.color.radar_color_second ,R.color.radar_color_three};
	/**
	 * Filled from the reply's dimensions. setData uses its size as the number of radar axes.
	 */
	private List<String> dimensionNames = new ArrayList<String>();
	/**
	 * Overwritten by readIntent, which leaves it null when the extra is absent. Only fromFlag 3
	 * accepts a null or empty id.
	 */
	private String answerPaperId = "";
	private String examPaperName = "";
	private String reportCreateTime = "";
	/**
	 * When the extra is absent, getIntExtra is given the current value as its default, so 1 stays
	 * in place.
	 */
	private int type = 1;
	private int fromFlag = 1;

	private void handleResult(ResultObject result) {
		int resultCode = result.getHead().getCode();
		// Only code 200 counts as success; any other code toasts the server message.
		if (resultCode == 200) {
			GetEvaluationByTypeModel data = ResultObject.getData(result,
					GetEvaluationByTypeModel.class);
			if (data != null) {
				legendNames = data.getLegendNameList();
				abilityValues = data.getAbilityValues();
				// Dimension names are appended in the order of abilityValues, and setData later
				// indexes both lists with the same counter.
				for (int i = 0; i < abilityValues.size(); i++)
					dimensionNames.add(abilityValues.get(i).getDimensionName());
				this.refreshData();
			} else {
				// A 200 reply with no body shows a no-data toast and leaves the chart without
				// data.
				ToastUtil.showToast(this, "暂无数据,请稍后再来查看");
			}
		} else {
			ToastUtil.showToast(this, result.getHead().getMessage());
		}
	}

	private boolean readIntent() {
		boolean result = true;
		Intent intent = this.getIntent();
		this.reportCreateTime = intent
				.getStringExtra("param_report_create_time");
		this.answerPaperId = intent
				.getStringExtra("param_answerpaper_id");
		this.fromFlag = intent.getIntExtra("param_from_flag",
				this.fromFlag);
		this.examPaperName = intent
				.getStringExtra("param_exampaper_name");
		this.type = intent.getIntExtra("param_type", this.type);
		// Flag 3 never needs a paper id. Every other flag needs a non-empty id, and without one
		// the activity toasts, finishes and returns false, so onCreate skips view setup.
		if (this.fromFlag == 3) {
			result = true;
		} else {
			if (this.answerPaperId == null || answerPaperId.equals("")) {
				result = false;
				ToastUtil.showToast(this, this.getString(R.string.tip_exampaper_id_null));
				this.finish();
			}
		}
		return result;
	}

	private void bindViews() {
		this.titleBar = (CustomTitleBar) findViewById(R.id.title_bar);
		this.contentLayout = (LinearLayout) findViewById(R.id.scroll_layout);
		this.labelFirst = (TextView) findViewById(R.id.textview_label_first);
		this.labelSecond = (TextView) findViewById(R.id.textview_label_second);
		this.labelThird = (TextView) findViewById(R.id.textview_label_third);
		this.extraText = (TextView) findViewById(R.id.textview_extra_report);
		this.radarChart = (RadarChart) findViewById(R.id.radarchart);
		this.listView = (ListView) findViewById(R.id.listview_value);
		LinearLayout layout = (LinearLayout) findViewById(R.id.layout_empty_result);
		// These views are looked up inside the empty-result layout, not from the activity root.
		this.bottomLayout = (LinearLayout) layout
				.findViewById(R.id.layout_bottom_result);
		this.emptyText = (TextView) layout
				.findViewById(R.id.textview_tip_empty);
		this.updateTimeText = (TextView) layout
				.findViewById(R.id.textview_tip);
		this.footerText = (TextView) this
				.findViewById(R.id.textview_footer_extra);
	}

	private void setupViews() {
		this.titleBar.setCenterText(this.examPaperName);
		this.titleBar.setLeftButtonStyle(STYLES_LEFT_BUTTON.TYPE_BACK);
		this.titleBar.setOnTitleClickListener(new RadarTitleListener(this));

		radarChart.setNoDataText("暂无数据");
		radarChart.setNoDataTextDescription("");
		radarChart.setDescription("");

		radarChart.setWebLineWidth(1f);
		radarChart.setWebLineWidthInner(0.75f);
		radarChart.setWebAlpha(100);
		radarChart.setRotationEnabled(false);
		// Animates both axes over 1400 ms with ease-in-out.
		radarChart.animateXY(1400, 1400, EasingOption.EaseInOutQuad,
				EasingOption.EaseInOutQuad);

		XAxis xAxis = radarChart.getXAxis();
		xAxis.setTextSize(12f);
		xAxis.setSpaceBetweenLabels(2);

		Legend l = radarChart.getLegend();
		l.setForm(LegendForm.CIRCLE);
		l.setPosition(LegendPosition.BELOW_CHART_RIGHT);
		l.setTextSize(12f);
		l.setTextColor(getResources().getColor(R.color.text_color_label));
		l.setXEntrySpace(7f);
		l.setYEntrySpace(5f);

		// The adapter receives the entry flag before it is attached to the list.
		this.adapter = new AbilityValuesAdapter(this);
		this.adapter.setFromType(this.fromFlag);
		this.listView.setAdapter(this.adapter);
		// Labels and visibility are set before the request, so the layout matches the flag while
		// data loads.
		this.updateLabels();
		this.requestData();
	}

	private void refreshData() {
		this.setData();
		this.adapter.addDataToHeader(this.abilityValues);
		// Resizes the ListView to the total height of its rows, after the adapter has the new
		// values.
		ListViewHeights util = new ListViewHeights();
		util.setListViewHeightBasedOnChildren(this.listView);
		// The time shown comes from the intent extra, not from the reply.
		this.updateTimeText.setText(getString(R.string.tip_evaluation_updatetime, this.reportCreateTime));
	}

	private void updateLabels() {
		// Types 1 and 2 choose week or month labels; any other type keeps the layout's text.
		switch (this.type) {
		case 1:
			this.labelFirst.setText(this.getString(R.string.label_first_week));
			this.labelSecond.setText(this
					.getString(R.string.label_second_week));
			this.labelThird.setText(this.getString(R.string.label_third_week));
			break;
		case 2:
			this.labelFirst.setText(this.getString(R.string.label_first_month));
			this.labelSecond
					.setText(this.getString(R.string.label_second_month));
			this.labelThird.setText(this.getString(R.string.label_third_month));
			break;
		default:
			break;
		}
		// Flags 1 and 2 differ only in showing extraText. Flag 3 hides the content and bottom
		// layouts and the second label, and shows the empty text.
		switch (this.fromFlag) {
		case 1:
			labelSecond.setVisibility(View.VISIBLE);
			emptyText.setVisibility(View.GONE);
			contentLayout.setVisibility(View.VISIBLE);
			bottomLayout.setVisibility(View.VISIBLE);
			extraText.setVisibility(View.GONE);
			break;
		case 2:
			labelSecond.setVisibility(View.VISIBLE);
			emptyText.setVisibility(View.GONE);
			contentLayout.setVisibility(View.VISIBLE);
			bottomLayout.setVisibility(View.VISIBLE);
			extraText.setVisibility(View.VISIBLE);
			break;
		case 3:
			emptyText.setVisibility(View.VISIBLE);
			labelSecond.setVisibility(View.GONE);
			contentLayout.setVisibility(View.GONE);
			extraText.setVisibility(View.VISIBLE);
			bottomLayout.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

	private void requestData() {
		this.lockLoadData();
		// The reply to this call is handled in onMessageResult under message type 1540.
		EvaluationApi.getEvaluationByType(this.networkHandler, this.answerPaperId,
				this.type);
	}

	@Override
	protected void onMessageResult(int type, Object result) {
		if (result == null) {
			return;
		}
		switch (type) {
		case 1540:
			this.handleResult((ResultObject) result);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_radar_evaluation);
		if (this.readIntent()) {
			this.bindViews();
			this.setupViews();
		}
	}

	public void setData() {

		YAxis yAxis = radarChart.getYAxis();
		// Six forced levels over the fixed 0..100 range give one level every 20 units: 0, 20, 40,
		// 60, 80 and 100.
		yAxis.setLabelCount(6, true);
		yAxis.setTextSize(12f);
		yAxis.setStartAtZero(true);
		yAxis.setDrawLabels(false);
		yAxis.setAxisMaxValue(100);
		yAxis.setAxisMinValue(0);

		int count = dimensionNames.size();
		ArrayList<String> xVals = new ArrayList<String>();
		// The first name goes to position 0 and each later name is inserted at position 1, pushing
		// earlier names right. Names A, B, C, D therefore end up as A, D, C, B.
		for (int i = 0; i < count; i++) {
			if (i > 0) {
				xVals.add(1, dimensionNames.get(i));
			} else {
				xVals.add(0, dimensionNames.get(i));
			}

		}

		ArrayList<IRadarDataSet> sets = new ArrayList<IRadarDataSet>();

		ArrayList<Entry> originalyVals = new ArrayList<Entry>();
		ArrayList<Entry> abilityVals = new ArrayList<Entry>();
		ArrayList<Entry> averageyVals = new ArrayList<Entry>();
		// Sums over all dimensions of each series. They are only compared with zero, to choose
		// between the two branches below.
		float allAbility = 0f;
		float allOriginal = 0f;
		float allAverage = 0f;
		for (int j = 0; j < count; j++) {
			allOriginal = allOriginal
					+ abilityValues.get(j).getOriginalAbilityValue();
			allAbility = allAbility
					+ abilityValues.get(j).getAbilityValue();
			allAverage = allAverage
					+ abilityValues.get(j).getAverageAbilityValue();
		}
		// When all three sums are zero, every value is drawn 1 higher, and further down the three
		// sets are turned grey.
		if (allOriginal == 0 && allAbility == 0 && allAverage == 0) {
			// all values are zero: shift each of them up by 1
			for (int j = 0; j < count; j++) {
				// Entries use the same insert-at-0-then-1 pattern as the labels, so the entry
				// order matches xVals, while each Entry keeps j as its x index.
				if (j > 0) {
					abilityVals.add(1, new Entry(this.abilityValues
							.get(j).getAbilityValue() + 1, j));
					originalyVals.add(1, new Entry(
							this.abilityValues.get(j)
									.getOriginalAbilityValue() + 1, j));
					averageyVals
							.add(1,
									new Entry(this.abilityValues.get(j)
											.getAverageAbilityValue() + 1, j));
				} else {
					abilityVals.add(0, new Entry(this.abilityValues
							.get(j).getAbilityValue() + 1, j));
					originalyVals.add(0, new Entry(
							this.abilityValues.get(j)
									.getOriginalAbilityValue() + 1, j));
					averageyVals.add(0,
							new Entry(this.abilityValues.get(j)
									.getAverageAbilityValue() + 1, j));
				}

			}
		} else {
			for (int j = 0; j < count; j++) {
				if (j > 0) {
					abilityVals.add(1, new Entry(
							this.abilityValues.get(j).getAbilityValue(),
							j));
					originalyVals.add(1, new Entry(
							this.abilityValues.get(j)
									.getOriginalAbilityValue(), j));
					// In this branch the average series still gets 1 added while the other two use
					// raw values. For example, an average of 70 is drawn at 71 next to a current
					// value of 70 drawn at 70.
					averageyVals
							.add(1,
									new Entry(this.abilityValues.get(j)
											.getAverageAbilityValue() + 1, j));
				} else {
					abilityVals.add(0, new Entry(
							this.abilityValues.get(j).getAbilityValue(),
							j));
					originalyVals.add(0, new Entry(
							this.abilityValues.get(j)
									.getOriginalAbilityValue(), j));
					averageyVals.add(0,
							new Entry(this.abilityValues.get(j)
									.getAverageAbilityValue() + 1, j));
				}

			}
		}
		RadarDataSet abilitySet = new RadarDataSet(abilityVals, "当前能力值");
		RadarDataSet originalSet = new RadarDataSet(originalyVals, "初始能力值");
		RadarDataSet averageSet = new RadarDataSet(averageyVals, "全站均值");

		abilitySet.setColor(getResources().getColor(this.radarColors[0]));
		abilitySet.setFillColor(getResources().getColor(this.radarColors[0]));
		abilitySet.setDrawFilled(false);
		abilitySet.setLineWidth(2f);
		abilitySet.setDrawHighlightIndicators(false);

		originalSet.setColor(getResources().getColor(this.radarColors[1]));
		originalSet.setFillColor(getResources().getColor(this.radarColors[1]));
		originalSet.setDrawFilled(false);
		originalSet.setLineWidth(2f);
		originalSet.setDrawHighlightIndicators(false);

		averageSet.setColor(getResources().getColor(this.radarColors[2]));
		averageSet.setFillColor(getResources().getColor(this.radarColors[2]));
		averageSet.setDrawFilled(false);
		averageSet.setLineWidth(2f);
		averageSet.setDrawHighlightIndicators(false);
		
		// In the all-zero case grey replaces the line colors set above. The fill colors keep their
		// series colors, but filling is off.
		if (allAbility == 0 && allOriginal == 0 && allAverage == 0) {
			originalSet.setColor(getResources().getColor(R.color.gray));
			abilitySet.setColor(getResources().getColor(R.color.gray));
			averageSet.setColor(getResources().getColor(R.color.gray));
		}
		// Sets are added as original, current, average, and this order fixes the legend order and
		// which line is drawn on top.
		sets.add(originalSet);
		sets.add(abilitySet);
		sets.add(averageSet);
		RadarData data = new RadarData(xVals, sets);
		data.setValueTextSize(8f);
		// Value labels are off on the chart; the list below shows the numbers.
		data.setDrawValues(false);
		radarChart.setData(data);
		radarChart.invalidate();
	}
}
