/*
 * Lists recommended courses in item_simple_text rows, showing each model's sale title. Both add
 * methods are empty, so batches passed to them add no rows; getView reads items by position.
 */
package com.hb.wmgct.ui.paper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hb.common.android.view.ListDataAdapter;
import com.hb.wmgct.R;
import com.hb.wmgct.net.model.question.real.RecommendCourseModel;

import java.util.List;

public class RecommendCourseAdapter extends ListDataAdapter<RecommendCourseModel>{
    
    public RecommendCourseAdapter(Context context) {
        super(context);
    }

    @Override
    public void addDataToFooter(List<RecommendCourseModel> list) {
    }

    @Override
    public void addDataToHeader(List<RecommendCourseModel> list) {
    }

    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecommendCourseViewHolder holder;
        if(convertView == null){
            // Each holder keeps a reference to this adapter.
            holder = new RecommendCourseViewHolder(this);
            
            // Shares item_simple_text with SyllabusQuestionAdapter. Only the text is set here; the icon
            // keeps whatever the layout defines.
            convertView = inflater.inflate(R.layout.item_simple_text, null);
            holder.iconView = (ImageView)convertView.findViewById(R.id.item_icon);
            holder.nameView = (TextView)convertView.findViewById(R.id.item_text);
            convertView.setTag(holder);
        }else{
            holder = (RecommendCourseViewHolder)convertView.getTag();
        }

        // Reads items directly, so position must be within the list's current size.
        RecommendCourseModel model = items.get(position);
        holder.nameView.setText(model.getSaleTitle());
        
        return convertView;
    }
    
    

}
