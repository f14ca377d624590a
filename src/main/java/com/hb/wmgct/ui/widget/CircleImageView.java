/*
 * Draws its image clipped to a circle. onDraw paints the drawable into an offscreen layer inset by
 * borderWidth on each side. It then draws a cached circle mask over it with DST_IN, so only pixels
 * under the circle remain. The ring left unpainted shows whatever lies behind the view as the
 * border, and the mask is rebuilt when the size or border changes.
 */
package com.hb.wmgct.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.hb.common.android.util.DensityUtil;

/**
 * 蒙版Xfermode实现圆形、边框图像用法：
 * <li>实例化或者添加到布局文件中使用CircleImageView.class
 * <li>加载图像应用按照您原来在ImageView上的用法一样，可以直接添加图像到布局文件中的属性android:src，也可以在代码中用imageView.setImageResource()，或者使用UniversalImageLoader或者Volley等图像加载库进行加载网络图像
 * <li>使用CircleImageView.setBorder()设置边框宽度，如果你使用布局文件添加CircleImageView，请把CircleImageView放置在要显示的边框的背景中
 */
public class CircleImageView extends ImageView {

    /**
     * Border inset in pixels; every constructor replaces the default with 1 dp.
     */
    protected int borderWidth = 2;

    private Paint maskPaint;

    private Bitmap maskBitmap;

    /**
     * DST_IN keeps what is already in the layer, scaled by the mask's alpha, so transparent mask
     * pixels erase the image.
     */
    private static final Xfermode maskXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);

    public CircleImageView(Context context) {
        super(context);
        initBorderWidth(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBorderWidth(context);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initBorderWidth(context);
    }

    /**
     * A 100 x 100 view with border 2 gives a 98 x 98 bitmap and a circle at (50, 50) of radius 48,
     * spanning 2 to 98 like the drawable's inset bounds.
     */
    private Bitmap createMaskBitmap() {
        Bitmap mask = Bitmap.createBitmap(getWidth() - borderWidth, getHeight() - borderWidth, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mask);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        int smallest = Math.min(getWidth(), getHeight());
        canvas.drawCircle(smallest / 2, smallest / 2, (smallest / 2) - borderWidth, paint);

        return mask;
    }

    private void initBorderWidth(Context context) {
        borderWidth = DensityUtil.dip2px(context, 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();

        if (null != drawable) {
            if (null == maskPaint) {
                maskPaint = new Paint();
                maskPaint.setFilterBitmap(false);
                maskPaint.setXfermode(maskXfermode);
            }

            float w = this.getWidth();
            float h = this.getHeight();

            int saveFlags = canvas.getSaveCount();
            // The layer isolates the drawable, so the mask erases only it and not what was drawn
            // earlier on the canvas.
            canvas.saveLayer(borderWidth, borderWidth, w - borderWidth, h - borderWidth, null, Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG | Canvas.FULL_COLOR_LAYER_SAVE_FLAG | Canvas.CLIP_TO_LAYER_SAVE_FLAG);

            drawable.setBounds(borderWidth, borderWidth, (int) (w - borderWidth), (int) (h - borderWidth));
            drawable.draw(canvas);

            // Rebuilt when null, recycled, or no longer matching the current size and border.
            if (null == maskBitmap || maskBitmap.isRecycled()
                    || maskBitmap.getWidth() != getWidth() - borderWidth
                    || maskBitmap.getHeight() != getHeight() - borderWidth) {
                maskBitmap = createMaskBitmap();
            }

            // Drawn at the view's top-left, where the mask bitmap's own circle is positioned.
            canvas.drawBitmap(maskBitmap, 0f, 0f, maskPaint);
            canvas.restoreToCount(saveFlags);
        }
    }

    /**
     * Dropping the mask forces a rebuild, but with no invalidate here the change shows at the next
     * redraw.
     */
    public void setBorder(int borderWidth) {
        this.borderWidth = borderWidth;
        this.maskBitmap = null;
    }

}
