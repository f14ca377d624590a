/*
 * Adapter for a paged list of exam papers. addDataToFooter and addDataToHeader merge new batches,
 * skipping papers already present and papers whose getPaperTypes is 4. pageNumber counts loaded
 * pages: addPageNumber increments it and cleanData resets it to 1 along with the data. getView
 * shows score and win rate for completed papers or a status text otherwise, and a row click opens
 * ExamPaperDetailActivity with that paper.
 */
package com.hb.wmgct.ui.paper;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hb.common.android.view.ListDataAdapter;
import com.hb.wmgct.R;
import com.hb.wmgct.net.model.paper.ExamPaperModel;
import com.hb.wmgct.util.NumberFormatUtil;

import java.util.ArrayList;
import java.util.List;

public class ExamPaperAdapter extends ListDataAdapter<ExamPaperModel> implements View.OnClickListener{
    /**
     * Page counter for loading, 1 after construction and after cleanData.
     */
    private int pageNumber = 1;
    
    public ExamPaperAdapter(Context context) {
        super(context);
    }

    @Override
    public void addDataToFooter(List<ExamPaperModel> list) {
        if(items == null){
            items = new ArrayList<ExamPaperModel>();
        }
        
        if(list != null){
            ExamPaperModel item;
            for(int i = 0, size = list.size(); i < size; i++){
                item = list.get(i);
                
                // indexOf compares with equals, so an equal paper already in the list is not added
                // twice; papers of type 4 are never added.
                if(items.indexOf(item) < 0 && item.getPaperTypes() != 4){
                    // Appending at items.size() keeps the batch in its given order at the end.
                    items.add(items.size(), item);
                }
            }
            // Runs only for a non-null list, so a null batch leaves the list unchanged and
            // unrefreshed.
            this.notifyDataSetChanged();
        }
    }

    @Override
    public void addDataToHeader(List<ExamPaperModel> list) {
        if(items == null){
            items = new ArrayList<ExamPaperModel>();
        }
        
        if(list != null){
            ExamPaperModel item;
            // Walks the batch backwards and inserts each at 0 so it keeps its order at the top:
            // [A,B,C] over [X] inserts C, then B, then A, giving [A,B,C,X].
            for(int i = list.size() - 1; i >= 0; i--){
                item = list.get(i);
                
                if(items.indexOf(item) < 0 && item.getPaperTypes() != 4){
                    items.add(0, item);
                }
            }
            this.notifyDataSetChanged();
        }
    }
    
    public void addPageNumber(){
        this.setPageNumber(getPageNumber() + 1);
    }
    
    @Override
    public void cleanData() {
        // The page counter is reset before the base class clears the items.
        this.setPageNumber(1);
        super.cleanData();
    }
    
    public int getPageNumber() {
        return pageNumber;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ExamPaperViewHolder viewHolder;
        
        if(convertView == null){
            convertView = inflater.inflate(R.layout.exampaper_list_item, null);
            viewHolder = new ExamPaperViewHolder();
            viewHolder.nameView = (TextView)convertView.findViewById(R.id.item_exampaper_name);
            viewHolder.typeView = (TextView)convertView.findViewById(R.id.item_exampaper_type);
            viewHolder.scoreView = (TextView)convertView.findViewById(R.id.item_exampaper_score);
            viewHolder.winRateView = (TextView)convertView.findViewById(R.id.item_exampaper_winrate);
            viewHolder.statusView = (TextView)convertView.findViewById(R.id.item_exampaper_status);
            // The adapter itself handles clicks for every row; the row is identified through the
            // holder tag, not a per-row listener.
            convertView.setOnClickListener(this);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ExamPaperViewHolder)convertView.getTag();
        }
        
        ExamPaperModel item = getItem(position);
        // Stored on each bind because a recycled row view shows a different position than when it
        // was created.
        viewHolder.position = position;
        Resources resources = context.getResources();
        
        viewHolder.nameView.setText(item.getName());
        viewHolder.typeView.setText(item.getPaperType(item.getPaperTypes()));
        
        if(item.isComplete()){
            viewHolder.scoreView.setVisibility(View.VISIBLE);
            viewHolder.winRateView.setVisibility(View.VISIBLE);
            viewHolder.statusView.setVisibility(View.GONE);
            
            String score = NumberFormatUtil.doubleTrans(item.getScore());
            viewHolder.scoreView.setText(Html.fromHtml(resources.getString(R.string.exampaper_score, score)));
            
            // The formatted win rate gets a percent sign before going into the exampaper_winrate
            // string, which is parsed as HTML like the score.
            String winRate = (NumberFormatUtil.doubleTrans(item.getWinRatePercent()) + "%");
            viewHolder.winRateView.setText(Html.fromHtml(resources.getString(R.string.exampaper_winrate, winRate)));
        }else{
            viewHolder.scoreView.setVisibility(View.GONE);
            viewHolder.winRateView.setVisibility(View.GONE);
            viewHolder.statusView.setVisibility(View.VISIBLE);
            
            // A history count of 0 shows "尚未练习" (not yet practised); any other count shows "尚未完成"
            // (not yet finished).
            if(item.getHistoryRepeatCount() == 0){
                viewHolder.statusView.setText("尚未练习");
            }else{
                viewHolder.statusView.setText("尚未完成");
            }
        }
        return convertView;
    }

    @Override
    public void onClick(View view) {
        // The tag is the ExamPaperViewHolder set in getView, whose position was updated on the
        // latest bind.
        ExamPaperViewHolder holder = (ExamPaperViewHolder)view.getTag();
        
        if(holder != null){
            Intent intent = new Intent(context, ExamPaperDetailActivity.class);
            ExamPaperModel model = getItem(holder.position);
            // The model is passed under the key param_exampaper_model.
            intent.putExtra("param_exampaper_model", model);
            context.startActivity(intent);
        }
    }
    
    public synchronized void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }
    
}
