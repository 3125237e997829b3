/*
 * Draws a 270-degree ring: a dim full track, a white arc over it whose sweep follows the progress,
 * and the percentage as text in the open gap at the bottom. setProgress clamps the value and
 * redraws, and onDraw derives every size from the view's current width and height.
 */
package com.sydanex.antivirus.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An open ring of 270 degrees that fills with the progress, with the percentage in its gap.
 */
public class ArcProgress extends View {
    private static final float ARC_ANGLE = 270f;
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int progress;

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setProgress(int progress) {
        // Clamped to 0..100, so 150 draws as a full arc and -5 as none, and the sweep never
        // exceeds the track.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a twelfth of the shorter side, e.g. 8 on a 96x120 view; the bounds are
        // inset by it so the thick round-capped arc stays inside the view.
        float stroke = Math.min(getWidth(), getHeight()) / 12f;
        arcPaint.setStrokeWidth(stroke);
        bounds.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        // Android measures angles clockwise from three o'clock, so 90 + 45 = 135 starts the arc at
        // the lower left and leaves the 90-degree gap centred at the bottom.
        float start = 90f + (360f - ARC_ANGLE) / 2;
        arcPaint.setColor(Color.argb(90, 255, 255, 255));
        canvas.drawArc(bounds, start, ARC_ANGLE, false, arcPaint);
        arcPaint.setColor(Color.WHITE);
        // At 40 percent the sweep is 270 * 40 / 100 = 108 degrees from the same start.
        canvas.drawArc(bounds, start, ARC_ANGLE * progress / 100f, false, arcPaint);
        textPaint.setTextSize(bounds.height() / 8);
        // The text baseline sits on the bottom edge of the bounds, inside the gap.
        canvas.drawText(progress + "%", bounds.centerX(), bounds.bottom, textPaint);
    }
}
