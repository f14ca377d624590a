/*
 * Shows one of four placeholder states in an inflated layout: 0 is loading with a spinning
 * progress bar, 1 is no data, 2 is login required and 3 is data error, each with its own image and
 * message string. Every setEmptyState overload first blanks the text and hides the gif, logo and
 * progress bar, then shows only what the state needs. States outside 0 to 3 leave everything
 * hidden. The overloads differ in their extras: a top margin, hiding the image, or replacing the
 * message. setText hides the message view whenever the text is empty.
 */
package com.hb.wmgct.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hb.wmgct.R;

/**
 *  状态值: 0 正在加载, 1 无数据, 2 登录后访问, 3 数据错误
 *  不同用法:  
 *  1.setEmptyState(1),数据显示/无数据显示/数据错误显示等
	** 只支持0/1/2/3四种状态显示
	** 会自动显示/隐藏 progressBar ,本空状态
 * 2.setEmptyState(2,"此功能仅在登录后使用!");
 * 	**状态2/3时改变本空状态的文字，用来显示特殊说明
 * 	3.setEmptyState(1,false); false,只改变 text的显示文字
 *  	**支持0/1/2/3四种状态显示
 * 
 */
public class LoadDataEmptyView extends LinearLayout{
	
	private Context context;
	private LinearLayout contentLayout;
	private GifLocalImageView gifImage;
	private ImageView logoImage;
	private TextView messageText;
	private ProgressBar progressBar;
	private Animation progressAnimation;
	
	public LoadDataEmptyView(Context context) {
		super(context);
		initViews(context);
		// ViewGroups skip their own drawing by default; this turns it back on.
		setWillNotDraw(false);
	}

	public LoadDataEmptyView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
		// Only the attribute constructor starts in the loading state; the plain constructor leaves
		// the inflated layout as it is.
		setEmptyState(0);
		setWillNotDraw(false);
	}
	
	private void clearProgressAnimation(){
		// Clears the rotation only once the bar is no longer visible, so a bar that is still shown
		// keeps spinning.
		if(progressBar != null && progressBar.getVisibility() != View.VISIBLE){
			progressBar.clearAnimation();
		}
	}
	private void initViews(Context context) {
		this.context = context;
		
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.common_load_data_empty_view, this);
		
		contentLayout=(LinearLayout) findViewById(R.id.common_load_data_empty_view_layoutView);
		gifImage=(GifLocalImageView) findViewById(R.id.common_load_data_empty_view_gifImage);
		logoImage = (ImageView) findViewById(R.id.common_load_data_empty_view_logoImage);
		progressBar = (ProgressBar) findViewById(R.id.common_load_data_empty_view_progressBar);
		messageText = (TextView) findViewById(R.id.common_load_data_empty_view_moreText);
		
		// Loaded once and reused each time the loading state starts.
		progressAnimation = AnimationUtils.loadAnimation(context, R.anim.progress_bar_rotate);
	}
	
	public void setEmptyState(int state){
		setText("");
		gifImage.setVisibility(View.GONE);
		logoImage.setVisibility(View.GONE);
		progressBar.setVisibility(View.GONE);
		// The bar was hidden just above, so this always stops any previous rotation before a state
		// is applied.
		clearProgressAnimation();
		switch (state) {
		case 0: // 正在加载
			progressBar.setVisibility(View.VISIBLE);
			// Only this method, called directly or through the String overload, starts the
			// rotation; the other overloads show the bar without starting it.
			progressBar.startAnimation(progressAnimation);
			setText(R.string.common_data_loading);
			break;
			
		case 1: // 无数据
			logoImage.setVisibility(View.VISIBLE);
			logoImage.setImageResource(R.drawable.no_data);
			setText(R.string.common_empty_view_no_data);
			break;
			
		case 2: // 登录后访问
			logoImage.setVisibility(View.VISIBLE);
			logoImage.setImageResource(R.drawable.empty_view_icon_friend);
			setText(R.string.common_empty_view_login_first);
			break;
			
		case 3: // 数据错误
			logoImage.setVisibility(View.VISIBLE);
			logoImage.setImageResource(R.drawable.no_data_loaded);
			setText(R.string.common_empty_view_data_error);
			break;
		}
	}
	//设置内容区域顶部边距后显示状态
	public void setEmptyState(int state,int topMarginInDip){
			//获取当前 dpi
			float dpi = this.context.getResources().getDisplayMetrics().density; 
			// On screens with density 1.5 or less, the margin is reduced by 48/density dip before
			// conversion. For example, 100 dip at density 1.5 becomes 68 dip, and 68 × 1.5 + 0.5
			// rounds down to 102 px.
			if (dpi <= 1.5) {
				topMarginInDip = (int) (topMarginInDip - (48/dpi));
			}
			
			// Replaces contentLayout's layout params with full-width, wrap-content ones that carry
			// only the top margin, and centres its children.
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(0, (int) (topMarginInDip * dpi + 0.5f), 0, 0);
			contentLayout.setLayoutParams(layoutParams);
			contentLayout.setGravity(Gravity.CENTER);
			
		setText("");
		gifImage.setVisibility(View.GONE);
		logoImage.setVisibility(View.GONE);
		progressBar.setVisibility(View.GONE);
		// Unlike setEmptyState(int), this path neither clears nor starts the progress bar
		// animation.
		switch (state) {
		case 0: // 正在加载
			progressBar.setVisibility(View.VISIBLE);
			setText(R.string.common_data_loading);
			break;
			
		case 1: // 无数据
			logoImage.setVisibility(View.VISIBLE);
			logoImage.setImageResource(R.drawable.no_data);
			setText(R.string.common_empty_view_no_data);
			break;
			
		case 2: // 登录后访问
			logoImage.setVisibility(View.VISIBLE);
			logoImage.setImageResource(R.drawable.empty_view_icon_friend);
			setText(R.string.common_empty_view_login_first);
			break;
			
		case 3: // 数据错误
			logoImage.setVisibility(View.VISIBLE);
			logoImage.setImageResource(R.drawable.no_data_loaded);
			setText(R.string.common_empty_view_data_error);
			break;
		}
	}
	
	
	/**
	 * 动态改变提示状态说明文字
	 * 
	 * @param state 显示状态：
	 * 	0 :正在加载
		1 : 无数据
		2 : 登录后访问
		3 : 数据错误
	 * @param b :
	 * 	true	显示对应的 progressBar 或图片
	 * 	false	只显示文字，progressBar 和图片隐藏
	 */
	public void setEmptyState(int state,boolean b){
		setText("");
		gifImage.setVisibility(View.GONE);
		logoImage.setVisibility(View.GONE);
		progressBar.setVisibility(View.GONE);
		switch (state) {
		case 0:
			// With b false, the image or bar stays hidden and only the text changes.
			if (b) {
				progressBar.setVisibility(View.VISIBLE);
			}
			setText(R.string.common_data_loading);
			break;
			
		case 1:
			if (b) {
				logoImage.setVisibility(View.VISIBLE);
				logoImage.setImageResource(R.drawable.no_data);
			}
			setText(R.string.common_empty_view_no_data);
			break;
			
		case 2:
			if (b) {
				logoImage.setVisibility(View.VISIBLE);
				logoImage.setImageResource(R.drawable.empty_view_icon_friend);
			}
			setText(R.string.common_empty_view_login_first);
			break;
			
		case 3:
			if (b) {
				logoImage.setVisibility(View.VISIBLE);
				logoImage.setImageResource(R.drawable.no_data_loaded);
			}
			setText(R.string.common_empty_view_data_error);
			break;
			
		}
	}
	
	
	/**
	 * 同setEmptyState(int)显示，状态2/3时
	 * 文字显示为参数内容
	 */
	public void setEmptyState(int state,String str){
		setText("");	//先将文字置空
		gifImage.setVisibility(View.GONE);
		logoImage.setVisibility(View.GONE);
		progressBar.setVisibility(View.GONE);
		//设置按钮，图片的正常状态显示
		setEmptyState(state);
		//再根据状态，改文字显示
		switch (state) {
		case 3:
			// An empty str hides the message, and a null str fails in setText.
			setText(str);
			break;
		case 2:
			setText(str);
			break;
		}
	}
	
	/**
	 * 设置图片Bitmap
	 */
	public void setLogoBitmap(Bitmap bm){
		logoImage.setImageBitmap(bm);
	}
	
	/**
	 * 设置图片Drawable
	 */
	public void setLogoDrawable(Drawable drawable){
		logoImage.setImageDrawable(drawable);
	}
	
	/**
	 * 设置图片
	 */
	public void setLogoResource(int resId){
		logoImage.setImageResource(resId);
	}
	
	/**
	 * 设置progressBar
	 */
	public void setProgressBarVisibility(int visibility){
		progressBar.setVisibility(visibility);
	}
	
	/**
	 * 设置文字
	 */
	public void setText(int resId){
		setText(getResources().getString(resId));
	}
	
	public void setText(CharSequence text){
		messageText.setText(text);
		// Empty text hides the message with GONE so it takes no space; a null text throws here.
		if (text.toString().equals("")) {
			messageText.setVisibility(View.GONE);
		}else {
			messageText.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * 设置文字颜色
	 */
	public void setTextColor(int color){
		messageText.setTextColor(color);
	}
	/**
	 * 设置文字大小
	 */
	public void setTextSize(int dimen){
		// TextView.setTextSize(float) treats the value as scaled pixels.
		messageText.setTextSize(dimen);
	}
    
}
