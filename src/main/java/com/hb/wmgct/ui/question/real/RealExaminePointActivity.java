/*
 * Shows one subject's real-exam points split by chapter, with one ViewPager page per chapter and a
 * sliding tab strip above it. The subject comes from the serializable "param_subject_model" extra,
 * and the activity closes if that extra is absent or has a blank id. After the subject is
 * validated, the title is set up and the chapter list is requested under code 800. The first good
 * reply builds the pager, and later replies only update its data. A filter button opens a popup
 * list of the chapters with the last reselected tab checked.
 */
package com.hb.wmgct.ui.question.real;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.hb.wmgct.R;
import com.hb.wmgct.net.interfaces.QuestionApi;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.net.model.basicdata.SubjectModel;
import com.hb.wmgct.net.model.course.ChapterModel;
import com.hb.wmgct.net.model.course.GetChapterListResultData;
import com.hb.wmgct.ui.BaseFragmentActivity;
import com.hb.wmgct.ui.CustomTitleBar;
import com.hb.wmgct.ui.question.ChapterAdapter;
import com.hb.wmgct.ui.widget.ChapterPopupWindow;
import com.hb.wmgct.ui.widget.PagerSlidingTabStrip;
import com.hb.wmgct.ui.widget.TabReselectListener;
import com.hb.wmgct.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 真题考点界面
 */
public class RealExaminePointActivity extends BaseFragmentActivity implements
		View.OnClickListener, TabReselectListener {
	private CustomTitleBar titleBar;
	ImageView filterButton;
	ChapterPopupWindow chapterPopup;
	PagerSlidingTabStrip tabStrip;
	ViewPager viewPager;
	/**
	 * Null until the first non-empty chapter reply, and this is what decides between creating the
	 * adapter and updating it.
	 */
	private ChapterPagerAdapter pagerAdapter;

	private SubjectModel subject;

	/**
	 * Updated only when a tab is tapped again. It is the row the chapter popup checks.
	 */
	int selectedChapter;
	/**
	 * Starts as an empty list, so opening the popup before any reply shows no rows. It is replaced
	 * by each successful reply.
	 */
	private List<ChapterModel> chapters = new ArrayList<ChapterModel>();

	private void onChapterListResult(ResultObject result) {
		if (result.getHead().getCode() == 200) {
			chapters = ResultObject.getData(result,
					GetChapterListResultData.class).getChapterList();
			if (chapters != null && chapters.size() > 0) {
				// On the first result the adapter is created and the strip is bound to the pager.
				// Later results only swap the adapter's data, so the strip and listener are set up
				// once.
				if (pagerAdapter == null) {
					pagerAdapter = new ChapterPagerAdapter(
							getSupportFragmentManager(), chapters);
					viewPager.setAdapter(pagerAdapter);
					tabStrip.setViewPager(viewPager);
					tabStrip.setOnTabReselectedListener(this);
				} else {
					pagerAdapter.setData(chapters);
				}
			} else {
				// Without chapters there is nothing to page through, so the user gets a toast and
				// the screen closes.
				ToastUtil.showToast(this,
						"暂无数据");
				this.finish();
			}
		} else {
			// A non-200 reply shows the server's message and leaves the screen open with its
			// current pages.
			ToastUtil.showToast(this, result.getHead().getMessage());

		}
	}

	/**
	 * A missing extra or a blank subject id shows an error toast and finishes. It returns false so
	 * onCreate skips the view setup that reads subject.
	 */
	private boolean checkSubjectArgument() {
		subject = (SubjectModel) getIntent().getSerializableExtra(
				"param_subject_model");
		if (subject == null || subject.getSubjectId().equals("")) {
			ToastUtil.showToast(this, "数据异常");
			this.finish();
			return false;
		} else {
			return true;
		}
	}

	private void bindViews() {
		titleBar = (CustomTitleBar) findViewById(R.id.radio_exam_title);
		filterButton = (ImageView) findViewById(R.id.radio_filter_chapter_iv);
		tabStrip = (PagerSlidingTabStrip) findViewById(R.id.radio_exam_strip);
		viewPager = (ViewPager) findViewById(R.id.radio_exam_viewpager);
	}

	private void setupTitleBar() {
		titleBar.setCenterText(getString(R.string.title_radio_examine_point,
				subject.getSubjectName()));
		titleBar.setLeftButtonStyle(CustomTitleBar.STYLES_LEFT_BUTTON.TYPE_BACK);
		titleBar.setRightButtonStyle(CustomTitleBar.STYLES_RIGHT_BUTTON.TYPE_MESSAGE);
		titleBar.setOnTitleClickListener(new RealExaminePointTitleListener(this));
		// The chapter request is sent from here, after the subject has been validated and the
		// views bound, because it uses subject's id.
		loadChapters();

		filterButton.setOnClickListener(this);
	}

	private void loadChapters() {
		// Loading is locked before the request is sent; the second argument, 1, is passed through
		// as is.
		lockLoadData();
		QuestionApi.getMyChapterList(networkHandler,
				subject.getSubjectId(), 1);

	}

	private boolean isPopupShowing() {
		return chapterPopup != null && chapterPopup.isShowing();
	}

	/**
	 * The popup window is reused, but its content is inflated again on every open. The list
	 * therefore always shows the current chapters and selectedChapter.
	 */
	private void showChapterPopup() {
		if (chapterPopup == null) {
			chapterPopup = new ChapterPopupWindow(this);
		}

		// 一个自定义的布局，作为显示的内容
		View contentView = this.getLayoutInflater().inflate(
				R.layout.report_chapter_list, null);

		LinearLayout emptyView = (LinearLayout) contentView.findViewById(R.id.report_chapter_empty_view);
		ListView list = (ListView) contentView.findViewById(R.id.report_chapter_list_view);
		ChapterAdapter adapter = new ChapterAdapter(this, chapters);
		list.setAdapter(adapter);
		adapter.setCheckItem(selectedChapter);
		list.setOnItemClickListener(new ExamPointItemClickListener(this, adapter));
		chapterPopup.setContentView(contentView);
		chapterPopup.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);// 设置宽度
		chapterPopup.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);// 设置高度
		chapterPopup.setFocusable(true);// 设置是否获得焦点
		chapterPopup.setOutsideTouchable(true);// 设置是否外面可以点击（消失popupwindow）
		emptyView.setOnClickListener(new ExamPointPopupClickListener(this));
		chapterPopup.setOnDismissListener(new ExamPointPopupDismissListener(this));
		// 设置弹出窗体的背景
		chapterPopup.setBackgroundDrawable(new BitmapDrawable());
		// 显示弹出窗体
		chapterPopup.showAsDropDown(filterButton);

	}

	@Override
	protected void onMessageResult(int requestCode, Object result) {
		if (result != null) {
			switch (requestCode) {
			case 800:
				onChapterListResult((ResultObject) result);
				break;
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Back first closes an open chapter popup, and only a second press leaves the activity.
		if (chapterPopup != null && chapterPopup.isShowing()) {
			chapterPopup.dismiss();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// The popup is shown first, and then the icon follows its actual state. It shows the
		// selected image while the popup is open and falls back to the normal image if the popup
		// did not appear.
		case R.id.radio_filter_chapter_iv:
			showChapterPopup();
			if (!isPopupShowing()) {
				filterButton
						.setImageResource(R.drawable.home_radio_btn_normal);
			} else {
				filterButton
						.setImageResource(R.drawable.home_radio_btn_selected);

			}
			break;

		default:
			break;
		}
	}

	/**
	 * @Description 重复点击同一个tab标签时调用，记录当前选中的位置
	 */
	@Override
	public void onTabReselected(int position) {
		selectedChapter = position;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// If the subject check fails, finish has already been called and no views are bound.
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_realexamine_point);

		if (checkSubjectArgument()) {
			bindViews();
			setupTitleBar();
		}

	}
}
