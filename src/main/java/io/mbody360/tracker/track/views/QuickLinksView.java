package io.mbody360.tracker.track.views;

public interface QuickLinksView {
    void setWaterServings(int servings);

    void onError();
}
