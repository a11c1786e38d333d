/*
 * Custom view that draws one yellow stroked arc, 4 dp wide. setProgress stores the value and
 * invalidates the view, and onDraw turns the value into a sweep angle.
 */
package com.Alrario.Watch.Video.VideoFullScreen;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring that fills clockwise from the top with the progress, 0 to 100.
 */
public class CircleProgressBar extends View {

    private int progress = 0;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rectF = new RectF();

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.YELLOW);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is inset by half the stroke width so the stroke stays inside the view. With
        // progress 25 the sweep is 360 * 25 / 100 = 90 degrees, drawn clockwise from -90, which is
        // the top.
        float half = paint.getStrokeWidth() / 2;
        rectF.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawArc(rectF, -90, 360 * progress / 100f, false, paint);
    }
}
