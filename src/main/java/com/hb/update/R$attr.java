/*
 * Assigns an int identifier to each attribute name through a public static field. The 88 fields
 * take every value from 2130771968 to 2130772055 exactly once, so no two names share an
 * identifier. Numeric order follows blocks of related prefixes rather than the order in which the
 * fields are listed, so any lookup must go by name. No field is final, so callers read the value
 * at run time instead of carrying a copy fixed when they were compiled.
 */
package com.hb.update;

public final class R$attr {

    /**
     * animationDuration is 2130772008, which is src_lib's 2130771968 plus 40, while its neighbour
     * by listing, auto_play, is 2130771983, only 15 above src_lib.
     */
    public static int animationDuration = 2130772008;
    public static int auto_play = 2130771983;
    public static int backgroundColor = 2130772002;
    public static int barColor = 2130771974;
    public static int barLength = 2130771982;
    public static int barWidth = 2130771981;
    public static int centerViewLayout = 2130772007;
    /**
     * childSize at 2130772054 follows fromDegrees (2130772052) and toDegrees (2130772053), and
     * leftHolderWidth at 2130772055 closes the whole range.
     */
    public static int childSize = 2130772054;
    public static int circleColor = 2130771979;
    public static int columnSize = 2130771987;
    public static int commonlogo = 2130771969;
    public static int dddividerColor = 2130771989;
    public static int ddmaskColor = 2130771993;
    public static int ddmenuBackgroundColor = 2130771992;
    public static int ddmenuSelectedIcon = 2130771995;
    public static int ddmenuTextSize = 2130771994;
    public static int ddmenuUnselectedIcon = 2130771996;
    public static int ddtextSelectedColor = 2130771990;
    public static int ddtextUnselectedColor = 2130771991;
    /**
     * The nine dd-prefixed fields fill the block 2130771988 to 2130771996 without gaps, starting
     * with ddunderlineColor and ending with ddmenuUnselectedIcon.
     */
    public static int ddunderlineColor = 2130771988;
    public static int delayMillis = 2130771978;
    public static int fromDegrees = 2130772052;
    public static int innerRadius = 2130771999;
    public static int isFixed = 2130771986;
    public static int itemColor = 2130772005;
    public static int itemCount = 2130771997;
    public static int leftHolderWidth = 2130772055;
    public static int lineColor = 2130772003;
    public static int lineSpacing = 2130771984;
    public static int lineWidth = 2130772000;
    public static int outsideRadius = 2130771998;
    public static int position = 2130772009;
    public static int pressedColor = 2130772004;
    /**
     * The twenty psts fields fill 2130772032 through 2130772051, pstsIndicatorColor first and
     * pstsTabTextFontFamily last, so a value added near them must avoid fromDegrees at 2130772052.
     */
    public static int pstsDividerColor = 2130772036;
    public static int pstsDividerPadding = 2130772038;
    public static int pstsDividerWidth = 2130772037;
    public static int pstsIndicatorColor = 2130772032;
    public static int pstsIndicatorHeight = 2130772033;
    public static int pstsPaddingMiddle = 2130772041;
    public static int pstsScrollOffset = 2130772039;
    public static int pstsSelectedTabTextColor = 2130772047;
    public static int pstsSelectedTabTextSize = 2130772046;
    public static int pstsShouldExpand = 2130772040;
    public static int pstsTabBackground = 2130772043;
    public static int pstsTabPaddingLeftRight = 2130772042;
    public static int pstsTabTextAllCaps = 2130772049;
    public static int pstsTabTextAlpha = 2130772050;
    public static int pstsTabTextColor = 2130772045;
    public static int pstsTabTextFontFamily = 2130772051;
    public static int pstsTabTextSize = 2130772044;
    public static int pstsTabTextStyle = 2130772048;
    public static int pstsUnderlineColor = 2130772034;
    public static int pstsUnderlineHeight = 2130772035;
    
    
    /**
     * radius is 2130771980, between circleColor (2130771979) and barWidth (2130771981), although
     * it is listed beside the rc fields.
     */
    public static int radius=2130771980;
    public static int radiusLineWidth = 2130772001;
    public static int rcBackgroundColor = 2130772031;
    public static int rcBackgroundPadding = 2130772027;
    /**
     * The nine rc fields span 2130772023 (rcReverse) to 2130772031 (rcBackgroundColor),
     * immediately after the sriv block ends at 2130772022.
     */
    public static int rcMax = 2130772025;
	public static int rcProgress = 2130772024;
	public static int rcProgressColor = 2130772029;
	public static int rcRadius = 2130772028;
	public static int rcReverse = 2130772023;
	public static int rcSecondaryProgress = 2130772026;
	public static int rcSecondaryProgressColor = 2130772030;
	public static int rimColor = 2130771975;
	public static int rimWidth = 2130771976;
	public static int spinSpeed = 2130771977;
	public static int src = 2130771970;
	/**
	 * src_lib holds the smallest value in the class, ahead of commonlogo at 2130771969 and src at
	 * 2130771970.
	 */
	public static int src_lib = 2130771968;
	public static int startAngle = 2130772006;
	public static int tagSpacing = 2130771985;
	public static int text = 2130771971;
	public static int textColor = 2130771972;
    public static int textSize = 2130771973;
    public static int toDegrees = 2130772053;
    /**
     * The seven sriv fields run from 2130772016 to 2130772022, beginning with
     * sriv_left_top_corner_radius rather than the border fields listed first and ending with
     * sriv_oval.
     */
    public static int sriv_border_color = 2130772021;
    public static int sriv_border_width = 2130772020;
    public static int sriv_left_bottom_corner_radius = 2130772018;
    public static int sriv_left_top_corner_radius = 2130772016;
    public static int sriv_oval = 2130772022;
    public static int sriv_right_bottom_corner_radius = 2130772019;
    public static int sriv_right_top_corner_radius = 2130772017;
    /**
     * linearFlying, mcontent, mhandle, weight, openedHandle and closedHandle form the run
     * 2130772010 to 2130772015, with mhandle lowest and closedHandle highest.
     */
    public static int linearFlying = 2130772012;
    public static int mcontent = 2130772011;
    public static int mhandle = 2130772010;
    public static int openedHandle = 2130772014;
    public static int closedHandle = 2130772015;
    public static int weight = 2130772013;
}
