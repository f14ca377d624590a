/*
 * Caches one history row's views with its current position and actionType (1 share to unlock, 2
 * view answers, 3 start, continue or redo), which the adapter's click handler reads.
 */
package com.hb.wmgct.ui.paper;

import android.widget.TextView;

class AnswerHistoryViewHolder
{
    int position;
    
    TextView indexText;

    TextView dateText;

    TextView conquerText;

    TextView scoreText;

    TextView modeText;

    TextView actionButton;

    int actionType;
}
