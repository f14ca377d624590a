/*
 * Holds only the declaration of an empty package-private class.
 */
package com.hb.wmgct.ui.question;

class UnusedPlaceholder {
}
