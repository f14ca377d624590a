package com.hb.wmgct.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Layout for close {@link Panel} on clicked outside if need.
 * You should place {@link Panel} in {@link PanelAttachLayer} if need of it.
 * 
 */
public class PanelAttachLayer extends RelativeLayout {
	/**
	 * Set on first touch from the children, or by setBindPanel.
	 */
	private Panel boundPanel; 

	public PanelAttachLayer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public PanelAttachLayer(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public PanelAttachLayer(Context context) {
		super(context);
		init(context);
	}
	
	private void init(Context context) {
		
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Children see the event first, so a touch inside the panel is handled there and never
		// closes it.
		boolean hasChildHandle = super.dispatchTouchEvent(ev);
		if (boundPanel == null) {
			int childCount = getChildCount();
			// There is no break, so with several Panel children the last one is bound.
			for (int i = 0; i < childCount; i++) {
				View child = getChildAt(i);
				if (child instanceof Panel) {
					this.setBindPanel((Panel) child);
				}
			}
		}
		// close panel if need.
		if (boundPanel != null && !hasChildHandle && ev.getAction() == MotionEvent.ACTION_DOWN && boundPanel.isOpen()) {
			boundPanel.setOpen(false, true);
			// Consuming the down sends the rest of this gesture here, not to the view underneath.
			hasChildHandle = true;
		}
		return hasChildHandle;
	}
	
	/**
	 * Set binded panel. All click event outside panel will close this panel.
	 * @param panel
	 */
	public void setBindPanel(Panel panel) {
		boundPanel = panel;
	}
}
