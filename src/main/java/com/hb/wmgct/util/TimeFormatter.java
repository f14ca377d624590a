/*
 * Formats a count of seconds as a clock string: MM:SS under an hour, HH:MM:SS up to 99 hours, and
 * capped beyond that. It is used through a lazily created shared instance.
 */
package com.hb.wmgct.util;

public class TimeFormatter
{

    public static TimeFormatter instance;

    private String padTwoDigits(int value)
    {
        // Only 0..9 gain a leading zero; larger or negative values print unchanged.
        return ((value >= 0) && (value < 10)) ? "0" + Integer.toString(value) : "" + value;
    }

    public static TimeFormatter getInstance()
    {
        if (instance == null)
        {
            instance = new TimeFormatter();
        }
        return instance;
    }

    public String standardTime(int total)
    {
        // Zero or negative input shows as "00:00".
        if (total <= 0)
            return "00:00";

        int t = total / 60;
        // Under an hour: 125 gives t=2 and remainder 5, so "02:05".
        if (t < 60)
        {
            int _ms = total % 60;
            return padTwoDigits(t) + ":" + padTwoDigits(_ms);
        }
        else
        {
            int h = t / 60;
            if (h <= 99)
            {
                int _m = t % 60;
                // Example: 3725 gives t=62, h=1, _m=2 and _ms=3725-3600-120=5, so "01:02:05".
                int _ms = total - (h * 60 * 60) - (_m * 60);
                return padTwoDigits(h) + ":" + padTwoDigits(_m) + ":" + padTwoDigits(_ms);
            }
            else
            {
                // At 100 hours (360000 s) and above, the result is clamped to the largest
                // displayable value.
                return "99:59:59";
            }
        }
    }
}
