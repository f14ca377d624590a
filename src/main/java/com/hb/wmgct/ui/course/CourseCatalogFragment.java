/*
 * Displays one course's chapters and their coursewares in an expandable list. The chapter list is
 * requested through CourseApi only after two things are true: the fragment's view exists and a
 * course has been set. It is also requested only while the adapter is still empty. The reply comes
 * back through onMessageResult and fills the adapter. setSelectedCourseWareId marks a courseware
 * and leaves only the group containing it expanded.
 */
package com.hb.wmgct.ui.course;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.hb.wmgct.R;
import com.hb.wmgct.net.interfaces.CourseApi;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.net.model.course.CourseModel;
import com.hb.wmgct.net.model.course.GetChapterListResultData;
import com.hb.wmgct.ui.BaseFragment;

public class CourseCatalogFragment extends BaseFragment {

    private ExpandableListView chapterList;
    
    /**
     * Created in setupList during onCreateView, so it stays null until the view exists;
     * setSelectedCourseWareId checks for that.
     */
    CourseCatalogAdapter adapter;

    
    /**
     * Play type sent with the chapter-list request; each setCourseModel call overwrites it.
     */
    private int courseType=2;
    private CourseModel course;
    
    private void setupList(){
        // A null indicator removes the default expand arrow from group rows.
        chapterList.setGroupIndicator(null);
        adapter=new CourseCatalogAdapter(getActivity());
        chapterList.setAdapter(adapter);
        
        chapterList.setOnChildClickListener(new CourseWareClickListener(this));
    }
    
    private void bindViews(View v){
        chapterList=(ExpandableListView)v.findViewById(R.id.courseCateglogList);
    }
    
    private void handleChapters(ResultObject obj){
        // Only code 200 fills the adapter; any other code leaves it empty, so the next
        // setCourseModel call requests again.
        if(obj.getHead().getCode()==200){
            GetChapterListResultData data=ResultObject.getData(obj, GetChapterListResultData.class);
            
            adapter.setData(data.getChapterList());
        }
    }
    
    @Override
    protected void onMessageResult(int connID, Object resultObj) {
        if(resultObj!=null){
            switch(connID){
            case 2307:
                handleChapters((ResultObject)resultObj);
                break;
            default:
                break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.course_catalog_layout, null);

        bindViews(v);
        
        setupList();
        
        // Set only after setupList, so setCourseModel never reaches adapter.getData() while the
        // adapter is still null.
        loaded=true;
        
        return v;
    }

    @Override
    public void onSelectedFragment(boolean selected) {
        if(selected){
            // Re-runs the request check with the stored course; because of the empty-adapter test,
            // this only retries a list that never loaded.
            setCourseModel(course,courseType);
        }
    }
    
    public void setCourseModel(CourseModel course,int courseType){
        this.course=course;
        this.courseType=courseType;
        // Before onCreateView the course is only stored, and the request happens on a later call.
        if(this.course!=null&&loaded){
            if(adapter.getData().size()==0)
            {
                CourseApi.getCourseChapterList(networkHandler, this.course.getCourseId(),courseType);
            }
        }
    }
    
    public void setSelectedCourseWareId(String id){
        if(adapter!=null){
            adapter.setSelectedCourseWareId(id);
            
            //expand group
            int groupPosition=adapter.getSelectedGroupPosition();
            int groups=adapter.getGroupCount();
            // Expands only the group at groupPosition and collapses the rest; if groupPosition
            // matches no index, every group ends up collapsed.
            for(int i=0;i<groups;i++){
                if(i==groupPosition){
                    chapterList.expandGroup(i);
                }else{
                    chapterList.collapseGroup(i);
                }
            }
        }
    }
}
