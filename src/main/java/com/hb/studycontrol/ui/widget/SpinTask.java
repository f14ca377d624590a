package com.hb.studycontrol.ui.widget;

/**
 * One animation step of LoadingView: turns the bitmap 30 degrees and redraws. Clearing animating
 * lets the next onDraw post the following step.
 */
class SpinTask implements Runnable {
    final LoadingView view;

    SpinTask(LoadingView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.rotation = (view.rotation + 30) % 360;
        view.animating = false;
        view.invalidate();
    }
}
