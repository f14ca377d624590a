/*
 * Shows a web hand-out. onCreateView builds one WebView with JavaScript on, registers it as the
 * view core and loads handOutModel's play URL; showHandOut loads that URL again, and onDestroy
 * releases the WebView.
 */
package com.hb.studycontrol.ui.webview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.hb.studycontrol.ui.multiview.MultiBaseFragment;

/**
 * 网页讲义：在WebView中打开讲义地址
 */
public class WebViewFragment extends MultiBaseFragment {

    private WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Created only once, so a view rebuilt for the same fragment reuses the WebView and its
        // page.
        if (webView == null) {
            webView = new WebView(getActivity());
            webView.getSettings().setJavaScriptEnabled(true);
            // Links open inside the hand-out area instead of an outside browser.
            webView.setWebViewClient(new WebViewClient());
            setViewCore(webView);
        }
        showHandOut();
        return view;
    }

    @Override
    protected void showHandOut() {
        // With no model or no URL nothing loads, and any earlier page stays shown.
        if (handOutModel != null && handOutModel.getPlayUrl() != null) {
            webView.loadUrl(handOutModel.getPlayUrl());
        }
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // The WebView is destroyed before the superclass teardown runs.
            webView.destroy();
        }
        super.onDestroy();
    }
}
