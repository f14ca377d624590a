/*
 * Shows an ability-evaluation home screen. It has a radar chart that compares initial, current and
 * site-average values for each subject dimension, and two bars for the initial and current
 * comprehensive scores with an average marker. When the view is created, the fragment fills in
 * placeholder dimensions. A logged-out user gets a gray radar, while a logged-in user triggers two
 * EvaluationApi requests; their results reach onMessageResult, whose handlers rebuild the radar
 * and the bars. Login changes arrive over EventBus and rerun the same refresh, so the registration
 * in onCreate must be matched by the unregistration in onDestroy. Each link opens a detail
 * activity when the user is logged in and the login screen otherwise.
 */
package com.hb.wmgct.ui.evaluation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.hb.common.android.util.DensityUtil;
import com.hb.studycontrol.display.ScreenUtils;
import com.hb.wmgct.AppConfig;
import com.hb.wmgct.R;
import com.hb.wmgct.net.interfaces.EvaluationApi;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.net.model.evaluation.AbilityValuesModel;
import com.hb.wmgct.net.model.evaluation.GetComprehensiveEvaluationResultData;
import com.hb.wmgct.net.model.evaluation.GetEvaluationByTypeModel;
import com.hb.wmgct.net.model.user.UserModel;
import com.hb.wmgct.ui.BaseFragment;
import com.hb.wmgct.ui.account.AccountLoginActivity;
import com.hb.wmgct.ui.widget.CircleImageView;
import com.hb.wmgct.util.NumberFormatUtil;
import com.hb.wmgct.util.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.android.eventbus.eventbus.EventBus;
import org.android.eventbus.eventbus.Subcriber;

/**
 * 能力评估首页
 */
public class EvaluationIndexFragment extends BaseFragment implements View.OnClickListener {

    private CircleImageView avatarView;
    private RadarChart radarChart;
    /**
     * Colors for the initial and current bars, indexed by the same position as scores[0] and
     * scores[1] in drawAbilityBars.
     */
    private int[] barColors = {R.color.chart_line_primary, R.color.chart_bar_diss};
    /**
     * Resource colors for the current-ability, initial and average radar sets, in that order, as
     * applied in setRadarData.
     */
    private final int[] lineColors = {R.color.chart_line_init, R.color.chart_line_cur, R.color.chart_line_avg};
    private List<String> legendNames = new ArrayList<String>();
    /**
     * Null until initDefaultData runs, then replaced wholesale by the server list. setRadarData
     * reads one element per dimension name, so this list must hold at least as many items as
     * dimensionNames.
     */
    private List<AbilityValuesModel> abilityValues;
    /**
     * Radar axis labels, kept in step with abilityValues, taken either from the placeholder set or
     * from each element's dimension name.
     */
    private List<String> dimensionNames = new ArrayList<String>();

    private ScrollView scrollView;
    private TextView trendLink, winRateLink, radarInitialLink, radarCurrentLink, averageValueText, averageLabel;

    private LinearLayout averageMarker;
    /**
     * Width in raw pixels, because createBarView passes it straight to LayoutParams.
     */
    private final int barWidth = 60;

    private LinearLayout abilityBarContainer;
    private LinearLayout resultLayout;
    private TextView resultTitle;
    private TextView footerText;
    private LinearLayout loginPrompt;

    /**
     * Last comprehensive result; only its create time is used, passed to the detail screens and
     * left out while this is still null.
     */
    private GetComprehensiveEvaluationResultData comprehensiveResult;

    /**
     * Overwritten in drawAbilityBars, before any bar is sized, with a fifth of the second value
     * returned by ScreenUtils.getScreenPixels.
     */
    private int barMaxHeight = 200;

    @Override
    protected void onMessageResult(int whatApi, Object result) {
        // Null results are dropped here, so both handlers can cast to ResultObject without a null
        // check.
        if (result == null) {
            return;
        }
        // 1537 is routed to the comprehensive-score handler and 1540 to the per-dimension handler;
        // any other code is ignored.
        switch (whatApi) {
            case 1537:
                handleComprehensiveResult((ResultObject) result);
                break;
            case 1540:
                handleEvaluationByType((ResultObject) result);
                break;
        }
    }

    /**
     * Comprehensive scores as percentages in the order initial, current, site average; filled by
     * handleComprehensiveResult and zeroed on a login change.
     */
    private float[] scores = new float[3];

    /**
     * Cached by updateLoginState and read by setRadarData to choose gray lines for a logged-out
     * user.
     */
    private boolean isLogin = false;

    public EvaluationIndexFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets onLoginStateChange receive login broadcasts; undone in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_evaluation_index, null);
        bindViews(view);
        setupViews();
        // Marks the views as bound so onLoginStateChange may touch them; login events that arrive
        // before this point are ignored.
        loaded = true;
        return view;
    }

    /**
     * Changes only views whose layout params carry margins; views with any other params are left
     * untouched. All values are in pixels.
     */
    public void setMargins(View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    /**
     * Inflates one bar item, writes its label and appends a colored View sized barWidth by
     * barHeight pixels, so the visible bar height follows barHeight directly. color is a resource
     * id, not a color value.
     */
    private View createBarView(int position, Context mContext, int barWidth, int barHeight, String value, int color) {
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        View view = mInflater.inflate(R.layout.item_chart_bar, null);

        LinearLayout barContainer = (LinearLayout) view.findViewById(R.id.item_bar_layout);
        TextView valueView = (TextView) view.findViewById(R.id.tree_root_item_text);
        valueView.setText(value);
        View meterView = new View(mContext);
        meterView.setLayoutParams(new LinearLayout.LayoutParams(barWidth, barHeight));
        meterView.setBackgroundColor(getResources().getColor(color));
        barContainer.addView(meterView);

        return view;
    }

    /**
     * Must run before setupViews, which dereferences every field set here.
     */
    private void bindViews(View view) {
        avatarView = (CircleImageView) view.findViewById(R.id.evaluation_index_avatar_body_img);
        radarChart = (RadarChart) view.findViewById(R.id.evaluation_index_radar_chart);
        scrollView = (ScrollView) view.findViewById(R.id.evaluation_index_scrollview);
        trendLink = (TextView) view.findViewById(R.id.evaluation_index_trend_link);
        winRateLink = (TextView) view.findViewById(R.id.evaluation_index_winrate_link);
        radarInitialLink = (TextView) view.findViewById(R.id.evaluation_index_initial_link);
        radarCurrentLink = (TextView) view.findViewById(R.id.evaluation_index_current_link);
        abilityBarContainer = (LinearLayout) view.findViewById(R.id.ability_chart_bar_container);
        resultLayout = (LinearLayout) view.findViewById(R.id.ability_result_layout);
        resultTitle = (TextView) view.findViewById(R.id.ability_result_title);
        loginPrompt = (LinearLayout) view.findViewById(R.id.evaluation_index_login);
        averageMarker = (LinearLayout) view.findViewById(R.id.evaluation_index_average_mark);
        averageValueText = (TextView) view.findViewById(R.id.evaluation_index_average_text);
        footerText = (TextView) view.findViewById(R.id.evaluation_index_footer_text);
        averageLabel = (TextView) view.findViewById(R.id.ablity_avrage_text);
    }

    private void setupViews() {
        // The strings are HTML resources, so Html.fromHtml renders their markup as styled link
        // text.
        trendLink.setText(Html.fromHtml(getString(R.string.evaluation_index_trend_link)));
        winRateLink.setText(Html.fromHtml(getString(R.string.evaluation_index_winrate_link)));
        radarInitialLink.setText(Html.fromHtml(getString(R.string.evaluation_index_radar_initial_link)));
        radarCurrentLink.setText(Html.fromHtml(getString(R.string.evaluation_index_radar_current_link)));

        trendLink.setOnClickListener(this);
        winRateLink.setOnClickListener(this);
        radarInitialLink.setOnClickListener(this);
        radarCurrentLink.setOnClickListener(this);

        // Chart styling comes before updateLoginState because the logged-out path draws data into
        // the chart right away.
        setupRadarChart();
        updateLoginState();
    }

    @Override
    public void onClick(View v) {
        // Every link needs a logged-in user; otherwise only the login screen is opened, with a
        // push-in animation.
        switch (v.getId()) {
            case R.id.evaluation_index_trend_link: {
                if (AppConfig.getInstance().isUserLogin()) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), LineAbilityTrendEvaluationActivity.class);
                    getActivity().startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), AccountLoginActivity.class);
                    getActivity().startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.clear_activitys_push_in, 0);
                }

                break;
            }
            case R.id.evaluation_index_winrate_link: {
                if (AppConfig.getInstance().isUserLogin()) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), DreamCollegesWinRateEvaluationActivity.class);
                    // The create time is added only once the comprehensive result has arrived;
                    // before that the extra is absent.
                    if (comprehensiveResult != null) {
                        intent.putExtra("param_report_create_time", comprehensiveResult.getCreateTime());
                    }
                    intent.putExtra("param_exampaper_name", "梦想院校战胜率");
                    intent.putExtra("param_answerpaper_id", "");
                    intent.putExtra("param_from_flag", 1);
                    getActivity().startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), AccountLoginActivity.class);
                    getActivity().startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.clear_activitys_push_in, 0);
                }

                break;
            }
            case R.id.evaluation_index_initial_link: {
                if (AppConfig.getInstance().isUserLogin()) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), RadarEvaluationActivity.class);
                    if (comprehensiveResult != null) {
                        intent.putExtra("param_report_create_time", comprehensiveResult.getCreateTime());
                    }
                    // Passing param_type 1 here and 2 in the current-radar case is the only
                    // difference between the two radar links.
                    intent.putExtra("param_type", 1);
                    intent.putExtra("param_from_flag", 3);
                    intent.putExtra("param_exampaper_name", getActivity().getResources().getString(R.string.evaluation_index_radar_title));
                    intent.putExtra("param_answerpaper_id", "");
                    getActivity().startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), AccountLoginActivity.class);
                    getActivity().startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.clear_activitys_push_in, 0);
                }

                break;
            }
            case R.id.evaluation_index_current_link: {
                if (AppConfig.getInstance().isUserLogin()) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), RadarEvaluationActivity.class);
                    if (comprehensiveResult != null) {
                        intent.putExtra("param_report_create_time", comprehensiveResult.getCreateTime());
                    }
                    intent.putExtra("param_type", 2);
                    intent.putExtra("param_from_flag", 3);
                    intent.putExtra("param_exampaper_name", getActivity().getResources().getString(R.string.evaluation_index_radar_title));
                    intent.putExtra("param_answerpaper_id", "");
                    getActivity().startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), AccountLoginActivity.class);
                    getActivity().startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.clear_activitys_push_in, 0);
                }

                break;
            }
        }
    }

    /**
     * Invoked for the .LOGIN_STATE tag with the state passed as text.
     */
    @Subcriber(tag = ".LOGIN_STATE")
    private void onLoginStateChange(String state) {
        // Ignored until onCreateView has bound the views.
        if (loaded) {
            // A non-numeric state makes Integer.valueOf throw NumberFormatException.
            int loginState = Integer.valueOf(state);
            switch (loginState) {
                // States 1 and 2 clear the old scores and refresh the whole screen; any other
                // state changes nothing.
                case 1:
                case 2:
                    scores[0] = 0;
                    scores[1] = 0;
                    scores[2] = 0;
                    updateLoginState();

                    break;
            }
        }
    }

    /**
     * Resets to the placeholder dimensions first, so setRadarData has lists of matching length
     * even before any response arrives.
     */
    private void updateLoginState() {
        initDefaultData();

        UserModel user = null;
        if (AppConfig.getInstance().isUserLogin()) {
            user = AppConfig.getInstance().getCurrentUser();
            isLogin = true;
        } else {
            isLogin = false;

        }

        // On the logged-in path the radar keeps whatever it last showed until the per-dimension
        // response calls setRadarData.
        if (isLogin) {
            // The avatar is hidden only when a user object exists; with a null user its visibility
            // stays as it was.
            if (user != null) {
                avatarView.setVisibility(View.GONE);
            }
            loginPrompt.setVisibility(View.GONE);
            abilityBarContainer.setVisibility(View.VISIBLE);
            resultLayout.setVisibility(View.VISIBLE);
            resultTitle.setVisibility(View.VISIBLE);
            requestEvaluationByType();
            requestComprehensiveEvaluation();
        } else {
            avatarView.setImageResource(R.drawable.icon_account_unlogin);
            avatarView.setVisibility(View.VISIBLE);
            loginPrompt.setVisibility(View.VISIBLE);
            abilityBarContainer.setVisibility(View.GONE);
            resultLayout.setVisibility(View.GONE);
            resultTitle.setVisibility(View.GONE);
            averageLabel.setVisibility(View.GONE);
            averageValueText.setVisibility(View.GONE);
            // Only the logged-out path draws the radar here, using the placeholder values and gray
            // lines.
            setRadarData();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the bus stops delivering to this destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Applies styling only, no data. Legend spacing is set although the legend is disabled, so it
     * matters only if the legend is turned back on.
     */
    private void setupRadarChart() {
        radarChart.setNoDataText("");
        radarChart.setNoDataTextDescription("");
        radarChart.setDescription("");
        radarChart.setWebLineWidth(1f);
        radarChart.setWebLineWidthInner(0.75f);
        radarChart.setWebAlpha(100);
        radarChart.setRotationEnabled(false);

        radarChart.animateXY(1400, 1400, Easing.EasingOption.EaseInOutQuad, Easing.EasingOption.EaseInOutQuad);

        XAxis xAxis = radarChart.getXAxis();
        xAxis.setTextSize(12f);
        xAxis.setSpaceBetweenLabels(2);

        Legend legend = radarChart.getLegend();
        legend.setEnabled(false);

        legend.setXEntrySpace(7f);
        legend.setYEntrySpace(5f);
    }

    /**
     * Builds three radar sets from abilityValues, one entry per name in dimensionNames, and
     * replaces the chart data. abilityValues needs at least dimensionNames.size() elements, or
     * get(i) throws.
     */
    public void setRadarData() {
        YAxis yAxis = radarChart.getYAxis();
        yAxis.setLabelCount(6, true);
        yAxis.setTextSize(9f);
        yAxis.setStartAtZero(true);
        yAxis.setDrawLabels(false);
        yAxis.setAxisMaxValue(100);

        yAxis.setAxisMinValue(0);

        int cnt = dimensionNames.size();
        ArrayList<String> xVals = new ArrayList<String>();

        // Keeps the first name first and inserts each later one at index 1, so the rest come out
        // reversed: A,B,C,D,E becomes A,E,D,C,B. The entry lists below use the same insertion
        // pattern, so they line up with these labels.
        for (int i = 0; i < cnt; i++) {
            if (i > 0) {
                xVals.add(1, dimensionNames.get(i));
            } else {
                xVals.add(0, dimensionNames.get(i));
            }
        }

        ArrayList<IRadarDataSet> sets = new ArrayList<IRadarDataSet>();

        // 初始值
        ArrayList<Entry> originalValues = new ArrayList<Entry>();

        // 全站均值
        ArrayList<Entry> average = new ArrayList<Entry>();
        // 能力值
        ArrayList<Entry> abilityValues1 = new ArrayList<Entry>();

        float ablity1 = 0, ablity2 = 0, ablity3 = 0;
        // Each pass overwrites the three values, so after the loop they hold only the last
        // dimension's values; with no dimensions all three stay 0.
        for (int i = 0; i < cnt; i++) {

            ablity2 = this.abilityValues.get(i).getOriginalAbilityValue();
            ablity1 = this.abilityValues.get(i).getAbilityValue();
            ablity3 = this.abilityValues.get(i).getAverageAbilityValue();
        }


        // When those three are all zero, every entry of all three sets is raised by 1, so a zero
        // value is plotted at 1 on the 0 to 100 axis.
        if (ablity2 == 0 && ablity1 == 0 && ablity3 == 0) {

            for (int i = 0; i < cnt; i++) {
                if (i > 0) {
                    abilityValues1.add(1, new Entry(this.abilityValues.get(i).getAbilityValue() + 1, i));
                    originalValues.add(1, new Entry(this.abilityValues.get(i).getOriginalAbilityValue() + 1, i));//三项指标都是零的时候，对应的原始值为1
                    average.add(1, new Entry(this.abilityValues.get(i).getAverageAbilityValue() + 1, i));
                } else {
                    abilityValues1.add(0, new Entry(this.abilityValues.get(i).getAbilityValue() + 1, i));
                    originalValues.add(0, new Entry(this.abilityValues.get(i).getOriginalAbilityValue() + 1, i));//三项指标都是零的时候，对应的原始值为1

                    average.add(0, new Entry(this.abilityValues.get(i).getAverageAbilityValue() + 1, i));
                }
            }
        } else {
            // Otherwise the current and initial values are used unchanged, while the average still
            // gets +1: an average of 50 is plotted at 51.
            for (int i = 0; i < cnt; i++) {

                if (i > 0) {
                    abilityValues1.add(1, new Entry(this.abilityValues.get(i).getAbilityValue(), i));
                    originalValues.add(1, new Entry(this.abilityValues.get(i).getOriginalAbilityValue(), i));
                    average.add(1, new Entry(this.abilityValues.get(i).getAverageAbilityValue() + 1, i));
                } else {
                    abilityValues1.add(0, new Entry(this.abilityValues.get(i).getAbilityValue(), i));
                    originalValues.add(0, new Entry(this.abilityValues.get(i).getOriginalAbilityValue(), i));
                    average.add(0, new Entry(this.abilityValues.get(i).getAverageAbilityValue() + 1, i));
                }
            }
        }


        // 当前能力
        RadarDataSet abilityChart = new RadarDataSet(abilityValues1, "当前能力值");
        // 初始值
        RadarDataSet originalChart = new RadarDataSet(originalValues, "初始能力值");
        // 全站均值
        RadarDataSet averageChart = new RadarDataSet(average, "全站均值");
        originalChart.setDrawFilled(false);
        originalChart.setLineWidth(2f);

        abilityChart.setDrawFilled(false);
        abilityChart.setLineWidth(2f);

        averageChart.setDrawFilled(false);
        averageChart.setLineWidth(2f);
        // Current ability takes lineColors[0], initial takes lineColors[1] and average takes
        // lineColors[2].
        abilityChart.setColor(getActivity().getResources().getColor(lineColors[0]));
        originalChart.setColor(getActivity().getResources().getColor(lineColors[1]));
        averageChart.setColor(getActivity().getResources().getColor(lineColors[2]));


        // A logged-out user gets gray for all three sets, overriding the colors just set; a
        // logged-in user keeps those colors.
        if (isLogin) {
            //已登录
            if (ablity2 == 0 && ablity1 == 0 && ablity3 == 0) {
                abilityChart.setColor(getActivity().getResources().getColor(lineColors[0]));
                originalChart.setColor(getActivity().getResources().getColor(lineColors[1]));
                averageChart.setColor(getActivity().getResources().getColor(lineColors[2]));

            }
        } else {
            //未登录
            abilityChart.setColor(getActivity().getResources().getColor(R.color.chart_gray));
            originalChart.setColor(getActivity().getResources().getColor(R.color.chart_gray));
            averageChart.setColor(getActivity().getResources().getColor(R.color.chart_gray));
        }


        originalChart.setDrawHighlightIndicators(false);
        abilityChart.setDrawHighlightIndicators(false);
        averageChart.setDrawHighlightIndicators(false);


        // 顺序控制最上层显示

        sets.add(originalChart);
        sets.add(abilityChart);
        sets.add(averageChart);


        // Pairs the label list with the three sets; values are not printed on the chart.
        RadarData data = new RadarData(xVals, sets);
        data.setValueTextSize(8f);
        data.setDrawValues(false);


        // Forces a redraw with the new data.
        radarChart.setData(data);
        radarChart.invalidate();
    }

    @Override
    public void onSelectedFragment(boolean clearAndRefresh) {

    }


    /**
     * Draws bars for scores[0] and scores[1] only, because the loop stops before the last index.
     * scores[2] is shown as text and decides where the average marker or the bar container is
     * placed.
     */
    private void drawAbilityBars() {
        List<Integer> list = new ArrayList<Integer>();
        abilityBarContainer.removeAllViews();

        // Example: if the second value is 1920, the maximum bar height is 384 px, and a score of
        // 75 gives a bar of 288 px.
        this.barMaxHeight = (int) (ScreenUtils.getScreenPixels(getActivity())[1] * 0.2);
        for (int i = 0; i < scores.length - 1; i++) {
            int barHeight = (int) (barMaxHeight * (scores[i] / 100f));
            list.add(barHeight);
            View rootView = createBarView(i, getActivity(), barWidth, barHeight,
                    NumberFormatUtil.doubleTrans(scores[i]) + "%", barColors[i]);
            abilityBarContainer.addView(rootView);
        }
        averageLabel.setVisibility(View.VISIBLE);
        averageValueText.setVisibility(View.VISIBLE);
        averageValueText.setText("全站均值" + "\n" +
                NumberFormatUtil.doubleTrans(scores[2]) + "%");
        // max is the taller of the two bar heights.
        int max = Collections.max(list);
        int pos = 0;
        for (int i = 0; i < list.size(); i++) {
            if (max == list.get(i)) {
                pos = i;
                break;
            }
        }
        // With a zero average, the marker gets a 12 dp left margin, a 48 dp right margin and a top
        // margin equal to the tallest bar height plus 8 px.
        if (scores[2] == 0) {
            this.setMargins(averageMarker, DensityUtil.dip2px(getActivity(), 12f), max + 8, DensityUtil.dip2px(getActivity(), 48f), 0);

        } else {
            // Otherwise the bar container moves instead. With a 384 px maximum, an average of 50
            // (192 px) and a tallest bar of 288 px, the top margin is 192 - 288 - 8 = -104 px, so
            // it can be negative.
            int margTop = (int) (barMaxHeight * (scores[2] / 100f)) - max - 8;
            this.setMargins(abilityBarContainer, 0, margTop, 0, 0);
        }
    }

    private void requestEvaluationByType() {
        EvaluationApi.getEvaluationByType(networkHandler, "", 1);
    }

    private void requestComprehensiveEvaluation() {
        EvaluationApi.getComprehensiveEvaluation(networkHandler, "");
    }

    /**
     * On a 200 code, replaces the per-dimension data and redraws the radar; any other code shows
     * the server message as a toast.
     */
    private void handleEvaluationByType(ResultObject result) {
        int code = result.getHead().getCode();
        if (code == 200) {
            GetEvaluationByTypeModel data = ResultObject.getData(result, GetEvaluationByTypeModel.class);
            if (data != null) {
                // 维度的图例名称
                this.legendNames.clear();
                // Clearing first empties only the previous list; the field then points at the list
                // from the response.
                this.legendNames = data.getLegendNameList();
                // The clear() call relies on initDefaultData having set abilityValues, which
                // always happens before the requests are sent.
                this.abilityValues.clear();
                this.abilityValues = data.getAbilityValues();
                // 维度名称
                dimensionNames.clear();

                // Rebuilding the names from the new values gives both lists the same length, which
                // setRadarData requires.
                for (int i = 0; i < abilityValues.size(); i++) {
                    dimensionNames.add(abilityValues.get(i)
                            .getDimensionName());
                }

                setRadarData();

            }
        } else {
            ToastUtil.showToast(getActivity(), result.getHead().getMessage());
        }
    }

    /**
     * Non-200 codes are ignored without a message, unlike in the per-dimension handler.
     */
    private void handleComprehensiveResult(ResultObject result) {
        int code = result.getHead().getCode();
        if (code == 200) {
            // The field is overwritten even when parsing yields null; later link taps then leave
            // out the create time.
            comprehensiveResult = ResultObject.getData(result, GetComprehensiveEvaluationResultData.class);

            if (comprehensiveResult != null) {
                scores[0] = comprehensiveResult.getInitAbility();
                scores[1] = comprehensiveResult.getCurrentAbility();
                scores[2] = comprehensiveResult.getAverageAbility();

                drawAbilityBars();
            }
        }
    }

    /**
     * 初始数据，使雷达图与初始值重合
     */
    private void initDefaultData() {
        // Creates a fresh list on each call. The five placeholder dimensions get initial value i*5
        // and current value i*10, so the fifth gets 20 and 40; the average is never set here.
        abilityValues = new ArrayList<AbilityValuesModel>();
        this.legendNames.clear();
        this.legendNames.add("初始能力值");
        this.legendNames.add("当前能力值");
        dimensionNames.clear();
        dimensionNames.add("内科学");
        dimensionNames.add("外科学");
        dimensionNames.add("病理学");
        dimensionNames.add("生理学");
        dimensionNames.add("生物化学");
        for (int i = 0; i < dimensionNames.size(); i++) {


            AbilityValuesModel abilityValuesModel = new AbilityValuesModel();
            abilityValuesModel.setDimensionName(dimensionNames.get(i));
            abilityValuesModel.setOriginalAbilityValue(i * 5);
            abilityValuesModel.setAbilityValue(i * 10);
            abilityValues.add(abilityValuesModel);

        }
    }

}
