/*
 * Handles title-bar clicks on the note details screen. The left button finishes the screen, and
 * the right button only shows a short toast. Clicks with any other flag change nothing.
 */
package com.hb.wmgct.ui.note;

import static com.hb.wmgct.ui.CustomTitleBar.TITLE_CHILDVIEW_FLAG.CHILD_LEFT_BUTTON;
import static com.hb.wmgct.ui.CustomTitleBar.TITLE_CHILDVIEW_FLAG.CHILD_RIGHT_BUTTON;

import android.view.View;

import com.hb.wmgct.ui.CustomTitleBar.TITLE_CHILDVIEW_FLAG;
import com.hb.wmgct.ui.OnTitleClickListener;
import com.hb.wmgct.util.ToastUtil;

class NoteInfoTitleBarListener implements OnTitleClickListener {

    final MyNoteInfoActivity activity;

    NoteInfoTitleBarListener(MyNoteInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view, TITLE_CHILDVIEW_FLAG flag) {
        if (CHILD_LEFT_BUTTON == flag) {
            activity.finish();

        } else if (CHILD_RIGHT_BUTTON == flag) {
            ToastUtil.showToast(activity, "批量管理");

        }
    }

}
