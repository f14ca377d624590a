/*
 * Shows the study-plan screen for users who have no stage. On creation it requests the no-stage
 * product recommendations. When the reply arrives under command 1795, it adds up to two
 * NoStageProductView cards to a container: one for the ready-exam product and one for the
 * next-exam product. A reply whose code is not 200 shows the server message in a toast.
 */
package com.hb.wmgct.ui.studyplan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hb.wmgct.R;
import com.hb.wmgct.net.interfaces.StudyPlanApi;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.net.model.studyplan.GetRecommendProductWithNostageResultData;
import com.hb.wmgct.ui.BaseFragment;
import com.hb.wmgct.util.ToastUtil;

/**
 * 学习计划 —— 无阶段状态
 */
public class StudyNoStageFragment extends BaseFragment implements android.view.View.OnClickListener {
	private TextView titleText;// 主题文本
	private TextView subtitleText;// 副标题文本
	private LinearLayout productContainer;// 产品列表容器
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
		// Inflated with a null parent, so the layout params of the root in XML are not applied.
		View view = inflater.inflate(R.layout.study_no_stage_layout, null);
		
		bindViews(view);
		initData();
		// Set before the first load, since onSelectedFragment only requests data once
		// loaded is true.
		loaded = true;
		onSelectedFragment(true);
		return view;
	}
	
	
	@Override
	public void onSelectedFragment(boolean autoLoad) {
		// Each call with both flags set sends a new request, and each reply appends cards to the
		// container without removing earlier ones.
		if (autoLoad && loaded) {
			StudyPlanApi.getRecommendProductWithNostage(networkHandler);
		}
	}
	
	
	private void bindViews(View view) {
		titleText = (TextView)view.findViewById(R.id.stage_title_textview);
		subtitleText = (TextView)view.findViewById(R.id.stage_subtitle_textview);
		productContainer = (LinearLayout)view.findViewById(R.id.product_list_container);
	}
	
	
	private void initData() {
	}
	
	
	/**
	 * 处理推荐查询
	 */
	private void handleRecommendResult(ResultObject resultObject) {
		// A code of 200 in the response head marks success. A null data body is then ignored
		// without any message.
		if (resultObject.getHead().getCode() == 200) {// 请求成功
			GetRecommendProductWithNostageResultData data = ResultObject.getData(resultObject,
					GetRecommendProductWithNostageResultData.class);
			if (data != null) {
				if (data.getReadyExamProduct() != null) {
					// The ready-exam card gets null info text, so its remark is not shown. The
					// next-exam card gets an info string.
					NoStageProductView productView = new NoStageProductView(getActivity());
					productView.setValue(data.getReadyExamProduct(),
							getString(R.string.no_stage_credentials_text),
							getString(R.string.no_stage_credentials_tip), null);
					productContainer.addView(productView);
				}
				if (data.getNextExamProduct() != null) {
					NoStageProductView productView = new NoStageProductView(getActivity());
					productView.setValue(data.getNextExamProduct(),
							getString(R.string.no_stage_choice_text),
							getString(R.string.no_stage_choice_tip),
							getString(R.string.no_stage_choice_info));
					productContainer.addView(productView);
				}
			}
		} else {
			String message = resultObject.getHead().getMessage();
			ToastUtil.showToast(getActivity(), message);
		}
		
	}
	
	
	@Override
	protected void onMessageResult(int command, Object result) {
		// A null result is dropped before dispatch, and commands other than 1795 are ignored.
		if (result == null) {
			return;
		}
		switch (command) {
		case 1795:// 查询当前用户推荐的产品(无阶段)
			handleRecommendResult((ResultObject)result);
			break;
		default:
			break;
		}
	}


	@Override
	public void onClick(View v) {
		
	}
}
