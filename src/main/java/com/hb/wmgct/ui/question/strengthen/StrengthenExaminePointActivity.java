/*
 * Lists the chapters of one subject as swipeable tabs and lets the user pick a chapter from a
 * drop-down popup. onCreate reads the subject from the intent, and only when it is usable does it
 * bind views and set up the title bar, which also sends the chapter request. The first result-code
 * 800 reply builds the ChapterPagerAdapter and links the tab strip to the pager; later replies
 * only reset the adapter's data. The chapters list and selectedIndex are shared with the popup,
 * which is rebuilt from them each time the filter button is pressed.
 */
package com.hb.wmgct.ui.question.strengthen;

import android.content.Intent;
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
import com.hb.wmgct.ui.CustomTitleBar.STYLES_LEFT_BUTTON;
import com.hb.wmgct.ui.CustomTitleBar.STYLES_RIGHT_BUTTON;
import com.hb.wmgct.ui.question.ChapterAdapter;
import com.hb.wmgct.ui.widget.ChapterPopupWindow;
import com.hb.wmgct.ui.widget.PagerSlidingTabStrip;
import com.hb.wmgct.ui.widget.TabReselectListener;
import com.hb.wmgct.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class StrengthenExaminePointActivity extends BaseFragmentActivity implements View.OnClickListener, TabReselectListener {

    private CustomTitleBar titleBar;
    PagerSlidingTabStrip tabStrip;
    ViewPager viewPager;

    ChapterPopupWindow filterPopup;
    ImageView filterButton;

    private SubjectModel subject;
    private ChapterPagerAdapter pagerAdapter;
    /**
     * Starts empty, not null, so a popup built before any reply gets an empty list; each
     * successful reply replaces it.
     */
    private List<ChapterModel> chapters = new ArrayList<ChapterModel>();
    /**
     * Position of the tab last reselected on the strip, starting at 0; the popup's chapter list
     * marks this entry as checked.
     */
    int selectedIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.strengthen_exampoint_layout);

        boolean canSetupLayout = readSubjectExtra();
        // When the subject extra is unusable the activity is already finishing, so no views are
        // bound and no request is sent.
        if (canSetupLayout) {
            bindViews();
            setupTitleBar();
        }
    }

    @Override
    protected void onMessageResult(int resultCode, Object resultObject) {
        if (resultObject != null) {
            switch (resultCode) {
            case 800:
                handleChapterResult((ResultObject)resultObject);
                break;
            default:
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open filter popup, and only leaves the activity when no popup is
        // showing.
        if (filterPopup != null && filterPopup.isShowing()) {
            filterPopup.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btnQuestionFilter:
            showFilterPopup();
            // The filter icon follows the popup state after the show call: the "dis" drawable
            // while it is showing, the "nor" drawable otherwise.
            if (!isFilterShowing()) {
                filterButton.setImageResource(R.drawable.btn_title_list_nor);
            } else {
                filterButton.setImageResource(R.drawable.btn_title_list_dis);
            }
            break;

        default:
            break;
        }
    }

    private boolean readSubjectExtra() {
        Intent intent = getIntent();
        subject = (SubjectModel)intent.getSerializableExtra("param_subject_model");

        // A missing subject and an empty subject id both end the activity with a toast and make
        // onCreate skip the rest of its setup.
        if (subject == null || subject.getSubjectId().equals("")) {
            ToastUtil.showToast(this, "数据异常");
            finish();
            return false;
        }

        return true;
    }

    private void bindViews() {
        titleBar = (CustomTitleBar)findViewById(R.id.questionTitlebar);
        filterButton = (ImageView)findViewById(R.id.btnQuestionFilter);
        tabStrip = (PagerSlidingTabStrip)findViewById(R.id.tab_strip);
        viewPager = (ViewPager)findViewById(R.id.pager);
    }

    private void setupTitleBar() {
        titleBar.setCenterText(getString(R.string.question_title, subject.getSubjectName()));
        titleBar.setLeftButtonStyle(STYLES_LEFT_BUTTON.TYPE_BACK);
        titleBar.setRightButtonStyle(STYLES_RIGHT_BUTTON.TYPE_MESSAGE);
        titleBar.setOnTitleClickListener(new TitleBarWarningListener(this));

        // The chapter request is sent from here, so it only goes out after readSubjectExtra has
        // stored a subject with a non-empty id.
        requestChapterList();
        filterButton.setOnClickListener(this);
    }

    private void requestChapterList() {
        lockLoadData();
        QuestionApi.getMyChapterList(networkHandler, subject.getSubjectId(), 2);
    }

    private void handleChapterResult(ResultObject resultObject) {
        if (resultObject.getHead().getCode() == 200) {
            GetChapterListResultData resultData = ResultObject.getData(resultObject, GetChapterListResultData.class);
            // chapters is replaced by the reply's list, and the popup reads that same list the
            // next time it is opened.
            chapters = resultData.getChapterList();

            if (chapters != null && chapters.size() > 0) {
                // The pager adapter and the tab strip wiring are set up once; a later successful
                // reply only pushes the new list through setData, so the existing pager and tab
                // strip are kept.
                if (pagerAdapter == null) {
                    pagerAdapter = new ChapterPagerAdapter(getSupportFragmentManager(), chapters);

                    viewPager.setAdapter(pagerAdapter);

                    tabStrip.setViewPager(viewPager);
                    tabStrip.setOnTabReselectedListener(this);
                } else {
                    pagerAdapter.setData(chapters);
                }
            } else {
                // An empty or null chapter list leaves nothing to show, so the activity closes
                // after the toast.
                ToastUtil.showToast(this, "暂无数据");
                finish();
            }
        } else {
            ToastUtil.showToast(this, resultObject.getHead().getMessage());
        }
    }

    private boolean isFilterShowing() {
        return filterPopup != null && filterPopup.isShowing();
    }

    private void showFilterPopup() {
        // The popup object is reused across presses, but its content view, list adapter and
        // listeners are rebuilt each time from the current chapters and selectedIndex.
        if (filterPopup == null) {
            filterPopup = new ChapterPopupWindow(this);
        }

        View popupView = getLayoutInflater().inflate(R.layout.popup_view_list_root, null);
        LinearLayout mainContentButton = (LinearLayout) popupView.findViewById(R.id.main_content_btn);
        final ListView subjectListView = (ListView) popupView.findViewById(R.id.popup_subjectlist);

        final ChapterAdapter chapterAdapter = new ChapterAdapter(this, chapters);
        subjectListView.setAdapter(chapterAdapter);
        // The check mark comes from selectedIndex, so the popup opens with the last reselected tab
        // highlighted.
        chapterAdapter.setCheckItem(selectedIndex);

        subjectListView.setOnItemClickListener(
                new ExamPointItemClickListener(this, chapterAdapter));

        filterPopup.setContentView(popupView);
        // The full-size, focusable, outside-touchable popup covers the screen below the anchor and
        // can be closed by touches outside its content.
        filterPopup.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        filterPopup.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        filterPopup.setFocusable(true);
        filterPopup.setOutsideTouchable(true);

        mainContentButton.setOnClickListener(new PopupToggleClickListener(this));
        filterPopup.setOnDismissListener(new PopupDismissListener(this));
        filterPopup.setBackgroundDrawable(new BitmapDrawable());

        // Anchored under the filter button, which is what the icon swap in onClick reflects.
        filterPopup.showAsDropDown(filterButton);
    }

    @Override
    public void onTabReselected(int position) {
        // Only records the position; the popup picks it up the next time showFilterPopup builds
        // it.
        selectedIndex = position;
    }
}
