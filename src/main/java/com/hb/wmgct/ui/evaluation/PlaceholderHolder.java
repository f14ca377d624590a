/*
 * Empty class with no fields or methods.
 */
package com.hb.wmgct.ui.evaluation;

class PlaceholderHolder {
}
