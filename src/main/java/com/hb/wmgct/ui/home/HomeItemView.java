/*
 * A vertical, centred tile that inflates home_item_view into itself and shows an icon, a title and
 * a description; all three constructors go through initView, so setValue works however the view is
 * created.
 */
package com.hb.wmgct.ui.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hb.wmgct.R;

public class HomeItemView extends LinearLayout{

  private ImageView iconView;
  private TextView titleView;
  private TextView descView;

  public HomeItemView(Context context) {
    super(context);
    initView(context);
  }

  public HomeItemView(Context context, AttributeSet attrs){
    super(context, attrs);
    initView(context);
  }

  public HomeItemView(Context context, AttributeSet attrs, int defStyle){
    super(context, attrs, defStyle);
    initView(context);
  }

  private void initView(Context context){
    this.setOrientation(VERTICAL);
    this.setGravity(Gravity.CENTER);
    LayoutInflater.from(context).inflate(R.layout.home_item_view, this);
    this.iconView = (ImageView)findViewById(R.id.home_item_icon);
    this.titleView = (TextView)findViewById(R.id.home_item_title);
    this.descView = (TextView)findViewById(R.id.home_item_desc);
  }

  /**
   * Shorthand for a tile without the arrow.
   */
  public void setValue(int resId, String title, String desc){
    this.setValue(resId, title, desc, false);
  }

  /**
   * spread puts home_spread_arrow_icon at the right of the title; false clears every compound
   * drawable, so a tile redrawn without the arrow loses it.
   */
  public void setValue(int resId, String title, String desc,boolean spread){
    titleView.setText(title);
    iconView.setImageResource(resId);
    descView.setText(desc);
    if(spread){
      titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.home_spread_arrow_icon, 0);
    } else{
      titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }
  }
}
