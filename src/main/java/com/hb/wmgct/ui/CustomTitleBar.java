/*
 * Title bar with a centred title and left and right buttons, built from three inflated layouts
 * placed in the base bar's center, left and right slots. A click on either the icon or the text of
 * a side button goes through onClick, which maps the view id to a TITLE_CHILDVIEW_FLAG and hands
 * it to the registered OnTitleClickListener. Style setters hide both views of a side and then show
 * only the one that matches the style. Setting the title can post a MaxWidthAdjuster, so the
 * title's maximum width is worked out after layout from the measured side widths.
 */
package com.hb.wmgct.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hb.wmgct.R;

/**
 * 自定义标题栏
 * 
 */
public class CustomTitleBar extends BaseTitleBar implements View.OnClickListener
{
    private ImageView leftButtonIcon;

    private TextView leftButtonText;

    private ImageView rightButtonIcon;

    private TextView rightButtonText;

    /**
     * Hint view inside the left layout; setShowNewMessageLeft toggles it between VISIBLE and GONE.
     */
    private View newMessageLeftView;

    /**
     * Stays null until setOnTitleClickListener is called; until then, clicks are dropped in
     * dispatchChildClick.
     */
    private OnTitleClickListener titleClickListener;

    // 居中的标题，需要调节最大宽度
    TextView centerText;

    public CustomTitleBar(Context context)
    {
        super(context);
    }

    public CustomTitleBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public CustomTitleBar(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    /**
     * 调用监听器
     * 
     * @param v
     * @param flag
     */
    private void dispatchChildClick(View v, TITLE_CHILDVIEW_FLAG flag)
    {
        // With no listener registered, a click is silently ignored.
        if (titleClickListener != null)
        {
            titleClickListener.onClick(v, flag);
        }
    }

    /**
     * The base setup runs before the child views are built, because initChildViews uses the
     * inherited inflater and the center, left and right slot setters.
     */
    @Override
    protected void initView(Context context)
    {
        super.initView(context);
        initChildViews(context);
    }

    /**
     * 初始化自定义的子View
     * 
     * @param context
     */
    protected void initChildViews(Context context)
    {
        // 中间部分
        centerText = (TextView)inflater.inflate(R.layout.widget_title_center_text,
                null);
        setCenterView(centerText);
        // 左边部分
        View leftView = inflater.inflate(R.layout.widget_title_left_view, null);
        leftButtonIcon = (ImageView)leftView
                .findViewById(R.id.widget_title_left_button_icon);
        leftButtonText = (TextView)leftView
                .findViewById(R.id.widget_title_left_button_text);
        newMessageLeftView = leftView
                .findViewById(R.id.widget_title_new_message_hint);
        // The icon and the text both get this bar as their click listener, so either one reports
        // CHILD_LEFT_BUTTON.
        setLeftView(leftView);
        leftButtonIcon.setOnClickListener(this);
        leftButtonText.setOnClickListener(this);
        // 右边部分
        View rightView = inflater.inflate(R.layout.widget_title_right_view, null);
        rightButtonIcon = (ImageView)rightView
                .findViewById(R.id.widget_title_right_button_icon);
        rightButtonText = (TextView)rightView
                .findViewById(R.id.widget_title_right_button_text);
        setRightView(rightView);
        rightButtonIcon.setOnClickListener(this);
        rightButtonText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        // Ids are matched in pairs: left icon or left text gives CHILD_LEFT_BUTTON, right icon or
        // right text gives CHILD_RIGHT_BUTTON, and any other id gives no callback.
        switch (v.getId())
        {
        case R.id.widget_title_left_button_icon:
        case R.id.widget_title_left_button_text:
            dispatchChildClick(v, TITLE_CHILDVIEW_FLAG.CHILD_LEFT_BUTTON);
            break;
        case R.id.widget_title_right_button_icon:
        case R.id.widget_title_right_button_text:
            dispatchChildClick(v, TITLE_CHILDVIEW_FLAG.CHILD_RIGHT_BUTTON);
            break;
        default:
            break;
        }
    }

    /**
     * 设置标题
     * 
     * @param text
     */
    public void setCenterText(CharSequence text)
    {
        // Width adjustment is on by default.
        setCenterText(text, true);
    }

    /**
     * 设置标题，是否优化大小测量
     * 
     * @param text
     * @param adjustSize
     */
    public void setCenterText(CharSequence text, boolean adjustSize)
    {
        centerText.setText(text);
        if (adjustSize)
        {
            // Posting defers the width calculation until after layout, so the side containers'
            // measured widths are current when MaxWidthAdjuster reads them.
            centerText.post(new MaxWidthAdjuster(this));
        }
    }

    public void setLeftButtonStyle(STYLES_LEFT_BUTTON styleFlag)
    {
        // The views are null until initChildViews has inflated them; in that case the call does
        // nothing.
        if (leftButtonIcon == null || leftButtonText == null)
            return;
        // Both views are hidden first, so exactly one view, or none, is visible afterwards;
        // TYPE_BACK and TYPE_MENU both show the icon and keep whatever image it already has.
        leftButtonIcon.setVisibility(View.GONE);
        leftButtonText.setVisibility(View.GONE);
        switch (styleFlag)
        {
        case TYPE_TEXT:
            leftButtonText.setVisibility(View.VISIBLE);
            break;
        case TYPE_BACK:
            leftButtonIcon.setVisibility(View.VISIBLE);
            break;
        case TYPE_MENU:
            leftButtonIcon.setVisibility(View.VISIBLE);
            break;
        default:
            break;
        }
    }

    public void setLeftButtonText(CharSequence text)
    {
        if (leftButtonText != null)
        {
            leftButtonText.setText(text);
        }
    }

    /**
     * 注册标题栏按钮监听
     * 
     * @param listener
     */
    public void setOnTitleClickListener(OnTitleClickListener listener)
    {
        titleClickListener = listener;
    }

    /**
     * 设置标题
     * 
     * @param text
     */
    public void setPageTitle(CharSequence text)
    {
        // Same as setCenterText(text): adjustment on.
        setCenterText(text, true);
    }

    /**
     * 设置标题
     * 
     * @param text
     * @param adjustSize
     */
    public void setPageTitle(CharSequence text, boolean adjustSize)
    {
        setCenterText(text, adjustSize);
    }

    /**
     * 设置右边按钮的样式
     * 
     * @param styleFlag
     */
    public void setRightButtonStyle(STYLES_RIGHT_BUTTON styleFlag)
    {
        // Does nothing until the child views exist.
        if (rightButtonIcon == null || rightButtonText == null)
            return;
        // Both views are hidden first; TYPE_FINISH falls to default, leaving both hidden, and
        // TYPE_SEARCH, TYPE_REFRESH and TYPE_DELETE show the icon with its current image, which
        // may be one that TYPE_SETTING or TYPE_MESSAGE set earlier.
        rightButtonIcon.setVisibility(View.GONE);
        rightButtonText.setVisibility(View.GONE);
        switch (styleFlag)
        {
        case TYPE_SEARCH:
            rightButtonIcon.setVisibility(View.VISIBLE);
            break;
        case TYPE_REFRESH:
            rightButtonIcon.setVisibility(View.VISIBLE);
            break;
        case TYPE_DELETE:
            rightButtonIcon.setVisibility(View.VISIBLE);
            break;
        case TYPE_TEXT:
            rightButtonText.setVisibility(View.VISIBLE);
            break;
        case TYPE_SETTING:
            rightButtonIcon.setImageResource(R.drawable.title_setting);
            rightButtonIcon.setVisibility(View.VISIBLE);
            break;
        case TYPE_MESSAGE:
            rightButtonIcon.setImageResource(R.drawable.title_message);
            rightButtonIcon.setVisibility(View.VISIBLE);
            break;
        default:
            break;
        }
    }

    public void setRightButtonText(CharSequence text)
    {
        if (rightButtonText != null)
        {
            rightButtonText.setText(text);
        }
    }

    /**
     * Does nothing before the left layout is inflated.
     */
    public void setShowNewMessageLeft(boolean isShow)
    {
        if (newMessageLeftView != null)
        {
            if (isShow)
            {
                newMessageLeftView.setVisibility(View.VISIBLE);
            }
            else
            {
                newMessageLeftView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 左边按钮的样式
     * 
     */
    public enum STYLES_LEFT_BUTTON
    {
        /**
         * Left styles: TYPE_TEXT shows the text view, while TYPE_BACK and TYPE_MENU show the icon.
         */
        TYPE_TEXT, TYPE_BACK, TYPE_MENU;
    }

    /**
     * 右边按钮风格
     * 
     */
    public enum STYLES_RIGHT_BUTTON
    {
        // 纯文本
        TYPE_TEXT,
        // 完成
        TYPE_FINISH,
        // 搜索
        TYPE_SEARCH,
        // 刷新
        TYPE_REFRESH,
        // 删除
        TYPE_DELETE,
        // 设置
        TYPE_SETTING,
        // 消息中心
        TYPE_MESSAGE;
    }

    /**
     * Passed to OnTitleClickListener to say which side's button was clicked.
     */
    public enum TITLE_CHILDVIEW_FLAG
    {
        // 点击的是左边按钮
        CHILD_LEFT_BUTTON,
        // 点击的是右边按钮
        CHILD_RIGHT_BUTTON;
    }
}
