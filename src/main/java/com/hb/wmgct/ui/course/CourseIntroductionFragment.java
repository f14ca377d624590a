/*
 * Fills a course's introduction tab: a teacher list with header and footer views, one text row per
 * examination point, and the expiry time. setCourseModel may arrive before or after onCreateView.
 * It always stores the course but fills views only when the fragment is attached and its view is
 * built. onCreateView replays it with the stored course, so data that arrived early is shown once
 * the view exists.
 */
package com.hb.wmgct.ui.course;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hb.wmgct.R;
import com.hb.wmgct.net.model.course.CourseModel;
import com.hb.wmgct.net.model.course.ExaminationPointModel;
import com.hb.wmgct.ui.BaseFragment;

public class CourseIntroductionFragment extends BaseFragment {
    
    private ListView teacherList;
    
    private TextView expireTimeView;
    
    private LinearLayout examPointContainer;
        
    private void prepareViews(){
    }
    
    private void initViews(View v,LayoutInflater inflater){
        teacherList=(ListView)v.findViewById(R.id.courseTeacherList);
        
        View v1=inflater.inflate(R.layout.course_list_teacher_header, null);
        // Header and footer are added here, before setCourseModel sets an adapter on the list.
        teacherList.addHeaderView(v1);
        
        View v2=inflater.inflate(R.layout.course_list_teacher_footer, null);
        teacherList.addFooterView(v2);
        
        examPointContainer=(LinearLayout)v.findViewById(R.id.examinationPointContainer);
        
        expireTimeView=(TextView)v.findViewById(R.id.courseExpireTimeText);
    }

    @Override
    protected void onMessageResult(int connID, Object resultObj) {

    }

    private CourseModel course;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View v=inflater.inflate(R.layout.course_introduction_layout,null);
        
        initViews(v,inflater);
        prepareViews();
        // Set before the replay below so that setCourseModel passes its loaded check.
        loaded=true;
        
        // Replays a course stored before the view existed; if none was stored, it does nothing.
        setCourseModel(course);
        return v;
    }
    
    @Override
    public void onSelectedFragment(boolean selected) {
    }
    
    public void setCourseModel(CourseModel course){
        this.course=course;
        FragmentActivity activity=getActivity();
        if(this.course!=null&&activity!=null&&loaded){
            // Clears rows from an earlier call so repeated calls do not stack duplicate
            // examination points.
            if(examPointContainer.getChildCount()>0){
                examPointContainer.removeAllViews();
            }
            int size=this.course.getExaminationPointList().size();
            
            LayoutInflater inflater=LayoutInflater.from(getActivity());
            
            for(int i=0;i<size;i++){
                ExaminationPointModel model=this.course.getExaminationPointList().get(i);
                View v=inflater.inflate(R.layout.course_lightpoint_item,null);
                TextView pointView=(TextView)v.findViewById(R.id.courseLightPointText);
                pointView.setText(model.getExaminationPointName());
                
                // Adds the TextView found inside each inflated item, one per examination point, in
                // list order.
                examPointContainer.addView(pointView);
            }
            
            // A new adapter is built on every call, which replaces the previous teacher data.
            TeacherListAdapter adapter=new TeacherListAdapter(activity);
            adapter.setData(this.course.getTeacherList());
            teacherList.setAdapter(adapter);
            
            expireTimeView.setText(this.course.getExpireTime());
        }
    }
}
