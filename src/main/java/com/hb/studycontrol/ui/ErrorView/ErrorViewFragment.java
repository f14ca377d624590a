/*
 * Shows a centered gray message in place of content that cannot be played. setFlag may be called
 * before or after the view exists: before, the flag is only stored and onCreateView applies it;
 * after, the text changes at once.
 */
package com.hb.studycontrol.ui.ErrorView;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hb.studycontrol.ui.multiview.MultiBaseFragment;

/**
 * 无法播放时的提示页。flag 0：课件格式不支持(学习界面)；flag 1：讲义格式不支持(多画面)。
 */
public class ErrorViewFragment extends MultiBaseFragment {

    private int flag = 0;
    private TextView messageView;

    public void setFlag(int flag) {
        this.flag = flag;
        if (messageView != null) {
            showHandOut();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The TextView is created once and kept, so when the view is recreated it is not built or
        // passed to setViewCore again.
        if (messageView == null) {
            messageView = new TextView(getActivity());
            messageView.setGravity(Gravity.CENTER);
            messageView.setTextColor(Color.GRAY);
            setViewCore(messageView);
        }
        showHandOut();
        return view;
    }

    @Override
    protected void showHandOut() {
        // Any flag other than 1, not only 0, shows the courseware message.
        messageView.setText(flag == 1 ? "暂不支持该讲义的格式" : "暂不支持该课件的格式");
    }
}
