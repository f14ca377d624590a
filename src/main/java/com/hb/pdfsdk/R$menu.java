/*
 * Holds one menu ID as a static, non-final int; its name repeats a layout field but with another
 * value.
 */
package com.hb.pdfsdk;

public final class R$menu {
    public static int pdfsdk_main = 2131427328;
}
