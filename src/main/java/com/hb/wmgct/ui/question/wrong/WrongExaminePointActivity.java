/*
 * Shows a subject's chapters as tabs for browsing wrong answers by examinable point, with a popup
 * chapter list as a second way to choose. The subject comes from the serializable extra
 * "param_subject_model". If it is missing the activity shows a toast and finishes before any view
 * is bound. Otherwise setupTitleBar starts the chapter request, and its result, under id 800,
 * builds or refreshes the pager adapter bound to the ViewPager and tab strip. The filter button
 * opens a ChapterPopupWindow built from the same chapters, with its checked row taken from
 * selectedTabIndex. Back presses close an open popup before leaving the screen.
 */
package com.hb.wmgct.ui.question.wrong;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.hb.wmgct.R;
import com.hb.wmgct.util.ToastUtil;
import com.hb.wmgct.net.interfaces.QuestionApi;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.net.model.basicdata.SubjectModel;
import com.hb.wmgct.net.model.course.ChapterModel;
import com.hb.wmgct.net.model.course.GetChapterListResultData;
import com.hb.wmgct.ui.BaseFragmentActivity;
import com.hb.wmgct.ui.CustomTitleBar;
import com.hb.wmgct.ui.CustomTitleBar.STYLES_LEFT_BUTTON;
import com.hb.wmgct.ui.CustomTitleBar.STYLES_RIGHT_BUTTON;
import com.hb.wmgct.ui.question.ChapterAdapter;
import com.hb.wmgct.ui.widget.ChapterPopupWindow;
import com.hb.wmgct.ui.widget.PagerSlidingTabStrip;
import com.hb.wmgct.ui.widget.TabReselectListener;

import java.util.ArrayList;
import java.util.List;

public class WrongExaminePointActivity extends BaseFragmentActivity implements View.OnClickListener, TabReselectListener {
	private CustomTitleBar titleBar;
	ImageView filterButton;
	PagerSlidingTabStrip tabStrip;
	ViewPager viewPager;
	ChapterPopupWindow chapterPopup;
	/**
	 * Written only by onTabReselected and read by showChapterPopup to mark the checked chapter.
	 */
	int selectedTabIndex;

	private WrongChapterPagerAdapter pagerAdapter;
	/**
	 * Starts empty and is replaced by the server list; the popup adapter is built from whatever
	 * list is current.
	 */
	private List<ChapterModel> chapters = new ArrayList<ChapterModel>();
	private SubjectModel subject;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wrong_examinable_point);
		// On a false result the activity is already finishing, so no views are bound and no
		// request is sent.
		if (readSubjectExtra()) {
			bindViews();
			setupTitleBar();
		}
	}

	private boolean readSubjectExtra() {
		Intent intent = getIntent();
		boolean isSuccess = false;
		subject = (SubjectModel) intent.getSerializableExtra("param_subject_model");
		// A null subject and an empty subject id are both rejected the same way.
		if (subject == null || subject.getSubjectId().equals("")) {
			ToastUtil.showToast(this, "数据异常");
			finish();
		} else {
			isSuccess = true;
		}
		return isSuccess;
	}

	private void bindViews() {
		titleBar = (CustomTitleBar) findViewById(R.id.title_bar);
		filterButton = (ImageView) findViewById(R.id.filter);
		tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
		viewPager = (ViewPager) findViewById(R.id.pager);
	}

	@Override
	protected void onMessageResult(int what, Object obj) {
		if (obj != null) {
			switch (what) {
			case 800:
				handleChapterList((ResultObject) obj);
				break;
			}
		}
	}

	private void handleChapterList(ResultObject resultObject) {
		int code = resultObject.getHead().getCode();
		if (code == 200) {
			GetChapterListResultData resultData = ResultObject.getData(resultObject, GetChapterListResultData.class);
			this.chapters = resultData.getChapterList();
			if (chapters != null && chapters.size() > 0) {
				// The first non-empty result creates the adapter and links pager and tab strip
				// once; later results only pass new data via setData.
				if (this.pagerAdapter == null) {
					this.pagerAdapter = new WrongChapterPagerAdapter(getSupportFragmentManager(), chapters);
					viewPager.setAdapter(pagerAdapter);
					tabStrip.setViewPager(viewPager);
					tabStrip.setOnTabReselectedListener(this);
				} else {
					this.pagerAdapter.setData(chapters);
				}
			} else {
				// An empty or null chapter list closes the screen, since there is nothing to page
				// through.
				ToastUtil.showToast(this, "暂无数据");
				finish();
			}
		} else {
			// On a non-200 code the server message is shown and the screen stays open.
			ToastUtil.showToast(this, resultObject.getHead().getMessage());
		}
	}

	private void setupTitleBar() {
		titleBar.setCenterText(getString(R.string.wrong_title_text, subject.getSubjectName()));
		titleBar.setLeftButtonStyle(STYLES_LEFT_BUTTON.TYPE_BACK);
		titleBar.setRightButtonStyle(STYLES_RIGHT_BUTTON.TYPE_MESSAGE);
		titleBar.setOnTitleClickListener(new WrongExaminePointTitleListener(this));
		// The request is started before the filter listener is attached. The result arrives later
		// through onMessageResult (id 800).
		loadChapters();
		filterButton.setOnClickListener(this);
	}

	private void loadChapters() {
		lockLoadData();
		// Sends the subject id together with the constant 3 that the API call expects.
		QuestionApi.getMyChapterList(this.networkHandler, this.subject.getSubjectId(), 3);
	}

	private void showChapterPopup() {
		// The popup object is reused, but its content view and adapter are rebuilt on every open
		// from the current chapters.
		if (chapterPopup == null) {
			chapterPopup = new ChapterPopupWindow(this);
		}
		View view = getLayoutInflater().inflate(R.layout.popupwindow_chapter, null);
		LinearLayout overLayout = (LinearLayout) view.findViewById(R.id.list_layout);
		ListView chapterList = (ListView) view.findViewById(R.id.chapter_list);
		ChapterAdapter adapter = new ChapterAdapter(this, chapters);
		chapterList.setAdapter(adapter);
		// Marks the chapter that matches the last reselected tab.
		adapter.setCheckItem(selectedTabIndex);
		chapterList.setOnItemClickListener(new WrongExaminePointItemClickListener(this, adapter));
		chapterPopup.setContentView(view);
		chapterPopup.setWidth(LayoutParams.MATCH_PARENT);
		chapterPopup.setHeight(LayoutParams.MATCH_PARENT);
		chapterPopup.setFocusable(true);
		chapterPopup.setOutsideTouchable(true);
		// On older Android versions a PopupWindow needs a background set for outside touches and
		// back to dismiss it.
		chapterPopup.setBackgroundDrawable(new BitmapDrawable());
		// Tapping the area around the list runs the close listener.
		overLayout.setOnClickListener(new WrongExaminePointCloseListener(this));
		chapterPopup.setOnDismissListener(new WrongExaminePointDismissListener(this));
		chapterPopup.showAsDropDown(filterButton);
	}

	private boolean isPopupShowing() {
		return chapterPopup != null && chapterPopup.isShowing();
	}

	@Override
	public void onBackPressed() {
		// An open popup consumes the back press; only when none is showing does the activity
		// handle it.
		if (this.chapterPopup != null && this.chapterPopup.isShowing()) {
			this.chapterPopup.dismiss();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.filter:
			showChapterPopup();
			// The arrow is chosen after showChapterPopup runs: up while the popup is showing, down
			// otherwise.
			if (!isPopupShowing()) {
				filterButton.setImageResource(R.drawable.ic_samll_down);
			} else {
				filterButton.setImageResource(R.drawable.iv_small_up);
			}
			break;
		}
	}

	@Override
	public void onTabReselected(int position) {
		// Records the reselected tab so the next popup opens with that chapter checked.
		this.selectedTabIndex = position;
	}

}
