/*
 * Holds 88 named int constants, one number per field, with no methods or instance state. The
 * values fill 2130771968 through 2130772055 with no gap and no repeat, since 2130772055 minus
 * 2130771968 plus one is 88. Fields are sorted by name, not by value. Each is a constant variable
 * that javac copies into reading classes, so an edit here reaches those classes only after they
 * are rebuilt.
 */
package com.hb.wmgct;

public final class R$attr {
    public static final int animationDuration = 2130772008;
    public static final int auto_play = 2130771983;
    /**
     * backgroundColor (2130772002) and rcBackgroundColor (2130772031) are separate constants with
     * different values, so one cannot stand in for the other.
     */
    public static final int backgroundColor = 2130772002;
    /**
     * barColor (2130771974) opens a run that ends at barLength (2130771982). rimColor, rimWidth,
     * spinSpeed, delayMillis, circleColor, radius and barWidth fill the values between, so these
     * nine fields are neighbours by value though scattered by name.
     */
    public static final int barColor = 2130771974;
    public static final int barLength = 2130771982;
    public static final int barWidth = 2130771981;
    public static final int centerViewLayout = 2130772007;
    public static final int childSize = 2130772054;
    public static final int circleColor = 2130771979;
    public static final int closedHandle = 2130772015;
    public static final int columnSize = 2130771987;
    public static final int commonlogo = 2130771969;
    /**
     * The nine dd-prefixed fields take the consecutive values 2130771988 (ddunderlineColor)
     * through 2130771996 (ddmenuUnselectedIcon), in an order that differs from the one here.
     */
    public static final int dddividerColor = 2130771989;
    public static final int ddmaskColor = 2130771993;
    public static final int ddmenuBackgroundColor = 2130771992;
    public static final int ddmenuSelectedIcon = 2130771995;
    public static final int ddmenuTextSize = 2130771994;
    public static final int ddmenuUnselectedIcon = 2130771996;
    public static final int ddtextSelectedColor = 2130771990;
    public static final int ddtextUnselectedColor = 2130771991;
    public static final int ddunderlineColor = 2130771988;
    public static final int delayMillis = 2130771978;
    /**
     * fromDegrees is 2130772052 and toDegrees one more, 2130772053. childSize (2130772054) and
     * leftHolderWidth (2130772055) close the range.
     */
    public static final int fromDegrees = 2130772052;
    public static final int innerRadius = 2130771999;
    public static final int isFixed = 2130771986;
    public static final int itemColor = 2130772005;
    /**
     * itemCount, 2130771997, sits just before outsideRadius (2130771998) and innerRadius
     * (2130771999).
     */
    public static final int itemCount = 2130771997;
    public static final int leftHolderWidth = 2130772055;
    public static final int lineColor = 2130772003;
    public static final int lineSpacing = 2130771984;
    public static final int lineWidth = 2130772000;
    public static final int linearFlying = 2130772012;
    public static final int mcontent = 2130772011;
    public static final int mhandle = 2130772010;
    public static final int openedHandle = 2130772014;
    public static final int outsideRadius = 2130771998;
    public static final int position = 2130772009;
    public static final int pressedColor = 2130772004;
    /**
     * The twenty psts-prefixed fields fill 2130772032 through 2130772051 without gaps.
     * pstsIndicatorColor is first by value and pstsTabTextFontFamily last.
     */
    public static final int pstsDividerColor = 2130772036;
    public static final int pstsDividerPadding = 2130772038;
    public static final int pstsDividerWidth = 2130772037;
    public static final int pstsIndicatorColor = 2130772032;
    public static final int pstsIndicatorHeight = 2130772033;
    public static final int pstsPaddingMiddle = 2130772041;
    public static final int pstsScrollOffset = 2130772039;
    public static final int pstsSelectedTabTextColor = 2130772047;
    public static final int pstsSelectedTabTextSize = 2130772046;
    public static final int pstsShouldExpand = 2130772040;
    public static final int pstsTabBackground = 2130772043;
    public static final int pstsTabPaddingLeftRight = 2130772042;
    public static final int pstsTabTextAllCaps = 2130772049;
    public static final int pstsTabTextAlpha = 2130772050;
    public static final int pstsTabTextColor = 2130772045;
    public static final int pstsTabTextFontFamily = 2130772051;
    public static final int pstsTabTextSize = 2130772044;
    public static final int pstsTabTextStyle = 2130772048;
    public static final int pstsUnderlineColor = 2130772034;
    public static final int pstsUnderlineHeight = 2130772035;
    public static final int radius = 2130771980;
    public static final int radiusLineWidth = 2130772001;
    /**
     * The nine rc-prefixed fields fill 2130772023 (rcReverse) through 2130772031
     * (rcBackgroundColor).
     */
    public static final int rcBackgroundColor = 2130772031;
    public static final int rcBackgroundPadding = 2130772027;
    public static final int rcMax = 2130772025;
    public static final int rcProgress = 2130772024;
    public static final int rcProgressColor = 2130772029;
    public static final int rcRadius = 2130772028;
    public static final int rcReverse = 2130772023;
    public static final int rcSecondaryProgress = 2130772026;
    public static final int rcSecondaryProgressColor = 2130772030;
    public static final int rimColor = 2130771975;
    public static final int rimWidth = 2130771976;
    public static final int spinSpeed = 2130771977;
    public static final int src = 2130771970;
    /**
     * src_lib holds the smallest value, 2130771968. commonlogo, src, text, textColor and textSize
     * follow at 2130771969 through 2130771973.
     */
    public static final int src_lib = 2130771968;
    /**
     * The seven sriv-prefixed fields fill 2130772016 through 2130772022, from
     * sriv_left_top_corner_radius to sriv_oval.
     */
    public static final int sriv_border_color = 2130772021;
    public static final int sriv_border_width = 2130772020;
    public static final int sriv_left_bottom_corner_radius = 2130772018;
    public static final int sriv_left_top_corner_radius = 2130772016;
    public static final int sriv_oval = 2130772022;
    public static final int sriv_right_bottom_corner_radius = 2130772019;
    public static final int sriv_right_top_corner_radius = 2130772017;
    public static final int startAngle = 2130772006;
    public static final int tagSpacing = 2130771985;
    public static final int text = 2130771971;
    public static final int textColor = 2130771972;
    public static final int textSize = 2130771973;
    public static final int toDegrees = 2130772053;
    public static final int weight = 2130772013;
}
