/*
 * Opens CommodityDetailActivity for a tapped recommended course, with from flag 1. The clicked
 * position indexes the view's recommendCourses directly, so that list must be in the same order as
 * the list widget's items.
 */
package com.hb.wmgct.ui.paper;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hb.wmgct.net.model.question.real.RecommendCourseModel;
import com.hb.wmgct.ui.mall.CommodityDetailActivity;

class RecommendCourseClickListener implements AdapterView.OnItemClickListener {

    final AnswerWidgetView view;
    
    RecommendCourseClickListener(AnswerWidgetView view){
        this.view = view;
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this.view.getContext(), CommodityDetailActivity.class);
		intent.putExtra(CommodityDetailActivity.COMMODITY_ID, this.view.recommendCourses.get(position).getCommodityId());
		intent.putExtra(CommodityDetailActivity.PARAM_FROM_FLAG, 1);
		this.view.context.startActivity(intent);
	}

}
