/*
 * Wraps an ExpandableListView fed by a CatalogAdapter and shows it in a DropDownWindow anchored to
 * a bound view. Callers set the bound view with its gravity, the adapter and usually a width, and
 * then call showDropUpView. Opening reports onOpen from showDropUpView, and every dismissal
 * reports onClose through onDismiss, whether it comes from closeDropDownView or from the window
 * itself. Gravity chooses both the horizontal alignment and the background drawable.
 */
package com.hb.studycontrol.ui.videoplayer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.hb.studycontrol.R;
import com.hb.studycontrol.ui.widget.DropDownWindow;
import com.hb.studycontrol.ui.widget.PopupWindowListener;

/**
 * 课程目录组合框：章节和课件的二级列表，显示在绑定按钮上方的弹出窗口里
 */
public class VideoPlayerCourseCatalogComboBox extends FrameLayout implements PopupWindow.OnDismissListener
{
    private ExpandableListView listView;
    private CatalogAdapter adapter;
    private View bindView;
    /**
     * CENTER until setBindView changes it; LEFT and RIGHT are the only values given their own
     * alignment.
     */
    private int gravity = Gravity.CENTER;
    private DropDownWindow popupWindow;
    private PopupWindowListener popupListener;

    public VideoPlayerCourseCatalogComboBox(Context context)
    {
        super(context);
        listView = new ExpandableListView(context);
        // No group arrow and transparent dividers; the 1 px divider height keeps a thin gap
        // between chapters.
        listView.setGroupIndicator(null);
        listView.setCacheColorHint(Color.TRANSPARENT);
        listView.setDivider(new ColorDrawable(Color.TRANSPARENT));
        listView.setDividerHeight(1);
        listView.setChildDivider(new ColorDrawable(Color.TRANSPARENT));
        addView(listView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The window's content is this whole frame with the list inside it.
        popupWindow = new DropDownWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background lets the popup close on an outside touch or back.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOnDismissListener(this);
    }

    public void setBindView(View view, int gravity)
    {
        // A null view keeps the previously bound view but still updates gravity and the
        // background.
        if (view != null)
        {
            this.bindView = view;
        }
        this.gravity = gravity;
        // Only RIGHT gets the right-hand background; LEFT and CENTER share the centred one.
        listView.setBackgroundResource(gravity == Gravity.RIGHT ? R.drawable.combobox_bg_right : R.drawable.combobox_bg_center);
    }

    public CatalogAdapter getAdapter()
    {
        return adapter;
    }

    public void setAdapter(CatalogAdapter adapter)
    {
        this.adapter = adapter;
        listView.setAdapter(adapter);
    }

    public void setDropDownViewWidth(int width)
    {
        // showDropUpView reads this width for alignment, so set it before opening.
        popupWindow.setWidth(width);
    }

    public void setOnPopupWindowListener(PopupWindowListener listener)
    {
        this.popupListener = listener;
    }

    /**
     * Opens above the bound view, offset upward by offset px, with the chapter of the playing
     * courseware expanded. Nothing opens without a bound view or chapters.
     */
    public void showDropUpView(int offset)
    {
        if (bindView == null || adapter == null || adapter.getGroupCount() == 0)
        {
            return;
        }
        // A group outside 0..count-1 skips the expanding and just shows the list.
        int group = adapter.getSelectGroupPosition();
        if (group >= 0 && group < adapter.getGroupCount())
        {
            listView.expandGroup(group);
            listView.setSelectedGroup(group);
        }
        Rect anchorRect = new Rect();
        // Only the visible part of the anchor counts, measured in the anchor's own coordinates.
        bindView.getLocalVisibleRect(anchorRect);
        // Centred by default: an anchor 200 px wide and a popup 300 px wide give 100 - 150 = -50,
        // shifting the popup 50 px left.
        int offsetX = (int) (anchorRect.width() / 2f - popupWindow.getWidth() / 2f);
        if (gravity == Gravity.LEFT)
        {
            offsetX = 0;
        }
        else if (gravity == Gravity.RIGHT)
        {
            // Right edges line up: anchor 200 and popup 300 give -100.
            offsetX = anchorRect.width() - popupWindow.getWidth();
        }
        // The y offset passed is minus the anchor height plus offset; height 48 and offset 10 pass
        // -58.
        popupWindow.showAsDropDown(bindView, offsetX, (anchorRect.height() + offset) * -1);
        if (popupListener != null)
        {
            // onOpen fires right after showing; onClose comes later from onDismiss.
            popupListener.onOpen(this);
        }
    }

    public void closeDropDownView()
    {
        // Does nothing when the window is already closed.
        if (popupWindow.isShowing())
        {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onDismiss()
    {
        // Runs for every dismissal, whatever closed the window.
        if (popupListener != null)
        {
            popupListener.onClose(this);
        }
    }
}
