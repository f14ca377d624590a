/*
 * Maps the single menu name to its menu resource identifier.
 */
package com.hb.common.android;

public final class R$menu {
    public static int pdfsdk_main=0x7f0b0000;
}
