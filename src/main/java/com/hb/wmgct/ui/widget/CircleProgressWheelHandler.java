package com.hb.wmgct.ui.widget;

import android.os.Handler;
import android.os.Message;

class CircleProgressWheelHandler extends Handler
{

    final CircleProgressWheel wheel;

    CircleProgressWheelHandler(CircleProgressWheel wheel)
    {
        super();
        this.wheel = wheel;
    }

    /**
     * Redraws on every tick. While spinning, it advances progress and reschedules itself, so
     * clearing spinning ends the loop.
     */
    public void handleMessage(Message message)
    {
        wheel.invalidate();
        if(wheel.spinning)
        {
            wheel.progress += wheel.spinSpeed;
            if(wheel.progress > 360)
                wheel.progress = 0;
            wheel.updateHandler.sendEmptyMessageDelayed(0, wheel.delayMillis);
        }
    }
}
