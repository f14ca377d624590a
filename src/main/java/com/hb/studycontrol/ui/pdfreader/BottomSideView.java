/*
 * Hosts three bottom panels inflated from one layout (a default panel, a page-flip panel and a
 * brightness panel) and makes one of them visible for each type code 0, 1 or 2 passed to
 * bottomChange. The default panel's control-change and day/night callbacks are wired to handlers
 * that hold this view. A fragment passed in is forwarded to all three panels so each can read page
 * data.
 */
package com.hb.studycontrol.ui.pdfreader;

import android.content.Context;
import android.util.AttributeSet;

import com.hb.common.android.util.Logger;
import com.hb.studycontrol.R;
import com.hb.studycontrol.ui.StudyViewBaseFragment;

public class BottomSideView extends PageBottomSideBaseView {
    private Context context;
    LightBottomSideView lightView;
    private FlipBottomSideView flipView;
    private DefaultBottomSideView defaultView;
    /**
     * Static, so one value is shared by every instance in the process; this class only ever writes
     * 0 to it, in the default branch of bottomChange.
     */
    public static int BOTTOM_STATUS = 0;

    public BottomSideView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public BottomSideView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initView(context);
    }

    public BottomSideView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        initContentView(this.context, R.layout.pdf_view_bottom);

        defaultView = (DefaultBottomSideView) findViewById(R.id.pdf_bottom_default);
        flipView = (FlipBottomSideView) findViewById(R.id.pdf_bottom_flip);
        lightView = (LightBottomSideView)findViewById(R.id.pdf_bottom_light);
        Logger.d("BottomSideView", "BottomSideView");
        // Both handlers hold a reference to this container, not to the default panel, so their
        // callbacks can act on the whole bottom area.
        defaultView.setOnControlBottomChangeListener(new ControlBottomChangeHandler(this));

        defaultView.setOnDayOrNightListener(new DayNightToggleHandler(this));
    }

    /**
     * Type 1 shows the flip panel, 2 the light panel and 0 the default panel. Each branch hides
     * the other two and then calls the shown panel's onBottomChange so it refreshes. Any other
     * value leaves the panels as they are but still makes this container visible.
     */
    public void bottomChange(int type) {
        if (type == 1) {
            defaultView.setVisibility(INVISIBLE);
            flipView.setVisibility(VISIBLE);
            lightView.setVisibility(INVISIBLE);
            flipView.onBottomChange();
        } else if (type==2){
            defaultView.setVisibility(INVISIBLE);
            flipView.setVisibility(INVISIBLE);
            lightView.setVisibility(VISIBLE);
            lightView.onBottomChange();
        } else if (type==0){
            defaultView.setVisibility(VISIBLE);
            flipView.setVisibility(INVISIBLE);
            lightView.setVisibility(INVISIBLE);
            BOTTOM_STATUS = 0;
            defaultView.onBottomChange();
        }
        setVisibility(VISIBLE);
    }

    public void showPageInfo() {
        if (defaultView != null) {
            defaultView.showPageNoInfo();
        }
    }

    @Override
    public void setFragment(StudyViewBaseFragment fragment) {
        // Only a non-null fragment is stored and forwarded; a null argument keeps the previous
        // fragment on all three panels.
        if (fragment != null) {
            this.fragment = fragment;
            defaultView.setFragment(fragment);
            flipView.setFragment(fragment);
            lightView.setFragment(fragment);
        }
    }

    public void flipBottomSeek(int progress){
        if (flipView != null){
            // Only the seek bar position changes; the flip panel is not made visible by this call.
            flipView.getSeekBar().setProgress(progress);
        }
    }
}
