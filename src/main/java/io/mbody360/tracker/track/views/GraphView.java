package io.mbody360.tracker.track.views;

import java.util.List;

/**
 * A history graph: one value per plan day, from day 1 up to the day shown.
 */
public interface GraphView {
    void setValues(List<Float> values);
}
