/*
 * Describes, for each custom view, the attributes it reads from XML: an int[] of attribute ids
 * plus one int per attribute giving that attribute's position in the array. Code passes the array
 * to obtainStyledAttributes and reads each value from the returned TypedArray at the matching
 * index. For example, getColor(R$styleable.PanView_lineColor, default) reads slot 6, the attribute
 * 0x7f010023. Each array lists its ids in ascending order, with android.R.attr ids, which are
 * smaller, ahead of app ids. The index constants must match those positions exactly.
 */
package com.hb.cas;

public final class R$styleable {
    /**
     * ArcLayout and ArcMenu hold the same three ids, 0x7f010054 to 0x7f010056. They also use the
     * same indexes, fromDegrees 0, toDegrees 1 and childSize 2, so ArcLayout_childSize and
     * ArcMenu_childSize both select 0x7f010056.
     */
    public static final int[] ArcLayout={0x7f010054, 0x7f010055, 0x7f010056};
    public static int ArcLayout_childSize=2;
    public static int ArcLayout_fromDegrees=0;
    public static int ArcLayout_toDegrees=1;
    public static final int[] ArcMenu={0x7f010054, 0x7f010055, 0x7f010056};
    public static int ArcMenu_childSize=2;
    public static int ArcMenu_fromDegrees=0;
    public static int ArcMenu_toDegrees=1;
    /**
     * DropDownMenu has nine ids, 0x7f010014 through 0x7f01001c. Index 0 (ddunderlineColor) is
     * 0x7f010014, and index 8 (ddmenuUnselectedIcon) is 0x7f01001c.
     */
    public static final int[] DropDownMenu={0x7f010014, 0x7f010015, 0x7f010016, 0x7f010017, 0x7f010018, 0x7f010019, 0x7f01001a, 0x7f01001b, 0x7f01001c};
    public static int DropDownMenu_dddividerColor=1;
    public static int DropDownMenu_ddmaskColor=5;
    public static int DropDownMenu_ddmenuBackgroundColor=4;
    public static int DropDownMenu_ddmenuSelectedIcon=7;
    public static int DropDownMenu_ddmenuTextSize=6;
    public static int DropDownMenu_ddmenuUnselectedIcon=8;
    public static int DropDownMenu_ddtextSelectedColor=2;
    public static int DropDownMenu_ddtextUnselectedColor=3;
    public static int DropDownMenu_ddunderlineColor=0;
    /**
     * Single-attribute set: GifLocalImageView_auto_play is index 0, the only slot in the
     * TypedArray.
     */
    public static final int[] GifLocalImageView={0x7f01000f};
    public static int GifLocalImageView_auto_play=0;
    /**
     * ListEmptyView mixes a framework attribute with an app attribute. android.R.attr.text sits at
     * index 0 ahead of 0x7f010001 at index 1, so ListEmptyView_android_text reads the standard
     * text attribute and ListEmptyView_commonlogo reads the app one.
     */
    public static final int[] ListEmptyView={android.R.attr.text, 0x7f010001};
    public static int ListEmptyView_android_text=0;
    public static int ListEmptyView_commonlogo=1;
    /**
     * LoadingView's ids are not consecutive: src_lib is 0x7f010000 at index 0 and src is
     * 0x7f010002 at index 1, while 0x7f010001 belongs to ListEmptyView. An index therefore counts
     * positions in this array, not steps in the id.
     */
    public static final int[] LoadingView={0x7f010000, 0x7f010002};
    public static int LoadingView_src=1;
    public static int LoadingView_src_lib=0;
    /**
     * PagerSlidingTabStrip has twenty ids, 0x7f010040 through 0x7f010053, so its indexes run 0 to
     * 19. Index 19 (pstsTabTextFontFamily) selects 0x7f010053, and index 0 (pstsIndicatorColor)
     * selects 0x7f010040.
     */
    public static final int[] PagerSlidingTabStrip={0x7f010040, 0x7f010041, 0x7f010042, 0x7f010043, 0x7f010044, 0x7f010045, 0x7f010046, 0x7f010047, 0x7f010048, 0x7f010049, 0x7f01004a, 0x7f01004b, 0x7f01004c, 0x7f01004d, 0x7f01004e, 0x7f01004f, 0x7f010050, 0x7f010051, 0x7f010052, 0x7f010053};
    public static int PagerSlidingTabStrip_pstsDividerColor=4;
    public static int PagerSlidingTabStrip_pstsDividerPadding=6;
    public static int PagerSlidingTabStrip_pstsDividerWidth=5;
    public static int PagerSlidingTabStrip_pstsIndicatorColor=0;
    public static int PagerSlidingTabStrip_pstsIndicatorHeight=1;
    public static int PagerSlidingTabStrip_pstsPaddingMiddle=9;
    public static int PagerSlidingTabStrip_pstsScrollOffset=7;
    public static int PagerSlidingTabStrip_pstsSelectedTabTextColor=15;
    public static int PagerSlidingTabStrip_pstsSelectedTabTextSize=14;
    public static int PagerSlidingTabStrip_pstsShouldExpand=8;
    public static int PagerSlidingTabStrip_pstsTabBackground=11;
    public static int PagerSlidingTabStrip_pstsTabPaddingLeftRight=10;
    public static int PagerSlidingTabStrip_pstsTabTextAllCaps=17;
    public static int PagerSlidingTabStrip_pstsTabTextAlpha=18;
    public static int PagerSlidingTabStrip_pstsTabTextColor=13;
    public static int PagerSlidingTabStrip_pstsTabTextFontFamily=19;
    public static int PagerSlidingTabStrip_pstsTabTextSize=12;
    public static int PagerSlidingTabStrip_pstsTabTextStyle=16;
    public static int PagerSlidingTabStrip_pstsUnderlineColor=2;
    public static int PagerSlidingTabStrip_pstsUnderlineHeight=3;
    /**
     * PanView has eleven ids, 0x7f01001d through 0x7f010027. itemCount at index 0 selects
     * 0x7f01001d, and centerViewLayout at index 10 selects 0x7f010027.
     */
    public static final int[] PanView={0x7f01001d, 0x7f01001e, 0x7f01001f, 0x7f010020, 0x7f010021, 0x7f010022, 0x7f010023, 0x7f010024, 0x7f010025, 0x7f010026, 0x7f010027};
    public static int PanView_backgroundColor=5;
    public static int PanView_centerViewLayout=10;
    public static int PanView_innerRadius=2;
    public static int PanView_itemColor=8;
    public static int PanView_itemCount=0;
    public static int PanView_lineColor=6;
    public static int PanView_lineWidth=3;
    public static int PanView_outsideRadius=1;
    public static int PanView_pressedColor=7;
    public static int PanView_radiusLineWidth=4;
    public static int PanView_startAngle=9;
    /**
     * Panel has eight ids, 0x7f010028 through 0x7f01002f. Panel_mhandle, index 2, selects
     * 0x7f01002a.
     */
    public static final int[] Panel={0x7f010028, 0x7f010029, 0x7f01002a, 0x7f01002b, 0x7f01002c, 0x7f01002d, 0x7f01002e, 0x7f01002f};
    public static int Panel_animationDuration=0;
    public static int Panel_closedHandle=7;
    public static int Panel_linearFlying=4;
    public static int Panel_mcontent=3;
    public static int Panel_mhandle=2;
    public static int Panel_openedHandle=6;
    public static int Panel_position=1;
    public static int Panel_weight=5;
    /**
     * ProgressWheel has twelve ids, 0x7f010003 through 0x7f01000e. ProgressWheel_barLength, index
     * 11, selects the last one, 0x7f01000e.
     */
    public static final int[] ProgressWheel={0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e};
    public static int ProgressWheel_barColor=3;
    public static int ProgressWheel_barLength=11;
    public static int ProgressWheel_barWidth=10;
    public static int ProgressWheel_circleColor=8;
    public static int ProgressWheel_delayMillis=7;
    public static int ProgressWheel_radius=9;
    public static int ProgressWheel_rimColor=4;
    public static int ProgressWheel_rimWidth=5;
    public static int ProgressWheel_spinSpeed=6;
    public static int ProgressWheel_text=0;
    public static int ProgressWheel_textColor=1;
    public static int ProgressWheel_textSize=2;
    /**
     * RayLayout reads one attribute, leftHolderWidth, at index 0, which is id 0x7f010057.
     */
    public static final int[] RayLayout={0x7f010057};
    public static int RayLayout_leftHolderWidth=0;
    /**
     * RoundCornerProgress has nine ids, 0x7f010037 through 0x7f01003f. rcReverse at index 0
     * selects 0x7f010037, and rcBackgroundColor at index 8 selects 0x7f01003f.
     */
    public static final int[] RoundCornerProgress={0x7f010037, 0x7f010038, 0x7f010039, 0x7f01003a, 0x7f01003b, 0x7f01003c, 0x7f01003d, 0x7f01003e, 0x7f01003f};
    public static int RoundCornerProgress_rcBackgroundColor=8;
    public static int RoundCornerProgress_rcBackgroundPadding=4;
    public static int RoundCornerProgress_rcMax=2;
    public static int RoundCornerProgress_rcProgress=1;
    public static int RoundCornerProgress_rcProgressColor=6;
    public static int RoundCornerProgress_rcRadius=5;
    public static int RoundCornerProgress_rcReverse=0;
    public static int RoundCornerProgress_rcSecondaryProgress=3;
    public static int RoundCornerProgress_rcSecondaryProgressColor=7;
    /**
     * android.R.attr.scaleType takes index 0, and the seven sriv_* attributes follow as 0x7f010030
     * through 0x7f010036. SelectableRoundedImageView_sriv_oval, index 7, selects 0x7f010036.
     */
    public static final int[] SelectableRoundedImageView={android.R.attr.scaleType, 0x7f010030, 0x7f010031, 0x7f010032, 0x7f010033, 0x7f010034, 0x7f010035, 0x7f010036};
    public static int SelectableRoundedImageView_android_scaleType=0;
    public static int SelectableRoundedImageView_sriv_border_color=6;
    public static int SelectableRoundedImageView_sriv_border_width=5;
    public static int SelectableRoundedImageView_sriv_left_bottom_corner_radius=3;
    public static int SelectableRoundedImageView_sriv_left_top_corner_radius=1;
    public static int SelectableRoundedImageView_sriv_oval=7;
    public static int SelectableRoundedImageView_sriv_right_bottom_corner_radius=4;
    public static int SelectableRoundedImageView_sriv_right_top_corner_radius=2;
    /**
     * TagCloudLayout has four ids, 0x7f010010 through 0x7f010013. columnSize, index 3, selects
     * 0x7f010013.
     */
    public static final int[] TagCloudLayout={0x7f010010, 0x7f010011, 0x7f010012, 0x7f010013};
    public static int TagCloudLayout_columnSize=3;
    public static int TagCloudLayout_isFixed=2;
    public static int TagCloudLayout_lineSpacing=0;
    public static int TagCloudLayout_tagSpacing=1;
}
