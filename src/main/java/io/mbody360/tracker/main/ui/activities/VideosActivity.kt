/*
 * Lists videos and opens a tapped one in an outside app chosen by its type. onCreate injects
 * through a MainModule subcomponent, wires the RecyclerView to the adapter, binds to the presenter
 * and starts loadVideos. The presenter answers with setVideos or noVideos. Each of these hides the
 * loading container and shows either the list or the empty view. Taps come back from the adapter
 * through onVideoClicked.
 */
package io.mbody360.tracker.main.ui.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import io.mbody360.tracker.MBodyApplication
import io.mbody360.tracker.R
import io.mbody360.tracker.databinding.ActivityVideosBinding
import io.mbody360.tracker.main.MainModule
import io.mbody360.tracker.main.ui.adapters.VideosAdapter
import io.mbody360.tracker.main.ui.fragments.model.Video
import io.mbody360.tracker.main.ui.presenters.VideosPresenter
import io.mbody360.tracker.main.ui.views.VideosView
import io.mbody360.tracker.ui.activities.BaseActivity

import javax.inject.Inject

class VideosActivity : BaseActivity(), VideosAdapter.VideoItemClicked, VideosView {
    @Inject lateinit var presenter: VideosPresenter
    @Inject lateinit var picasso: Picasso

    /**
     * The adapter is built lazily so that picasso is already injected when it is first read. That
     * happens when list.adapter is set, after the inject call.
     */
    private val adapter by lazy { VideosAdapter(this, picasso) }
    private lateinit var list: RecyclerView
    private lateinit var emptyList: View
    private lateinit var loadingContainer: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val context = this

        MBodyApplication.get(context).appComponent().plus(MainModule()).inject(this)

        val binding = ActivityVideosBinding.inflate(layoutInflater)
        list = binding.list
        emptyList = binding.emptyList
        loadingContainer = binding.container.loadingContainer

        setContentView(binding.root)
        fillToolbar(getString(R.string.videos), true)
        list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        list.adapter = adapter

        presenter.bindView(this)
        presenter.loadVideos()

        logScreenEvent("PlanVideosScreen")
    }

    override fun onVideoClicked(v: Video) {
        // There is no else branch, so a type matching none of the three strings does nothing on a
        // tap.
        when (v.type) {
            // Falls back to the web page when no YouTube app can handle the link
            "YOUTUBE" -> try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:${v.videoId}")))
            } catch (e: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=${v.videoId}")))
            }
            "VIMEO" -> try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://vimeo.com/${v.videoId}")))
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(this, R.string.no_application_found, Toast.LENGTH_SHORT).show()
            }
            "VIMEO_PRIVATE" -> try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://player.vimeo.com/video/${v.videoId}")))
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(this, R.string.no_application_found, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * The empty view is not hidden here, so if noVideos ran earlier it stays visible alongside the
     * list.
     */
    override fun setVideos(items: List<Video>) {
        list.visibility = View.VISIBLE
        loadingContainer.visibility = View.GONE
        adapter.addAll(items)
    }

    /**
     * The list and the loading indicator are both hidden, leaving only the empty-state view on
     * screen.
     */
    override fun noVideos() {
        emptyList.visibility = View.VISIBLE
        list.visibility = View.GONE
        loadingContainer.visibility = View.GONE
    }
}
