/*
 * Drags a vertical list past its top or bottom edge by a fraction of the finger's travel, then
 * animates it back when the touch ends. Nothing changes until initializeListeners is called.
 * startY holds the current drag's anchor and is NaN between gestures.
 */
package io.mbody360.tracker.ui.other;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that follows the finger a little past its top or bottom edge and springs back on release.
 */
public class OverScrollRecyclerView extends RecyclerView {
  /**
   * A 100 px drag past an edge moves the list 40 px.
   */
  private static final float RESISTANCE = 0.4f;
  private float startY = Float.NaN;

  public OverScrollRecyclerView(Context context) {
    super(context);
  }

  public OverScrollRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @SuppressLint("ClickableViewAccessibility")
  public void initializeListeners() {
    setOverScrollMode(OVER_SCROLL_NEVER);
    setOnTouchListener((v, event) -> {
      switch (event.getActionMasked()) {
        case MotionEvent.ACTION_MOVE:
          if (Float.isNaN(startY)) startY = event.getY();
          float dy = event.getY() - startY;
          boolean atEdge = dy > 0 ? !canScrollVertically(-1) : !canScrollVertically(1);
          setTranslationY(atEdge ? dy * RESISTANCE : 0f);
          break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
          startY = Float.NaN;
          animate().translationY(0f).start();
          break;
        default:
          break;
      }
      // Returning false still lets the list scroll and fling as usual.
      return false;
    });
  }
}
