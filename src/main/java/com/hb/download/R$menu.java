/*
 * Holds the id of one menu resource, pdfsdk_main, as 0x7f0b0000, which is type byte 0x0b and entry
 * 0.
 */
package com.hb.download;

public final class R$menu {
    public static int pdfsdk_main=0x7f0b0000;
}
