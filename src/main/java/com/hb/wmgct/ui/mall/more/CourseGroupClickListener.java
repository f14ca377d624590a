package com.hb.wmgct.ui.mall.more;

import android.view.View;
import android.widget.ExpandableListView;

import com.hb.wmgct.net.interfaces.StoreApi;
import com.hb.wmgct.net.model.store.ProduceCourseCatalogModel;

/**
 * A tap on a course whose coursewares are not loaded yet asks the server for them (1032); the
 * fragment expands the course when they arrive. Other taps expand or collapse as usual.
 */
class CourseGroupClickListener implements ExpandableListView.OnGroupClickListener {

	final CommodityDetailCourseCatalogFragment fragment;

	CourseGroupClickListener(CommodityDetailCourseCatalogFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		if (fragment.catalogAdapter == null || groupPosition < 0
				|| groupPosition >= fragment.catalogAdapter.getGroupCount()) {
			return false;
		}
		ProduceCourseCatalogModel course = fragment.catalogAdapter.getData().get(groupPosition);
		if (course.getCoursewareList().isEmpty()) {
			StoreApi.getCommodityDetailCourseWareList(fragment.networkHandler, fragment.getCommodityId(),
					course.getCourseId());
			return true;
		}
		return false;
	}
}
