/*
 * Shows a user's answer history for one exam round and drives the button that starts, continues or
 * retakes that exam. Network replies come back through onMessageResult by response code. The paper
 * detail sets the button's status tag and then triggers the share-state request, while history
 * pages fill the adapter. The tag (1 start, 2 continue, 3 retake) is shared state read by onClick
 * and passed to the adapter. Event-bus subscribers, registered from onCreate to onDestroy, act
 * only once onCreateView has set loaded.
 */
package com.hb.wmgct.ui.paper;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hb.common.android.view.widget.ListView;
import com.hb.wmgct.R;
import com.hb.wmgct.net.interfaces.PaperApi;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.net.model.paper.AnswerHistoryModel;
import com.hb.wmgct.net.model.paper.ExamPaperModel;
import com.hb.wmgct.net.model.paper.GetAnsweredPaperListResultData;
import com.hb.wmgct.net.model.paper.GetExamPaperDetailResultData;
import com.hb.wmgct.net.model.paper.JudgeIsSharedResultData;
import com.hb.wmgct.ui.BaseFragment;
import com.hb.wmgct.util.ToastUtil;

import java.util.List;

import org.android.eventbus.eventbus.EventBus;
import org.android.eventbus.eventbus.Subcriber;

public class AnswerHistoryFragment extends BaseFragment implements View.OnClickListener {

	public AnswerHistoryFragment() {
		super();
	}

	private TextView actionButton;
	private ListView listView;

	private LinearLayout emptyLayout;
	private TextView countText;
	private TextView tipText;

	/**
	 * Last share flag from the server; copied into the adapter with each history page, false until
	 * a share reply arrives.
	 */
	private boolean shared = false;

	private ExamPaperModel examPaper;// 考试信息
	private List<AnswerHistoryModel> answerHistory;

	/**
	 * Sent to the exam screen as param_model; isAgreeAutoSubmit treats 0 as agreeing to
	 * auto-submit.
	 */
	private int paperModel;// 作答模式

	private AnswerHistoryAdapter adapter;

	/**
	 * A null paper is swapped for an empty model so the examPaper checks pass until a detail reply
	 * replaces it.
	 */
	public AnswerHistoryFragment(ExamPaperModel examPaper) {
		super();
		this.examPaper = examPaper;
		if (this.examPaper == null) {
			this.examPaper = new ExamPaperModel();
		}
	}

	/**
	 * Needs bindViews first, since it dereferences the bound views; it disables both pull
	 * directions and ends by requesting the paper detail.
	 */
	private void init() {
		actionButton.setOnClickListener(this);

		tipText.setText(Html.fromHtml(getString(R.string.answer_history_tip)));
		resetRefresh();
		listView.setOnRefreshListener(new AnswerHistoryRefreshListener(this));
		adapter = new AnswerHistoryAdapter(getActivity());
		if (examPaper != null) {
			adapter.setPaperType(examPaper.getPaperTypes(), examPaper.getName());
		}
		listView.setAdapter(adapter);

		loadPaperDetail();
	}

	/**
	 * 开始作答
	 * 
	 * @param paperType
	 */
	private void startPaperActivity(int paperType) {
		if (examPaper != null) {
			Intent intent = new Intent();
			// Type 1 opens the practice screen with only the paper name; type 2 opens the exam
			// screen with round id, answer mode and auto-submit flag.
			switch (paperType) {
			case 1:
				intent.setClass(getActivity(), TestPaperCoreActivity.class);
				intent.putExtra("param_exampager_name", examPaper.getName());
				intent.putExtra("param_is_exam", true);
				break;
			case 2:
				intent.setClass(getActivity(), PaperCoreActivity.class);
				intent.putExtra("param_exampager_name", examPaper.getName());
				intent.putExtra("param_examround_id", examPaper.getExamRoundId());
				intent.putExtra("param_model", paperModel);
				intent.putExtra("param_is_exam", true);
				intent.putExtra("param_agree_auto_submit", isAgreeAutoSubmit());
				break;
			default:
				break;
			}
			getActivity().startActivity(intent);
		}
	}

	private void bindViews(View rootView) {
		actionButton = (TextView) rootView.findViewById(R.id.action_button);
		countText = (TextView) rootView.findViewById(R.id.count_text);

		listView = (ListView) rootView.findViewById(R.id.list_view);

		emptyLayout = (LinearLayout) rootView.findViewById(R.id.empty_layout);
		tipText = (TextView) rootView.findViewById(R.id.hint_text);
	}

	private void onPaperDetailLoaded(ResultObject result) {
		// On a non-200 code the old paper is kept and the button is still refreshed from it; a 200
		// with no data returns without touching the button.
		if (result.getHead().getCode() == 200) {
			examPaper = ResultObject.getData(result, GetExamPaperDetailResultData.class);
			if (examPaper == null) {
				return;
			}
		}
		updateActionButton();
	}

	private void setListVisible(boolean visible) {
		if (visible) {
			emptyLayout.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
		} else {
			listView.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 根据当前考试状态更新按钮显示状态：
	 * 
	 * 1.可以开始考试 2.可以继续考试 3.可以重新考试
	 */
	private void updateActionButton() {
		if (examPaper != null) {
			actionButton.setTag(1);
			// Only an empty enter time means no attempt, leaving tag 1. With an attempt, a
			// complete paper with historyRepeatCount below repeatCount gets 3. Otherwise it gets
			// 2. Example: complete with 1 of 2 repeats used gives 3; with 2 of 2 it gives 2.
			if (!"".equals(examPaper.getEnterTime())) {// 有作答记录

				if (examPaper.isComplete() && examPaper.getHistoryRepeatCount() < examPaper.getRepeatCount()) {// 可以重新考试
					actionButton.setText(getActivity().getString(R.string.start_exam_again));
					actionButton.setTag(3);
				} else {
					actionButton.setText(getActivity().getString(R.string.continue_exam));
					actionButton.setTag(2);
				}
			} else {
				actionButton.setText(getActivity().getString(R.string.start_exam));
			}
			// Type 3 is practice; a finished practice hides the button though its tag is still
			// set.
			if (examPaper.getPaperTypes() == 3) {// 练习
				if (examPaper.isComplete()) {
					actionButton.setVisibility(View.GONE);// 练习完成 消失
				}
			}
			// Starts the footer refresh, then asks for the share state, whose reply starts it
			// again.
			listView.startRefreshFooter();

			loadShareState();
		} else {
			ToastUtil.showToast(getActivity(), "获取数据异常");
			getActivity().finish();
		}
	}

	private void onAnswerListLoaded(ResultObject result) {
		if (result.getHead().getCode() == 200) {
			GetAnsweredPaperListResultData data = ResultObject.getData(result,
					GetAnsweredPaperListResultData.class);
			if (data == null) {
				listView.onRefreshBottomComplete(false);
				listView.onRefreshHeaderComplete(true);
				return;
			}
			answerHistory = data.getAnswerHistoryList();
			if (answerHistory == null || answerHistory.size() == 0) {
				setListVisible(false);
				countText.setText(getActivity().getString(R.string.user_answer_count, 0));
			} else {
				countText.setText(getActivity().getString(R.string.user_answer_count,
						answerHistory.size()));
				// A lone record with an empty enter time was never entered, so it is cleared and
				// the count shows 0.
				if (answerHistory.size() == 1 && "".equals(answerHistory.get(0).getEnterTime())) {// 剔除第一条未进入考试的数据
					countText.setText(getActivity().getString(R.string.user_answer_count, 0));
					answerHistory.clear();
				}
				setListVisible(true);
			}

			// Page 1 clears the adapter and puts the records on top; later pages append after
			// existing rows.
			if (data.getPageNo() == 1) {
				adapter.cleanData();
				adapter.addDataToHeader(answerHistory);
			} else {
				adapter.addDataToFooter(answerHistory);
			}

			// An empty page turns footer loading off; a non-empty one keeps it on and advances the
			// adapter's page counter.
			if (data.getAnswerHistoryList() == null || data.getAnswerHistoryList().size() == 0) {
				listView.setIsFooterRefresh(false);
			} else {
				listView.setIsFooterRefresh(true);
				adapter.addPageNumber();
			}

			adapter.setShared(shared);
			if (actionButton != null) {
				// Hands the button's status (1, 2 or 3) to the adapter along with the share flag.
				adapter.setStatus((Integer) actionButton.getTag());
			}

			listView.onRefreshBottomComplete(true);
			listView.onRefreshHeaderComplete(true);
		} else {
			listView.onRefreshBottomComplete(false);
			listView.onRefreshHeaderComplete(true);
		}
	}

	private void loadPaperDetail() {
		if (examPaper != null) {
			// Locks further loading before the request; the reply arrives as code 1283.
			lockLoadData();
			PaperApi.getExamPaperDetail(networkHandler, examPaper.getExamRoundId());
		}
	}

	private void onSharedLoaded(ResultObject result) {
		if (result.getHead().getCode() == 200) {
			JudgeIsSharedResultData data = ResultObject.getData(result,
					JudgeIsSharedResultData.class);
			if (data != null) {
				shared = data.isShared();

				// Broadcasts the flag on .SHARED; on failure the flag keeps its last value but the
				// footer refresh still starts.
				EventBus.getDefault().post(new Boolean(shared), ".SHARED");
			}
		}
		listView.startRefreshFooter();
	}

	/**
	 * Package-private so code in this package can request the round's history; the reply arrives
	 * as code 1284.
	 */
	final void loadAnswerList() {
		if (examPaper != null) {
			PaperApi.getAnsweredPaperList(networkHandler, examPaper.getExamRoundId());
		}
	}

	private void loadShareState() {
		if (examPaper != null) {
			PaperApi.judgeIsShared(networkHandler, 20, examPaper
					.getAnswerPaperId());
		}
	}

	/**
	 * Does nothing until bindViews has set the list.
	 */
	final void resetRefresh() {
		if (listView != null) {
			listView.setIsHeaderRefresh(false);
			listView.setIsFooterRefresh(false);
		}
	}

	private boolean isAgreeAutoSubmit() {
		return paperModel == 0;
	}

	@Subcriber(tag = ".CONTINUE_TO_EXAM")
	private void onContinueToExam(Integer paperType) {
		// Events before onCreateView sets loaded are dropped, as the views and paper data are not
		// ready.
		if (loaded) {
			startPaperActivity(paperType);
		}
	}

	@Subcriber(tag = ".SUBMIT_PAPERANSWER_SUCCESS")
	private void onSubmitPaperAnswerSuccessEvent(Object object) {
		// 刷新考试信息
		if (loaded) {
			// Reloading the detail re-runs updateActionButton, refreshing the button and list
			// after a submission.
			loadPaperDetail();
		}
	}

	@Override
	protected void onMessageResult(int responseCode, Object result) {
		// A null result is ignored without closing any refresh indicator; unknown codes close
		// both.
		if (result != null) {
			switch (responseCode) {
			case 1283:// 试卷详情
				onPaperDetailLoaded((ResultObject) result);
				break;
			case 1284:// 作答记录列表
				onAnswerListLoaded((ResultObject) result);
				break;
			case 1300:// 分享状态
				onSharedLoaded((ResultObject) result);
				break;
			default:
				listView.onRefreshBottomComplete(true);
				listView.onRefreshHeaderComplete(true);
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (v != null && examPaper != null) {
			switch (v.getId()) {
			case R.id.action_button:// 开始考试或继续考试或重新考试
				if (actionButton.getTag() != null) {
					int status = (Integer) actionButton.getTag();
					// Practice (type 3) maps to screen type 1, anything else to 2.
					int paperType = examPaper.getPaperTypes() == 3 ? 1 : 2;// 1.卷子练习；2.考试
					Intent intent = null;
					// Start and retake go through StartExamInfoActivity; only continue opens the
					// paper screen directly.
					switch (status) {
					case 1:// 开始考试
					case 3:// 重新考试
						intent = new Intent();
						intent.setClass(getActivity(), StartExamInfoActivity.class);
						intent.putExtra("param_type", paperType);
						intent.putExtra(".PARAM_EXAMPAPER_TYPE", examPaper
								.getPaperTypes());
						intent.putExtra("param_examround_id", examPaper
								.getExamRoundId());
						getActivity().startActivity(intent);
						break;
					case 2:// 继续考试
						startPaperActivity(paperType);
						break;
					default:
						break;
					}
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Registered before the view exists, so the loaded flag guards the subscribers until then.
		EventBus.getDefault().register(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_answer_history, null);
		bindViews(view);
		init();

		loaded = true;
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onSelectedFragment(boolean newState) {
		if (newState && listView != null && adapter.getCount() == 0) {
		}
	}

}
