/*
 * Turns a list of items into checkable rows of player_combobox_item, taking each row's text from
 * getItemText and checking the row at playIndex. Each row view carries an
 * EvaluationTitleClickListener holder in its tag, and the adapter is the click listener for every
 * row. A click reads the holder's position, moves playIndex there, redraws the list and then
 * forwards the click to the OnListItemClickListener. getItemViewWidth measures the same texts, so
 * a popup can be sized to its widest row.
 */
package com.hb.studycontrol.ui.videoplayer;

import android.content.Context;
import android.text.TextPaint;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.hb.common.android.view.ListDataAdapter;
import com.hb.studycontrol.R;

import java.util.List;

/**
 * 播放器下拉列表(课件、讲义)的适配器：每行一段文字，正在播放的一行选中
 */
abstract class DropDownListAdapter<T> extends ListDataAdapter<T> implements OnClickListener
{
    /**
     * Starts at 0, so the first row is checked until setPlayIndex is called; a value outside the
     * list checks no row.
     */
    private int playIndex = 0;

    private OnListItemClickListener listener;

    DropDownListAdapter(Context context)
    {
        super(context);
    }

    /**
     * 条目显示的文字
     */
    abstract String getItemText(int position, T item);

    /**
     * Both overrides are empty, so adding at the footer or the header changes nothing in this
     * adapter.
     */
    @Override
    public void addDataToFooter(List<T> datas)
    {
    }

    @Override
    public void addDataToHeader(List<T> datas)
    {
    }

    /**
     * 最宽一行文字的宽度加上文字和行的左右边距
     */
    public int getItemViewWidth()
    {
        // A row is inflated only to read its paddings and text paint; it is never attached to the
        // list.
        View mainView = inflater.inflate(R.layout.player_combobox_item, null);
        CheckedTextView tvContent = (CheckedTextView) mainView.findViewById(R.id.chkContent);
        int padding = tvContent.getPaddingLeft() + tvContent.getPaddingRight()
                + mainView.getPaddingLeft() + mainView.getPaddingRight();
        float maxWidth = 0f;
        TextPaint paint = tvContent.getPaint();
        for (int i = 0; i < getData().size(); i++)
        {
            // Uses the row's own paint, so font size and style match what getView draws. Texts
            // measuring 80 and 120 px with 10 px of padding on each of the four sides return 40 +
            // 120 = 160.
            float width = paint.measureText(getItemText(i, getData().get(i)));
            if (width > maxWidth)
            {
                maxWidth = width;
            }
        }
        // The float sum is truncated, so 160.7 becomes 160; an empty list returns the padding
        // alone.
        return (int) (padding + maxWidth);
    }

    public int getPlayIndex()
    {
        return playIndex;
    }

    /**
     * 标记正在播放的条目并刷新列表
     */
    public void setPlayIndex(int playIndex)
    {
        this.playIndex = playIndex;
        // Redraws the visible rows so the check mark leaves the old row.
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View view = convertView;
        EvaluationTitleClickListener holder;
        if (view == null)
        {
            view = inflater.inflate(R.layout.player_combobox_item, null);
            holder = new EvaluationTitleClickListener(this);
            holder.checkedText = (CheckedTextView) view.findViewById(R.id.chkContent);
            view.setTag(holder);
            // Every row shares this adapter as its click listener; the holder in the tag
            // identifies which row was hit.
            view.setOnClickListener(this);
        }
        else
        {
            holder = (EvaluationTitleClickListener) view.getTag();
        }
        // Reset on every bind, because a recycled view may have shown another position before.
        holder.position = position;
        holder.checkedText.setText(getItemText(position, items.get(position)));
        holder.checkedText.setChecked(position == playIndex);
        return view;
    }

    @Override
    public void onClick(View view)
    {
        // The view must be a row built by getView, or the tag cast fails.
        int position = ((EvaluationTitleClickListener) view.getTag()).position;
        // The check moves before the listener runs, so the listener already sees the new
        // playIndex.
        setPlayIndex(position);
        if (listener != null)
        {
            listener.onListItemClick(view, position);
        }
    }

    public void setOnClickListener(OnListItemClickListener clickListener)
    {
        this.listener = clickListener;
    }
}
