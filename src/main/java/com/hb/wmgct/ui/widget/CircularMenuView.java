/*
 * Draws a circular menu entirely from fields of the CircularMenu it shares. onDraw converts the
 * start angle and the per-item sector to radians, then paints four layers in order, each over the
 * previous one: a disc with a background fill, an arc on the selected sector, radial divider
 * lines, and finally the center ring and button. Drawing the center last covers the inner ends of
 * the dividers.
 */
package com.hb.wmgct.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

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
        canvas.drawCircle(menu.centerX, menu.centerY, menu.centerRadius + menu.centerRingWidth, paint);
        // Integer.MAX_VALUE marks the center button as selected
        if (menu.selectedIndex == Integer.MAX_VALUE)
            paint.setColor(menu.selectedColor);
        else
            paint.setColor(menu.normalColor);
        canvas.drawCircle(menu.centerX, menu.centerY, menu.centerRadius, paint);
    }

    private void drawDividers(Canvas canvas, double startRadians, double sectorRadians) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(menu.backgroundColor);
        paint.setStrokeWidth(menu.dividerWidth);
        for (int j = 0; j < menu.itemCount; j++) {
            // Divider j sits at angle j times the sector minus the start angle, and runs 2 px past
            // the radius so it cuts fully through the disc's edge. For example, 4 items with a
            // startAngle of 45 put the lines at -45°, 45°, 135° and 225°.
            float endX = (float) (menu.centerX + (menu.radius + 2.0F) * Math.cos((double) j * sectorRadians - startRadians));
            float endY = (float) (menu.centerY + (menu.radius + 2.0F) * Math.sin((double) j * sectorRadians - startRadians));
            canvas.drawLine(menu.centerX, menu.centerY, endX, endY, paint);
        }
    }

    private void drawSelection(Canvas canvas, double sectorRadians) {
        // Only a real item index draws an arc; any other value, including the center marker, draws
        // nothing here.
        if (menu.selectedIndex >= 0 && menu.selectedIndex < menu.itemCount) {
            Paint paint = new Paint();
            paint.setColor(menu.selectedColor);
            paint.setStyle(Paint.Style.STROKE);
            // This is the width of the band between the center ring and the outer edge. The oval
            // is inset by half the band, so a stroke of that width, centered on the oval, spans
            // from the ring to the rim, plus 1 px of overlap.
            float bandWidth = menu.radius - menu.centerRadius - menu.centerRingWidth;
            paint.setStrokeWidth(1.0F + bandWidth);
            paint.setAntiAlias(true);
            // The sweep is one sector in degrees, for example 90 for 4 items.
            float sweepAngle = Float.parseFloat((new StringBuilder()).append(180D * sectorRadians / Math.PI).toString());
            // Sectors are counted backwards from the end. For example, 4 items, selectedIndex 0
            // and startAngle 45 give a start of 3*90-45 = 225 degrees.
            float startAngle = Float.parseFloat((new StringBuilder()).append((menu.itemCount - menu.selectedIndex - 1) * sectorRadians * 180D / Math.PI - menu.startAngle).toString());
            float left = menu.centerX - menu.radius;
            float top = menu.centerY - menu.radius;
            canvas.drawArc(new RectF(left + bandWidth / 2.0F, top + bandWidth / 2.0F, menu.centerX + menu.radius - bandWidth / 2.0F, menu.centerY + menu.radius - bandWidth / 2.0F), startAngle, sweepAngle, false, paint);
        }
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        double startRadians = menu.startAngle * Math.PI / 180D;
        double sectorRadians = 2 * Math.PI / menu.itemCount;
        drawBackground(canvas);
        drawSelection(canvas, sectorRadians);
        drawDividers(canvas, startRadians, sectorRadians);
        drawCenter(canvas);
    }

    final CircularMenu menu;
}
