/*
 * Builds and refreshes the home screen: findViews inflates a list header holding the feature tiles
 * and the ability row, setupViews fills and wires them, and onClick sends each tile either to
 * login or to its feature screen. Network replies arrive in onMessageResult and are dispatched by
 * action code to handlers that write into the shared AppConfig user and study plan objects before
 * redrawing. Event-bus messages for login changes and submitted test papers start new requests,
 * chaining user info into study plan state. onSelectedFragment fetches only what is missing,
 * judged by the cached abilityValues and the stored study plan date.
 */
package com.hb.wmgct.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hb.common.android.view.widget.ListView;
import com.hb.wmgct.AppConfig;
import com.hb.wmgct.R;
import com.hb.wmgct.net.interfaces.AccountApi;
import com.hb.wmgct.net.interfaces.EvaluationApi;
import com.hb.wmgct.net.interfaces.StudyPlanApi;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.net.model.account.AccountLoginResultData;
import com.hb.wmgct.net.model.evaluation.AbilityValuesModel;
import com.hb.wmgct.net.model.evaluation.GetEvaluationByTypeModel;
import com.hb.wmgct.net.model.studyplan.GetStudyPlanResultData;
import com.hb.wmgct.net.model.studyplan.GetStudyPlanStateResultData;
import com.hb.wmgct.ui.BaseFragment;
import com.hb.wmgct.ui.CustomTitleBar;
import com.hb.wmgct.ui.account.AccountLoginActivity;
import com.hb.wmgct.ui.course.MyCourseActivity;
import com.hb.wmgct.ui.guidance.GuidanceActivity;
import com.hb.wmgct.ui.paper.MyExamPaperActivity;
import com.hb.wmgct.ui.paper.TestPaperCoreActivity;
import com.hb.wmgct.ui.question.real.MyRealQuestionActivity;
import com.hb.wmgct.ui.question.strengthen.MyStrengthenQuestionActivity;
import com.hb.wmgct.ui.question.wrong.MyWrongQuestionActivity;
import com.hb.wmgct.ui.studyplan.StudyPlanActivity;
import com.hb.wmgct.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.android.eventbus.eventbus.EventBus;
import org.android.eventbus.eventbus.Subcriber;

/**
 * Home screen fragment. Almost every widget lives in a list header, so the header scrolls with the
 * list and pull-to-refresh covers all of it. Views are touched only while loaded is true,
 * because bus events and network results can arrive before onCreateView or after the activity is
 * gone.
 */
public class HomeFragment_v2 extends BaseFragment implements View.OnClickListener {
  private CustomTitleBar    titleBar;

  private View              loginBanner;
  private TextView          loginHintText;
  private View              tipView;
  private LinearLayout      abilityContainer;
  /**
   * Tiles filled once in setupViews; only studyPlanItem is redrawn later, by refreshStudyPlanItem,
   * from the user's self-test state.
   */
  private HomeItemView      studyPlanItem, courseItem, examPaperItem, guidanceItem, strengthenItem, wrongQuestionItem;
  private HomeItemView      realQuestionItem, realQuestionItem2, realQuestionItem3;
  ListView                  listView;
  private HomeProduceAdapter adapter;
  /**
   * Last list passed to showAbilityValues while the views existed; null means placeholders are on
   * screen, which makes onSelectedFragment request the evaluation again for a logged-in user.
   */
  private List<AbilityValuesModel> abilityValues;

  /**
   * Must run after findViews, since every field it touches is assigned there. The real-question
   * tiles use the three-argument setValue, which shows no arrow; of the other tiles only the study
   * plan tile starts with its arrow, matching states 0 and 1 in refreshStudyPlanItem.
   */
  private void setupViews() {
    titleBar.setCenterText(getString(R.string.app_name));
    titleBar.setLeftButtonStyle(
            CustomTitleBar.STYLES_LEFT_BUTTON.TYPE_TEXT);
    titleBar.setLeftButtonText("");

    // 登录
    loginBanner.setOnClickListener(this);
    tipView.setOnClickListener(this);
    // Only pull-down refresh is enabled; the listener is given this fragment, and onMessageResult
    // completes the header refresh on any reply.
    listView.setIsFooterRefresh(false);
    adapter = new HomeProduceAdapter(getActivity());
    listView.setAdapter(adapter);
    listView.setIsHeaderRefresh(true);
    listView.setOnRefreshListener(new HomeRefreshListener(this));

    realQuestionItem.setValue(R.drawable.home_real_question_item_bg1, getString(R.string.realQuestionTitle1),
            getString(R.string.realQuestionDesc1));
    realQuestionItem2.setValue(R.drawable.home_real_question_item_bg2, getString(R.string.realQuestionTitle2),
            getString(R.string.realQuestionDesc2));
    realQuestionItem3.setValue(R.drawable.home_real_question_item_bg3, getString(R.string.realQuestionTitle3),
            getString(R.string.realQuestionDesc3));

    studyPlanItem.setValue(R.drawable.home_btn_training, getString(R.string.studyPlanTitle),
            getString(R.string.studyPlanDesc), true);
    courseItem.setValue(R.drawable.home_course_icon, getString(R.string.courseTitle),
            getString(R.string.courseDesc), false);
    examPaperItem.setValue(R.drawable.home_real_exampaper_icon, getString(R.string.examPaperTitle),
            getString(R.string.examPaperDesc), false);
    guidanceItem.setValue(R.drawable.home_guidance_icon, getString(R.string.guidanceTitle),
            getString(R.string.guidanceDesc), false);
    strengthenItem.setValue(R.drawable.home_strengthen_question_icon, getString(R.string.strengthenTitle),
            getString(R.string.strengthenDesc), false);
    wrongQuestionItem.setValue(R.drawable.home_wrong_question_icon, getString(R.string.realQuestionRecommendTitle),
            getString(R.string.realQuestionRecommendDesc), false);

    realQuestionItem.setOnClickListener(this);
    realQuestionItem2.setOnClickListener(this);
    realQuestionItem3.setOnClickListener(this);
    studyPlanItem.setOnClickListener(this);
    examPaperItem.setOnClickListener(this);
    wrongQuestionItem.setOnClickListener(this);
    strengthenItem.setOnClickListener(this);
    guidanceItem.setOnClickListener(this);
    courseItem.setOnClickListener(this);
  }

  private void findViews(View v) {
    titleBar = (CustomTitleBar) v.findViewById(R.id.custom_title_bar);
    listView = (ListView) v.findViewById(R.id.home_list_view);
    // The header is inflated on its own and its widgets are looked up inside listHead, not v,
    // because they are not part of the fragment's own layout.
    View listHead = LayoutInflater.from(v.getContext()).inflate(R.layout.home_listview_head, null);
    listView.addHeaderView(listHead);
    loginBanner = listHead.findViewById(R.id.home_login_banner_layout);
    loginHintText = (TextView) listHead.findViewById(R.id.home_login_hint_text);
    tipView = listHead.findViewById(R.id.home_tip_view);
    abilityContainer = (LinearLayout) listHead.findViewById(R.id.ability_values_container);
    realQuestionItem = (HomeItemView) listHead.findViewById(R.id.home_real_question_layout);
    realQuestionItem2 = (HomeItemView) listHead.findViewById(R.id.home_real_question_layout2);
    realQuestionItem3 = (HomeItemView) listHead.findViewById(R.id.home_real_question_layout3);
    studyPlanItem = (HomeItemView) listHead.findViewById(R.id.home_study_plan);
    examPaperItem = (HomeItemView) listHead.findViewById(R.id.home_exam_paper);
    wrongQuestionItem = (HomeItemView) listHead.findViewById(R.id.home_wrong_question);
    strengthenItem = (HomeItemView) listHead.findViewById(R.id.home_strengthen_question);
    guidanceItem = (HomeItemView) listHead.findViewById(R.id.home_guidance);
    courseItem = (HomeItemView) listHead.findViewById(R.id.home_course);
  }

  /**
   * A non-200 code or missing data leaves values null, so showAbilityValues falls back to the
   * placeholder row instead of keeping the previous one.
   */
  private void onEvaluationResult(ResultObject result) {
    List<AbilityValuesModel> values = null;
    if (result.getHead().getCode() == 200) {
      GetEvaluationByTypeModel data = ResultObject.getData(result, GetEvaluationByTypeModel.class);
      if (data != null) {
        values = data.getAbilityValues();
      }
    }
    showAbilityValues(values);
  }

  /**
   * When the view is not built or the activity is finishing this does nothing, not even update the
   * cached abilityValues. Otherwise the row is emptied and rebuilt, so repeated calls never stack
   * entries.
   */
  private void showAbilityValues(List<AbilityValuesModel> abilityValues) {
    if (this.loaded && getActivity() != null && !getActivity().isFinishing()) {

      this.abilityValues = abilityValues;
      LayoutInflater inflater = LayoutInflater.from(getActivity());
      abilityContainer.removeAllViews();
      if (abilityValues != null) {
        for (int i=0, len=abilityValues.size(); i<len; i++) {
          AbilityValuesModel model = abilityValues.get(i);
          TextView textView = (TextView)inflater.inflate(R.layout.home_ability_value_list_item, null);
          // Width 0 with weight 1 gives each entry an equal share of the row; five entries take a
          // fifth each.
          textView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
          // The ability value is cast to int, which truncates: 72.9 is shown as 72.
          textView.setText(Html.fromHtml(getString(R.string.evaluation_subject_plan_ability, String.valueOf((int)model.getAbilityValue()), model.getDimensionName())));
          abilityContainer.addView(textView);
        }
      } else {
        // Without data, a fixed set of five subject names is shown with "?" in place of a score.
        String[] names = new String[] {"内科学", "外科学", "生理学", "病理学", "生物化学"};
        for (int i=0; i<names.length; i++) {
          TextView textView = (TextView)inflater.inflate(R.layout.home_ability_value_list_item, null);
          textView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
          textView.setText(Html.fromHtml(getString(R.string.evaluation_subject_plan_ability, "?", names[i])));
          abilityContainer.addView(textView);
        }
      }

      // The hint text and tip visibility follow login state on every call, the placeholder case
      // included.
      if (AppConfig.getInstance().isUserLogin()) {
        this.loginHintText.setText(getString(R.string.myscore_text1));
        this.tipView.setVisibility(View.VISIBLE);
      } else {
        this.loginHintText.setText(getString(R.string.myscore_text2));
        this.tipView.setVisibility(View.GONE);
      }
    }
  }

  /**
   * onMessageResult routes action 1540 to onEvaluationResult, which replaces the ability row.
   */
  final void requestEvaluation() {
    EvaluationApi.getEvaluationByType(networkHandler, "", 1);
  }

  private void onStudyPlanStateResult(ResultObject result) {
    if (result.getHead().getCode() == 200) {
      GetStudyPlanStateResultData data = ResultObject.getData(result, GetStudyPlanStateResultData.class);
      if (data != null) {
        // The four fields are copied into the shared study plan before refreshStudyPlanItem runs,
        // because getDaysSinceSelfTest reads selfTestDate, todayDate and distanceExamStartDays
        // from it.
        GetStudyPlanResultData studyPlan = AppConfig.getInstance().getStudyPlan();
        studyPlan.setDistanceExamStartDays(data.getDistanceExamStartDays());
        studyPlan.setSelfTestDate(data.getSelfTestDate());
        studyPlan.setStageIndex(data.getStageIndex());
        studyPlan.setTodayDate(data.getTodayDate());

        int state = AppConfig.getInstance().getCurrentUser().getSelfTestingState();
        refreshStudyPlanItem();
      }
    }
  }

  /**
   * States 0 and 1 look identical, with the arrow shown; state 2 chooses the text from
   * getDaysSinceSelfTest. Any other state leaves the tile as it was.
   */
  private void refreshStudyPlanItem() {
    switch (AppConfig.getInstance().getCurrentUser().getSelfTestingState()) {
      case 0: // 未摸底
        this.studyPlanItem.setValue(R.drawable.home_btn_training, getString(R.string.studyPlanTitle),
                getString(R.string.studyPlanDesc), true);
        break;

      case 1: // 摸底中
        this.studyPlanItem.setValue(R.drawable.home_btn_training, getString(R.string.studyPlanTitle),
                getString(R.string.studyPlanDesc), true);
        break;

      case 2: // 已摸底
        // Example: distanceExamStartDays 5 and a today date 3 days after the self test give 8,
        // which takes this branch with a fixed message; 11 or more shows the current stage name
        // instead. A date that fails to parse yields 0 and also lands here.
        if (getDaysSinceSelfTest() <= 10) {
          this.studyPlanItem.setValue(R.drawable.home_btn_study_plan_start, getString(R.string.studyPlan),
                  "快考试啦！准备好了吗？", false);
        } else {
          this.studyPlanItem.setValue(R.drawable.home_btn_study_plan_start, getString(R.string.studyPlan),
                  getString(R.string.study_state, getStageName()), false);
        }
        break;
    }
  }

  /**
   * Stores the new self-test state in AppConfig and redraws at once, then asks for study plan
   * state; that reply, action 1796, redraws again with fresh dates.
   */
  private void onUserInfoResult(ResultObject result) {
    if (result.getHead().getCode() == 200) {
      AccountLoginResultData accountData = ResultObject.getData(result, AccountLoginResultData.class);
      if (accountData != null) {
        int selfTestState = accountData.getUserInfo().getSelfTestingState();
        AppConfig.getInstance().getCurrentUser().setSelfTestingState(selfTestState);
        refreshStudyPlanItem();
        StudyPlanApi.getStudyPlanState(networkHandler);
      }
    }
  }

  /**
   * Stage indexes 0 to 4 map to stage names; any other index returns an empty string, so the
   * study_state text shows no name.
   */
  private String getStageName() {
    String stageName = "";
    switch (AppConfig.getInstance().getStudyPlan().getCurrentStageIndex()) {
      case 0:
        stageName = getString(R.string.beginning_stage);
        break;

      case 1:
        stageName = getString(R.string.famillar_stage);
        break;

      case 2:
        stageName = getString(R.string.improve_stage);
        break;

      case 3:
        stageName = getString(R.string.consolidate_stage);
        break;

      case 4:
        stageName = getString(R.string.sprint_stage);
        break;
    }
    return stageName;
  }

  private int getDaysSinceSelfTest() {
    int days = 0;
    GetStudyPlanResultData studyPlan = AppConfig.getInstance().getStudyPlan();


    // Both stored dates are parsed as yyyy-MM-dd; if either fails, the catch leaves days at 0.
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    try {
      Date debut = sdf.parse(studyPlan.getSelfTestDate());
      Date fin = sdf.parse(studyPlan.getTodayDate());
      // The millisecond gap is divided down to whole days, truncating, so 3.5 days counts as 3;
      // the method returns distanceExamStartDays plus that gap, e.g. 5 + 3 = 8.
      long difference = (fin.getTime() - debut.getTime()) / 1000 / 24 / 60 / 60 ;
      days = (int) (studyPlan.getDistanceExamStartDays() + difference);
    } catch (Exception e1) {
      e1.printStackTrace();
    }

    return days;
  }


  /**
   * Used by the study plan tile. States 0 and 1 both start the self-test paper with param_is_exam
   * true, state 2 opens the study plan, and any other state opens nothing; a logged-out user goes
   * to login.
   */
  private void startSelfTest() {
    Context context = getActivity();
    if (AppConfig.getInstance().isUserLogin()) {
      int state = AppConfig.getInstance().getCurrentUser().getSelfTestingState();
      switch (state) {
        case 0:
          Intent selfTestIntent = new Intent();
          selfTestIntent.setClass(context, TestPaperCoreActivity.class);
          selfTestIntent.putExtra("param_is_exam", true);
          context.startActivity(selfTestIntent);
          break;

        case 1:
          Intent selfTestIntent1 = new Intent();
          selfTestIntent1.setClass(context, TestPaperCoreActivity.class);
          selfTestIntent1.putExtra("param_is_exam", true);
          context.startActivity(selfTestIntent1);
          break;

        case 2:
          Intent studyPlanIntent = new Intent(context, StudyPlanActivity.class);
          context.startActivity(studyPlanIntent);
          break;
      }
    } else {
      Intent intent = new Intent(context, AccountLoginActivity.class);
      context.startActivity(intent);
    }
  }

  /**
   * After a test paper is submitted the self-test state may have changed, so user info is fetched;
   * the reply goes through onUserInfoResult and on to study plan state.
   */
  @Subcriber(tag = ".SUBMIT_TEST_PAPER_SUCCESS")
  private void onFinishTest(Object param) {
    AccountApi.getUserInfo(networkHandler, "", "", "");
  }

  /**
   * The tag carries the state as a numeric string; a non-numeric value makes Integer.valueOf throw
   * NumberFormatException.
   */
  @Subcriber(tag = ".LOGIN_STATE")
  private void onLoginStateChange(String param) {
    if (this.loaded) {
      int state = Integer.valueOf(param);
      switch (state) {
        // Value 1: a user in state 2 needs fresh study plan dates before the tile can be drawn, so
        // the redraw waits for that reply; other states redraw now. The evaluation is requested
        // either way.
        case 1:
          int userState = AppConfig.getInstance().getCurrentUser().getSelfTestingState();
          if(userState == 2){
            StudyPlanApi.getStudyPlanState(networkHandler);
          } else{
            refreshStudyPlanItem();
          }
          requestEvaluation();
          break;

        // Value 2: the tile is redrawn and the ability row reset to placeholders, which also
        // clears the cached abilityValues. Any other value is ignored.
        case 2:
          refreshStudyPlanItem();
          showAbilityValues((List<AbilityValuesModel>) null);
          break;
      }
    }
  }

  /**
   * Runs only while attached to an activity. The header refresh is completed for every reply, even
   * a null one, so a failed request still stops the pull-to-refresh indicator; actions other than
   * the three below are ignored.
   */
  @Override protected void onMessageResult(int action, Object res) {
    if (getActivity() != null) {
      listView.onRefreshHeaderComplete(true);
      if (res != null) {
        switch (action) {
          case 264:
            onUserInfoResult((ResultObject)res);
            break;

          case 1540:
            onEvaluationResult((ResultObject)res);
            break;

          case 1796:
            onStudyPlanStateResult((ResultObject)res);
            break;
        }
      }
    }
  }

  /**
   * Most tiles send a logged-out user to login with a slide-in animation, casting the view's
   * context to Activity for it, and send a logged-in user to the feature screen. The guidance tile
   * and the tip view need no login.
   */
  @Override public void onClick(View v) {
    Context context = v.getContext();
    switch (v.getId()) {
      case R.id.home_login_banner_layout:
        if (!AppConfig.getInstance().isUserLogin()) {
          Intent loginIntent = new Intent(context, AccountLoginActivity.class);
          context.startActivity(loginIntent);
          ((Activity)context).overridePendingTransition(R.anim.activity_slide_in, 0);
        } else {
          // A logged-in tap on the banner switches the host MainActivity to tab index 1; under any
          // other host it does nothing.
          if (getActivity() instanceof MainActivity) {
            ((MainActivity)getActivity()).setSelectIndex(1);
          }
        }
        break;

      case R.id.home_real_question_layout: // 真题
        if (!AppConfig.getInstance().isUserLogin()) {
          Intent loginIntent = new Intent(context, AccountLoginActivity.class);
          context.startActivity(loginIntent);
          ((Activity)context).overridePendingTransition(R.anim.activity_slide_in, 0);
        } else {
          Intent intent = new Intent(context, MyRealQuestionActivity.class);
          // The three real-question tiles differ only in the index passed, 0, 1 or 2, for the
          // opened screen to preselect.
          intent.putExtra(MyRealQuestionActivity.DEF_SELECTED_INDEX, 0);
          context.startActivity(intent);
        }
        break;

      case R.id.home_real_question_layout2:
        if (!AppConfig.getInstance().isUserLogin()) {
          Intent loginIntent = new Intent(context, AccountLoginActivity.class);
          context.startActivity(loginIntent);
          ((Activity)context).overridePendingTransition(R.anim.activity_slide_in, 0);
        } else {
          Intent intent = new Intent(context, MyRealQuestionActivity.class);
          intent.putExtra(MyRealQuestionActivity.DEF_SELECTED_INDEX, 1);
          context.startActivity(intent);
        }
        break;

      case R.id.home_real_question_layout3:
        if (!AppConfig.getInstance().isUserLogin()) {
          Intent loginIntent = new Intent(context, AccountLoginActivity.class);
          context.startActivity(loginIntent);
          ((Activity)context).overridePendingTransition(R.anim.activity_slide_in, 0);
        } else {
          Intent intent = new Intent(context, MyRealQuestionActivity.class);
          intent.putExtra(MyRealQuestionActivity.DEF_SELECTED_INDEX, 2);
          context.startActivity(intent);
        }
        break;

      case R.id.home_study_plan:
        startSelfTest();
        break;

      case R.id.home_exam_paper:
        if (!AppConfig.getInstance().isUserLogin()) {
          Intent loginIntent = new Intent(context, AccountLoginActivity.class);
          context.startActivity(loginIntent);
          ((Activity)context).overridePendingTransition(R.anim.activity_slide_in, 0);
        } else {
          Intent intent = new Intent(context, MyExamPaperActivity.class);
          context.startActivity(intent);
        }
        break;

      case R.id.home_wrong_question:
        if (!AppConfig.getInstance().isUserLogin()) {
          Intent loginIntent = new Intent(context, AccountLoginActivity.class);
          context.startActivity(loginIntent);
          ((Activity)context).overridePendingTransition(R.anim.activity_slide_in, 0);
        } else {
          Intent intent = new Intent(context, MyWrongQuestionActivity.class);
          context.startActivity(intent);
        }
        break;

      case R.id.home_guidance:
        // Opened through the fragment's own startActivity, with no login check.
        Intent intent = new Intent(context, GuidanceActivity.class);
        startActivity(intent);
        break;

      case R.id.home_strengthen_question:
        if (!AppConfig.getInstance().isUserLogin()) {
          Intent loginIntent = new Intent(context, AccountLoginActivity.class);
          context.startActivity(loginIntent);
          ((Activity)context).overridePendingTransition(R.anim.activity_slide_in, 0);
        } else {
          Intent i = new Intent(context, MyStrengthenQuestionActivity.class);
          context.startActivity(i);
        }
        break;

      case R.id.home_tip_view:
        ToastUtil.showToast(context, getString(R.string.home_none_ability_value_tip), Toast.LENGTH_LONG);
        break;

      case R.id.home_course:
        if (!AppConfig.getInstance().isUserLogin()) {
          Intent loginIntent = new Intent(context, AccountLoginActivity.class);
          context.startActivity(loginIntent);
          ((Activity)context).overridePendingTransition(R.anim.activity_slide_in, 0);
        } else {
          Intent i = new Intent(context, MyCourseActivity.class);
          context.startActivity(i);
        }
        break;
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registered in onCreate and removed in onDestroy, so events can reach this fragment while it
    // has no view; the handlers check loaded.
    EventBus.getDefault().register(this);
  }

  /**
   * loaded is set only after findViews and setupViews, and before onSelectedFragment and
   * showAbilityValues, since both do nothing while it is false. The ability row starts as
   * placeholders until the evaluation reply arrives.
   */
  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.home_fragment_v2, null);
    findViews(view);
    setupViews();
    this.loaded = true;

    onSelectedFragment(true);
    showAbilityValues((List<AbilityValuesModel>) null);
    return view;
  }

  @Override public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  /**
   * Fetches only what is missing for a logged-in user: study plan state when in state 2 with no
   * todayDate stored yet, and the evaluation while abilityValues is null. Calls while hidden or
   * before onCreateView do nothing.
   */
  @Override public void onSelectedFragment(boolean visible) {
    if (this.loaded && visible) {
      String date = AppConfig.getInstance().getStudyPlan().getTodayDate();
      boolean userLogin = AppConfig.getInstance().isUserLogin();
      if(userLogin && (date == null || "".equals(date))
      && AppConfig.getInstance().getCurrentUser().getSelfTestingState() == 2){
          StudyPlanApi.getStudyPlanState(networkHandler);
      }

      if (userLogin && abilityValues == null) {
        requestEvaluation();
      }
    }
  }
}
