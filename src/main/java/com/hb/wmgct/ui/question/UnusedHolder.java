/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.hb.wmgct.ui.question;

class UnusedHolder {
}
