/*
 * Backs a paged list of paper catalog entries. addDataToHeader installs a fresh first page and
 * addDataToFooter appends later pages. pageNumber counts the pages the caller records through
 * addPageNumber, and cleanData resets it to 0 along with the inherited data. getView fills a
 * recycled row with each entry's index, name, score and question count; the row's
 * PaperCatalogViewHolder is kept as the view tag.
 */
package com.hb.wmgct.ui.mall.more;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hb.common.android.view.ListDataAdapter;
import com.hb.wmgct.R;
import com.hb.wmgct.net.model.store.ProductPaperCatalogModel;

import java.util.ArrayList;
import java.util.List;

public class ProductPaperCatalogAdapter extends ListDataAdapter<ProductPaperCatalogModel>
		implements View.OnClickListener
{
	/**
	 * Starts at 0 and returns to 0 in cleanData; it changes only through addPageNumber or
	 * setPageNumber.
	 */
	private int pageNumber = 0;
	
	public ProductPaperCatalogAdapter(Context context)
	{
		super(context);
	}
	
	@Override
	public void addDataToFooter(List<ProductPaperCatalogModel> list)
	{
		// Creates the backing list on first use so appending works before any data has arrived. A
		// null argument leaves the items as they are and sends no change notification.
		if (items == null)
		{
			items = new ArrayList<ProductPaperCatalogModel>();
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
	public void addDataToHeader(List<ProductPaperCatalogModel> list)
	{
		if (items == null)
		{
			items = new ArrayList<ProductPaperCatalogModel>();
		}
		if (list != null)
		{
			// The caller's list becomes the backing list itself rather than a copy, so it must be
			// an ArrayList and later changes to it show in the adapter. With a null argument the
			// adapter keeps an empty list.
			items = (ArrayList<ProductPaperCatalogModel>) list;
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
		// Resets the page counter before the inherited data is cleared.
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
		PaperCatalogViewHolder vh;
		// A holder is inflated and wired only when no recycled row is offered; a recycled row
		// returns its holder through getTag.
		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.lv_item_paper_catalog, null);
			vh = new PaperCatalogViewHolder();
			vh.indexText = (TextView) convertView.findViewById(R.id.indexText);
			vh.nameText = (TextView) convertView.findViewById(R.id.nameText);
			vh.scoreText = (TextView) convertView.findViewById(R.id.scoreText);
			vh.questionCountText = (TextView) convertView.findViewById(R.id.questionCountText);
			convertView.setTag(vh);
		}
		else
		{
			vh = (PaperCatalogViewHolder) convertView.getTag();
		}
		
		ProductPaperCatalogModel item = getItem(position);
		vh.position = position;
		
		// A missing entry is drawn from a blank model, so the row still gets text.
		if (item == null)
		{
			item = new ProductPaperCatalogModel();
		}
		// Shows a one-based index: position 0 displays 1.
		vh.indexText.setText(String.valueOf(position + 1));
		vh.nameText.setText(item.getPaperName());
		vh.scoreText.setText(context.getResources().getString(R.string.paper_score) + ":  "
				+ String.valueOf(item.getPaperScore()) + "分");
		vh.questionCountText.setText(context.getResources().getString(R.string.question_count)
				+ ":  " + String.valueOf(item.getQuestionCount()) + "道");
		
		return convertView;
	}
	
	@Override
	public void onClick(View v)
	{
		// Reads the holder from the clicked view's tag and returns when the view carries none.
		PaperCatalogViewHolder vh = (PaperCatalogViewHolder) v.getTag();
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
