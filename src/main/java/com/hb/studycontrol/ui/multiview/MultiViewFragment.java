/*
 * Hosts a course-media screen made of a video player child fragment and a handout area whose child
 * fragment is chosen by handout type. The video player is created and configured on the first
 * onResume, from values stored earlier by setData and from inherited listeners. setHandOutData
 * picks, caches and places a web, picture, PDF or error fragment in the handout container, and
 * onHandOutShow toggles that container. Key events and selection changes go to the video player;
 * several playback overrides are empty or return fixed values.
 */
package com.hb.studycontrol.ui.multiview;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hb.common.android.util.Logger;
import com.hb.studycontrol.R;
import com.hb.studycontrol.net.model.course.GetCourseResourceInfoResultData;
import com.hb.studycontrol.net.model.course.HandOutModel;
import com.hb.studycontrol.ui.ErrorView.ErrorViewFragment;
import com.hb.studycontrol.ui.StudyViewBaseFragment;
import com.hb.studycontrol.ui.pdfreader.PdfViewerFragment;
import com.hb.studycontrol.ui.picture.PictureViewFragment;
import com.hb.studycontrol.ui.videoplayer.VideoPlayerFragment;
import com.hb.studycontrol.ui.webview.WebViewFragment;

/**
 * 多媒体Fragment
 *
 */
public class MultiViewFragment extends StudyViewBaseFragment {
    
    private View                      rootView;
    private View                      handOutPlayerView;
    
    /**
     * Stays null until the first onResume, so onKeyDown and onSelectedFragment do nothing before
     * then.
     */
    private VideoPlayerFragment       videoPlayerFragment;
    /**
     * Fragment chosen by the current setHandOutData call for the generic placement step; null
     * skips that step.
     */
    private MultiBaseFragment         handOutFragment;
    /**
     * Obtained by whichever of onResume or setHandOutData needs it first.
     */
    private FragmentManager           childFragmentManager;
    
    private WebViewFragment           webViewFragment;
    private PictureViewFragment       pictureViewFragment;
    private PdfViewerFragment         pdfViewerFragment;
    
    /**
     * One error fragment with flag 1 is shared by handout types 3 and 5 and by rejected web URLs.
     */
    private MultiBaseFragment         errorFragment;
    
    @Override
    public int getCurPosition() {
        return 0;
    }
    
    @Override
    public int getLength() {
        return 0;
    }
    
    @Override
    public void initStudyPlay(String playUrl,
            String namePartOne,
            int templateId,
            String strLogoUrl) {
        
    }
    
    public void initView(View view) {
        handOutPlayerView = view.findViewById(R.id.fl_handout_player);
        // INVISIBLE rather than GONE hides the handout container but keeps its layout space.
        handOutPlayerView.setVisibility(View.INVISIBLE);
    }
    
    @Override
    public boolean isPlaying() {
        return false;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        Logger.d("home", "MultiViewFragment");
        // The root view is inflated once and reused; later calls detach it from its previous
        // parent, because a view can have only one parent.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.multi_view_fg, null);
            
            initView(rootView);
        }
        return rootView;
    }
    
    public void onHandOutShow(boolean isShow) {
        if (isShow) {
            handOutPlayerView.setVisibility(View.VISIBLE);
        } else {
            handOutPlayerView.setVisibility(View.INVISIBLE);
        }
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Until the player exists, key events are reported as unhandled.
        if (null != videoPlayerFragment) {
            return videoPlayerFragment.onKeyDown(keyCode, event);
        } else {
            return false;
        }
    }
    
    @Override
    public void onPlayUrlEmptyEvent() {
        
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // 配置video player
        if (null == videoPlayerFragment) {
            videoPlayerFragment = new VideoPlayerFragment();
            childFragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = childFragmentManager.beginTransaction();
            transaction.replace(R.id.fl_video_player, videoPlayerFragment);
            // The player is configured as an object right after commit; for it to receive the
            // stored ids, setData must have run before this first resume.
            transaction.commit();
            videoPlayerFragment.setStudyViewFactoryFragment(getStudyViewFactoryFragment());
            videoPlayerFragment.setImgLogo(imgLogo);
            videoPlayerFragment.setParamShareable(isParamShareable());
            videoPlayerFragment.setParamChapterList(getParamChapterList());
            videoPlayerFragment.setOnHandOutSelectedListener(handOutSelectedListener);
            videoPlayerFragment.setOnCourseWareProgressUpdateListener(progressUpdateListener);
            videoPlayerFragment.setOnCourseWareChangeListener(courseWareChangeListener);
            videoPlayerFragment.setData(paramUserId,
                    paramClassId,
                    paramCourseId,
                    paramCourseWareId,
                    paramCoursewareListResultData,
                    test,
                    screenChangeEnable,
                    paramDataFlag);
        }
    }
    
    @Override
    public void onSelectedFragment(boolean isSelected) {
        if (null != videoPlayerFragment) {
            videoPlayerFragment.onSelectedFragment(isSelected);
        }
    }
    
    @Override
    public void pauseStudy() {
        
    }
    
    @Override
    public boolean seek(int time) {
        return false;
    }
    
    @Override
    public void setData(
            String userId,
            String classId,
            String courseId,
            String courseWareId,
            GetCourseResourceInfoResultData coursewareListResultData,
            boolean isTest,
            boolean isEnable,
            boolean isParamDataFlag) {
        // Only stores values in inherited fields; onResume passes them on to the video player.
        paramUserId = userId;
        paramClassId = classId;
        paramCourseId = courseId;
        paramCourseWareId = courseWareId;
        paramCoursewareListResultData = coursewareListResultData;
        test = isTest;
        screenChangeEnable = isEnable;
        paramDataFlag = isParamDataFlag;
        
    }
    
    public void setHandOutData(HandOutModel model)
            throws Exception {
        
        // A null model is rejected with a checked exception before any fragment changes.
        if (null == model) {
            throw new Exception("model 不能为空");
        }
        
        Logger.d("MultiViewFragment", "setHandOutData()");
        
        // Cleared so the final placement runs only when a branch picks a fragment; for unknown
        // types the container keeps its previous content.
        handOutFragment = null;
        
        switch (model.getType()) {
        // 网页类型
        case 1:
            String url = model.getPlayUrl();
            
            // A null URL, or one whose last "htm" starts within the final three characters, goes
            // to the error fragment. "a.htm" (length 5, index 2 >= 2) goes there. "a.html" (index
            // 2 < 3) and URLs without "htm" (index -1) open in the web view, unless they are under
            // three characters long.
            if (url == null || url.lastIndexOf("htm") >= (url.length() - 3)) {
                if (null == errorFragment) {
                    ErrorViewFragment errFg = new ErrorViewFragment();
                    errFg.setFlag(1);
                    errorFragment = errFg;
                }
                
                handOutFragment = errorFragment;
            } else {
                if (null == webViewFragment) {
                    webViewFragment = new WebViewFragment();
                }
                
                handOutFragment = webViewFragment;
            }
            
            break;
        // 图片类型
        case 2:
            // Each fragment kind is created once and reused on later calls.
            if (null == pictureViewFragment) {
                pictureViewFragment = new PictureViewFragment();
            }
            
            handOutFragment = pictureViewFragment;
            break;
        case 3:
            if (null == errorFragment) {
                ErrorViewFragment errFg = new ErrorViewFragment();
                errFg.setFlag(1);
                errorFragment = errFg;
            }
            
            handOutFragment = errorFragment;
            
            break;
        // PDF类型
        case 4:
            if (null == pdfViewerFragment) {
                pdfViewerFragment = new PdfViewerFragment();
            }
            // PDF handouts skip the generic step: the viewer is placed and started here with the
            // play URL, and setData(model) is not called on it.
            pdfViewerFragment.setHandOutType(true);
            // May still be null if a handout is set before the first onResume.
            if (null == childFragmentManager) {
                childFragmentManager = getChildFragmentManager();
            }
            FragmentTransaction tran = childFragmentManager.beginTransaction();
            tran.replace(R.id.fl_handout_player, pdfViewerFragment);
            tran.commit();
            
            pdfViewerFragment.playHandOut(model.getPlayUrl());
            handOutFragment = null;
            
            break;
        case 5:
            
            if (null == errorFragment) {
                ErrorViewFragment errFg = new ErrorViewFragment();
                errFg.setFlag(1);
                errorFragment = errFg;
            }
            
            handOutFragment = errorFragment;
            
            break;
        default:
            break;
        }
        
        if (null != handOutFragment) {
            if (null == childFragmentManager) {
                childFragmentManager = getChildFragmentManager();
            }
            // The model is handed over before the replace transaction is committed.
            handOutFragment.setData(model);
            FragmentTransaction tran = childFragmentManager.beginTransaction();
            tran.replace(R.id.fl_handout_player, handOutFragment);
            tran.commit();
        }
        
    }
    
    @Override
    public void startStudy() {
        
    }
    
    @Override
    public void stopStudy() {
        
    }
    
}
