/*
 * Feeds an expandable list with chapters as groups and their coursewares as child rows, showing
 * each courseware's length as mm:ss or hh:mm:ss. The row whose id equals the playing courseware id
 * is highlighted. The chapter list is created lazily by getData, and setData appends to it. If no
 * playing id is set, the first courseware of the first chapter is used. Child rows store a holder
 * with their positions in the view tag, and the adapter, as their click listener, passes those
 * positions to ChildClickListener; getItemViewWidth measures every row's text to find a width that
 * fits the longest row.
 */
package com.hb.studycontrol.ui.videoplayer;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hb.common.android.util.DensityUtil;
import com.hb.studycontrol.R;
import com.hb.studycontrol.net.model.course.ChapterModel;
import com.hb.studycontrol.net.model.course.CourseWareModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程目录适配器
 */
public class CatalogAdapter extends BaseExpandableListAdapter implements OnClickListener
{
    private Context context;

    private ChildClickListener itemClickListener;
    
    /**
     * Index of the chapter holding the playing courseware; only setPlayCourseWareId changes it, so
     * it stays 0 until then.
     */
    private int selectedGroup;
    
    /**
     * May be null until getData or setData creates it; methods that read the field directly call
     * getData first so it is non-null.
     */
    private List<ChapterModel> chapters;
    
    private String playCourseWareId;

    public CatalogAdapter(Context mContext)
    {
        this.context = mContext;
    }
    
    /**
     * 格式化输出时分秒
     * @param secode 秒s
     * @return 00:00:00
     */
    public static String formatSecode(int secode){
        // Minutes are wrapped with temp % 60 only when there is an hour part, e.g. 3725 gives hour
        // 1, temp 62, "01:02:05", while 125 gives "02:05" and 3599 gives "59:59".
        int hour = secode / 3600; //如果有小时，输出时分秒
        int temp = secode / 60;
        
        return hour > 0 ? String.format("%02d:%02d:%02d",hour,temp % 60,secode % 60) : String.format("%02d:%02d",temp,secode % 60); 
    }

    @Override
    public Object getChild(int groupPosition, int childPosition)
    {
    	// Out-of-range group or child positions return null instead of throwing; getData runs
    	// first so the chapters field used below is non-null.
    	List<ChapterModel> courses = this.getData();
		int groups = courses.size();
		if (groupPosition < 0 || groupPosition >= groups)
			return null;
		ChapterModel course = chapters.get(groupPosition);
		int m = course.getCoursewareList().size();
		if (childPosition < 0 || childPosition >= m)
			return null;
		return chapters.get(groupPosition).getCoursewareList().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition)
    {
        // The id is the position inside its chapter, so the same id occurs in different chapters.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
            ViewGroup parent)
    {
        View view = convertView;
        TabCheckListener holder = null;
        // A row is inflated only when no recycled view is given; its holder is stored in the tag
        // so recycled rows reuse the TextViews and onClick can read positions, and the click
        // listener is attached once here.
        if (view == null)
        {
            view = LayoutInflater.from(context).inflate(R.layout.videoplayer_catalog_childitem, null);
            holder = new TabCheckListener(this);
            holder.nameText = (TextView)view.findViewById(R.id.tv_coursewareName);
            holder.timeText = (TextView)view.findViewById(R.id.tv_coursewareTime);
            
            view.setTag(holder);
            
            view.setOnClickListener(this);
        }
        else
        {
            holder = (TabCheckListener)convertView.getTag();
        }
        ChapterModel chapter = this.getData().get(groupPosition);
        CourseWareModel item = chapter.getCoursewareList().get(childPosition);
        
        // Positions are rewritten on every bind because a recycled row may now show another
        // courseware.
        holder.groupPosition = groupPosition;
        holder.childPosition = childPosition;
        holder.nameText.setText(item.getCoursewareName());
        holder.timeText.setText(formatSecode(item.getCoursewareLength()));
        
        // getPlayCourseWareId never returns null, but each item's id must be non-null for this
        // equals call.
        if(item.getCoursewareId().equals(getPlayCourseWareId())){
            holder.nameText.setTextColor(0XFF0099FD);
        }else{
            holder.nameText.setTextColor(Color.WHITE);
        }
        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition)
    {
    	 List<ChapterModel> courses = this.getData();
         int groups = courses.size();
         // Positions outside the chapter list report no children rather than throwing.
         return (groupPosition >= 0 && groupPosition < groups) ? chapters.get(groupPosition).getCoursewareList().size() : 0;
    }

    public List<ChapterModel> getData()
    {
        // Lazy creation lets every caller rely on a non-null list, even before setData.
        if (chapters == null)
        {
            chapters = new ArrayList<ChapterModel>();
        }
        return chapters;
    }

    @Override
    public Object getGroup(int groupPosition)
    {
        List<ChapterModel> courses = this.getData();
        int groups = courses.size();
        return (groupPosition >= 0 && groupPosition < groups) ? chapters.get(groupPosition) : null;
    }

    @Override
    public int getGroupCount()
    {
        List<ChapterModel> courses = this.getData();
        return courses.size();
    }

    @Override
    public long getGroupId(int groupPosition)
    {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
    {
        View view = convertView;
        PageChangeListener holder = null;
        if (view == null)
        {
            view = LayoutInflater.from(context).inflate(R.layout.videoplayer_catalog_groupitem, null);
            holder = new PageChangeListener(this);
            holder.titleText = (TextView)view.findViewById(R.id.tv_chapterName);
            holder.flagImage = (ImageView)view.findViewById(R.id.imgv_flag);
           
            view.setTag(holder);
        }
        else
        {
            holder = (PageChangeListener)convertView.getTag();
        }
        ChapterModel item = this.getData().get(groupPosition);
        holder.groupPosition = groupPosition;
        holder.titleText.setText(item.getChapterName());
        // The flag icon follows the group's expanded state, so a recycled group view always gets
        // one of the two icons set.
        if (isExpanded)
        {
            holder.flagImage.setImageResource(R.drawable.drop_down_selected_icon);
        }
        else
        {
        	holder.flagImage.setImageResource(R.drawable.drop_down_unselected_icon);
        }
        return view;
    }
    
    public int getItemViewWidth(){
        // A throwaway row is inflated only to read its paddings and text paints; it is never
        // attached.
        View mainView = LayoutInflater.from(context).inflate(R.layout.videoplayer_catalog_childitem, null);
        TextView tvTitle = (TextView) mainView.findViewById(R.id.tv_coursewareName);
        TextView tvTime = (TextView) mainView.findViewById(R.id.tv_coursewareTime);
        int horizontalPadding = tvTitle.getPaddingLeft() + tvTitle.getPaddingRight();
        // Despite its name, verticalPadding holds the root view's left plus right padding.
        int verticalPadding = mainView.getPaddingLeft() + mainView.getPaddingRight();
        // Rows narrower than 100 px, and an empty list, still yield at least 100 px plus paddings.
        float maxWidth = 100f;
        TextPaint paintTitle = tvTitle.getPaint();
        TextPaint paintTime = tvTime.getPaint();
        for(ChapterModel chapter : getData()){
            for(CourseWareModel model : chapter.getCoursewareList()){
                float nowWidth = paintTitle.measureText(model.getCoursewareName(), 0, model.getCoursewareName().length());
                String time = formatSecode(model.getCoursewareLength());
                float timeWidth =  paintTime.measureText(time, 0, time.length());
                // Each row's width is name width plus time width plus a fixed gap of
                // DensityUtil.dip2px(context, 30).
                nowWidth = timeWidth + nowWidth + DensityUtil.dip2px(context,30.0F);
                if(nowWidth > maxWidth){
                    maxWidth = nowWidth;
                }
            }
            
        }
        
        
        float totalWidth =  horizontalPadding + maxWidth + verticalPadding;
        
        return (int) totalWidth;
    }
    
    public String getPlayCourseWareId()
    {
        // When the id is null or empty and data exists, the first courseware of the first chapter
        // is cached as the playing one; a first chapter with no coursewares leaves it unset.
        if((playCourseWareId==null || "".equals(playCourseWareId)) && getData().size() > 0){
            ChapterModel model = getData().get(0);
            if(model.getCoursewareList().size() > 0){
                playCourseWareId = model.getCoursewareList().get(0).getCoursewareId();
            }
        }
        // Null is normalised to an empty string, so callers can call equals on the result.
        playCourseWareId = playCourseWareId == null ? "":playCourseWareId;
        return playCourseWareId;
    }

    public int getSelectGroupPosition()
    {
        return selectedGroup;
    }

    @Override
    public boolean hasStableIds()
    {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition)
    {
        return true;
    }
    
    @Override
    public void onClick(View v)
    {
        Object object = v.getTag();
        // Only child rows carry a TabCheckListener tag and this listener, so a click on any other
        // view is ignored.
        if (object != null && object instanceof TabCheckListener)
        {
            // 获取数据并传值到目录上
            TabCheckListener listener = (TabCheckListener)v.getTag();
            
            if (itemClickListener != null)
            {
                itemClickListener.onChildClick(v, listener.groupPosition, listener.childPosition);
            }
        }
    }

    public void setData(List<ChapterModel> datas)
    {
        // The list is replaced only when datas is null, which clears it, or when none exists yet;
        // otherwise entries are appended, so setData(A) then setData(B) shows A followed by B.
        if(null == datas || null == chapters){
            chapters = new ArrayList<ChapterModel>();
        }
        
        if(null != datas){
            chapters.addAll(datas);
        }
        
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ChildClickListener clickListener)
    {
        this.itemClickListener = clickListener;
    }

    public void setPlayCourseWareId(String playCourseWareIdPara)
    {
        this.playCourseWareId = playCourseWareIdPara;
        int groupCount = getData().size();
        // The break leaves only the inner loop, so an id found in several chapters selects the
        // last one, and an id matching nothing leaves selectedGroup unchanged.
        for(int i = 0;i < groupCount; i++){
            for(CourseWareModel model : chapters.get(i).getCoursewareList()){
                if(model.getCoursewareId().equals(this.playCourseWareId)){
                    selectedGroup = i;
                    break;
                }
            }
        }
    }
}
