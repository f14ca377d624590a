/*
 * Draws a hand-built bar chart for a comprehensive evaluation: two coloured bars for the initial
 * and current ability values, plus an average label raised to the height an average bar would
 * reach. onCreate reads the answer paper id and paper name, binds the views and sends the request.
 * The reply arrives through onMessageResult under message code 1537. handleResult copies the
 * creation time and three ability values into abilities, and fillChart then scales them against
 * 20% of the screen height and adds the bar views.
 */
package com.hb.wmgct.ui.evaluation;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hb.common.android.util.DensityUtil;
import com.hb.studycontrol.display.ScreenUtils;
import com.hb.wmgct.R;
import com.hb.wmgct.net.interfaces.EvaluationApi;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.net.model.evaluation.GetComprehensiveEvaluationResultData;
import com.hb.wmgct.ui.BaseFragmentActivity;
import com.hb.wmgct.ui.CustomTitleBar;
import com.hb.wmgct.util.NumberFormatUtil;
import com.hb.wmgct.util.ToastUtil;

/**
 * <p>
 * Title: SynthesizeEvaluationActivity.java
 * </p>
 * 
 * <p>
 * Description： 综合评估报告
 * </p>
 * 
 */
public class SynthesizeEvaluationActivity extends BaseFragmentActivity {

	/** 颜色数组，用于动态设置背景色 */
	private int[] mColors = { R.color.bg_red, R.color.myCharts };

	/** 标题控件 */
	private CustomTitleBar titleName;
	/** 柱形图宽度(px) */
	private final int WIDTH = 60;
	/** 最大的矩形高度：屏幕高度的20% */
	private int maxHeight = 200;
	/** 试卷答题ID */
	private String answerPaperId = "";
	/** 试卷名称 */
	private String examPaperName = "";

	/** 报告时间及全站均值显示控件 */
	private TextView reportTimeText, averageText, averageValueView;
	/** 柱形图容器及全站均值容器 */
	private LinearLayout barsLayout, averageContainer;

	private TextView averageLabel;

	private String createTime = "";

	/**
	 * Index 0 holds the initial ability, 1 the current ability and 2 the average. Values are read
	 * as percentages out of 100.
	 */
	private float[] abilities = new float[3];

	/**
	 * 
	 * <p>
	 * Title: createBarView
	 * </p>
	 * 
	 * <p>
	 * Description：创建柱形图
	 * </p>
	 * 
	 * @param mContext
	 * @param pWidth
	 * @param mHeight
	 * @param content
	 * @param colorId
	 * @return View
	 */
	private View createBarView(Context mContext, int pWidth, int mHeight, String content, final int colorId) {
		// 获得布局填充器
		LayoutInflater mInflater = LayoutInflater.from(mContext);
		// 填充布局，获得view实例
		View view = mInflater.inflate(R.layout.item_evaluation_report_bar, null);
		// 获得布局
		LinearLayout layout = (LinearLayout) view.findViewById(R.id.report_info);

		// 设置文本
		TextView text = (TextView) view.findViewById(R.id.myCharts_name_zh);
		// The label text sits above the bar inside the inflated item; the bar itself is added to
		// the inner layout below.
		text.setText(content);
		// 设置布局
		View bar = new View(SynthesizeEvaluationActivity.this);
		// bar与文本的线性布局
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(pWidth, mHeight);
		// 设置距离左右的间隔
		lp.setMargins(DensityUtil.dip2px(mContext, 4f), 0, DensityUtil.dip2px(mContext, 4f), 0);
		// The bar's width and height are raw pixels taken straight from pWidth and mHeight, with
		// 4dp margins on each side.
		bar.setLayoutParams(lp);
		// colorId is a colour resource id and is resolved to a colour here.
		bar.setBackgroundColor(getResources().getColor(colorId));
		// 向布局中添加柱形条
		layout.addView(bar);
		// Returns the whole inflated item, label and bar together, not only the bar.
		return view;

	}

	/**
	 * 
	 * <p>
	 * Title: readIntentExtras
	 * </p>
	 * 
	 * <p>
	 * Description：接收intent数据
	 * </p>
	 * 
	 * 
	 */
	private void readIntentExtras() {
		// Either extra may be absent, in which case the field becomes null.
		answerPaperId = getIntent().getStringExtra("param_answerpaper_id");
		examPaperName = getIntent().getStringExtra("param_exampaper_name");
	}

	/**
	 * 
	 * <p>
	 * Title: handleResult
	 * </p>
	 * 
	 * <p>
	 * Description：解析数据
	 * </p>
	 * 
	 * @param result
	 */
	private void handleResult(ResultObject result) {
		// Only head code 200 counts as success. A reply that parses to null shows a no-data toast,
		// and any other code shows the server's message.
		if (result.getHead().getCode() == 200) {
			GetComprehensiveEvaluationResultData resultData = ResultObject.getData(result,
					GetComprehensiveEvaluationResultData.class);
			if (resultData != null) {
				createTime = resultData.getCreateTime();
				// The order here fixes which value gets which colour and whether it becomes a bar
				// or the average marker.
				abilities[0] = resultData.getInitAbility();
				abilities[1] = resultData.getCurrentAbility();
				abilities[2] = resultData.getAverageAbility();
				// Each call appends two more bar views to barsLayout, because nothing is removed
				// first.
				fillChart();
			} else
				ToastUtil.showToast(SynthesizeEvaluationActivity.this, "暂无数据,请稍后再来查看");
		} else {
			ToastUtil.showToast(this, result.getHead().getMessage());
		}
	}

	/**
	 * 
	 * <p>
	 * Title: bindViews
	 * </p>
	 * 
	 * <p>
	 * Description：绑定控件
	 * </p>
	 * 
	 * 
	 */
	private void bindViews() {

		titleName = (CustomTitleBar) findViewById(R.id.id_customtitlebar);

		// The report time view is looked up inside the bottom info container, not the whole
		// layout.
		LinearLayout title = (LinearLayout) findViewById(R.id.zktx_statistics_result_bottom_info_show);
		reportTimeText = (TextView) title.findViewById(R.id.ykxx_statistics_result_detail_show);

		barsLayout = (LinearLayout) findViewById(R.id.myCharts_rect);
		averageContainer = (LinearLayout) findViewById(R.id.myCharts_average_linear);
		averageText = (TextView) findViewById(R.id.myCharts_average_value);
		averageValueView = (TextView) findViewById(R.id.myCharts_average_value_zh);
		averageLabel = (TextView) findViewById(R.id.myCharts_average_text);
	}

	/**
	 * 
	 * <p>
	 * Title: setupViews
	 * </p>
	 * 
	 * <p>
	 * Description：为控件添加相应的操作
	 * </p>
	 * 
	 */
	private void setupViews() {
		titleName.setCenterText(examPaperName);
		titleName.setLeftButtonStyle(CustomTitleBar.STYLES_LEFT_BUTTON.TYPE_BACK);
		titleName.setOnTitleClickListener(new SynthesizeTitleListener(this));
		loadData();
	}

	/**
	 * 获取后台数据
	 */
	private void loadData() {
		this.lockLoadData();
		// The reply is delivered through networkHandler to onMessageResult.
		EvaluationApi.getComprehensiveEvaluation(networkHandler, answerPaperId);
	}

	/**
	 * 
	 * <p>
	 * Title: fillChart
	 * </p>
	 * 
	 * <p>
	 * Description：设置图表
	 * </p>
	 * 
	 * 
	 */
	private void fillChart() {
		titleName.setCenterText(examPaperName);
		// 获取屏幕信息
		int[] screenSize = ScreenUtils.getScreenPixels(this);
		// 获取屏幕高度
		int screenHeight = screenSize[1];
		// 设置最大矩形的高度
		maxHeight = (int) (screenHeight * 0.2);
		// 动态创建控件
		for (int i = 0; i < abilities.length - 1; i++) {
			// Bar height scales with the value out of 100: on a 1920-pixel-tall screen maxHeight
			// is 384, so an ability of 75 gives (int)(384 * 0.75) = 288 px, and 0 gives a
			// zero-height bar. The loop stops before the last index, so only indices 0 and 1 get
			// bars, coloured by mColors[0] and mColors[1].
			View view = createBarView(SynthesizeEvaluationActivity.this, WIDTH, (int) (maxHeight * (abilities[i] / 100)),
					NumberFormatUtil.doubleTrans(abilities[i]) + "%", mColors[i]);
			barsLayout.addView(view);
		}

		averageLabel.setVisibility(View.VISIBLE);
		averageText.setText("全站均值\n" + NumberFormatUtil.doubleTrans(abilities[2]) + "%");
		// The average uses the same scaling as the bars, so a value of 60 on that 384 px scale
		// gives 230 px.
		int averageHeight = (int) (maxHeight * (abilities[2] / 100));

		// The bottom margin lifts the average container to the level an average bar would reach,
		// less the value view's measured height and another 10 px. For example, 230 - 40 - 10 =
		// 180 px. The side margins are 12dp and 48dp.
		setMargins(averageContainer, DensityUtil.dip2px(this, 12f), 0, DensityUtil.dip2px(this, 48f), averageHeight
				- averageValueView.getMeasuredHeight() - 10);
		reportTimeText.setText(getString(R.string.evaluation_synthesized_report_time,
				new Object[] { createTime }));
	}

	@Override
	protected void onMessageResult(int what, Object obj) {
		// Null payloads and any message code other than 1537 are ignored.
		if (obj != null) {
			switch (what) {
			case 1537:
				handleResult((ResultObject) obj);
				break;

			default:
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before bindViews, and readIntentExtras must run before
		// setupViews, which shows examPaperName and sends answerPaperId with the request.
		setContentView(R.layout.activity_evaluation_report_synthesized);
		readIntentExtras();
		bindViews();
		setupViews();

	}

	/**
	 * <p>
	 * Title: setMargins
	 * </p>
	 * 
	 * <p>
	 * Description：重置view的margin属性
	 * </p>
	 * 
	 * @param v
	 * @param l
	 * @param t
	 * @param r
	 * @param b
	 */
	public void setMargins(View v, int l, int t, int r, int b) {
		// The margins change only when the view's layout params support margins; otherwise the
		// call does nothing. requestLayout makes the new margins take effect.
		if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
			ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
			p.setMargins(l, t, r, b);
			v.requestLayout();
		}
	}
}
