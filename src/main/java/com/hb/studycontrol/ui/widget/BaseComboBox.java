/*
 * A RelativeLayout that holds a list and shows it in a DropDownWindow placed against a separately
 * bound anchor view, either below the anchor or above it. Callers set an adapter or a header
 * content view, bind an anchor with setBindView, then call showDropDownView or showDropUpView.
 * Neither shows anything until an anchor is bound and the list's adapter reports at least one
 * entry. The gravity stored by setBindView decides how the popup lines up horizontally with the
 * anchor. A registered PopupWindowListener hears onOpen after each show, and hears onClose through
 * notifyClose.
 */
package com.hb.studycontrol.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;

import com.hb.common.android.util.DensityUtil;
import com.hb.common.android.view.ListDataAdapter;
import com.hb.common.android.view.widget.ListView;
import com.hb.studycontrol.R;

public class BaseComboBox extends RelativeLayout {

    private final static String TAG = BaseComboBox.class.getName();

    protected ListView listView;

    /**
     * Anchor the popup is positioned against; it stays null until setBindView gets a non-null
     * view, and the show methods return silently while it is null.
     */
    private View bindView;

    /**
     * Current header of the list, kept so a later setContentView can remove it before adding the
     * replacement.
     */
    private View contentView;

    /**
     * Holds only what setAdapter passed; the placeholder set by setContentView is not stored here,
     * so getAdapter can return null while the list has an adapter.
     */
    protected ListDataAdapter adapter;

    protected LayoutInflater inflater;

    protected DropDownWindow popupWindow;

    private PopupWindowListener popupListener;

    /**
     * Horizontal alignment of popup to anchor: LEFT aligns left edges, RIGHT aligns right edges,
     * and any other value centers the popup.
     */
    private int gravity = Gravity.CENTER;

    public BaseComboBox(Context context) {
        super(context);
        init(context);
    }

    public BaseComboBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseComboBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    protected void showDropDown() {
        if (listView != null) {
            android.widget.ListAdapter listAdapter = listView.getAdapter();
            if (listAdapter != null && listAdapter.getCount() > 0) {
                Rect anchorRect = new Rect();
                bindView.getLocalVisibleRect(anchorRect);
                int popWidth = popupWindow.getWidth();

                // Centers the popup on the anchor: an anchor 200 px wide and a popup 120 px wide
                // give 100 - 60 = 40, while RIGHT would give 200 - 120 = 80.
                int offsetX = anchorRect.width() / 2 - popWidth / 2;

                if (gravity == Gravity.LEFT) {
                    offsetX = 0;
                } else if (gravity == Gravity.RIGHT) {
                    offsetX = anchorRect.width() - popWidth;
                }
                // The negative offset lifts the popup 4 dp so it overlaps the anchor's bottom edge
                // slightly.
                int offsetY = DensityUtil.dip2px(getContext(), 4f) * -1;
                popupWindow.showAsDropDown(bindView, offsetX, offsetY);
                if(popupListener != null)
                    popupListener.onOpen(this);
            }
        }
    }

    protected void showDropUp(int offset) {
        if (listView != null) {
            android.widget.ListAdapter listAdapter = listView.getAdapter();
            if (listAdapter != null && listAdapter.getCount() > 0) {
                Rect anchorRect = new Rect();
                bindView.getLocalVisibleRect(anchorRect);
                int anchorHeight = anchorRect.height();
                int popWidth = popupWindow.getWidth();
                // Float division here, unlike the integer division in showDropDown, can differ by
                // one pixel: anchor 200 and popup 121 give 39 here but 40 there.
                int offsetX = (int) (anchorRect.width() / 2f - popWidth / 2f);;
                if (gravity == Gravity.LEFT) {
                    offsetX = 0;
                } else if (gravity == Gravity.RIGHT) {
                    offsetX = anchorRect.width() - popWidth;
                }
                // Shifting up by the anchor height puts the popup's top at the anchor's top, and
                // offset lifts it further; an anchor 48 px high with offset 200 gives -248.
                int offsetY = (anchorHeight + offset) * -1;
                popupWindow.showAsDropDown(bindView, offsetX, offsetY);
                if(popupListener != null)
                    popupListener.onOpen(this);
            }
        }
    }

    protected void init(Context context) {
        inflater = LayoutInflater.from(context);
        setBackgroundColor(Color.TRANSPARENT);

        listView = new ListView(getContext());
        listView.setIsFooterRefresh(false);
        listView.setIsHeaderRefresh(false);
        // The transparent background, cache hint and divider leave the look to the background
        // drawables chosen in setBindView.
        listView.setBackgroundColor(Color.TRANSPARENT);
        listView.setCacheColorHint(Color.TRANSPARENT);
        listView.setDivider(new ColorDrawable(Color.TRANSPARENT));
        listView.setDividerHeight(1);
        listView.setFocusable(true);
        listView.setPadding(0, 0, 0, 0);

        listView.setVerticalScrollBarEnabled(false);

        RelativeLayout.LayoutParams listLayoutParmas = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        listView.setLayoutParams(listLayoutParmas);
        addView(listView);

        // Built with this combo box and a wrap-content size; the dismiss listener is given this
        // instance.
        popupWindow = new DropDownWindow(this, LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());//设置空的background
        popupWindow.setOnDismissListener(new PopupDismissListener(this));
    }

    /**
     * Nothing else in this class calls this, so a close is reported only when outside code calls
     * it.
     */
    protected void notifyClose() {
        if(popupListener != null)
            popupListener.onClose(this);
    }

    /**
     * Does nothing while the popup is hidden, so it can be called repeatedly.
     */
    public void closeDropDownView() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public ListDataAdapter getAdapter(){
        return adapter;
    }

    public View getBindView(){
        return bindView;
    }

    public boolean isShowingDropDownView(){
        return popupWindow != null ? popupWindow.isShowing() : false;
    }

    public void setAdapter(ListDataAdapter listAdapter) {
        this.adapter = listAdapter;
        // Also replaces any placeholder adapter installed by setContentView.
        listView.setAdapter(listAdapter);
    }

    /**
     * A null view is ignored entirely, keeping the previous anchor and gravity; otherwise gravity
     * resets to CENTER.
     */
    public void setBindView(View view) {
        if (view != null) {
            bindView = view;
            gravity = Gravity.CENTER;
        }
    }

    public void setBindView(View view, int gravity) {
        setBindView(view);
        // Gravity is stored even when view is null; LEFT and any other value keep the list's
        // current background.
        this.gravity = gravity;
        if(this.gravity == Gravity.RIGHT){
            listView.setBackgroundResource(R.drawable.combobox_bg_right);
        }else if(this.gravity == Gravity.CENTER){
            listView.setBackgroundResource(R.drawable.combobox_bg_center);
        }
    }

    public void setBindView(View view, int gravity, int listBgResId) {
        setBindView(view);
        this.gravity = gravity;
        listView.setBackgroundResource(listBgResId);
    }

    public void setContentView(View view) {
        // A null view is ignored and the current header stays.
        if (view == null || listView == null) {
            return;
        }

        // Removing the previous header first means this method leaves at most one header in place.
        if (contentView != null) {
            listView.removeHeaderView(contentView);
        }

        contentView = view;
        listView.addHeaderView(contentView);

        // With no adapter yet, an empty ArrayAdapter gives the list a non-null adapter, which the
        // show methods check; it is not stored in adapter.
        if(adapter == null){
            String[] items = new String[0];
            ArrayAdapter<String> arrAdapter = new ArrayAdapter<String>(getContext(),
                    android.R.layout.simple_expandable_list_item_1, items);
            listView.setAdapter(arrAdapter);
        }
    }

    public void setDropDownViewWidth(int width) {
        if (popupWindow != null) {
            // This width is what the show methods read back for their offset arithmetic.
            popupWindow.setWidth(width);
        }
    }

    public void setOnPopupWindowListener(PopupWindowListener listener){
        this.popupListener = listener;
    }

    public void showDropDownView() {
        if (bindView != null) {
            showDropDown();
        }
    }

    /**
     * offset is how many pixels above the anchor's top edge the popup's top is placed.
     */
    public void showDropUpView(int offset) {
        if (bindView != null) {
            showDropUp(offset);
        }
    }

}
