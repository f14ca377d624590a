package com.hb.wmgct.ui.widget;

/**
 * Told by {@link WiperSwitchView} when its checked state changes.
 */
public interface OnWiperChangedListener {
	public void OnChanged(WiperSwitchView wiperSwitchView, boolean checkState);
}
