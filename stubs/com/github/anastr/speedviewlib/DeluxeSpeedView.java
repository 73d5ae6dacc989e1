// Stands in for SpeedView's (com.github.anastr:speedviewlib) DeluxeSpeedView, which is not served:
// a plain gauge drawn as an arc and a needle, moved at once (no animation).
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class DeluxeSpeedView extends View {
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint needlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float maxSpeed = 100f;
    private float speed = 0f;

    public DeluxeSpeedView(Context context) {
        this(context, null);
    }

    public DeluxeSpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(12f);
        arcPaint.setColor(Color.rgb(0, 150, 136));
        needlePaint.setStrokeWidth(6f);
        needlePaint.setColor(Color.RED);
    }

    public float getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(float maxSpeed) {
        this.maxSpeed = maxSpeed;
        speedTo(speed);
    }

    public float getSpeed() {
        return speed;
    }

    /** Moves the needle to speed, held within 0..maxSpeed as SpeedView does. */
    public void speedTo(float speed) {
        this.speed = Math.max(0f, Math.min(speed, maxSpeed));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only an arc and a needle are drawn, whereas SpeedView's DeluxeSpeedView also draws tick
        // marks and speed text.
        float size = Math.min(getWidth(), getHeight()) - 24f;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        oval.set(cx - size / 2f, cy - size / 2f, cx + size / 2f, cy + size / 2f);
        canvas.drawArc(oval, 135f, 270f, false, arcPaint);
        double angle = Math.toRadians(135f + 270f * speed / maxSpeed);
        float r = size / 2f - 16f;
        canvas.drawLine(cx, cy, cx + (float) (r * Math.cos(angle)), cy + (float) (r * Math.sin(angle)), needlePaint);
    }
}
