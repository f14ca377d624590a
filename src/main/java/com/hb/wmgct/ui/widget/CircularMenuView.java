package com.hb.wmgct.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * Paints the ring menu in layers: background disc, selected sector, dividers, then the centre
 * button on top.
 */
class CircularMenuView extends View {

    public CircularMenuView(CircularMenu menu, Context context) {
        super(context);
        this.menu = menu;
    }

    private void drawBackground(Canvas canvas) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(menu.normalColor);
        canvas.drawColor(menu.backgroundColor);
        canvas.drawCircle(menu.centerX, menu.centerY, menu.radius, paint);
    }

    private void drawCenter(Canvas canvas) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(1.0F);
        paint.setColor(menu.centerRingColor);
        // This larger circle shows only as a ring once the centre disc is drawn over it.
        canvas.drawCircle(menu.centerX, menu.centerY, menu.centerRadius + menu.centerRingWidth, paint);
        // Integer.MAX_VALUE marks the center button as selected
        if (menu.selectedIndex == 0x7fffffff)
            paint.setColor(menu.selectedColor);
        else
            paint.setColor(menu.normalColor);
        canvas.drawCircle(menu.centerX, menu.centerY, menu.centerRadius, paint);
    }

    private void drawDividers(Canvas canvas, double d, double d1) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(menu.backgroundColor);
        paint.setStrokeWidth(menu.dividerWidth);
        for (int j = 0; j < menu.itemCount; j++) {
            // Dividers reach 2 px past the radius to cut through the disc edge. With 4 items and
            // startAngle 45, they fall at -45°, 45°, 135° and 225°.
            float f1 = (float) (menu.centerX + (menu.radius + 2.0F) * Math.cos((double) j * d1 - d));
            float f2 = (float) (menu.centerY + (menu.radius + 2.0F) * Math.sin((double) j * d1 - d));
            canvas.drawLine(menu.centerX, menu.centerY, f1, f2, paint);
        }
    }

    private void drawSelection(Canvas canvas, double d) {
        if (menu.selectedIndex >= 0 && menu.selectedIndex < menu.itemCount) {
            Paint paint = new Paint();
            paint.setColor(menu.selectedColor);
            paint.setStyle(Paint.Style.STROKE);
            // The stroke is as thick as the band outside the centre ring, and the arc rect is
            // inset by half of it, so the arc fills that band.
            float f1 = menu.radius - menu.centerRadius - menu.centerRingWidth;
            paint.setStrokeWidth(1.0F + f1);
            paint.setAntiAlias(true);
            float f2 = Float.parseFloat((new StringBuilder()).append(180D * d / 3.1415926535897931D).toString());
            // Sectors are counted back from the last item. With 4 items, startAngle 45 and
            // selectedIndex 0, the arc starts at 3*90-45 = 225° and sweeps 90°.
            float f3 = Float.parseFloat((new StringBuilder()).append((menu.itemCount - menu.selectedIndex - 1) * d * 180D / 3.1415926535897931D - menu.startAngle).toString());
            float f4 = menu.centerX - menu.radius;
            float f5 = menu.centerY - menu.radius;
            canvas.drawArc(new RectF(f4 + f1 / 2.0F, f5 + f1 / 2.0F, menu.centerX + menu.radius - f1 / 2.0F, menu.centerY + menu.radius - f1 / 2.0F), f3, f2, false, paint);
        }
    }

    /**
     * itemCount must be nonzero, because zero makes the sector angle infinite. The drawing order
     * matters because each layer covers the one before it.
     */
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        double d = menu.startAngle * 3.1415926535897931D / 180D;
        double d1 = 6.2831853071795862D / menu.itemCount;
        drawBackground(canvas);
        drawSelection(canvas, d1);
        drawDividers(canvas, d, d1);
        drawCenter(canvas);
    }

    final CircularMenu menu;
}
