package com.hb.wmgct.util;

import java.text.DecimalFormat;

public class NumberFormatUtil {

    /**
     * 
     * 小数的处理<br>
     * 规则：<br>
     * 最多显示2位小数<br>
     * 
     * @param d
     * @return
     */
    public static String doubleTrans(double d) {
        // Whole numbers print without a decimal point: 3.0 gives "3". Other values keep up to two
        // decimals: 2.456 gives "2.46" and 2.5 gives "2.5".
        if (d % 1.0 == 0) {
            return String.valueOf((long) d);
        }
        DecimalFormat df = new DecimalFormat("###.##"); // ###.##中位数个数代表保留的小数点后的位数
        return df.format(d);
    }
}
