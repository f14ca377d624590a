/*
 * Declares an empty package-private class with no members.
 */
package com.hb.wmgct.ui.question.strengthen;

class StrengthenPlaceholder {
}
