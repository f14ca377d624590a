/*
 * Holds a single menu resource ID, pdfsdk_main, in a non-final static field.
 */
package com.hb.vplayer;

public final class R$menu {
    public static int pdfsdk_main=0x7f0b0000;
}
