/*
 * Lists syllabus entries in item_simple_text rows, formatting each syllabus name into the
 * syllabus_item string. Both add methods are empty, so batches passed to them add no rows; the
 * icon view is looked up but never set.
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

public class SyllabusQuestionAdapter extends ListDataAdapter<SyllabusModel>{
    
    public SyllabusQuestionAdapter(Context context) {
        super(context);
    }

    @Override
    public void addDataToFooter(List<SyllabusModel> list) {
    }

    @Override
    public void addDataToHeader(List<SyllabusModel> list) {
    }

    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SyllabusQuestionViewHolder holder;
        if(convertView == null){
            // Each holder keeps a reference to this adapter.
            holder = new SyllabusQuestionViewHolder(this);
            
            convertView = inflater.inflate(R.layout.item_simple_text, null);
            holder.iconView = (ImageView)convertView.findViewById(R.id.item_icon);
            holder.nameView = (TextView)convertView.findViewById(R.id.item_text);
            convertView.setTag(holder);
        }else{
            holder = (SyllabusQuestionViewHolder)convertView.getTag();
        }

        SyllabusModel model = items.get(position);
        // The name is placed into the syllabus_item format string through Context.getString.
        holder.nameView.setText(context.getString(R.string.syllabus_item, model.getSyllabusName()));
        
        return convertView;
    }
    
    
}
