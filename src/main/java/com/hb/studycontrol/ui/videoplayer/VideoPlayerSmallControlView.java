/*
 * Compact control bar over the video, driven by a StudyViewBaseFragment. It inflates its layout
 * and wires clicks only when built with a fragment. It keeps the play/pause icon, seek bar and
 * time labels in step with player callbacks, and offers drop-downs for courseware, stream level
 * and handout directory. Previous/next and the automatic advance at END move through the
 * fragment's courseware play list and restart study play with the target's first resource.
 * Handout-type fragments get no courseware, level or handout controls and no combo boxes.
 */
package com.hb.studycontrol.ui.videoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.hb.studycontrol.R;
import com.hb.studycontrol.net.model.course.CourseWareModel;
import com.hb.studycontrol.net.model.course.GetCourseResourceInfoResultData;
import com.hb.studycontrol.net.model.course.HandOutModel;
import com.hb.studycontrol.ui.StudyViewBaseFragment;
import com.hb.studycontrol.ui.widget.BaseComboBox;
import com.hb.vplayer.PlayerStates;
import com.hb.vplayer.VideoPlayer;

public class VideoPlayerSmallControlView extends RelativeLayout implements View.OnClickListener,VideoPlayerListener
{
	private Context context;
	/**
	 * Stays null when built with a plain view constructor; then no layout is inflated and every
	 * child view field is null.
	 */
	StudyViewBaseFragment fragment;
	
	private View controlLayout;
	private View topLayout;
	private View bottomLayout;
	private ImageView backButton;
	CheckedTextView courseWareText;//课件选择
	private ImageView playButton;
	private ImageView preButton;
	private ImageView nextButton;
	private TextView timeText;
	private TextView durationText;
	CheckedTextView levelView;//码流
	private ImageView lockButton;
	private SeekBar seekBar;
	private ImageView zoomInButton;
	CheckedTextView handOutDirText;
	private TextView handOutFileText;
	
	private final int initialIndex = 0;//初始索引
	private final int invalidIndex = -1;//无效索引
	private final int stepSize=1;
	private OnPlayerProgressChangeListener progressChangeListener;
	/**
	 * Once true, any later END event advances to the next courseware whatever the seek bar shows.
	 */
	boolean reachedEnd=false;//是否到达结束

	BaseComboBox courseWareBox;
	private int startPosition=0;
	BaseComboBox levelBox;
	BaseComboBox handOutDirBox;
	ResLevelAdapter levelAdapter;
	/**
	 * Toggled by the handout-file label, whose text always offers the opposite of the current
	 * state.
	 */
	private boolean handOutShown=false;
	
	/**
	 * The three standard view constructors neither bind a fragment nor inflate, so only the
	 * fragment constructor yields a usable control bar.
	 */
	public VideoPlayerSmallControlView(Context context)
	{
		super(context);
	}

	public VideoPlayerSmallControlView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public VideoPlayerSmallControlView(Context context, AttributeSet attrs,int defStyle)
	{
		super(context, attrs, defStyle);
	}
	
	public VideoPlayerSmallControlView(Context context,StudyViewBaseFragment fragment)
	{
		super(context);
		bindFragment(context, fragment);
	}

	/**
	 * Adds type (-1 previous, 0 current, 1 next) to the current courseware's index, sets the
	 * pre/next buttons and the adapter's highlighted row, and returns the result; -1 with no
	 * fragment or an empty or null list. Example with 5 items: from index 2, type 1 gives 3, so
	 * both buttons are enabled; from 3 it gives 4, so next is disabled. Any result outside
	 * 0..size-2 other than 0, including -1, falls to the last branch. It requires courseWareBox to
	 * exist already.
	 */
	final int updatePlayIndex(int type)
	{
		int playIndex = -1;
		if(fragment!=null)
		{
			GetCourseResourceInfoResultData coursewareListResultData=fragment.getParamCoursewareListResultData();
			if(coursewareListResultData==null||coursewareListResultData.getCoursewarePlayList().size()==0)
				return playIndex;
			playIndex=coursewareListResultData.getCourseWareModelIndex(fragment.getParamCourseWareId())+type;
			if(playIndex==initialIndex)
			{
				preButton.setEnabled(false);
				nextButton.setEnabled(true);
			}
			else if(playIndex>initialIndex&&playIndex<coursewareListResultData.getCoursewarePlayList().size()-1)
			{
				preButton.setEnabled(true);
				nextButton.setEnabled(true);
			}
			else
			{
				preButton.setEnabled(true);
				nextButton.setEnabled(false);
			}
			((CourseWareAdapter)courseWareBox.getAdapter()).setPlayIndex(playIndex);
		}
		return playIndex;
	}
	
	/**
	 * Must run after inflating, since findViewById searches this view's children.
	 */
	private void initViews()
	{
		controlLayout = findViewById(R.id.layout_player_control);
		topLayout = findViewById(R.id.layout_player_top);
		bottomLayout = findViewById(R.id.layout_player_bottom);
		
		backButton = (ImageView) findViewById(R.id.btn_player_back);
		courseWareText = (CheckedTextView) findViewById(R.id.tv_player_course_ware);
		playButton = (ImageView) findViewById(R.id.btn_player_play);
		preButton = (ImageView) findViewById(R.id.btn_player_pre);
		nextButton = (ImageView) findViewById(R.id.btn_player_next);
		timeText = (TextView) findViewById(R.id.tv_player_time);
		durationText = (TextView) findViewById(R.id.tv_player_duration);
		levelView = (CheckedTextView) findViewById(R.id.tv_player_video_level);
		lockButton = (ImageView) findViewById(R.id.iv_player_lock);
		seekBar = (SeekBar) findViewById(R.id.skb_player_progress);
		zoomInButton = (ImageView) findViewById(R.id.btn_player_zoomin);
		handOutDirText=(CheckedTextView) findViewById(R.id.ctv_player_course_handout_dir);
		handOutFileText=(TextView) findViewById(R.id.ctv_player_course_handout_file);
	}
	
	//绑定fragment
	private void bindFragment(Context context, StudyViewBaseFragment _Fragment)
	{
		this.context=context;
		this.fragment=_Fragment;
		// With a null fragment nothing is inflated or bound, so the view stays empty.
		if(this.fragment!=null)
		{
			LayoutInflater.from(context).inflate(R.layout.videoplayer_small_control_view,this);
			initViews();
			//绑定监听器方法
			bindListeners();
		}
		
	}
	
	/**
	 * Redraws the seek bar and labels only while the fragment's control view is shown, formatting
	 * seconds as HH:MM:SS; for example, 3725 gives 01:02:05.
	 */
	private void refreshProgress(boolean isFromCorePlayer,int pos)
	{
		if (fragment != null)
		{
			View statusView = fragment.getControlView();
			if (statusView.isShown())
			{
				// Despite its name this is the shown position: pos from the player, otherwise the
				// fragment's current position; max is the fragment's length.
				int maxProgress=fragment.getCurPosition();
				int max = 0;
				if (isFromCorePlayer)
				{
					maxProgress=pos;
				}
				max=fragment.getLength();
				seekBar.setMax(max);
				seekBar.setProgress(maxProgress);
				String timeString = String.format("%02d:%02d:%02d", maxProgress / 3600, (maxProgress % 3600) / 60, maxProgress % 60);
				this.timeText.setText(timeString);
				String durationString = String.format("%02d:%02d:%02d", max / 3600, (max % 3600) / 60, max % 60);
				this.durationText.setText(durationString);
			}
		}
	}
	
	/**
	 * Sets visibility before wiring clicks: handout-type fragments hide courseware, handout,
	 * prev/next and level controls; otherwise the handout controls appear only for courseware type
	 * 4.
	 */
	private void bindListeners()
	{
		if(((VideoPlayerFragment)fragment).isHandOutType())
		{
			if(courseWareText.getVisibility()==View.VISIBLE)
				courseWareText.setVisibility(View.GONE);
			if(handOutFileText.getVisibility()==View.VISIBLE)
				handOutFileText.setVisibility(View.GONE);
			if(handOutDirText.getVisibility()==View.VISIBLE)
				handOutDirText.setVisibility(View.GONE);
			if(preButton.getVisibility()==View.VISIBLE)
				preButton.setVisibility(View.GONE);
			if(nextButton.getVisibility()==View.VISIBLE)
				nextButton.setVisibility(View.GONE);
			if(levelView.getVisibility()==View.VISIBLE)
				levelView.setVisibility(View.GONE);
		}
		if(!handOutShown)
			handOutFileText.setText(getResources().getString(R.string.player_show_handout));
		if(!((VideoPlayerFragment)fragment).isHandOutType())
		{
			// Needs a non-null courseware list result for non-handout fragments.
			CourseWareModel courseWareModel=fragment.getParamCoursewareListResultData().getCourseWareModelById(fragment.getParamCourseWareId());
			if(courseWareModel!=null)
			{
				//类型4的课件带讲义
				if(courseWareModel.getType()!=4)
				{
					handOutDirText.setVisibility(View.GONE);
					handOutFileText.setVisibility(View.GONE);
				}
				else
				{
					handOutDirText.setVisibility(View.VISIBLE);
					handOutFileText.setVisibility(View.VISIBLE);
				}
			}
		}
		backButton.setOnClickListener(this);
		courseWareText.setOnClickListener(this);
		handOutDirText.setOnClickListener(this);
		handOutFileText.setOnClickListener(this);
		playButton.setOnClickListener(this);
		preButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		levelView.setOnClickListener(this);
		lockButton.setOnClickListener(this);
		topLayout.setOnClickListener(this);
		bottomLayout.setOnClickListener(this);
		zoomInButton.setOnClickListener(this);

		seekBar.setOnSeekBarChangeListener(new GradeLevelUtil(this));
					
		// Runs last, once views and click handlers are in place.
		initControlUI();
	}
	
	//初始化课件选择
	private void initCourseWareBox()
	{
		if(fragment==null)
			return;
		// The drop-down is bound to courseWareText and holds the whole play list; item clicks and
		// popup events go to helpers given this view.
		courseWareBox=new BaseComboBox(fragment.getActivity());
		//绑定View(课件名称)
		courseWareBox.setBindView(courseWareText, Gravity.CENTER);
		CourseWareAdapter courseWareAdapter=new CourseWareAdapter(fragment.getActivity());
		courseWareAdapter.setData(fragment.getParamCoursewareListResultData().getCoursewarePlayList());
		courseWareAdapter.setOnClickListener(new CourseWareItemClickListener(this));
		courseWareBox.setAdapter(courseWareAdapter);	
		courseWareBox.setOnPopupWindowListener(new CourseWarePopupListener(this));
	}
	
	//初始化讲义目录
	private void initHandOutBox()
	{
		if(fragment==null)
			return;
		handOutDirBox=new BaseComboBox(fragment.getActivity());
		handOutDirBox.setBindView(handOutDirText, Gravity.CENTER);
		HandOutAdapter handOutAdapter=new HandOutAdapter(fragment.getActivity());
		handOutAdapter.setFragment(fragment);
		CourseWareModel courseWareModel=fragment.getParamCoursewareListResultData().getCourseWareModelById(fragment.getParamCourseWareId());
		if(courseWareModel!=null)
		{
			handOutAdapter.setData(courseWareModel.getSheetList());
			handOutAdapter.setOnClickListener(new HandOutItemClickListener(this));
			handOutDirBox.setAdapter(handOutAdapter);
			handOutDirBox.setOnPopupWindowListener(new HandOutPopupListener(this));
			// For type 4 the first handout is selected at once, so the fragment shows it without a
			// tap; get(0) needs a non-empty sheet list.
			if(courseWareModel.getType()==4)
			{
				HandOutModel handOutModel=(HandOutModel)handOutDirBox.getAdapter().getData().get(0);
				if(handOutModel!=null)
					fragment.onHandOutSelected(handOutModel);
			}
		}
	}
	
	//初始化码流选择框
	private void initLevelBox()
	{
		if(fragment==null)
			return;
		levelBox=new BaseComboBox(fragment.getActivity());
		levelBox.setBindView(levelView, Gravity.CENTER);
		levelAdapter = new ResLevelAdapter(fragment.getActivity());
		CourseWareModel courseWareModel=fragment.getParamCoursewareListResultData().getCourseWareModelById(fragment.getParamCourseWareId());
		if(courseWareModel!=null)
		{
			levelAdapter.setData(courseWareModel.getResList());
			// The listener keeps the courseware model from when the box was built.
			levelAdapter.setOnClickListener(new LevelItemClickListener(this,courseWareModel));
			levelBox.setAdapter(levelAdapter);		
			levelBox.setOnPopupWindowListener(new LevelPopupListener(this));
		}
	}
	
	/**
	 * 播放上一课时
	 */
	private void playPrevious()
	{
		// Buttons and highlight are updated before the bounds check; an out-of-range result, such
		// as -1 at the first item, returns with playback unchanged.
		int index=updatePlayIndex(-1);
		int itemCount=fragment.getParamCoursewareListResultData().getCoursewarePlayList().size();
		if(index<initialIndex||index>=itemCount)
			return;
		CourseWareModel courseWareModel=fragment.getParamCoursewareListResultData().getCoursewarePlayList().get(index);
		// A courseware without resources is skipped, and the current one keeps playing.
		if(courseWareModel.getResList().size()==0)
			return;
		String path=courseWareModel.getResList().get(initialIndex).getResUrl()==null?"":courseWareModel.getResList().get(initialIndex).getResUrl();
		// Setting the id first means later updatePlayIndex calls resolve to the new courseware.
		fragment.setParamCourseWareId(courseWareModel.getCoursewareId());
		fragment.initStudyPlay(courseWareModel.getCoursewareId(),fragment.getmPlatformCourseId(),courseWareModel.getType(), path);
		
	}
	
	
	/**
	 * 播放下一课时
	 */
	private void playNext()
	{
		int index=updatePlayIndex(1);
		int itemCount=fragment.getParamCoursewareListResultData().getCoursewarePlayList().size();
		// 0 is rejected because as current+1 it means a current index of -1; past the end returns
		// too. Example: index 4 of 5 items gives 5 > 4, so nothing plays.
		if(itemCount==0||index>itemCount-1||index==initialIndex)
			return;
		CourseWareModel courseWareModel=fragment.getParamCoursewareListResultData().getCoursewarePlayList().get(index);
		if(courseWareModel.getResList().size()==0)
			return;
		String path=courseWareModel.getResList().get(initialIndex).getResUrl()==null?"":courseWareModel.getResList().get(initialIndex).getResUrl();
		fragment.setParamCourseWareId(courseWareModel.getCoursewareId());
		fragment.initStudyPlay(courseWareModel.getCoursewareId(),fragment.getmPlatformCourseId(),courseWareModel.getType(), path);

	}

    public void initControlUI() 
    {
    	if(!((VideoPlayerFragment)fragment).isHandOutType())
    	{
    		initCourseWareBox();
    		// Must follow initCourseWareBox, since updatePlayIndex casts courseWareBox's adapter.
    		updatePlayIndex(0);
    		initLevelBox();
    	 	initHandOutBox();
    	}
	}

	/**
	 * Reports whether the fragment's touch view is pressed; false when there is none.
	 */
	public boolean isTouchDowning()
    {
    	boolean isDowning = false;
    	if (fragment.getTouchView() != null)
    	{
    		isDowning = ((VideoPlayerDefaultTouchView)fragment.getTouchView()).isDowning();
    	}
    	return isDowning;
    };

	@Override
	public void onClick(View v)
	{
		if(v.getId()==R.id.btn_player_back)
		{
			if(fragment!=null)
			{
				fragment.getActivity().finish();
			}
		}
		else if(v.getId()==R.id.tv_player_course_ware)
		{
			//显示课件列表
			if(fragment!=null)
			{
				// The highlighted row is refreshed from the current courseware id each time the
				// list opens.
				int playIndex = fragment.getParamCoursewareListResultData().getCourseWareModelIndex(fragment.getParamCourseWareId());
				((CourseWareAdapter)courseWareBox.getAdapter()).setPlayIndex(playIndex);
				int dropDownViewWidth=((CourseWareAdapter)courseWareBox.getAdapter()).getItemViewWidth();
				courseWareBox.setDropDownViewWidth(dropDownViewWidth);
				courseWareBox.showDropDownView();
			}
		}
		else if(v.getId()==R.id.ctv_player_course_handout_dir)
		{
			int dropDownViewWidth=((HandOutAdapter)handOutDirBox.getAdapter()).getItemViewWidth();
			handOutDirBox.setDropDownViewWidth(dropDownViewWidth);
			handOutDirBox.showDropDownView();
		}
		else if(v.getId()==R.id.btn_player_play)
		{
			//播放或暂停
			if(fragment!=null)
			{
				if(fragment.isPlaying())
					fragment.pauseStudy();
				else
					fragment.startStudy();
			}
		}
		else if(v.getId()==R.id.btn_player_pre)
		{
			//播放上一课时
			playPrevious();
		}
		else if(v.getId()==R.id.btn_player_next)
		{
			//播放下一课时
			playNext();
		}
		else if(v.getId()==R.id.tv_player_video_level)
		{
			//显示视频清晰度列表
			if(fragment!=null)
			{
				int dropDownViewWidth=((ResLevelAdapter)levelBox.getAdapter()).getItemViewWidth();
				int dropDownHeight =((ResLevelAdapter)levelBox.getAdapter()).getListViewHeight();
				levelBox.setDropDownViewWidth(dropDownViewWidth);
				// Unlike the other lists, the level list opens upward using the adapter's list
				// height.
				levelBox.showDropUpView(dropDownHeight);
			}		
		}
		else if(v.getId()==R.id.ctv_player_course_handout_file)
		{
			// Flips the state, relabels to offer the opposite action, then tells the fragment the
			// new state.
			if(!handOutShown)
			{
				handOutShown=true;
				handOutFileText.setText(getResources().getString(R.string.player_hide_handout));
			}
			else
			{
				handOutShown=false;
				handOutFileText.setText(getResources().getString(R.string.player_show_handout));
			}
			fragment.onHandOutViewShow(handOutShown);
		}
		else if(v.getId()==R.id.iv_player_lock)
		{
		}
		else if(v.getId()==R.id.btn_player_zoomin)
		{
			if(fragment!=null&&fragment instanceof VideoPlayerFragment)
				((VideoPlayerFragment)fragment).onClick(v, 2);
		}
	}

	@Override
	public void onProgressChanging(VideoPlayer videoPlayer, int wantGoTo)
	{

	}

	@Override
	public void onStateChanged(VideoPlayer videoPlayer, PlayerStates state)
	{
		// At END, only a seek bar within 1 of its max (or an earlier reachedEnd) advances: max 600
		// with progress 599 passes, 590 does not.
		if (state == PlayerStates.END)
		{
			if(!((VideoPlayerFragment)fragment).isHandOutType())
			{
				if (fragment != null)
				{
					if(seekBar.getMax()-seekBar.getProgress()<=1)//秒级容错
						reachedEnd=true;
					if(reachedEnd)
					{
						courseWareBox.closeDropDownView();
						playButton.setImageResource(R.drawable.player_btn_play);
						playNext();
					}
				}
			}
		}
		else if(state==PlayerStates.PLAY)
		{
			// The icon shows the available action: pause while playing, play while paused.
			playButton.setImageResource(R.drawable.player_btn_pause);
		}
		else if(state==PlayerStates.PAUSE)
		{
			playButton.setImageResource(R.drawable.player_btn_play);
		}
	}

	@Override
	public void onPlayheadUpdated(VideoPlayer videoPlayer, int max, int pos)
	{
		// Shows pos and ignores max; the seek bar's max comes from fragment.getLength().
		refreshProgress(true,pos);
		
		if (progressChangeListener != null)
		{
			progressChangeListener.onProgressChange(videoPlayer, pos);
		}
	}

	@Override
	public void onGetPlayInfoSuccess() 
	{
		
	}

	public void setOnPlayerProgressChangeListener(OnPlayerProgressChangeListener progressChangeListener)
	{
		// A null argument is ignored, so this method cannot clear a registered listener.
		if (progressChangeListener != null)
		{
			this.progressChangeListener = progressChangeListener;
		}
	}

	@Override
	public void onTouchClick()
	{

	}
}
