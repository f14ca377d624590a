/*
 * Shows a list of strings in rows of item_checkable_text and highlights the row at checkedIndex in
 * the Blue color, with the other rows in the Head color. getView inflates a row or reuses a
 * recycled one through its TextViewHolder, then bindItem sets the text and color. setCheckItem and
 * setData replace the state and call notifyDataSetChanged so every visible row is bound again.
 */
package com.hb.wmgct.ui.paper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hb.wmgct.R;

import java.util.ArrayList;
import java.util.List;

public class CheckableTextAdapter extends BaseAdapter {
    private Context context;
    private List<String> items;
    
    /**
     * Starts at 0, so the first row is highlighted before setCheckItem is called; with -1 bindItem
     * leaves colors as they are, so a recycled row keeps its last color.
     */
    private int checkedIndex = 0;
    
    
    public CheckableTextAdapter(Context context, List<String> items){
        this.context = context;
        // A null list becomes an empty one, so getCount returns 0 instead of throwing.
        this.items = (items == null ? new ArrayList<String>() : items);
    }
    
    /**
     * 绑定数据到具体Item
     * @param position 位置
     * @param viewHolder Item View
     */
    private void bindItem(int position, TextViewHolder viewHolder){
        viewHolder.textView.setText(items.get(position));
        if(checkedIndex != -1){
            if(checkedIndex == position){
                viewHolder.textView.setTextColor(context.getResources().getColor(R.color.Blue));
            }else{
                viewHolder.textView.setTextColor(context.getResources().getColor(R.color.Head));
            }
        }
    }
    
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position; row text is read from items inside bindItem.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TextViewHolder viewHolder;
        // A new row is inflated only when the list has no recycled view; the holder stored as its
        // tag saves the findViewById lookup on reuse.
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_checkable_text, null);
            viewHolder = new TextViewHolder();
            viewHolder.textView = (TextView)convertView.findViewById(R.id.tv_checkable_text);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (TextViewHolder)convertView.getTag();
        }
        
        this.bindItem(position, viewHolder);
        return convertView;
    }
    
    
    public void setCheckItem(int index){
        this.checkedIndex = index;
        notifyDataSetChanged();
    }
    
    public void setData(List<String> items){
        this.items = (items == null ? new ArrayList<String>() : items);
        notifyDataSetChanged();
    }
}
