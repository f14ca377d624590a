package com.hb.wmgct.ui.widget;

/**
 * An interface used to be notified when a panel's state changes.
 */
public interface PanelStateListener
{
    /**
     * A call-back for when the panel is opened.
     */
    public void onPanelOpened(Panel panel);
    
    /**
     * A call-back for when the panel is closed.
     */
    public void onPanelClosed(Panel panel);
    
}
