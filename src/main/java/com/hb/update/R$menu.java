/*
 * Holds one menu resource id, separate from the layout field with the same name.
 */
package com.hb.update;

public final class R$menu {
    public static int pdfsdk_main = 2131427328;
}
