/*
 * Adapter that reads count and items from the list's current IDataList on each call, so data
 * changes need only a notifyDataSetChanged. Each new row is inflated from the list's layout and
 * recycled rows are reused, and IDataList.fillView binds each row.
 */
package b00li.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

class DataAdapter extends BaseAdapter {
	DataAdapter(CustomListView listView) {
		_listView = listView;
	}

	final CustomListView _listView;

	@Override
	public int getCount() {
		return (_listView._dataList == null) ? 0 : _listView._dataList
				.getCount();
	}

	@Override
	public Object getItem(int position) {
		return (_listView._dataList == null) ? null : _listView._dataList
				.getItem(position);
	}

	@Override
	public long getItemId(int position) {
		// Positions double as ids, so an id follows its position rather than the item when data
		// changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		if (_listView._viewResourceId != -1 && _listView._dataList != null) {
			if (v == null) {
				final LayoutInflater layoutInflater = LayoutInflater.from(_listView
						.getContext());
				// Inflated without a parent, so the layout root's own layout params are not
				// applied.
				v = layoutInflater.inflate(_listView._viewResourceId, null);
			}
			if (v != null) {
				_listView._dataList.fillView(v, position,
						_listView._dataList.getItem(position));
			}
		}
		return v;
	}
}
