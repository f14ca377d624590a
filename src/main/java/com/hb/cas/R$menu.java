/*
 * Holds the id of the single menu resource, pdfsdk_main, under type byte 0x0b.
 */
package com.hb.cas;

public final class R$menu {
    public static int pdfsdk_main=0x7f0b0000;
}
