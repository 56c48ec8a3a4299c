// Stand-in for MPAndroidChart (not served): something drawn at the highlighted entry.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;

public interface IMarker {
    void draw(Canvas canvas, float posX, float posY);
}
