/*
 * Lists resolution levels as checkable rows, checking the row at playIndex. Clicking a row stores
 * its position as playIndex and reports it to OnListItemClickListener. Width and height helpers
 * measure a throwaway row so the list can be sized to its content, and header or footer additions
 * are ignored.
 */
package com.hb.studycontrol.ui.videoplayer;

import android.content.Context;
import android.text.TextPaint;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.hb.common.android.util.Logger;
import com.hb.common.android.view.ListDataAdapter;
import com.hb.studycontrol.R;
import com.hb.studycontrol.net.model.course.ResourceModel;

import java.util.List;

/**
 * 视频清晰度适配器
 */
public class ResLevelAdapter extends ListDataAdapter<ResourceModel>implements OnClickListener
{
    /**
     * Stored without range checks; getPlayIndex falls back to 0 when it is outside the items.
     */
    private int playIndex = 0;
    
    private OnListItemClickListener listener;
    
    public ResLevelAdapter(Context context)
    {
        super(context);
    }

    @Override
    public void addDataToFooter(List<ResourceModel> datas)
    {
        
    }

    
    @Override
    public void addDataToHeader(List<ResourceModel> datas)
    {
        
    }


    /**
     * Width is the widest level name plus the text view's and the root's left and right paddings;
     * an empty list yields the paddings only.
     */
    public int getItemViewWidth(){
        View mainView = inflater.inflate(R.layout.player_combobox_item,null);
        TextView tvContent = (TextView) mainView.findViewById(R.id.chkContent);
        int textPadding = tvContent.getPaddingLeft() + tvContent.getPaddingRight();
        int rootPadding = mainView.getPaddingLeft() + mainView.getPaddingRight();
        float maxWidth = 0f;
        TextPaint paint = tvContent.getPaint();
        for(ResourceModel model : getData()){
            float nowWidth = paint.measureText(model.getResLevelName(), 0, model.getResLevelName().length());
            if(nowWidth > maxWidth){
                maxWidth = nowWidth;
            }
        }
        float totalWidth =  textPadding + maxWidth + rootPadding;
        
        Logger.d("", "calDropDownWidth()>>" + totalWidth);
        return (int)totalWidth;
    }
    
    /**
     * Height is one measured text row times the item count, with the paddings added once, e.g. 3
     * rows of 40 px with 10 px and 6 px of padding give 136 px.
     */
    public int getListViewHeight(){
        View mainView = inflater.inflate(R.layout.player_combobox_item, null);
        TextView tvContent = (TextView) mainView.findViewById(R.id.chkContent);
        
        int textPadding = tvContent.getPaddingTop()+ tvContent.getPaddingBottom();
        int rootPadding = mainView.getPaddingTop() + mainView.getPaddingBottom();
        int itemHeight = getViewHeight(tvContent);
        return itemHeight * getData().size() + textPadding + rootPadding;
    }

    public int getPlayIndex()
    {
        // An index outside the items, such as 5 with three items, falls back to the first row.
        return playIndex < items.size() && playIndex >= 0 ? playIndex : 0;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        View view = convertView;
        
        EvaluationTitleClickListener holder = null;
        try
        {
            // The holder is tagged and the click listener attached only on inflation, so onClick
            // always finds a holder on rows made here.
            if (view == null)
            {
                view = inflater.inflate(R.layout.player_combobox_item, null);
                holder = new EvaluationTitleClickListener(this);
                
                view.setTag(holder);
                holder.checkedText = (CheckedTextView)view.findViewById(R.id.chkContent);
                
                view.setOnClickListener(this);
            }
            else
            {
                holder = (EvaluationTitleClickListener)convertView.getTag();
            }
            
            ResourceModel model = items.get(position);
            holder.position = position;
            
            holder.checkedText.setText(model.getResLevelName());
            
            // The checked state is set both ways because a recycled row keeps its previous state.
            if (getPlayIndex() == position)
            {
            	holder.checkedText.setChecked(true);
            }
            else
            {
            	holder.checkedText.setChecked(false);
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        
        return view;
    }
    
    public int getViewHeight(View view) {
        // Both specs are UNSPECIFIED, so the view reports its natural size regardless of any
        // parent.
        int width = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        view.measure(width, height);
        int measuredHeight = view.getMeasuredHeight();
        view.getMeasuredWidth();
        return measuredHeight;
    }

    @Override
    public void onClick(View view)
    {
        EvaluationTitleClickListener holder = (EvaluationTitleClickListener)view.getTag();
        final int position = holder.position;
        // No data-change notification follows, so checked marks move only when rows are bound
        // again.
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
    
    public void setPlayIndex(int playIndexPara)
    {
        this.playIndex = playIndexPara;
    }
}
