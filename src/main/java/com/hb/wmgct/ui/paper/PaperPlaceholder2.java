/*
 * Declares an empty package-private class with no members.
 */
package com.hb.wmgct.ui.paper;

class PaperPlaceholder2 {
}
