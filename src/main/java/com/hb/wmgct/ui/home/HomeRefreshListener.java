/*
 * Pull-to-refresh handler for the v2 home fragment. A top refresh reloads user info and the
 * evaluation only when the user is logged in. Otherwise it marks the header refresh complete at
 * once, because no request is sent that could finish it. A bottom refresh does nothing.
 */
package com.hb.wmgct.ui.home;

import com.hb.common.android.view.widget.OnRefreshListener;
import com.hb.wmgct.AppConfig;
import com.hb.wmgct.net.interfaces.AccountApi;

class HomeRefreshListener implements OnRefreshListener {
    final HomeFragment_v2 fragment;

    HomeRefreshListener(HomeFragment_v2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefreshTop() {
        if (AppConfig.getInstance().isUserLogin()) {
            AccountApi.getUserInfo(fragment.networkHandler, "", "", "");
            //请求测评
            fragment.requestEvaluation();
        } else {
            fragment.listView.onRefreshHeaderComplete(true);
        }
    }

    @Override
    public void onRefreshBottom() {

    }
}
