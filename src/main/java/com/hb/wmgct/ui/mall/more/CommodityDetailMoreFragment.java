/*
 * Hosts four child fragments (intro, course catalogue, paper catalogue, teachers) behind a row of
 * tabs and swaps between them inside one container. onCreateView binds views and builds the tabs
 * and fragments; a caller then sets the commodity id and product type and calls initView, which
 * picks the visible tabs by type and opens the intro tab. A tab click updates SortTabController's
 * checked state, repaints the tabs, then switches content, with the commodity id pushed into the
 * target fragment before each switch. Every switch is committed onto the back stack.
 */
package com.hb.wmgct.ui.mall.more;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hb.wmgct.R;
import com.hb.wmgct.ui.BaseFragment;
import com.hb.wmgct.ui.mall.SortTabController;

/**
 * 商品套餐 更多选项卡
 * 
 */
public class CommodityDetailMoreFragment extends BaseFragment implements View.OnClickListener {

	// --------------------选项卡相关------------------------//
	private CheckedTextView tabEnter;
	private TextView enterBadge;
	private CheckedTextView tabCatalog;
	private TextView catalogBadge;
	private CheckedTextView tabPaper;
	private TextView paperBadge;
	private CheckedTextView tabTeacher;
	private TextView teacherBadge;
	private TextView labelLeft;
	private TextView labelRight;
	private SortTabController tabController;

	// --------------------选项内容Fragment-----------------------//
	private CommodityDetailEnterFragment enterFragment;
	private CommodityDetailCourseCatalogFragment catalogFragment;
	private CommodityDetailPaperCatalogFragment paperFragment;
	private CommodityDetailTeacherFragment teacherFragment;
	private FragmentTransaction transaction;
	/**
	 * The fragment now shown in the container, or null before the first switch; switchContent
	 * compares against it.
	 */
	private BaseFragment currentFragment;

	// 商品id
	private String commodityId;
	private int produceType;

	/**
	 * Runs on every view creation, so each new view gets fresh child fragment objects and a
	 * controller with tab 0 checked.
	 */
	private void initFragments() {
		enterFragment = new CommodityDetailEnterFragment();
		catalogFragment = new CommodityDetailCourseCatalogFragment();
		paperFragment = new CommodityDetailPaperCatalogFragment();
		teacherFragment = new CommodityDetailTeacherFragment();

		CheckedTextView[] views = new CheckedTextView[] { tabEnter, tabCatalog, tabPaper, tabTeacher };
		// Every tab gets mode -1, so updateData never flips a mode and updateView only sets
		// checked state without touching icons; tab 0 starts checked.
		tabController = new SortTabController(views, new int[] { -1, -1, -1, -1 }, 0);

		tabEnter.setOnClickListener(this);
		tabCatalog.setOnClickListener(this);
		tabPaper.setOnClickListener(this);
		tabTeacher.setOnClickListener(this);
		enterBadge.setVisibility(View.INVISIBLE);
		catalogBadge.setVisibility(View.INVISIBLE);
		paperBadge.setVisibility(View.INVISIBLE);
		teacherBadge.setVisibility(View.INVISIBLE);
	}

	/**
	 * 切换选项卡
	 * 
	 * @param index
	 */
	private void switchTab(int index) {
		int tabIndex = 0;
		enterBadge.setVisibility(View.INVISIBLE);
		catalogBadge.setVisibility(View.INVISIBLE);
		paperBadge.setVisibility(View.INVISIBLE);
		teacherBadge.setVisibility(View.INVISIBLE);
		transaction = getChildFragmentManager().beginTransaction();
		switch (index) {
		// 入门
			case 0:
				// tabIndex comes from the tab's tag, as re-tagged by initView for the product
				// type, and falls back to 0 when no tag is set.
				tabIndex = tabEnter.getTag() != null ? ((Integer) tabEnter.getTag()).intValue() : 0;
				// Set before switchContent so that a fragment added for the first time has the id
				// ready when its view is created; the intro and course fragments read it only at
				// that point.
				enterFragment.setCommodityId(getCommodityId());
				switchContent(enterFragment);
				break;
			case 1:
				tabIndex = tabCatalog.getTag() != null ? ((Integer) tabCatalog.getTag()).intValue() : 0;
				catalogFragment.setCommodityId(getCommodityId());
				switchContent(catalogFragment);
				break;
			case 2:
				tabIndex = tabPaper.getTag() != null ? ((Integer) tabPaper.getTag()).intValue() : 0;
				paperFragment.setCommodityId(getCommodityId());
				switchContent(paperFragment);
				break;
			case 3:
				tabIndex = tabTeacher.getTag() != null ? ((Integer) tabTeacher.getTag()).intValue() : 0;
				teacherFragment.setCommodityId(getCommodityId());
				switchContent(teacherFragment);
				break;
		}
		LinearLayout tabsContainer = (LinearLayout) getView().findViewById(R.id.commodity_detail_more_tabs_container);
		// The tag value picks a child of the tabs container and makes it visible; for example,
		// with type 4 the paper tab carries tag 1, so tapping it shows child 1. Out-of-range
		// values are skipped.
		if (tabsContainer != null && tabIndex >= 0 && tabIndex < tabsContainer.getChildCount()) {
			tabsContainer.getChildAt(tabIndex).setVisibility(View.VISIBLE);
		}
	}

	private void bindViews(View rootView) {
		tabEnter = (CheckedTextView) rootView.findViewById(R.id.commodity_detail_more_tab_enter);
		tabCatalog = (CheckedTextView) rootView.findViewById(R.id.commodity_detail_more_tab_catalog);
		tabPaper = (CheckedTextView) rootView.findViewById(R.id.commodity_detail_more_tab_paper);
		tabTeacher = (CheckedTextView) rootView.findViewById(R.id.commodity_detail_more_tab_teacher);

		enterBadge = (TextView) rootView.findViewById(R.id.commodity_detail_more_tab_badge_enter);
		catalogBadge = (TextView) rootView.findViewById(R.id.commodity_detail_more_tab_badge_catalog);
		paperBadge = (TextView) rootView.findViewById(R.id.commodity_detail_more_tab_badge_paper);
		teacherBadge = (TextView) rootView.findViewById(R.id.commodity_detail_more_tab_badge_teacher);

		labelLeft = (TextView) rootView.findViewById(R.id.commodity_detail_more_tab_label_left);
		labelRight = (TextView) rootView.findViewById(R.id.commodity_detail_more_tab_label_right);
	}

	@Override
	protected void onMessageResult(int what, Object result) {
	}

	public String getCommodityId() {
		return commodityId;
	}

	public int getProduceType() {
		return produceType;
	}

	public void initView() {
		// Tags start as positions 0 to 3 and are overwritten below for the tabs that move position
		// under a given product type.
		transaction = getChildFragmentManager().beginTransaction();
		tabEnter.setTag(0);
		tabCatalog.setTag(1);
		tabPaper.setTag(2);
		tabTeacher.setTag(3);
		// Types 3 to 6 take this branch: 3 shows only the intro tab, 4 adds the paper tab at
		// position 1, and 5 shows intro, catalogue at 1 and teacher at 2. Type 6 matches no inner
		// case, so the layout's own tab visibility and tags 0 to 3 remain.
		if (getProduceType() > 2 && getProduceType() < 7) {
			if (getProduceType() == 3) {
				tabCatalog.setVisibility(View.GONE);
				tabTeacher.setVisibility(View.GONE);
				tabPaper.setVisibility(View.GONE);
				labelLeft.setVisibility(View.INVISIBLE);
				labelRight.setVisibility(View.INVISIBLE);
			} else if (getProduceType() == 4) {
				tabCatalog.setVisibility(View.GONE);
				tabTeacher.setVisibility(View.GONE);
				tabPaper.setVisibility(View.VISIBLE);
				tabPaper.setTag(1);
				labelLeft.setVisibility(View.INVISIBLE);
				labelRight.setVisibility(View.INVISIBLE);
			} else if (getProduceType() == 5) {
				tabCatalog.setVisibility(View.VISIBLE);
				tabCatalog.setTag(1);
				tabTeacher.setVisibility(View.VISIBLE);
				tabTeacher.setTag(2);
				tabPaper.setVisibility(View.GONE);
				labelLeft.setVisibility(View.VISIBLE);
				labelRight.setVisibility(View.VISIBLE);
			}
		} else {
			// Types 1 and 2 show only the intro tab and still open it.
			if (getProduceType() == 1 || getProduceType() == 2) {
				tabCatalog.setVisibility(View.GONE);
				tabTeacher.setVisibility(View.GONE);
				tabPaper.setVisibility(View.GONE);
				labelLeft.setVisibility(View.INVISIBLE);
				labelRight.setVisibility(View.INVISIBLE);
			} else {
				tabCatalog.setVisibility(View.GONE);
				tabTeacher.setVisibility(View.GONE);
				tabPaper.setVisibility(View.GONE);
				labelLeft.setVisibility(View.INVISIBLE);
				labelRight.setVisibility(View.INVISIBLE);
				// Any other type hides the optional tabs and returns before switchTab, so no
				// content fragment is attached.
				return;
			}
		}
		switchTab(0);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.commodity_detail_more_tab_enter:
				// Each tab click runs the same three steps in order: mark the tab checked in the
				// controller, repaint all tabs, then switch content.
				tabController.updateData(0);
				tabController.updateView();
				switchTab(0);
				break;
			case R.id.commodity_detail_more_tab_catalog:
				tabController.updateData(1);
				tabController.updateView();
				switchTab(1);
				break;
			case R.id.commodity_detail_more_tab_paper:
				tabController.updateData(2);
				tabController.updateView();
				switchTab(2);
				break;
			case R.id.commodity_detail_more_tab_teacher:
				tabController.updateData(3);
				tabController.updateView();
				switchTab(3);
				break;
			default:
				break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.detail_more_fragment, null);
		bindViews(rootView);
		initFragments();
		return rootView;
	}

	@Override
	public void onSelectedFragment(boolean isBecauseCacheDestory) {
	}

	public void setCommodityId(String commodityId) {
		this.commodityId = commodityId;
	}

	public void setProduceType(int produceType) {
		this.produceType = produceType;
	}

	public void switchContent(BaseFragment to) {
		// Re-selecting the fragment already shown does nothing, so no duplicate transaction is
		// added.
		if (currentFragment != to) {
			FragmentManager manager = getChildFragmentManager();
			FragmentTransaction transaction = manager.beginTransaction();
			if (!to.isAdded()) { // 先判断是否被add过
				if (null != currentFragment) {
					// A first-time fragment is added over the hidden current one so the current
					// keeps its state; with nothing shown yet, replace clears the container first.
					transaction.hide(currentFragment).add(R.id.commodity_detail_more_container, to);
				} else {
					transaction.replace(R.id.commodity_detail_more_container, to);
				}
				// Each switch goes onto the back stack, so a back press undoes the last switch.
				transaction.addToBackStack(null);
				transaction.commit();
			} else {
				// An already-added fragment is shown again after hiding the current one, keeping
				// its existing view.
				transaction.hide(currentFragment).show(to);
				transaction.addToBackStack(null);
				transaction.commit();
			}
			currentFragment = to;
		}
	}
}
