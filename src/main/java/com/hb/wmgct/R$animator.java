/*
 * Holds one named int constant, 2131034112, which javac inlines into any class that reads it.
 */
package com.hb.wmgct;

public final class R$animator {
    public static final int pdfsdk_linfo = 2131034112;
}
