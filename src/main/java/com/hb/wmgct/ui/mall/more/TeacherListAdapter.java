/*
 * Backs a paged list of teachers. addDataToHeader installs a fresh first page, addDataToFooter
 * appends later ones, and pageNumber counts pages advanced through addPageNumber, returning to 0
 * in cleanData. getView fills a recycled row with the teacher's name, speech content, introduction
 * and avatar. The row caches its views in a TeacherViewHolder kept as its tag.
 */
package com.hb.wmgct.ui.mall.more;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.hb.common.android.util.ImageLoader2;
import com.hb.common.android.view.ListDataAdapter;
import com.hb.wmgct.R;
import com.hb.wmgct.net.model.basicdata.TeacherModel;
import com.hb.wmgct.ui.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class TeacherListAdapter extends ListDataAdapter<TeacherModel> implements View.OnClickListener
{
	/**
	 * Page counter read by the calling screen; it is 0 after construction and again after
	 * cleanData.
	 */
	private int pageNumber = 0;
	
	public TeacherListAdapter(Context context)
	{
		super(context);
	}
	
	@Override
	public void addDataToFooter(List<TeacherModel> list)
	{
		// Creates the backing list on first use; a null argument adds nothing and skips the change
		// notification.
		if (items == null)
		{
			items = new ArrayList<TeacherModel>();
		}
		if (list != null)
		{
			for (int i = 0; i < list.size(); ++i)
			{
				items.add(list.get(i));
			}
			notifyDataSetChanged();
		}
	}
	
	@Override
	public void addDataToHeader(List<TeacherModel> list)
	{
		if (items == null)
		{
			items = new ArrayList<TeacherModel>();
		}
		if (list != null)
		{
			// The passed list itself becomes the backing list, so it must be an ArrayList. A null
			// argument leaves an empty list and sends no notification.
			items = (ArrayList<TeacherModel>) list;
			notifyDataSetChanged();
		}
	}
	
	public void addPageNumber()
	{
		setPageNumber(getPageNumber() + 1);
	}
	
	@Override
	public void cleanData()
	{
		// The counter is reset before the inherited data is cleared.
		setPageNumber(0);
		super.cleanData();
	}
	
	public int getPageNumber()
	{
		return pageNumber;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		TeacherViewHolder vh;
		// A holder is built and looked up only for a freshly inflated row; recycled rows bring
		// theirs back through getTag.
		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.lv_item_teacher_list, null);
			vh = new TeacherViewHolder();
			vh.nameText = (TextView) convertView.findViewById(R.id.nameText);
			vh.avatarView = (CircleImageView) convertView.findViewById(R.id.avatarView);
			vh.speechText = (TextView) convertView.findViewById(R.id.speechText);
			vh.introText = (TextView) convertView.findViewById(R.id.introText);
			vh.actionButton = (Button) convertView.findViewById(R.id.actionButton);
			convertView.setTag(vh);
		}
		else
		{
			vh = (TeacherViewHolder) convertView.getTag();
		}
		
		TeacherModel item = getItem(position);
		vh.position = position;
		
		// A missing teacher is drawn from a blank model so the row still binds.
		if (item == null)
		{
			item = new TeacherModel();
		}
		vh.nameText.setText(item.getTeacherName());
		// Prefixes the speech content with the localized label and a colon.
		vh.speechText.setText(context.getResources().getString(R.string.speech_content) + ":"
				+ item.getSpeechContent());
		vh.introText.setText(item.getTeacherIntroduction());
		// The picture path and the default avatar drawable both go to ImageLoader2, which fills
		// the circular avatar view.
		ImageLoader2.displayImage(item.getTeacherPicPath(), vh.avatarView,
				R.drawable.account_default_avatar);
		
		return convertView;
	}
	
	@Override
	public void onClick(View v)
	{
		TeacherViewHolder vh = (TeacherViewHolder) v.getTag();
		if (vh == null)
		{
			return;
		}
	}
	
	public synchronized void setPageNumber(int pageNumber)
	{
		this.pageNumber = pageNumber;
	}
}
