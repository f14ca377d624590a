/*
 * Lists a course's exam points and leads the user either into the strengthening question screen or
 * into an exchange or purchase. A judge-exchanged response either opens the question screen
 * directly or asks for the remaining exchange count. The count response shows a ButtonDialog, and
 * onButtonClick acts on the chosen status: exchange, buy, or enter. Each request passes the point
 * model and reads it back from the response. `selectedPoint` is the one piece of state shared
 * between the count or exchange responses and the dialog clicks. Network results arrive through
 * onMessageResult, which drops them once the activity is gone or finishing.
 */
package com.hb.wmgct.ui.course;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hb.common.android.view.widget.ListView;
import com.hb.wmgct.R;
import com.hb.wmgct.net.interfaces.CourseApi;
import com.hb.wmgct.net.interfaces.QuestionApi;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.net.model.course.CourseModel;
import com.hb.wmgct.net.model.course.ExaminationPointModel;
import com.hb.wmgct.net.model.course.GetCourseStrengthenExamPointResultData;
import com.hb.wmgct.net.model.question.real.ExchangeResultData;
import com.hb.wmgct.net.model.question.real.GetExchangeRestCountResultData;
import com.hb.wmgct.net.model.question.real.JudgeIsExchangedResultData;
import com.hb.wmgct.ui.BaseFragment;
import com.hb.wmgct.ui.paper.BuyProduceSkuActivity;
import com.hb.wmgct.ui.question.real.ButtonDialog;
import com.hb.wmgct.ui.question.real.DialogChoice;
import com.hb.wmgct.ui.question.real.OnButtonClickListener;
import com.hb.wmgct.ui.question.strengthen.StrengthenQuestionCoreActivity;
import com.hb.wmgct.util.ToastUtil;

/**
 * 课程内--巩固专题界面.
 */

public class CourseStrengthenExamPointFragment extends BaseFragment 
				implements OnButtonClickListener {

	private ListView examPointListView;
	private CourseModel course;
	private ExaminationPointAdapter examPointAdapter;
	/**
	 * Set from the response's point just before a dialog is shown. onButtonClick reads it, and the
	 * exchange and enter branches skip when it is null.
	 */
	private ExaminationPointModel selectedPoint;

	private void setupList() {
		examPointAdapter = new ExaminationPointAdapter(getActivity());
		// 设置事件回调
		examPointAdapter
				.setOnClickItemListener(new ExaminationPointClickHandler(this));
		examPointListView.setAdapter(examPointAdapter);
	}

	private void bindViews(View view) {
		examPointListView = (ListView) view
				.findViewById(R.id.listview);
	}

	/**
	 * The adapter is replaced only on code 200; failures leave the list unchanged without a
	 * message.
	 */
	private void onExamPointListResult(ResultObject result) {
		if (result != null) {
			if (result.getHead().getCode() == 200) {
				GetCourseStrengthenExamPointResultData dataResult = ResultObject
						.getData(result,
								GetCourseStrengthenExamPointResultData.class);
				examPointAdapter.setData(dataResult.getExaminationPointList());
			}
		}
	}

	/**
	 * 判断是否已兑换的回调函数. <br/>
	 * 如果已经兑换了，则直接进入强化专题
	 */
	private void onJudgeExchangedResult(ResultObject result) {
		if (result != null) {
			if (result.getHead().getCode() == 200) {
				JudgeIsExchangedResultData dataResult = ResultObject.getData(
						result, JudgeIsExchangedResultData.class);
				ExaminationPointModel point = dataResult.getPointModel();
				if (dataResult.isExchanged()) {
					// 已兑换，进入强化专题
					Intent questionIntent = new Intent(getActivity(),
							StrengthenQuestionCoreActivity.class);
					// The same five extras are built in onExchangeResult and onButtonClick, so all
					// three places must change together.
					questionIntent.putExtra("param_is_exam", true);
					questionIntent.putExtra(".PARAM_SYLLABUSID",
							point.getExaminationPointId());
					questionIntent.putExtra(".PARAM_SYLLABUSTYPE",
							point.getExaminationPointType());
					questionIntent.putExtra(".PARAM_SYLLABUSNAME",
							point.getExaminationPointName());
					questionIntent.putExtra("param_from_flag", 1);
					questionIntent.putExtra("param_from_page_no", 0);
					if (getActivity() != null) {
						// Started through the activity, so request code 100 comes back to the
						// activity's onActivityResult rather than the fragment's.
						getActivity().startActivityForResult(questionIntent,
								100);
					}
				} else {
					// 没兑换，里面提示框
					lockLoadData();
					// The point is passed as the last argument and read back via getPointModel in
					// onExchangeRestCountResult, so nothing local carries it between the two
					// steps.
					QuestionApi.getExchangeRestCount(networkHandler, point
							.getExaminationPointId(), point
							.getExaminationPointType(),
							2,
							point);
				}
			} else {
				ToastUtil.showToast(getActivity(), result.getHead()
						.getMessage());
			}
		}
	}

	private void onExchangeRestCountResult(ResultObject result) {
		if (result != null) {
			if (result.getHead().getCode() == 200) {
				GetExchangeRestCountResultData dataResult = ResultObject
						.getData(result,
								GetExchangeRestCountResultData.class);
				ExaminationPointModel point = dataResult.getPointModel();
				selectedPoint = point;
				// A remaining count of 0 shows the dialog with status 0, which onButtonClick maps
				// to the purchase page. Any other count uses status 1, which sends an exchange.
				// For example, a count of 3 gives status 1, and the confirm click calls
				// QuestionApi.exchange.
				if (dataResult.getExchangeRestCount() == 0) {
					ButtonDialog dialog = ButtonDialog.newInstance(
							getActivity(), this);
					dialog.showDialog(
							2,
							0, point
									.getExaminationPointName());
				} else {
					ButtonDialog dialog = ButtonDialog.newInstance(
							getActivity(), this);
					dialog.showDialog(
							2,
							1, point
									.getExaminationPointName());
				}
			} else {
				ToastUtil.showToast(getActivity(), result.getHead()
						.getMessage());
			}
		}
	}

	private void onExchangeResult(ResultObject result) {
		if (result != null) {
			if (result.getHead().getCode() == 200) {
				ExchangeResultData dataResult = ResultObject.getData(result,
						ExchangeResultData.class);
				ExaminationPointModel point = dataResult.getPointModel();
				// 进入强化专题
				Intent questionIntent = new Intent(getActivity(),
						StrengthenQuestionCoreActivity.class);
				questionIntent.putExtra("param_is_exam", true);
				questionIntent.putExtra(".PARAM_SYLLABUSID",
						point.getExaminationPointId());
				questionIntent.putExtra(".PARAM_SYLLABUSTYPE",
						point.getExaminationPointType());
				questionIntent.putExtra(".PARAM_SYLLABUSNAME",
						point.getExaminationPointName());
				questionIntent.putExtra("param_from_flag", 1);
				questionIntent.putExtra("param_from_page_no", 0);
				if (getActivity() != null) {
					getActivity().startActivityForResult(questionIntent,
							100);
				}
			} else {
				// On failure, the toast and dialog appear only if the response still holds data.
				// With null data nothing is shown.
				ExchangeResultData dataResult = ResultObject.getData(result,
						ExchangeResultData.class);
				if (dataResult != null) {
					ExaminationPointModel point = dataResult.getPointModel();
					String msg = result.getHead().getMessage();
					int code = result.getHead().getCode();
					ToastUtil.showToast(getActivity(), msg);
					
					// Code 400 only shows the message. Any other failure code also shows the
					// status 0 dialog, which leads to the purchase page.
					if (code != 400) {
						selectedPoint = point;
						ButtonDialog dialog = ButtonDialog.newInstance(
								getActivity(), this);
						dialog.showDialog(
								2,
								0, selectedPoint
										.getExaminationPointName());
					}				
				}
			}
		}
	}

	@Override
	protected void onMessageResult(int whatResult, Object result) {
		// Results are dropped when the activity is missing or finishing, because the handlers
		// build intents and toasts from getActivity().
		if (result != null && getActivity() != null && !getActivity().isFinishing()) {
			switch (whatResult) {
			case 790:
				onExchangeResult((ResultObject) result);
				break;
			case 789:
				onExchangeRestCountResult((ResultObject) result);
				break;
			case 788:
				onJudgeExchangedResult((ResultObject) result);
				break;
			case 2308:
				onExamPointListResult((ResultObject) result);
				break;
			}
		}
	}

	@Override
	public void onButtonClick(DialogChoice choice) {
		// Only dialog type 2 is handled. Status 1 exchanges, 0 opens purchase, 2 enters the
		// question screen; other values do nothing.
		int type = choice.getType();
		int status = choice.getStatus();
		switch (type) {
		case 2:
			switch (status) {
			case 1:
				if (selectedPoint != null) {
					lockLoadData();
					QuestionApi.exchange(networkHandler, selectedPoint
							.getExaminationPointId(), selectedPoint
							.getExaminationPointType(),
							2,
							selectedPoint.getQuestionObjectType(), selectedPoint);
				}
				break;
			// 进入购买页面
			case 0:
				Intent changeIntent = new Intent(getActivity(),
						BuyProduceSkuActivity.class);
				changeIntent.putExtra(BuyProduceSkuActivity.COMMODITY_TYPE,
						2);
				// Started from the fragment itself, unlike the question screen, which is started
				// through the activity with a request code.
				startActivity(changeIntent);
				break;
			// 已经兑换，进入强化专题
			case 2:
				if (selectedPoint != null) {
					Intent questionIntent = new Intent(getActivity(),
							StrengthenQuestionCoreActivity.class);
					questionIntent.putExtra("param_is_exam", true);
					questionIntent.putExtra(".PARAM_SYLLABUSID",
							selectedPoint.getExaminationPointId());
					questionIntent
							.putExtra(".PARAM_SYLLABUSTYPE",
									selectedPoint.getExaminationPointType());
					questionIntent
							.putExtra(".PARAM_SYLLABUSNAME",
									selectedPoint.getExaminationPointName());
					questionIntent.putExtra("param_from_flag", 1);
					questionIntent.putExtra("param_from_page_no", 0);
					if (getActivity() != null) {
						getActivity()
								.startActivityForResult(
										questionIntent,
										100);
					}
				}
				break;
			}
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(
				R.layout.course_strengthen_examination_point_fragment, null);
		bindViews(view);
		setupList();
		loaded = true;
		return view;
	}

	@Override
	public void onSelectedFragment(boolean selected) {
		// 如果当前是选中状态，则设置数据，否则不做处理
		if (selected) {
			setCourseModel(course);
		}
	}

	/**
	 * 设置数据
	 * 
	 * @param course
	 */
	public void setCourseModel(CourseModel course) {
		this.course = course;
		// 如果View已经创建则设置数据，否则不设置
		if (this.course != null && loaded) {
			// Requests the list only while the adapter is empty. Once a non-empty list is shown,
			// reselecting the tab does not refetch it.
			if (examPointAdapter.getData().size() == 0) {
				// 加载该课程下强化专题列表的数据
				CourseApi.getCourseStrengthenExamPointList(networkHandler,
						this.course.getCourseId());
			}
		}
	}

}
