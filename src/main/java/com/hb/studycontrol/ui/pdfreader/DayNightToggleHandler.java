package com.hb.studycontrol.ui.pdfreader;

/**
 * Day/night sets the screen brightness, so the light bar is refreshed to show the new value.
 */
class DayNightToggleHandler implements DayOrNightListener {
    final BottomSideView bottomSideView;

    DayNightToggleHandler(BottomSideView bottomSideView) {
        this.bottomSideView = bottomSideView;
    }

    @Override
    public void OnDayOrNighChange(DefaultBottomSideView.TIAN mode) {
        bottomSideView.lightView.onBottomChange();
    }
}
