/*
 * Callbacks for a center-button tap or a tapped item index.
 */
package com.hb.wmgct.ui.widget;

public interface CircularMenuListener {

    public abstract void onCenterClick();

    public abstract void onItemClick(int i);
}
