/*
 * Screen contract for quick links: shows water servings and reports a failure.
 */
package io.mbody360.tracker.track.views;

import android.content.Context;

public interface QuickLinksView {
    Context getContext();

    void setWaterServings(int servings);

    void onError();
}
