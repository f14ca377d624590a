/*
 * Hosts three tabs, answer history, evaluation report and paper summary, each built with the same
 * ExamPaperModel read from the fragment arguments. A RadioGroup and a ViewPager are joined by
 * listener objects that take this fragment, and the adapter comes from BaseTabFragment. When this
 * container is selected, notifySelectedTab tells each BaseFragment tab whether it is the current
 * pager page.
 */
package com.hb.wmgct.ui.paper;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.hb.wmgct.R;
import com.hb.wmgct.net.model.paper.ExamPaperModel;
import com.hb.wmgct.ui.BaseFragment;
import com.hb.wmgct.ui.BaseTabFragment;

public class ExamPaperDetailFragment extends BaseTabFragment {
	RadioGroup tabGroup;
	ViewPager tabPager;

	private ExamPaperModel examPaper;

	private void readArguments() {
		// getArguments() must hold a bundle, as ExamPaperDetailActivity sets; with no arguments
		// this call would throw.
		examPaper = (ExamPaperModel) getArguments().getSerializable("param_exampaper_model");
	}

	private void bindViews(View root) {
		tabGroup = (RadioGroup) root.findViewById(R.id.tab_group);
		tabPager = (ViewPager) root.findViewById(R.id.tab_pager);

	}

	private void setupTabs() {
		tabGroup.setOnCheckedChangeListener(new PaperTabCheckListener(this));
		// The order of adding sets the pager positions: history 0, report 1, summary 2.
		addTabFragment(new AnswerHistoryFragment(examPaper));
		addTabFragment(new EvaluationReportFragment(examPaper));
		addTabFragment(new ExamPaperSummaryFragment(examPaper));

		// A limit of 3 is at least the tab count minus one, so the pager keeps all three tab
		// fragments alive once created.
		tabPager.setOffscreenPageLimit(3);
		tabPager.setAdapter(tabAdapter);
		tabPager.setOnPageChangeListener(new ExamPaperDetailPageChangeListener(this));

		// The check listener is installed first, so this initial check reaches
		// PaperTabCheckListener like a user tap.
		tabGroup.check(R.id.tab_card);
	}

	/**
	 * Example: with page 1 current, the report tab gets true, and tabs 0 and 2 get false. Items
	 * that are not BaseFragment are skipped.
	 */
	final void notifySelectedTab() {
		if (tabPager != null) {
			int currentItem = tabPager.getCurrentItem();
			for (int i = 0; i < tabAdapter.getCount(); i++) {
				Fragment fragment = tabAdapter.getItem(i);
				if (fragment instanceof BaseFragment) {
					if (i == currentItem) {
						((BaseFragment) fragment).onSelectedFragment(true);
					} else {
						((BaseFragment) fragment).onSelectedFragment(false);
					}
				}
			}
		}
	}

	@Override
	protected void onMessageResult(int id, Object obj) {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup root, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_tab_exampaper_group, null);
		// Arguments are read before setupTabs, because each tab is built with examPaper.
		readArguments();
		bindViews(view);
		setupTabs();
		return view;
	}

	@Override
	public void onSelectedFragment(boolean selected) {
		// Deselection is not passed on to the tabs; only selection triggers the per-tab notice.
		if (selected) {
			notifySelectedTab();
		}
	}

}
