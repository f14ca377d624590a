/*
 * Routes title bar taps for the question activity. The left button calls exitToYearList. The right
 * button opens RealQuestionIndexActivity for result with request code 400, but only when the
 * shared static mQuestionIndexList is non-null.
 */
package com.hb.wmgct.ui.question.real;

import android.content.Intent;
import android.view.View;

import com.hb.wmgct.ui.CustomTitleBar;
import com.hb.wmgct.ui.OnTitleClickListener;

class CoreTitleBarListener implements OnTitleClickListener{
	final SingleRealQuestionCoreActivity activity;
	
	CoreTitleBarListener(SingleRealQuestionCoreActivity a){
		activity = a;
	}
	
	@Override
	public void onClick(View v, CustomTitleBar.TITLE_CHILDVIEW_FLAG flag) {
		
		if (CustomTitleBar.TITLE_CHILDVIEW_FLAG.CHILD_LEFT_BUTTON == flag) {
			activity.exitToYearList();// 退出
		} else if(CustomTitleBar.TITLE_CHILDVIEW_FLAG.CHILD_RIGHT_BUTTON == flag){// 点击显示全局索引
			if (SingleRealQuestionCoreActivity.mQuestionIndexList != null) {
				Intent mIntent = new Intent(activity, RealQuestionIndexActivity.class);
				// The index list travels through a static field rather than the Intent, so it has
				// to be assigned before startActivityForResult.
				RealQuestionIndexActivity.mParamQuestionIndexData = SingleRealQuestionCoreActivity.mQuestionIndexList;// 必须添加,传递过去
				mIntent.putExtra(".PRAM_FROM", 1);
				mIntent.putExtra(".ENTER_TYPE", activity.enterType);
				
				activity.startActivityForResult(mIntent, 400);
			}
		} 

	}

}
