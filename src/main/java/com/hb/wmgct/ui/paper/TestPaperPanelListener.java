/*
 * Shows TestPaperCoreActivity's bottom bar while the answer panel is open and hides it when the
 * panel closes, the reverse of the footer handling in PaperCorePanelListener.
 */
package com.hb.wmgct.ui.paper;

import com.hb.wmgct.ui.widget.Panel;
import com.hb.wmgct.ui.widget.PanelStateListener;

class TestPaperPanelListener implements PanelStateListener {
    final TestPaperCoreActivity activity;

    TestPaperPanelListener(TestPaperCoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPanelClosed(Panel panel) {
        activity.setBottomBarVisible(false);
    }

    @Override
    public void onPanelOpened(Panel panel) {
        activity.setBottomBarVisible(true);
    }
}
