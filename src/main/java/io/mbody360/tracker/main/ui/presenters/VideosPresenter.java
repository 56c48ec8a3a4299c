/*
 * Loads the user's video list, resolves it into YouTube and Vimeo entries in parallel, and hands
 * the merged, null-free, title-sorted list to the view, or tells the view there are no videos.
 */
package io.mbody360.tracker.main.ui.presenters;

import io.mbody360.tracker.api.UserModel;
import io.mbody360.tracker.main.ui.fragments.model.Video;
import io.mbody360.tracker.main.ui.views.VideosView;
import io.mbody360.tracker.ui.presenters.Presenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class VideosPresenter extends Presenter<VideosView> {


    UserModel model;


    public VideosPresenter(UserModel model) {
        this.model = model;
    }

    public void loadVideos() {

        Observable.just(model)
                .flatMap(UserModel::getVideos)
                .flatMap(videos -> {
                    // zip emits once both sources have produced a result and pairs them; an error
                    // from either source goes to the error callback below.
                    return Observable.zip(model.getYoutubeVideos(videos),
                            model.getVimeoVideos(videos), (youtubeVideos, vimeoVideos) -> {

                                return new Pair<>(youtubeVideos, vimeoVideos);

                            });
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair -> {

                    List<Video> videos = new ArrayList<>();

                    videos.addAll(pair.getFirst());
                    videos.addAll(pair.getSecond());

                    // Entries may be null after resolution, so they are dropped before sorting.
                    videos = returnAllNotNull(videos);

                    // Sorts by lower-cased title so case does not affect order: "beta" and "Alpha"
                    // come out as Alpha, beta.
                    Collections.sort(videos, (o1, o2) -> o1.getTitle().toLowerCase().compareTo(o2.getTitle().toLowerCase()));


                    VideosView view = view();

                    if (view != null) {

                        if (videos.size() > 0) {
                            view.setVideos(videos);
                        } else {
                            view.noVideos();
                        }


                    }

                }, e -> {
                    // A failure is shown to the user the same way as an empty result.
                    Timber.e(e, "Error getting videos");

                    VideosView view = view();

                    if (view != null) {
                        view.noVideos();
                    }

                });


    }

    /**
     * Returns a new list holding the non-null entries in their original order; an empty input
     * gives an empty list.
     */
    private List<Video> returnAllNotNull(List<Video> videos) {

        List<Video> finalList = new ArrayList<>();

        for (Video v : videos) {

            if (v != null) {
                finalList.add(v);
            }
        }

        return finalList;
    }
}
