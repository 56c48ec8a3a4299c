package io.mbody360.tracker.ui.other;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Row background that shows whether the row holds a value: a row without one is drawn faded,
 * unless the opacity change is switched off.
 */
public class ColouredConstraintLayout extends ConstraintLayout {
  private static final float EMPTY_ALPHA = 0.5f;
  private boolean hasValue = false;
  private boolean shouldApplyOpacity = true;

  public ColouredConstraintLayout(Context context) {
    super(context);
    applyOpacity();
  }

  public ColouredConstraintLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    applyOpacity();
  }

  public boolean getHasValue() {
    return hasValue;
  }

  public void setHasValue(boolean hasValue) {
    this.hasValue = hasValue;
    applyOpacity();
  }

  public void setShouldApplyOpacity(boolean shouldApplyOpacity) {
    this.shouldApplyOpacity = shouldApplyOpacity;
    applyOpacity();
  }

  private void applyOpacity() {
    if (getBackground() != null) {
      getBackground().mutate().setAlpha(!shouldApplyOpacity || hasValue ? 255 : (int) (255 * EMPTY_ALPHA));
    }
  }
}
