/*
 * Holds integer ids for attribute resources, all under type byte 0x01, so each value reads as
 * 0x7f, then 0x01, then a 16-bit entry index. Fields are listed by name, not by id, and the ids
 * run from 0x7f010000 (src_lib) up to 0x7f010057 (leftHolderWidth). Each id names an attribute
 * that views and styles can read; it does not hold the attribute's value.
 */
package com.hb.cas;

/**
 * The fields are static but not final, so they are not compile-time constants: readers fetch the
 * current field value at run time, and an assignment to one would change what every later lookup
 * through it sees.
 */
public final class R$attr {
    public static int animationDuration = 0x7f010028;
    public static int auto_play = 0x7f01000f;
    public static int backgroundColor = 0x7f010022;
    public static int barColor = 0x7f010006;
    public static int barLength = 0x7f01000e;
    public static int barWidth = 0x7f01000d;
    public static int centerViewLayout = 0x7f010027;
    public static int childSize = 0x7f010056;
    public static int circleColor = 0x7f01000b;
    public static int closedHandle = 0x7f01002f;
    public static int columnSize = 0x7f010013;
    public static int commonlogo = 0x7f010001;
    /**
     * The dd-prefixed attributes take one contiguous block, from ddunderlineColor at index 0x14 to
     * ddmenuUnselectedIcon at 0x1c, which alphabetical listing scatters across these lines.
     */
    public static int dddividerColor = 0x7f010015;
    public static int ddmaskColor = 0x7f010019;
    public static int ddmenuBackgroundColor = 0x7f010018;
    public static int ddmenuSelectedIcon = 0x7f01001b;
    public static int ddmenuTextSize = 0x7f01001a;
    public static int ddmenuUnselectedIcon = 0x7f01001c;
    public static int ddtextSelectedColor = 0x7f010016;
    public static int ddtextUnselectedColor = 0x7f010017;
    public static int ddunderlineColor = 0x7f010014;
    public static int delayMillis = 0x7f01000a;
    /**
     * fromDegrees (0x54) and toDegrees (0x55) have adjacent entry indexes even though name order
     * places them far apart.
     */
    public static int fromDegrees = 0x7f010054;
    public static int innerRadius = 0x7f01001f;
    public static int isFixed = 0x7f010012;
    public static int itemColor = 0x7f010025;
    public static int itemCount = 0x7f01001d;
    public static int leftHolderWidth = 0x7f010057;
    public static int lineColor = 0x7f010023;
    public static int lineSpacing = 0x7f010010;
    public static int lineWidth = 0x7f010020;
    public static int linearFlying = 0x7f01002c;
    public static int mcontent = 0x7f01002b;
    public static int mhandle = 0x7f01002a;
    public static int openedHandle = 0x7f01002e;
    public static int outsideRadius = 0x7f01001e;
    public static int position = 0x7f010029;
    public static int pressedColor = 0x7f010024;
    /**
     * The psts-prefixed attributes fill indexes 0x40 through 0x53, from pstsIndicatorColor at 0x40
     * to pstsTabTextFontFamily at 0x53, twenty ids for twenty fields.
     */
    public static int pstsDividerColor = 0x7f010044;
    public static int pstsDividerPadding = 0x7f010046;
    public static int pstsDividerWidth = 0x7f010045;
    public static int pstsIndicatorColor = 0x7f010040;
    public static int pstsIndicatorHeight = 0x7f010041;
    public static int pstsPaddingMiddle = 0x7f010049;
    public static int pstsScrollOffset = 0x7f010047;
    public static int pstsSelectedTabTextColor = 0x7f01004f;
    public static int pstsSelectedTabTextSize = 0x7f01004e;
    public static int pstsShouldExpand = 0x7f010048;
    public static int pstsTabBackground = 0x7f01004b;
    public static int pstsTabPaddingLeftRight = 0x7f01004a;
    public static int pstsTabTextAllCaps = 0x7f010051;
    public static int pstsTabTextAlpha = 0x7f010052;
    public static int pstsTabTextColor = 0x7f01004d;
    public static int pstsTabTextFontFamily = 0x7f010053;
    public static int pstsTabTextSize = 0x7f01004c;
    public static int pstsTabTextStyle = 0x7f010050;
    public static int pstsUnderlineColor = 0x7f010042;
    public static int pstsUnderlineHeight = 0x7f010043;
    public static int radius = 0x7f01000c;
    public static int radiusLineWidth = 0x7f010021;
    /**
     * The rc-prefixed group spans nine consecutive indexes for nine fields, from rcReverse at 0x37
     * to rcBackgroundColor at 0x3f.
     */
    public static int rcBackgroundColor = 0x7f01003f;
    public static int rcBackgroundPadding = 0x7f01003b;
    public static int rcMax = 0x7f010039;
    public static int rcProgress = 0x7f010038;
    public static int rcProgressColor = 0x7f01003d;
    public static int rcRadius = 0x7f01003c;
    public static int rcReverse = 0x7f010037;
    public static int rcSecondaryProgress = 0x7f01003a;
    public static int rcSecondaryProgressColor = 0x7f01003e;
    public static int rimColor = 0x7f010007;
    public static int rimWidth = 0x7f010008;
    public static int spinSpeed = 0x7f010009;
    public static int src = 0x7f010002;
    public static int src_lib = 0x7f010000;
    /**
     * The sriv-prefixed group sits at 0x30 to 0x36; the four corner radii take 0x30 to 0x33 in
     * left-top, right-top, left-bottom, right-bottom order.
     */
    public static int sriv_border_color = 0x7f010035;
    public static int sriv_border_width = 0x7f010034;
    public static int sriv_left_bottom_corner_radius = 0x7f010032;
    public static int sriv_left_top_corner_radius = 0x7f010030;
    public static int sriv_oval = 0x7f010036;
    public static int sriv_right_bottom_corner_radius = 0x7f010033;
    public static int sriv_right_top_corner_radius = 0x7f010031;
    public static int startAngle = 0x7f010026;
    public static int tagSpacing = 0x7f010011;
    /**
     * text, textColor and textSize sit at 0x03, 0x04 and 0x05, right after src at 0x02, and
     * barColor continues the sequence at 0x06.
     */
    public static int text = 0x7f010003;
    public static int textColor = 0x7f010004;
    public static int textSize = 0x7f010005;
    public static int toDegrees = 0x7f010055;
    public static int weight = 0x7f01002d;
}
