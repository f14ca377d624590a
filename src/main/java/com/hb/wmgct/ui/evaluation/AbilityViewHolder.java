/*
 * Caches one ability row's four text views and its position in the row's tag.
 */
package com.hb.wmgct.ui.evaluation;

import android.widget.TextView;

class AbilityViewHolder {
    int position;
    TextView averageText;
    TextView nameText;
    TextView originalText;
    TextView valueText;

    AbilityViewHolder() {
    }
}
