/*
 * Binds pdfsdk_main to 2131427328, which differs from the value 2130903228 held by the layout
 * field of the same name.
 */
package org.simple.eventbus;

public final class R$menu {
    public static int pdfsdk_main = 2131427328;
}
