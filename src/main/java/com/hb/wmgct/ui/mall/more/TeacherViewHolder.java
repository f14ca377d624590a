/*
 * Caches one teacher row's position, name, avatar, speech, introduction and action-button views,
 * stored as that row's tag.
 */
package com.hb.wmgct.ui.mall.more;

import android.widget.Button;
import android.widget.TextView;

import com.hb.wmgct.ui.widget.CircleImageView;

class TeacherViewHolder
{
	int position;
	private boolean checked = false;
	TextView nameText;
	CircleImageView avatarView;
	TextView speechText;
	TextView introText;
	Button actionButton;
}
