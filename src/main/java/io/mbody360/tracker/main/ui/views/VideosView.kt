package io.mbody360.tracker.main.ui.views

import io.mbody360.tracker.main.ui.fragments.model.Video

/** VideosActivity as VideosPresenter sees it. */
interface VideosView {
    fun setVideos(items: List<Video>)
    fun noVideos()
}
