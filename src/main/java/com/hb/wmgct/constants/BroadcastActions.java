package com.hb.wmgct.constants;

/**
 * 广播Action常量
 * <p>
 * ACTION_STATE_CHANGED is the filter that BaseActivity/BaseFragmentActivity register and the action
 * their receivers compare; the int extra "state" goes to onStateChanged(int).
 */
public class BroadcastActions {

	public static final String ACTION_STATE_CHANGED = "com.hb.wmgct.ACTION_STATE_CHANGED";
}
