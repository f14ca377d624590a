/*
 * Screen that shows a banner of guidance videos and a one-row grid of teachers, with a detail
 * panel for the selected teacher. onCreate inflates the layout, then bindViews looks up the views
 * and setupListeners wires the title bar, banner and grid and sends two list requests through
 * networkHandler. Replies come back in onMessageResult, which routes them by apiId to
 * onVideoListResult or onTeacherListResult. The videoList and teacherAdapter fields are
 * package-visible so the listener classes in this package can read the current videos and
 * teachers. bindViews must run before setupListeners, because the latter uses every view it looks
 * up.
 */
package com.hb.wmgct.ui.guidance;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hb.common.android.util.DensityUtil;
import com.hb.wmgct.R;
import com.hb.wmgct.net.interfaces.BasicDataApi;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.net.model.basicdata.GetGuidanceVideoListResultData;
import com.hb.wmgct.net.model.basicdata.GetTeacherListResultData;
import com.hb.wmgct.net.model.basicdata.GuidanceVideoModel;
import com.hb.wmgct.net.model.basicdata.TeacherModel;
import com.hb.wmgct.ui.BaseActivity;
import com.hb.wmgct.ui.CustomTitleBar;
import com.hb.wmgct.ui.CustomTitleBar.STYLES_LEFT_BUTTON;
import com.hb.wmgct.ui.widget.GalleryItem;
import com.hb.wmgct.ui.widget.HorizontalDisplayView;
import com.hb.wmgct.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 导向Activity
 * 
 */
public class GuidanceActivity extends BaseActivity {
    private CustomTitleBar titleBar;

    private HorizontalDisplayView bannerView;

    /**
     * Null until a video reply arrives with a non-null list. VideoItemClickListener and
     * updateBannerBackground read it.
     */
    List<GuidanceVideoModel> videoList;

    private GridView teacherGrid;

    TeacherAdapter teacherAdapter;

    private TextView nameView;

    private TextView speechView;

    private TextView introView;

    private TextView remarkView;

    private TextView platformView;

    /**
     * 获取导向视频结果
     */
    private void onVideoListResult(ResultObject result) {
        // 成功
        if (result.getHead().getCode() == 200) {
            // If the payload cannot be read (null), the banner and videoList stay as they were.
            GetGuidanceVideoListResultData data = ResultObject.getData(result, GetGuidanceVideoListResultData.class);
            if (data != null) {
                // Stays empty when the reply has no list, so the banner is still reset, but with
                // no items.
                List<GalleryItem> bannerData = new ArrayList<GalleryItem>();
                if (data.getGuidanceVideoList() != null) {
                    // Only replaced when the reply carries a list, so a null list keeps the
                    // previous videoList.
                    videoList = data.getGuidanceVideoList();
                    int count = videoList.size();
                    for (int i = 0; i < count; i++) {
                        // Banner items are added in videoList order, which VideoItemClickListener
                        // relies on when it maps a click position back to a video.
                        bannerData.add(new GalleryItem(String.valueOf(i), "", videoList.get(i).getVideoImage(), R.drawable.default_homepage_picture));
                    }
                }

                // Runs after videoList is updated so the placeholder background is removed only
                // when there are videos.
                updateBannerBackground();
                bannerView.setData(bannerData);
                bannerView.startAutoFling();
            }
        } else {// 失败
            // On any code other than 200, the server's message is shown as a toast.
            ToastUtil.showToast(this, result.getHead().getMessage());
        }
    }

    /**
     * 显示老师
     * 
     * @param teacher
     *            老师
     */
    void showTeacher(TeacherModel teacher) {
        // Appends the suffix to the raw name, so a name X is shown as "X老师".
        String name = String.format("%s老师", teacher.getTeacherName());
        nameView.setText(name);

        // Prefixes the speech topic, so a topic Y becomes "主讲：Y".
        String speech = String.format("主讲：%s", teacher.getSpeechContent());
        speechView.setText(speech);

        String intro = teacher.getTeacherIntroduction();
        introView.setText(intro);

        String remark = teacher.getTeacherRemark();
        remarkView.setText(remark);

        String platform = teacher.getTeacherPlatformInfo();
        platformView.setText(platform);
    }

    /**
     * 查找界面元素
     */
    private void bindViews() {
        // Must run after setContentView, or every lookup returns null.
        titleBar = (CustomTitleBar)findViewById(R.id.custom_titleBar);

        bannerView = (HorizontalDisplayView)findViewById(R.id.guidance_banner);

        teacherGrid = (GridView)findViewById(R.id.teacher_grid);

        nameView = (TextView)findViewById(R.id.teacher_name);

        speechView = (TextView)findViewById(R.id.speech_content);

        introView = (TextView)findViewById(R.id.teacher_introduction);

        remarkView = (TextView)findViewById(R.id.teacher_remark);

        platformView = (TextView)findViewById(R.id.teacher_platform);
    }

    @Override
    protected void onMessageResult(int apiId, Object obj) {
        // Null results are dropped before casting.
        if (obj == null) {
            return;
        }

        // apiId 515 goes to the video handler and 516 to the teacher handler. Any other id is
        // ignored.
        switch (apiId) {
        case 515:
            onVideoListResult((ResultObject)obj);
            break;
        case 516:
            onTeacherListResult((ResultObject)obj);
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_guidance);

        bindViews();

        setupListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so the banner height is recomputed and auto-fling restarted each
        // time the screen returns.
        adjustBannerHeight();
    }

    /**
     * 设置界面元素监听器
     */
    private void setupListeners() {
        titleBar.setCenterText(getString(R.string.title_guidance));
        titleBar.setLeftButtonStyle(STYLES_LEFT_BUTTON.TYPE_BACK);
        titleBar.setOnTitleClickListener(new TitleLeftButtonListener(this));

        bannerView.setOnItemClickListener(new VideoItemClickListener(this));
        // videoList is still null here, so this always sets the placeholder background until the
        // first video reply.
        updateBannerBackground();

        teacherAdapter = new TeacherAdapter(this);
        teacherGrid.setAdapter(teacherAdapter);
        teacherGrid.setClickable(true);
        // A transparent selector hides the grid's own highlight. The adapter shows selection by
        // swapping images instead.
        teacherGrid.setSelector(new ColorDrawable(0));
        teacherGrid.setOnItemClickListener(new TeacherItemClickListener(this));
        teacherGrid.setOnItemSelectedListener(new TeacherItemSelectedListener(this));

        // 获取导向视频列表
        BasicDataApi.getGuidanceVideoList(networkHandler, 0, 100);

        // 获取老师列表
        BasicDataApi.getTeacherList(networkHandler, 0, 200);
    }

    /**
     * 老师列表结果
     */
    private void onTeacherListResult(ResultObject result) {
        // 成功
        if (result.getHead().getCode() == 200) {
            GetTeacherListResultData data = ResultObject.getData(result, GetTeacherListResultData.class);
            if (data != null && data.getTeacherList() != null) {
                teacherAdapter.setData(data.getTeacherList());
                int teacherCount = data.getTeacherList().size();
                // One column per teacher keeps all teachers in a single horizontal row.
                teacherGrid.setNumColumns(teacherCount);
                teacherGrid.setStretchMode(GridView.NO_STRETCH);

                // The cast assumes the grid's parent is a LinearLayout.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)teacherGrid.getLayoutParams();
                // Grid width is 92dp per teacher, converted to pixels, e.g. 4 teachers give 368dp.
                // Each cell is 87dp wide (TeacherAdapter).
                params.width = teacherCount * DensityUtil.dip2px(this, 92.0F);
                teacherGrid.setLayoutParams(params);

                // With an empty list the detail panel keeps its previous text. Otherwise the first
                // teacher is shown and highlighted.
                if(teacherCount > 0) {
                    showTeacher(teacherAdapter.getData().get(0));
                    teacherAdapter.setSelectedPosition(0);
                }
            }
        } else {// 失败
            ToastUtil.showToast(this, result.getHead().getMessage());
        }
    }

    // 更新Banner背景
    private void updateBannerBackground() {
        // With no videos the placeholder picture fills the banner area. Otherwise the background
        // is cleared so it does not show behind the items.
        if (videoList == null || videoList.size() == 0) {// 一个都没有加入
            bannerView.setBackgroundResource(R.drawable.default_homepage_picture);
        } else {// 有视频时去掉默认背景
            bannerView.setBackgroundDrawable(null);
        }
    }

    /**
     * 根据屏幕宽窄调整广告栏高度
     */
    protected void adjustBannerHeight() {
        if (bannerView != null) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)bannerView.getLayoutParams();
            if (params == null) {// 如果没有设置LayoutParams，则自定义
                // The 500x500 values are overwritten below.
                params = new RelativeLayout.LayoutParams(500, 500);

                Display display = getWindowManager().getDefaultDisplay();
                int width;
                // Uses the shorter screen side, so the banner size is the same in portrait and
                // landscape.
                if (display.getWidth() < display.getHeight()) {
                    width = display.getWidth();
                } else {
                    width = display.getHeight();
                }

                // Height is width times 0.5555…, e.g. 1080 px wide gives 600 px high.
                params.height = (int)(width * 0.5555555555555556);
                params.width = width;

                bannerView.setLayoutParams(params);
            } else {// 如果有LayoutParams,则按屏幕宽窄重新设置高度
                Display display = getWindowManager().getDefaultDisplay();
                int width;
                if (display.getWidth() < display.getHeight()) {
                    width = display.getWidth();
                } else {
                    width = display.getHeight();
                }

                // Existing params keep their width. Only the height is recalculated.
                params.height = (int)(width * 0.5555555555555556);

                bannerView.setLayoutParams(params);
            }

            // Auto-fling is restarted after every resize.
            bannerView.startAutoFling();
        }
    }

}
