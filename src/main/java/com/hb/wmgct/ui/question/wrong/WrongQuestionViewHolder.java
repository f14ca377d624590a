/*
 * Holds one list row's icon, title and count views plus the position of the item bound to it.
 */
package com.hb.wmgct.ui.question.wrong;

import android.widget.ImageView;
import android.widget.TextView;

class WrongQuestionViewHolder {
	ImageView icon;
	TextView title, count;
	int position;// 绑定holder的Data Item位置
}
