// Stand-in for the LuckyWheel library's rubikstudio.library.LuckyWheelView: a wheel of coloured
// slices under a fixed pointer at the top, spun to a chosen item by a ValueAnimator.
package rubikstudio.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

import rubikstudio.library.model.LuckyItem;

public class LuckyWheelView extends View {

    public interface LuckyRoundItemSelectedListener {
        void LuckyRoundItemSelected(int index);
    }

    List<LuckyItem> items = new ArrayList<>();
    int round;
    // Current turn of the wheel in degrees, clockwise; at 0 item 0 sits under the pointer.
    float angle;
    LuckyRoundItemSelectedListener listener;
    // The running turn; while it runs a further start is ignored.
    ValueAnimator turn;
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    RectF oval = new RectF();
    Path pointer = new Path();

    public LuckyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<LuckyItem> data) {
        items = data;
        invalidate();
    }

    public void setRound(int round) {
        this.round = round;
    }

    public void setLuckyWheelTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setLuckyRoundItemSelectedListener(LuckyRoundItemSelectedListener listener) {
        this.listener = listener;
    }

    // index counts from 1: the wheel stops with item (index - 1) under the pointer, then reports index.
    public void startLuckyWheelWithTargetIndex(final int index) {
        if (turn != null && turn.isRunning()) {
            return;
        }
        float sweep = 360f / items.size();
        ValueAnimator animator = ValueAnimator.ofFloat(angle % 360, 360 * (round + 1) - (index - 1) * sweep);
        animator.setDuration(4000);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                angle = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.LuckyRoundItemSelected(index);
                }
            }
        });
        turn = animator;
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items.isEmpty()) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(cx, cy) * 0.9f;
        float sweep = 360f / items.size();
        oval.set(cx - r, cy - r, cx + r, cy + r);
        textPaint.setTextSize(r / 8);
        for (int i = 0; i < items.size(); i++) {
            // Middle of slice i; -90 is the top, where the pointer is.
            float mid = angle - 90 + i * sweep;
            // Each slice here shows only its colour and text, and the item's icon field is never
            // drawn, whereas the LuckyWheel library also draws each item's icon on its slice.
            paint.setColor(items.get(i).color);
            canvas.drawArc(oval, mid - sweep / 2, sweep, true, paint);
            double rad = Math.toRadians(mid);
            canvas.drawText(items.get(i).text,
                    cx + (float) (r * 0.7 * Math.cos(rad)),
                    cy + (float) (r * 0.7 * Math.sin(rad)) + textPaint.getTextSize() / 3,
                    textPaint);
        }
        pointer.reset();
        pointer.moveTo(cx - r / 10, cy - r - r / 10);
        pointer.lineTo(cx + r / 10, cy - r - r / 10);
        pointer.lineTo(cx, cy - r + r / 8);
        pointer.close();
        paint.setColor(Color.DKGRAY);
        canvas.drawPath(pointer, paint);
    }
}
