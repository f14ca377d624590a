/*
 * Holds a single TextView reference in one package-private field.
 */
package com.hb.wmgct.ui.paper;

import android.widget.TextView;

class TextViewHolder
{
	TextView textView;
}
