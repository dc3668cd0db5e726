/*
 * Rounds the corners of a frame layout's drawn content, each corner with its own radius. The
 * children are drawn into an offscreen layer. Then each corner whose radius is positive has its
 * outer region, the square corner minus a quarter circle, filled with a paint that erases, and
 * restoring the canvas composites the clipped result. Radii are read once from XML in the
 * constructor, so a view built without attributes keeps all four at zero and is drawn unrounded.
 */
package com.ixbero.fupin.mvp.ui.widget.roundlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.pdmi.zgfp.R;

public class RoundAngleFrameLayout extends FrameLayout {
    private float topLeftRadius;
    private float topRightRadius;
    private float bottomLeftRadius;
    private float bottomRightRadius;

    private Paint cornerPaint;
    private Paint layerPaint;

    public RoundAngleFrameLayout(Context context) {
        this(context, null);
    }

    public RoundAngleFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundAngleFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        /* Init necessary parameters */
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundAngleFrameLayout);
            // radius is shared: each corner falls back to it when it sets no radius of its own.
            float defaultRadius = a.getDimension(R.styleable.RoundAngleFrameLayout_radius, 0);
            topLeftRadius = a.getDimension(R.styleable.RoundAngleFrameLayout_topLeftRadius, defaultRadius);
            topRightRadius = a.getDimension(R.styleable.RoundAngleFrameLayout_topRightRadius, defaultRadius);
            bottomLeftRadius = a.getDimension(R.styleable.RoundAngleFrameLayout_bottomLeftRadius, defaultRadius);
            bottomRightRadius = a.getDimension(R.styleable.RoundAngleFrameLayout_bottomRightRadius, defaultRadius);
            a.recycle();
        }

        cornerPaint = new Paint();
        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setAntiAlias(true);
        cornerPaint.setStyle(Paint.Style.FILL);
        // DST_OUT keeps destination pixels scaled by one minus the source alpha, so only this
        // paint's alpha matters: opaque white wipes the corner fully, and anti-aliasing leaves
        // partial alpha along the arc for a smooth edge.
        cornerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        layerPaint = new Paint();
        // With no transfer mode, the layer is composited back over the parent's content in the
        // normal source-over way on restore.
        layerPaint.setXfermode(null);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The layer confines the erasing to pixels the children draw after this call; without it,
        // the corner paint would also cut through what was drawn beneath this view.
        canvas.saveLayer(new RectF(0, 0, canvas.getWidth(), canvas.getHeight()), layerPaint, Canvas.ALL_SAVE_FLAG);
        super.dispatchDraw(canvas);
        // Corners are drawn after the children and before restore, so they erase the children's
        // pixels inside the layer.
        drawTopLeftCorner(canvas);
        drawTopRightCorner(canvas);
        drawBottomLeftCorner(canvas);
        drawBottomRightCorner(canvas);
        canvas.restore();
    }

    private void drawTopLeftCorner(Canvas canvas) {
        if (topLeftRadius > 0) {
            Path path = new Path();
            path.moveTo(0, topLeftRadius);
            path.lineTo(0, 0);
            path.lineTo(topLeftRadius, 0);
            // Example with radius 10: the path runs (0,10) to (0,0) to (10,0), then the arc on
            // oval (0,0,20,20) starts at -90 degrees, the point (10,0), and sweeps back 90 to 180
            // degrees, the point (0,10). Closing it leaves the corner outside the quarter circle.
            path.arcTo(new RectF(0, 0, topLeftRadius * 2, topLeftRadius * 2), -90, -90);
            path.close();
            canvas.drawPath(path, cornerPaint);
        }
    }

    private void drawTopRightCorner(Canvas canvas) {
        if (topRightRadius > 0) {
            int w = getWidth();
            Path path = new Path();
            path.moveTo(w - topRightRadius, 0);
            path.lineTo(w, 0);
            path.lineTo(w, topRightRadius);
            // Starts at 0 degrees, the point (w, r) where the lines end, and sweeps back to -90
            // degrees, the point (w - r, 0).
            path.arcTo(new RectF(w - topRightRadius * 2, 0, w, topRightRadius * 2), 0, -90);
            path.close();
            canvas.drawPath(path, cornerPaint);
        }
    }

    private void drawBottomLeftCorner(Canvas canvas) {
        if (bottomLeftRadius > 0) {
            int h = getHeight();
            Path path = new Path();
            path.moveTo(0, h - bottomLeftRadius);
            path.lineTo(0, h);
            path.lineTo(bottomLeftRadius, h);
            // Starts at 90 degrees, the point (r, h) where the lines end, and sweeps forward to
            // 180 degrees, the point (0, h - r).
            path.arcTo(new RectF(0, h - bottomLeftRadius * 2, bottomLeftRadius * 2, h), 90, 90);
            path.close();
            canvas.drawPath(path, cornerPaint);
        }
    }

    private void drawBottomRightCorner(Canvas canvas) {
        if (bottomRightRadius > 0) {
            int h = getHeight();
            int w = getWidth();
            Path path = new Path();
            path.moveTo(w - bottomRightRadius, h);
            path.lineTo(w, h);
            path.lineTo(w, h - bottomRightRadius);
            path.arcTo(new RectF(w - bottomRightRadius * 2, h - bottomRightRadius * 2, w, h), 0, 90);
            path.close();
            canvas.drawPath(path, cornerPaint);
        }
    }
}
