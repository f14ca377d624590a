/*
 * Holds the resource IDs of custom view attributes as static ints, one field per attribute name.
 * The values fill 0x7f010000 through 0x7f010057 with no gap and no repeat. Declaration order does
 * not follow that numbering, so a field's place in the class says nothing about its ID.
 */
package com.hb.studycontrol;

public final class R$attr {
    /**
     * Each value splits under Android's resource ID layout: text, 0x7f010003, has package byte
     * 0x7f, the type byte 0x01 that every field here shares, and entry index 0x0003. The fields
     * are not final, so they are not constant expressions: they cannot be switch case labels, and
     * readers load the current value at run time.
     */
    public static int src_lib = 0x7f010000;
    public static int commonlogo = 0x7f010001;
    public static int src = 0x7f010002;
    public static int text = 0x7f010003;
    public static int textColor = 0x7f010004;
    public static int textSize = 0x7f010005;

    public static int barColor = 0x7f010006;
    public static int rimColor = 0x7f010007;
    public static int rimWidth = 0x7f010008;
    public static int spinSpeed = 0x7f010009;
    public static int delayMillis =  0x7f01000A;
    public static int circleColor = 0x7f01000B;
    public static int radius = 0x7f01000C;
    public static int barWidth = 0x7f01000D;
    public static int barLength = 0x7f01000E;
    public static int auto_play = 0x7f01000F;

    public static int lineSpacing = 0x7f010010;
    public static int tagSpacing = 0x7f010011;
    public static int isFixed = 0x7f010012;
    public static int columnSize = 0x7f010013;

    /**
     * These two are swapped against their numbers: dddividerColor holds entry 0x15 and
     * ddunderlineColor holds 0x14, so pairing fields by position instead of by name would mix up
     * the two colors.
     */
    public static int dddividerColor = 0x7f010015;
    public static int ddunderlineColor = 0x7f010014;
    public static int ddtextSelectedColor = 0x7f010016;
    public static int ddtextUnselectedColor = 0x7f010017;
    public static int ddmenuBackgroundColor = 0x7f010018;
    public static int ddmaskColor = 0x7f010019;
    public static int ddmenuTextSize = 0x7f01001A;
    public static int ddmenuSelectedIcon = 0x7f01001B;
    public static int ddmenuUnselectedIcon = 0x7f01001C;

    public static int itemCount = 0x7f01001D;

    public static int outsideRadius = 0x7f01001E;
    public static int innerRadius = 0x7f01001F;

    public static int lineWidth = 0x7f010020;
    public static int backgroundColor = 0x7f010022;

    public static int openedHandle = 0x7f01002E;
    public static int closedHandle = 0x7f01002F;

    public static int sriv_left_top_corner_radius = 0x7f010030;
    public static int sriv_right_top_corner_radius = 0x7f010031;
    public static int sriv_left_bottom_corner_radius = 0x7f010032;
    public static int sriv_right_bottom_corner_radius = 0x7f010033;
    public static int sriv_border_width = 0x7f010034;
    public static int sriv_border_color = 0x7f010035;
    public static int sriv_oval = 0x7f010036;

    public static int rcReverse=0x7f010037;
    public static int rcProgress=0x7f010038;
    public static int rcMax=0x7f010039;
    public static int rcSecondaryProgress=0x7f01003A;
    public static int rcBackgroundPadding=0x7f01003B;
    public static int rcRadius=0x7f01003C;
    public static int rcProgressColor=0x7f01003D;
    public static int rcSecondaryProgressColor=0x7f01003E;
    public static int rcBackgroundColor=0x7f01003F;

    public static int pstsIndicatorColor=0x7f010040;
    public static int pstsIndicatorHeight=0x7f010041;
    /**
     * Underline height and color are also declared out of order, with 0x43 before 0x42. Further
     * down, pstsTabTextAllCaps (0x51) comes before pstsTabTextStyle (0x50).
     */
    public static int pstsUnderlineHeight=0x7f010043;
    public static int pstsUnderlineColor=0x7f010042;
    public static int pstsDividerColor=0x7f010044;
    public static int pstsDividerWidth=0x7f010045;
    public static int pstsDividerPadding=0x7f010046;
    public static int pstsScrollOffset=0x7f010047;
    public static int pstsShouldExpand=0x7f010048;
    public static int pstsPaddingMiddle=0x7f010049;
    public static int pstsTabPaddingLeftRight=0x7f01004A;
    public static int pstsTabBackground=0x7f01004B;
    public static int pstsTabTextSize=0x7f01004C;
    public static int pstsTabTextColor=0x7f01004D;
    public static int pstsSelectedTabTextSize=0x7f01004E;
    public static int pstsSelectedTabTextColor=0x7f01004F;
    public static int pstsTabTextAllCaps=0x7f010051;
    public static int pstsTabTextStyle=0x7f010050;
    public static int pstsTabTextAlpha=0x7f010052;
    public static int pstsTabTextFontFamily=0x7f010053;


    /**
     * Every entry from 0x21 to 0x2D except 0x22 is declared in this tail, in no numeric order.
     * Together with lineWidth (0x20) and backgroundColor (0x22) above, these fields fill the gap
     * between innerRadius at 0x1F and openedHandle at 0x2E.
     */
    public static int position = 0x7f010029;
    public static int mhandle = 0x7f01002A;
    public static int mcontent = 0x7f01002B;

    public static int weight = 0x7f01002D;

    public static int linearFlying = 0x7f01002C;

    public static int animationDuration = 0x7f010028;
    public static int centerViewLayout = 0x7f010027;

    public static int itemColor = 0x7f010025;

    public static int lineColor = 0x7f010023;
    public static int pressedColor = 0x7f010024;
    public static int radiusLineWidth = 0x7f010021;
    public static int startAngle = 0x7f010026;

    /**
     * fromDegrees through leftHolderWidth take 0x54 to 0x57, the highest entries here. Any new
     * attribute needs a number not already used, because two fields with the same value could not
     * be told apart by ID.
     */
    public static int fromDegrees = 0x7f010054;
    public static int toDegrees = 0x7f010055;

    public static int childSize = 0x7f010056;

    public static int leftHolderWidth = 0x7f010057;
}
