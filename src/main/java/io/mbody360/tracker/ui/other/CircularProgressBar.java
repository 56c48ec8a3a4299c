/*
 * Draws the ring straight onto the canvas. The constructor sizes the paints by screen density, and
 * the setters store progress, icon and texts and then call invalidate. onDraw lays everything out
 * from the current view size. Animations only write the field and redraw, so getProgress reports
 * the value in flight.
 */
package io.mbody360.tracker.ui.other;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * A goal ring: a grey track with an arc for the progress (0 to 100), an optional icon on top and
 * the progress and goal texts in the middle.
 */
public class CircularProgressBar extends View {
  private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final RectF oval = new RectF();
  private float progress = 0f;
  private Drawable drawable;
  private String progressText = "";
  private String goalText = "";

  public CircularProgressBar(Context context) {
    this(context, null);
  }

  public CircularProgressBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Sizes are in dp scaled to pixels: at density 2 the strokes are 16 px and the text is 28 px.
    float density = getResources().getDisplayMetrics().density;
    trackPaint.setStyle(Paint.Style.STROKE);
    trackPaint.setStrokeWidth(8 * density);
    trackPaint.setColor(Color.LTGRAY);
    progressPaint.setStyle(Paint.Style.STROKE);
    progressPaint.setStrokeWidth(8 * density);
    progressPaint.setStrokeCap(Paint.Cap.ROUND);
    progressPaint.setColor(Color.rgb(0x3F, 0x9C, 0xD8));
    textPaint.setTextAlign(Paint.Align.CENTER);
    textPaint.setTextSize(14 * density);
  }

  /** Progress in percent, clamped to 0..100; animated from the current value when asked. */
  public void setProgress(float value, boolean animate) {
    float target = Math.max(0f, Math.min(100f, value));
    if (!animate) {
      progress = target;
      invalidate();
      return;
    }
    // Starts from whatever value is showing, even one mid-way through an earlier animation, and
    // runs for ValueAnimator's default duration.
    ValueAnimator animator = ValueAnimator.ofFloat(progress, target);
    animator.addUpdateListener(a -> {
      progress = (float) a.getAnimatedValue();
      invalidate();
    });
    animator.start();
  }

  public float getProgress() {
    return progress;
  }

  public void setDrawable(Drawable drawable) {
    this.drawable = drawable;
    invalidate();
  }

  public void setProgressText(String text) {
    progressText = text == null ? "" : text;
    invalidate();
  }

  public void setGoalText(String text) {
    goalText = text == null ? "" : text;
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Strokes are centred on the path, so insetting by the full stroke width keeps the ring inside
    // the square.
    float inset = trackPaint.getStrokeWidth();
    float size = Math.min(getWidth(), getHeight());
    // The ring fits the shorter side and is centred: a 200×100 view gives size 100 and left 50, so
    // with a 16 px stroke the oval is (66, 16, 134, 84).
    float left = (getWidth() - size) / 2f;
    float top = (getHeight() - size) / 2f;
    oval.set(left + inset, top + inset, left + size - inset, top + size - inset);
    canvas.drawArc(oval, 0f, 360f, false, trackPaint);
    // Starts at the top (-90°) and sweeps clockwise; progress 25 gives a 90° arc.
    canvas.drawArc(oval, -90f, 360f * progress / 100f, false, progressPaint);
    float cx = getWidth() / 2f;
    float cy = getHeight() / 2f;
    if (drawable != null) {
      // The icon is a quarter of the ring's size, centred a quarter of the size above the middle.
      int half = (int) (size / 8);
      drawable.setBounds((int) cx - half, (int) (cy - size / 4) - half, (int) cx + half, (int) (cy - size / 4) + half);
      drawable.draw(canvas);
    }
    canvas.drawText(progressText, cx, cy, textPaint);
    // drawText places the baseline; the goal text sits 1.4 text sizes below the progress text.
    canvas.drawText(goalText, cx, cy + textPaint.getTextSize() * 1.4f, textPaint);
  }
}
