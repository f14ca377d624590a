/*
 * Empty class with no members or behavior.
 */
package com.hb.wmgct.ui.download;

class DownloadPlaceholder {
}
