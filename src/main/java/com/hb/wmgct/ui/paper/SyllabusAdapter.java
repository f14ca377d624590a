/*
 * Lists syllabus entries, one courseware_list_item row each, showing the syllabus name formatted
 * through a string resource. Rows are recycled through a SyllabusViewHolder kept as the view tag.
 * Both addData overrides are empty.
 */
package com.hb.wmgct.ui.paper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hb.common.android.view.ListDataAdapter;
import com.hb.wmgct.R;
import com.hb.wmgct.net.model.paper.SyllabusModel;

import java.util.List;

public class SyllabusAdapter extends ListDataAdapter<SyllabusModel>
{
	public SyllabusAdapter(Context context)
	{
		super(context);
	}

	@Override
	public void addDataToFooter(List<SyllabusModel> data)
	{
	}

	@Override
	public void addDataToHeader(List<SyllabusModel> data)
	{
	}

	@Override
	public View getView(int position, View convertView, ViewGroup group)
	{
		SyllabusViewHolder holder = null;
		if (convertView == null)
		{
			// A holder is created once per inflated row and is reused afterwards through the tag.
			holder = new SyllabusViewHolder(this);
			convertView = this.inflater.inflate(R.layout.courseware_list_item, null);

			holder.iconView = ((ImageView) convertView.findViewById(R.id.courseware_item_icon));
			holder.nameText = ((TextView) convertView.findViewById(R.id.courseware_item_name));
			convertView.setTag(holder);
		}
		else
		{
			holder = (SyllabusViewHolder) convertView.getTag();
		}

		SyllabusModel syllabus = this.items.get(position);
		// The name fills the only format argument of R.string.syllabus_name; getView sets nothing
		// on the icon view.
		holder.nameText.setText(this.context.getString(R.string.syllabus_name, new Object[] { syllabus.getSyllabusName() }));

		return convertView;
	}
}
