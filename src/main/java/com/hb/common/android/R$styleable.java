/*
 * Pairs each custom view's attribute set with index constants. Every int[] holds attribute
 * resource IDs in ascending numeric order, and each ViewName_attr int is a position in that array.
 * A view passes the array to Context.obtainStyledAttributes and then reads the returned TypedArray
 * at those positions, so the array and its indices must be used together. The arrays are final
 * references, while the index fields are plain static ints.
 */
package com.hb.common.android;

public final class R$styleable {
    /**
     * Worked example: ArcLayout_fromDegrees = 0 selects 2130772052, toDegrees = 1 selects
     * 2130772053, and childSize = 2 selects 2130772054. Decimal 2130771968 equals 0x7f010000, so
     * these carry the same 0x7f prefix as the hex IDs elsewhere.
     */
    public static final int[] ArcLayout = { 2130772052, 2130772053, 2130772054 };
    public static int ArcLayout_childSize = 2;
    public static int ArcLayout_fromDegrees = 0;
    public static int ArcLayout_toDegrees = 1;
    /**
     * ArcMenu repeats ArcLayout's three IDs and index values exactly, so either array and its own
     * index fields read the same three attributes.
     */
    public static final int[] ArcMenu = { 2130772052, 2130772053, 2130772054 };
    public static int ArcMenu_childSize = 2;
    public static int ArcMenu_fromDegrees = 0;
    public static int ArcMenu_toDegrees = 1;
    /**
     * The index fields are listed by name, not by index. ddunderlineColor is index 0 (2130771988)
     * and ddmenuUnselectedIcon is index 8 (2130771996), and the nine fields cover indices 0 to 8
     * once each.
     */
    public static final int[] DropDownMenu = { 2130771988, 2130771989, 2130771990, 2130771991, 2130771992, 2130771993, 2130771994, 2130771995, 2130771996 };
    public static int DropDownMenu_dddividerColor = 1;
    public static int DropDownMenu_ddmaskColor = 5;
    public static int DropDownMenu_ddmenuBackgroundColor = 4;
    public static int DropDownMenu_ddmenuSelectedIcon = 7;
    public static int DropDownMenu_ddmenuTextSize = 6;
    public static int DropDownMenu_ddmenuUnselectedIcon = 8;
    public static int DropDownMenu_ddtextSelectedColor = 2;
    public static int DropDownMenu_ddtextUnselectedColor = 3;
    public static int DropDownMenu_ddunderlineColor = 0;
    public static final int[] GifLocalImageView = { 2130771983 };
    public static int GifLocalImageView_auto_play = 0;
    /**
     * 0x0101014f is in the 0x01 package that holds the platform's android: attributes, matching
     * the android_ prefix. It is smaller than any 0x7f ID, so ascending order puts it first, and
     * android_text is therefore index 0.
     */
    public static final int[] ListEmptyView = { 0x0101014f, 2130771969 };
    public static int ListEmptyView_android_text = 0;
    public static int ListEmptyView_commonlogo = 1;
    /**
     * Index order follows the IDs, not the names: src_lib is index 0 (2130771968) and src is index
     * 1 (2130771970).
     */
    public static final int[] LoadingView = { 2130771968, 2130771970 };
    public static int LoadingView_src = 1;
    public static int LoadingView_src_lib = 0;
    /**
     * This array holds twenty IDs, and the twenty index fields below use each position from 0 to
     * 19 exactly once. Reading a position outside that range from the TypedArray has no matching
     * attribute here.
     */
    public static final int[] PagerSlidingTabStrip = { 2130772032, 2130772033, 2130772034, 2130772035, 2130772036, 2130772037, 2130772038, 2130772039, 2130772040, 2130772041, 2130772042, 2130772043, 2130772044, 2130772045, 2130772046, 2130772047, 2130772048, 2130772049, 2130772050, 2130772051 };
    public static int PagerSlidingTabStrip_pstsDividerColor = 4;
    public static int PagerSlidingTabStrip_pstsDividerPadding = 6;
    public static int PagerSlidingTabStrip_pstsDividerWidth = 5;
    public static int PagerSlidingTabStrip_pstsIndicatorColor = 0;
    public static int PagerSlidingTabStrip_pstsIndicatorHeight = 1;
    public static int PagerSlidingTabStrip_pstsPaddingMiddle = 9;
    public static int PagerSlidingTabStrip_pstsScrollOffset = 7;
    public static int PagerSlidingTabStrip_pstsSelectedTabTextColor = 15;
    public static int PagerSlidingTabStrip_pstsSelectedTabTextSize = 14;
    public static int PagerSlidingTabStrip_pstsShouldExpand = 8;
    public static int PagerSlidingTabStrip_pstsTabBackground = 11;
    public static int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 10;
    public static int PagerSlidingTabStrip_pstsTabTextAllCaps = 17;
    public static int PagerSlidingTabStrip_pstsTabTextAlpha = 18;
    public static int PagerSlidingTabStrip_pstsTabTextColor = 13;
    public static int PagerSlidingTabStrip_pstsTabTextFontFamily = 19;
    public static int PagerSlidingTabStrip_pstsTabTextSize = 12;
    public static int PagerSlidingTabStrip_pstsTabTextStyle = 16;
    public static int PagerSlidingTabStrip_pstsUnderlineColor = 2;
    public static int PagerSlidingTabStrip_pstsUnderlineHeight = 3;
    public static final int[] PanView = { 2130771997, 2130771998, 2130771999, 2130772000, 2130772001, 2130772002, 2130772003, 2130772004, 2130772005, 2130772006, 2130772007 };
    public static int PanView_backgroundColor = 5;
    public static int PanView_centerViewLayout = 10;
    public static int PanView_innerRadius = 2;
    public static int PanView_itemColor = 8;
    public static int PanView_itemCount = 0;
    public static int PanView_lineColor = 6;
    public static int PanView_lineWidth = 3;
    public static int PanView_outsideRadius = 1;
    public static int PanView_pressedColor = 7;
    public static int PanView_radiusLineWidth = 4;
    public static int PanView_startAngle = 9;
    public static final int[] Panel = { 2130772008, 2130772009, 2130772010, 2130772011, 2130772012, 2130772013, 2130772014, 2130772015 };
    public static int Panel_animationDuration = 0;
    public static int Panel_closedHandle = 7;
    public static int Panel_linearFlying = 4;
    public static int Panel_mcontent = 3;
    public static int Panel_mhandle = 2;
    public static int Panel_openedHandle = 6;
    public static int Panel_position = 1;
    public static int Panel_weight = 5;
    /**
     * Worked read: obtainStyledAttributes(attrs, ProgressWheel) followed by a TypedArray read at
     * ProgressWheel_barWidth = 10 looks up 2130771981, the eleventh ID in this array.
     */
    public static final int[] ProgressWheel = { 2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978, 2130771979, 2130771980, 2130771981, 2130771982 };
    public static int ProgressWheel_barColor = 3;
    public static int ProgressWheel_barLength = 11;
    public static int ProgressWheel_barWidth = 10;
    public static int ProgressWheel_circleColor = 8;
    public static int ProgressWheel_delayMillis = 7;
    public static int ProgressWheel_radius = 9;
    public static int ProgressWheel_rimColor = 4;
    public static int ProgressWheel_rimWidth = 5;
    public static int ProgressWheel_spinSpeed = 6;
    public static int ProgressWheel_text = 0;
    public static int ProgressWheel_textColor = 1;
    public static int ProgressWheel_textSize = 2;
    public static final int[] RayLayout = { 2130772055 };
    public static int RayLayout_leftHolderWidth = 0;
    public static final int[] RoundCornerProgress = { 2130772023, 2130772024, 2130772025, 2130772026, 2130772027, 2130772028, 2130772029, 2130772030, 2130772031 };
    public static int RoundCornerProgress_rcBackgroundColor = 8;
    public static int RoundCornerProgress_rcBackgroundPadding = 4;
    public static int RoundCornerProgress_rcMax = 2;
    public static int RoundCornerProgress_rcProgress = 1;
    public static int RoundCornerProgress_rcProgressColor = 6;
    public static int RoundCornerProgress_rcRadius = 5;
    public static int RoundCornerProgress_rcReverse = 0;
    public static int RoundCornerProgress_rcSecondaryProgress = 3;
    public static int RoundCornerProgress_rcSecondaryProgressColor = 7;
    /**
     * Index 0 is the platform scaleType attribute (0x0101011d); the sriv_ attributes follow at 1
     * to 7 in ascending ID order.
     */
    public static final int[] SelectableRoundedImageView = { 0x0101011d, 2130772016, 2130772017, 2130772018, 2130772019, 2130772020, 2130772021, 2130772022 };
    public static int SelectableRoundedImageView_android_scaleType = 0;
    public static int SelectableRoundedImageView_sriv_border_color = 6;
    public static int SelectableRoundedImageView_sriv_border_width = 5;
    public static int SelectableRoundedImageView_sriv_left_bottom_corner_radius = 3;
    public static int SelectableRoundedImageView_sriv_left_top_corner_radius = 1;
    public static int SelectableRoundedImageView_sriv_oval = 7;
    public static int SelectableRoundedImageView_sriv_right_bottom_corner_radius = 4;
    public static int SelectableRoundedImageView_sriv_right_top_corner_radius = 2;
    /**
     * Four IDs with indices 0 to 3: lineSpacing 0, tagSpacing 1, isFixed 2, columnSize 3.
     */
    public static final int[] TagCloudLayout = { 2130771984, 2130771985, 2130771986, 2130771987 };
    public static int TagCloudLayout_columnSize = 3;
    public static int TagCloudLayout_isFixed = 2;
    public static int TagCloudLayout_lineSpacing = 0;
    public static int TagCloudLayout_tagSpacing = 1;
}
