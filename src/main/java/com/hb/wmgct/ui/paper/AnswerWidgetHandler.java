/*
 * Runs the unlock-by-exchange flow for AnswerWidgetView on replies to its requests, reading and
 * writing the syllabus fields that the syllabus click listeners set beforehand. Reply 788 (is it
 * already exchanged?) either opens the unlocked content or asks for the remaining exchange count.
 * Reply 789 (count) opens ButtonDialog, and reply 790 (exchange) opens the content or checks
 * again. Reply 791 fills the recommended course list. initialValue selects the target: 1 is the
 * course detail page, 2 is strengthen practice started for result with request code 100.
 */
package com.hb.wmgct.ui.paper;

import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.hb.wmgct.net.interfaces.NetworkResponseHandler;
import com.hb.wmgct.net.interfaces.QuestionApi;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.net.model.question.real.ExchangeResultData;
import com.hb.wmgct.net.model.question.real.GetExchangeRestCountResultData;
import com.hb.wmgct.net.model.question.real.GetRecommendingCommoditiesResultData;
import com.hb.wmgct.net.model.question.real.JudgeIsExchangedResultData;
import com.hb.wmgct.ui.BaseActivity;
import com.hb.wmgct.ui.BaseFragmentActivity;
import com.hb.wmgct.ui.course.CourseInfoActivity;
import com.hb.wmgct.ui.question.real.ButtonDialog;
import com.hb.wmgct.ui.question.strengthen.StrengthenQuestionCoreActivity;
import com.hb.wmgct.util.ToastUtil;

class AnswerWidgetHandler extends NetworkResponseHandler {
    final AnswerWidgetView view;

    AnswerWidgetHandler(AnswerWidgetView view) {
        this.view = view;
    }
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        Object obj = msg.obj;
        // Null replies are ignored; objects that are not a ResultObject show a data-error toast.
        if (obj != null) {
            if (obj instanceof ResultObject) {
                ResultObject bean = (ResultObject) obj;
                switch (msg.what) {
                    case 788:
                        // Releases the loading lock that the syllabus click set before sending the
                        // request.
                        view.unlockLoading();
                        if (bean.getHead().getCode() == 200) {
                            JudgeIsExchangedResultData jsonBean = ResultObject.getData(bean, JudgeIsExchangedResultData.class);
                            // The course id is stored before branching so that the course page, or
                            // a later re-check after exchanging, can use it.
                            view.courseId = jsonBean.getCourseId();

                            if (jsonBean.isExchanged()) {
                                if (view.initialValue == 1) {
                                    Intent intent = new Intent(view.context, CourseInfoActivity.class);
                                    intent.putExtra(".PARAM_COURSE_ID", view.courseId);
                                    view.context.startActivity(intent);
                                } else if (view.initialValue == 2) {
                                    Intent intent = new Intent(view.context, StrengthenQuestionCoreActivity.class);
                                    intent.putExtra("param_is_exam", true);
                                    intent.putExtra(".PARAM_SYLLABUSID", view.syllabusId);
                                    intent.putExtra(".PARAM_SYLLABUSTYPE", view.syllabusType);
                                    intent.putExtra(".PARAM_SYLLABUSNAME", view.syllabusName);
                                    intent.putExtra("param_from_flag", 1);
                                    intent.putExtra("param_from_page_no", view.question.getPagerIndex());
                                    // Starts for result through whichever base activity the
                                    // context is; any other context type starts nothing.
                                    if (view.context instanceof BaseFragmentActivity) {
                                        BaseFragmentActivity fmActivity = (BaseFragmentActivity) view.context;
                                        fmActivity.startActivityForResult(intent, 100);
                                    } else if (view.context instanceof BaseActivity) {
                                        BaseActivity atActivity = (BaseActivity) view.context;
                                        atActivity.startActivityForResult(intent, 100);
                                    }
                                }
                            } else {// 查询兑换次数
                                // Not exchanged yet: locks loading again and asks for the
                                // remaining exchange count for the same syllabus and target.
                                view.lockLoading();
                                QuestionApi.getExchangeRestCount(view.requestCallback, view.syllabusId,
                                        view.syllabusType, view.initialValue);
                            }
                        } else {
                            ToastUtil.showToast(view.context, bean.getHead().getMessage());
                        }
                        break;
                    case 789:
                        view.unlockLoading();
                        if (bean.getHead().getCode() == 200) {
                            GetExchangeRestCountResultData jsonBean = ResultObject.getData(bean,
                                    GetExchangeRestCountResultData.class);
                            int exchangeRestCount = jsonBean.getExchangeRestCount();
                            // A count of 0 opens the dialog with flag 0; any other count uses flag
                            // 1. The widget view is passed as the dialog's listener.
                            if (exchangeRestCount == 0) {
                                ButtonDialog.newInstance(view.context, view).showDialog(view.initialValue, 0,
                                        view.syllabusName);
                            } else {
                                ButtonDialog.newInstance(view.context, view).showDialog(view.initialValue, 1,
                                        view.syllabusName);
                            }
                        } else {
                            ToastUtil.showToast(view.context, bean.getHead().getMessage());
                        }
                        break;
                    case 790:
                        view.unlockLoading();
                        if (bean.getHead().getCode() == 200) {
                            ExchangeResultData jsonBean = ResultObject.getData(bean, ExchangeResultData.class);
                            ToastUtil.showToast(view.context, "兑换成功");
                            // For a course, re-runs the exchanged check, so the 788 branch now
                            // finds it exchanged and opens the course with the returned course id;
                            // practice opens at once.
                            if (view.initialValue == 1) {
                                QuestionApi.judgeIsExchanged(view.requestCallback, view.syllabusId, view.syllabusType,
                                        view.initialValue, view.question.getQuestionObjectType());
                            } else if (view.initialValue == 2) {
                                Intent intent = new Intent(view.context, StrengthenQuestionCoreActivity.class);
                                intent.putExtra("param_is_exam", true);
                                intent.putExtra(".PARAM_SYLLABUSID", view.syllabusId);
                                intent.putExtra(".PARAM_SYLLABUSTYPE", view.syllabusType);
                                intent.putExtra(".PARAM_SYLLABUSNAME", view.syllabusName);
                                intent.putExtra("param_from_flag", 1);
                                intent.putExtra("param_from_page_no", view.question.getPagerIndex());
                                if (view.context instanceof BaseFragmentActivity) {
                                    BaseFragmentActivity fmActivity = (BaseFragmentActivity) view.context;
                                    fmActivity.startActivityForResult(intent, 100);

                                } else if (view.context instanceof BaseActivity) {
                                    BaseActivity atActivity = (BaseActivity) view.context;
                                    atActivity.startActivityForResult(intent, 100);
                                }
                            }
                        } else {
                            String retMsg = bean.getHead().getMessage();
                            int retCode = bean.getHead().getCode();
                            ToastUtil.showToast(view.context, retMsg);
                            // 当返回值为400时，无法兑换
                            if (retCode != 400) {
                                ButtonDialog.newInstance(view.context, view).showDialog(view.initialValue, 0,
                                        view.syllabusName);
                            }
                        }
                        break;
                    case 791:
                        // This branch does not release the loading lock.
                        if (bean.getHead().getCode() == 200) {
                            GetRecommendingCommoditiesResultData jsonBean = ResultObject.getData(bean,
                                    GetRecommendingCommoditiesResultData.class);
                            view.recommendCourses = jsonBean.getRecommendCourseList();
                            // A non-empty list shows the related-title view and builds the list; a
                            // null or empty list hides the title.
                            if (view.recommendCourses != null && view.recommendCourses.size() > 0) {
                                view.relationTitleText.setVisibility(View.VISIBLE);
                                view.initCommodityList();
                            } else {
                                view.relationTitleText.setVisibility(View.GONE);
                            }
                        } else {
                            ToastUtil.showToast(view.context, bean.getHead().getMessage());
                        }


                        break;
                }
            } else {
                ToastUtil.showToast(view.context, "数据异常");
            }
        }
    }
}
