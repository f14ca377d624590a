package com.hb.studycontrol.ui.pdfreader;

/**
 * Shows the bar asked for by the default bar: FLIP is 1, LIGHT is 2. BOTTOM_STATUS records it until
 * bottomChange(0) brings the default bar back.
 */
class ControlBottomChangeHandler implements ControlBottomChangeListener {
    final BottomSideView bottomSideView;

    ControlBottomChangeHandler(BottomSideView bottomSideView) {
        this.bottomSideView = bottomSideView;
    }

    @Override
    public void onBottomChange(DefaultBottomSideView.BottomType type) {
        int status = type == DefaultBottomSideView.BottomType.FLIP ? 1
                : type == DefaultBottomSideView.BottomType.LIGHT ? 2 : 0;
        bottomSideView.bottomChange(status);
        BottomSideView.BOTTOM_STATUS = status;
    }
}
