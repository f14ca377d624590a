/*
 * Hides PaperCoreActivity's footer while the answer-card panel is open and shows it again when the
 * panel closes.
 */
package com.hb.wmgct.ui.paper;

import com.hb.wmgct.ui.widget.Panel;
import com.hb.wmgct.ui.widget.PanelStateListener;

class PaperCorePanelListener implements PanelStateListener {

    final PaperCoreActivity activity;

    PaperCorePanelListener(PaperCoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPanelClosed(Panel panel) {
        activity.setFooterHidden(false);
    }

    @Override
    public void onPanelOpened(Panel panel) {
        activity.setFooterHidden(true);
    }
}
