/*
 * Container fragment that owns a FragmentTabAdapter built on its child fragment manager, and
 * forwards account-change messages and activity results to the child fragments the adapter holds.
 */
package com.hb.wmgct.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.hb.common.android.view.FragmentTabAdapter;

/**
 * 仅作为Container，容纳多个子Fragment，并将相关事件转发给子Fragment
 */
public abstract class BaseTabFragment extends BaseFragment {
	protected FragmentTabAdapter tabAdapter;// 存储Fragment的容器

	/**
	 * Needs onCreate to have created tabAdapter first. A null frag is returned as it is and not
	 * added.
	 */
	protected BaseFragment addTabFragment(BaseFragment frag) {
		if (frag != null)
			tabAdapter.addTab(frag);
		return frag;
	}

	@Override
	public void onReceiveChangedAccountMSG(int msgType) {
		super.onReceiveChangedAccountMSG(msgType);
		if (tabAdapter != null)
			for (Fragment frag : tabAdapter.getTabData()) {
				// Only BaseFragment children get the account message; onActivityResult below
				// reaches every non-null child.
				if (frag != null && frag instanceof BaseFragment)
					((BaseFragment) frag).onReceiveChangedAccountMSG(msgType);
			}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (tabAdapter != null)
			for (Fragment frag : tabAdapter.getTabData()) {
				if (frag != null)
					frag.onActivityResult(requestCode, resultCode, data);
			}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// An adapter that is already set is kept, so a subclass may assign its own before calling
		// super.onCreate.
		if (tabAdapter == null) {
			tabAdapter = new FragmentTabAdapter(getChildFragmentManager());
		}
	}
}
