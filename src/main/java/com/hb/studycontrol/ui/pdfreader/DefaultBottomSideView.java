/*
 * Default bottom bar of the PDF reader: shows reading progress as a percentage and offers three
 * buttons, one for the page-flip panel, one for the brightness panel and one for toggling day and
 * night mode. The two panel buttons record the chosen BottomType and report it to the registered
 * ControlBottomChangeListener. The day/night button instead recolors the fragment background, sets
 * screen brightness and notifies the DayOrNightListener. System auto brightness is switched off
 * when the view is built, if it was on.
 */
package com.hb.studycontrol.ui.pdfreader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.hb.common.android.util.Logger;
import com.hb.studycontrol.R;
import com.hb.studycontrol.ui.StudyViewBaseFragment;

public class DefaultBottomSideView extends PageBottomSideBaseView implements View.OnClickListener {
    private DayOrNightListener dayNightListener;
    private TextView progressText;
    private Context context;
    private ControlBottomChangeListener controlChangeListener;
    enum BottomType {DEFAULT, FLIP, LIGHT}
    private BottomType bottomType = BottomType.DEFAULT;
    enum TIAN {DAY,NIGHT}
    /**
     * Starts at DAY, so the first tap on the night button switches to night mode.
     */
    private DefaultBottomSideView.TIAN dayNightMode = DefaultBottomSideView.TIAN.DAY;

    public DefaultBottomSideView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public DefaultBottomSideView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initView(context);
    }


    public DefaultBottomSideView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        initContentView(this.context, R.layout.pdf_view_defaultbottom);

        View progressLayout = contentView.findViewById(R.id.layout_pdf_img_progress);
        View lightLayout = contentView.findViewById(R.id.layout_pdf_img_light);
        View dayNightLayout = contentView.findViewById(R.id.layout_pdf_img_night);
        progressText = (TextView) contentView.findViewById(R.id.pdf_img_progeress);


        progressLayout.setOnClickListener(this);
        lightLayout.setOnClickListener(this);
        dayNightLayout.setOnClickListener(this);

        // Auto brightness is stopped before any manual brightness value is set by the day/night
        // toggle.
        if (BrightnessUtil.isAutoBrightness(this.context.getContentResolver()))
            BrightnessUtil.stopAutoBrightness(this.context);

    }

    public void initControl(){

    }

    public void onBottomChange(){
        showPageNoInfo();
    }

    @Override
    public void onClick(View view) {
        // The flip and light buttons only set bottomType here; the report to controlChangeListener
        // happens after this if chain.
        if (view.getId() == R.id.layout_pdf_img_progress) {
            bottomType = BottomType.FLIP;
        } else if (view.getId() == R.id.layout_pdf_img_light) {
            bottomType =  BottomType.LIGHT;
        } else if (view.getId() == R.id.layout_pdf_img_night) {
            // Switching to night: the icon and label change to the day versions, because the
            // button now leads back to day. The background uses the back color and brightness is
            // set to 0.
            if (dayNightMode == TIAN.DAY) {
                findViewById(R.id.pdf_img_night).setBackgroundResource(R.drawable.pdf_img_day);
                ((TextView) findViewById(R.id.pdf_tv_night)).setText(getResources().getString(R.string.pdf_day_mode));
                fragment.setBackgroundColor(getResources().getColor(R.color.back));
                BrightnessUtil.setBrightness(context, 0);
                dayNightMode = TIAN.NIGHT;
            } else {
                findViewById(R.id.pdf_img_night).setBackgroundResource(R.drawable.pdf_img_night);
                ((TextView) findViewById(R.id.pdf_tv_night)).setText(context.getResources().getString(R.string.pdf_night_mode));
                // Switching to day: non-handout documents get a transparent background and
                // handouts a white one, matching the white background
                // PdfViewerFragment.initControl gives handouts. The cast throws ClassCastException
                // unless the fragment is a PdfViewerFragment.
                if (!((PdfViewerFragment) fragment).isHandOutType()) {
                    fragment.setBackgroundColor(getResources().getColor(R.color.transparent));
                } else {
                    fragment.setBackgroundColor(getResources().getColor(R.color.white));
                }
                BrightnessUtil.setBrightness(context, 100);
                dayNightMode = TIAN.DAY;
            }
            if (dayNightListener != null) {
                dayNightListener.OnDayOrNighChange(dayNightMode);
            }
        }
        // Every click except the night button reports bottomType, so a click from any other view
        // id reports the type left by the previous click. The listener is called without a null
        // check, so one must be set before the first such click.
        if (view.getId()!= R.id.layout_pdf_img_night){
            controlChangeListener.onBottomChange(bottomType);
            Logger.d("aaaa", "mBottomChangeListener.onBottomChange(bottomType)" + bottomType);
        }
    }

    @Override
    public void setFragment(StudyViewBaseFragment fragment) {
        if (fragment != null) {
            this.fragment = fragment;
        }
    }

    public void setOnControlBottomChangeListener(ControlBottomChangeListener listener) {
        if (listener != null) {
            this.controlChangeListener = listener;
        }
    }

    public void setOnDayOrNightListener(DayOrNightListener listener) {
        if (listener != null) {
            this.dayNightListener = listener;
        }
    }


    public void showPageNoInfo() {
        if (fragment != null) {
            int totalPageCount = fragment.getLength();
            int currentPageNo = fragment.getCurPosition();
            double rate = 0;
            // Zero pages shows 0% instead of dividing by zero.
            if (totalPageCount == 0){
                rate = 0;
            }else {
                // The integer division runs before the assignment to the double, so the percentage
                // is truncated: page 2 of 3 gives 200 / 3 = 66, shown as "66%". getCurPosition in
                // PdfViewerFragment is 1-based, so the last page shows 100%.
                rate = (currentPageNo * 100 / totalPageCount);
            }
            if (progressText!=null) {
                String progress = String.format("%d%%", (int) Math.rint(rate));
                progressText.setText(progress);
            }
        }
    }
}
