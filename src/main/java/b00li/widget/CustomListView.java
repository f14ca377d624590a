/*
 * ListView fed by an IDataList through DataAdapter, with wrap-around D-pad selection and
 * auto-hiding as options. Every touch, generic motion or key event restarts the hide timer through
 * setAutoHide. When the timer fires, HideRunnable makes this view or its parent invisible.
 * setDataAndView supplies both the data and the row layout that DataAdapter inflates.
 */
package b00li.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

public class CustomListView extends ListView {

	public CustomListView(Context context) {
		super(context);
	}

	public CustomListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@SuppressLint("NewApi") public CustomListView(Context context, AttributeSet attrs, int defStyle, int resource) {
		super(context, attrs, defStyle, resource);
	}

	/**
	 * -1 means no row layout is set, and DataAdapter then returns convertView unchanged.
	 */
	int _viewResourceId = -1;
	protected IDataList _dataList;
	private boolean _loop = false;
	private boolean _hideParent = false;

	public void setLoop(boolean loop) {
		_loop = loop;
	}

	public boolean getLoop() {
		return _loop;
	}

	public void setHideParent(boolean hide) {
		_hideParent = hide;
	}

	private int _autoHide = 0;

	public int getAutoHide() {
		return _autoHide;
	}

	private Handler _handler;

	/**
	 * Seconds, where 0 disables auto-hide. Each call cancels every pending callback on the
	 * handler. If the target is visible, it schedules a hide, for example after 5 s = 5000 ms. A
	 * target that is already hidden gets no new hide.
	 */
	public void setAutoHide(int second) {
		_autoHide = second;
		if (_handler != null)
			_handler.removeCallbacksAndMessages(null);
		if (second != 0) {
			if (_handler == null)
				_handler = new Handler();
			if (getTargetView().getVisibility() == View.VISIBLE)
				_handler.postDelayed(new HideRunnable(this), second * 1000L);
		}
	}

	public View getTargetView() {
		// The view that auto-hide acts on: the parent when hideParent is set, otherwise this list.
		return _hideParent ? (View) getParent() : this;
	}

	@Override
	public boolean dispatchGenericMotionEvent(MotionEvent event) {
		setAutoHide(_autoHide);
		return super.dispatchGenericMotionEvent(event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		setAutoHide(_autoHide);
		// Wrapping applies only when loop is on and data has been set.
		if (_loop && _dataList != null) {
			if (keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
				int selectedItem = getSelectedItemPosition();
				// Example: with 10 items, UP on position 0 jumps to 9 and DOWN on 9 jumps to 0.
				// Other positions fall through to normal handling.
				if (keyCode == KeyEvent.KEYCODE_DPAD_UP && selectedItem == 0) {
					setSelection(getCount() - 1);
					return true;
				} else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && selectedItem == getCount() - 1) {
					setSelection(0);
					return true;
				}
			}
			return super.onKeyDown(keyCode, event);
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		setAutoHide(_autoHide);
		return super.onTouchEvent(ev);
	}

	public void setDataAndView(IDataList dataList, int resViewId) {
		_dataList = dataList;
		_viewResourceId = resViewId;
		setAdapter(new DataAdapter(this));
	}

	public interface IDataList {
		int getCount();

		Object getItem(int position);

		void fillView(View view, int position, Object data);
	}

}
