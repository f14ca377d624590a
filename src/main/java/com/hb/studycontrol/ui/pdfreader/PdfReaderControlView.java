package com.hb.studycontrol.ui.pdfreader;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hb.common.android.util.DensityUtil;
import com.hb.studycontrol.R;
import com.hb.studycontrol.net.model.course.CourseWareModel;

/**
 * PDF全屏控制栏：顶部课件名和退出全屏按钮，底部为阅读进度、翻页、亮度、日夜间底栏
 */
public class PdfReaderControlView extends RelativeLayout implements View.OnClickListener {
    private final PdfViewerFragment fragment;
    private BottomSideView bottomSideView;

    public PdfReaderControlView(Context context, PdfViewerFragment fragment) {
        super(context);
        this.fragment = fragment;
        int padding = DensityUtil.dip2px(context, 10);

        LinearLayout topLayout = new LinearLayout(context);
        topLayout.setOrientation(LinearLayout.HORIZONTAL);
        topLayout.setGravity(Gravity.CENTER_VERTICAL);
        topLayout.setBackgroundColor(0xCC000000);
        topLayout.setPadding(padding, padding, padding, padding);
        TextView titleText = new TextView(context);
        titleText.setTextColor(Color.WHITE);
        titleText.setSingleLine(true);
        CourseWareModel model = fragment.getCurCourseWareModel();
        titleText.setText(model == null ? "" : model.getCoursewareName());
        topLayout.addView(titleText, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView zoomOutButton = new TextView(context);
        zoomOutButton.setId(R.id.btn_player_zoomin);
        zoomOutButton.setTextColor(Color.WHITE);
        zoomOutButton.setText("退出全屏");
        zoomOutButton.setOnClickListener(this);
        topLayout.addView(zoomOutButton);
        LayoutParams topParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        topParams.addRule(ALIGN_PARENT_TOP);
        addView(topLayout, topParams);

        bottomSideView = new BottomSideView(context);
        bottomSideView.setBackgroundColor(0xCC000000);
        bottomSideView.setFragment(fragment);
        bottomSideView.bottomChange(0);
        LayoutParams bottomParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        bottomParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(bottomSideView, bottomParams);
    }

    /**
     * 页码变化后刷新阅读进度和翻页进度条
     * @param position 当前页，从0开始
     */
    public void updatePage(int position) {
        bottomSideView.showPageInfo();
        bottomSideView.flipBottomSeek(position);
    }

    /**
     * 换回默认底栏
     */
    public void showDefaultBottom() {
        bottomSideView.bottomChange(0);
    }

    @Override
    public void onClick(View v) {
        fragment.onClick(v, 1);
    }
}
