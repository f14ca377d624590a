/*
 * Groups custom view attribute IDs into int arrays, one per view name, plus int index constants
 * giving each attribute's position inside its array. On Android, such an array is passed to
 * obtainStyledAttributes, and the returned TypedArray is read by index. For example,
 * PanView_lineColor reads element 6 of PanView. Each array is sorted ascending. For every array,
 * its index constants cover 0 to length minus 1 exactly once. The arrays are final references,
 * while the index fields are plain non-final static ints.
 */
package com.hb.vplayer;

public final class R$styleable {
    /**
     * Three attribute IDs: fromDegrees at 0, toDegrees at 1 and childSize at 2, so childSize reads
     * 2130772054.
     */
    public static final int[] ArcLayout=new int[]{2130772052, 2130772053, 2130772054};
    public static int ArcLayout_childSize=2;
    public static int ArcLayout_fromDegrees=0;
    public static int ArcLayout_toDegrees=1;
    /**
     * Same three values and same indices as ArcLayout but a separate array object, so reading
     * childSize through either array reaches 2130772054.
     */
    public static final int[] ArcMenu=new int[]{2130772052, 2130772053, 2130772054};
    public static int ArcMenu_childSize=2;
    public static int ArcMenu_fromDegrees=0;
    public static int ArcMenu_toDegrees=1;
    /**
     * Nine IDs whose index order differs from the field order: ddunderlineColor is 0,
     * dddividerColor is 1, and ddmenuUnselectedIcon is 8, the last element, 2130771996.
     */
    public static final int[] DropDownMenu=new int[]{2130771988, 2130771989, 2130771990, 2130771991, 2130771992, 2130771993, 2130771994, 2130771995, 2130771996};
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
     * Single-element array, so auto_play at index 0 is its only valid index.
     */
    public static final int[] GifLocalImageView=new int[]{2130771983};
    public static int GifLocalImageView_auto_play=0;
    /**
     * The first element, 16843087, is smaller than the 2130771969 after it, which keeps the
     * ascending order. android_text names index 0 and commonlogo names index 1.
     */
    public static final int[] ListEmptyView=new int[]{16843087, 2130771969};
    public static int ListEmptyView_android_text=0;
    public static int ListEmptyView_commonlogo=1;
    /**
     * src_lib is 0 and src is 1. The index follows the sorted values, 2130771968 then 2130771970,
     * not the spelling of the names.
     */
    public static final int[] LoadingView=new int[]{2130771968, 2130771970};
    public static int LoadingView_src=1;
    public static int LoadingView_src_lib=0;
    /**
     * Twenty consecutive values, 2130772032 to 2130772051, with indices 0 to 19.
     * pstsIndicatorColor is 0, the first, and pstsTabTextFontFamily is 19, the last.
     */
    public static final int[] PagerSlidingTabStrip=new int[]{2130772032, 2130772033, 2130772034, 2130772035, 2130772036, 2130772037, 2130772038, 2130772039, 2130772040, 2130772041, 2130772042, 2130772043, 2130772044, 2130772045, 2130772046, 2130772047, 2130772048, 2130772049, 2130772050, 2130772051};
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
     * Eleven values: itemCount at 0 is the first and centerViewLayout at 10 is the last, so a
     * TypedArray built from this array has length 11.
     */
    public static final int[] PanView=new int[]{2130771997, 2130771998, 2130771999, 2130772000, 2130772001, 2130772002, 2130772003, 2130772004, 2130772005, 2130772006, 2130772007};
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
     * Eight values, indexed from animationDuration at 0 to closedHandle at 7.
     */
    public static final int[] Panel=new int[]{2130772008, 2130772009, 2130772010, 2130772011, 2130772012, 2130772013, 2130772014, 2130772015};
    public static int Panel_animationDuration=0;
    public static int Panel_closedHandle=7;
    public static int Panel_linearFlying=4;
    public static int Panel_mcontent=3;
    public static int Panel_mhandle=2;
    public static int Panel_openedHandle=6;
    public static int Panel_position=1;
    public static int Panel_weight=5;
    /**
     * Twelve values. text, textColor and textSize hold 0, 1 and 2, and barLength holds 11, the
     * last element, 2130771982.
     */
    public static final int[] ProgressWheel=new int[]{2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978, 2130771979, 2130771980, 2130771981, 2130771982};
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
     * One value, so leftHolderWidth is index 0.
     */
    public static final int[] RayLayout=new int[]{2130772055};
    public static int RayLayout_leftHolderWidth=0;
    /**
     * Nine values, with rcReverse at 0 and rcBackgroundColor at 8. rcMax at 2 reads the third
     * element, 2130772025.
     */
    public static final int[] RoundCornerProgress=new int[]{2130772023, 2130772024, 2130772025, 2130772026, 2130772027, 2130772028, 2130772029, 2130772030, 2130772031};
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
     * The first element, 16843037, is the smallest, and android_scaleType points at it with 0. The
     * seven sriv_ indices, 1 to 7, cover the rest, so sriv_oval at 7 reads 2130772022.
     */
    public static final int[] SelectableRoundedImageView=new int[]{16843037, 2130772016, 2130772017, 2130772018, 2130772019, 2130772020, 2130772021, 2130772022};
    public static int SelectableRoundedImageView_android_scaleType=0;
    public static int SelectableRoundedImageView_sriv_border_color=6;
    public static int SelectableRoundedImageView_sriv_border_width=5;
    public static int SelectableRoundedImageView_sriv_left_bottom_corner_radius=3;
    public static int SelectableRoundedImageView_sriv_left_top_corner_radius=1;
    public static int SelectableRoundedImageView_sriv_oval=7;
    public static int SelectableRoundedImageView_sriv_right_bottom_corner_radius=4;
    public static int SelectableRoundedImageView_sriv_right_top_corner_radius=2;
    /**
     * Four values in the order lineSpacing 0, tagSpacing 1, isFixed 2 and columnSize 3, so
     * columnSize reads 2130771987.
     */
    public static final int[] TagCloudLayout=new int[]{2130771984, 2130771985, 2130771986, 2130771987};
    public static int TagCloudLayout_columnSize=3;
    public static int TagCloudLayout_isFixed=2;
    public static int TagCloudLayout_lineSpacing=0;
    public static int TagCloudLayout_tagSpacing=1;
}
