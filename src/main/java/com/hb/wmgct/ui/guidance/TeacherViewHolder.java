/*
 * Holds a teacher cell's two picture views and the position whose images were last loaded into
 * them.
 */
package com.hb.wmgct.ui.guidance;

import com.hb.wmgct.ui.widget.CircleImageView;

/**
 * 老师条目重用控件类
 * 
 */
public class TeacherViewHolder {
    /**
     * -1 matches no position, so a cell's first bind always loads images.
     */
    int boundPosition = -1;

    CircleImageView pictureView;

    CircleImageView selectedPictureView;

    protected TeacherViewHolder() {
    }
}
