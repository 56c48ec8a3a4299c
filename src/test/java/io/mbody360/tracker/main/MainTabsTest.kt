/*
 * Exercises the main screen and the screens its tabs lead to. mainOn opens MainActivity on a given
 * tab, and each test finds views or fragments, clicks them and waits with idleUntil until the
 * expected result shows. The plan, contact and more tests check which activity a click starts or
 * what reaches the backend. The videos test builds its own UserModel on YouTube and Vimeo stub
 * servers. The photo test checks that images load into the contact list and the today screen, and
 * that a foreign host gets no Authorization header.
 */
package io.mbody360.tracker.main

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import io.mbody360.stub.vimeo.VimeoStubServer
import io.mbody360.stub.youtube.YoutubeStubServer
import io.mbody360.tracker.MBodyApplication
import io.mbody360.tracker.R
import io.mbody360.tracker.track.TrackScreenSupport
import io.mbody360.tracker.api.ApiModule
import io.mbody360.tracker.api.MBodyVimeoApi
import io.mbody360.tracker.api.MBodyYoutubeApi
import io.mbody360.tracker.api.UserModel
import io.mbody360.tracker.db.MBodyDatabase
import io.mbody360.tracker.main.ui.activities.ChatActivity
import io.mbody360.tracker.main.ui.activities.MainActivity
import io.mbody360.tracker.main.ui.activities.MedicationProductsActivity
import io.mbody360.tracker.main.ui.activities.PlanActivity
import io.mbody360.tracker.main.ui.fragments.ContactFragment
import io.mbody360.tracker.main.ui.fragments.MoreFragment
import io.mbody360.tracker.main.ui.fragments.model.Video
import io.mbody360.tracker.main.ui.presenters.VideosPresenter
import io.mbody360.tracker.main.ui.views.VideosView
import io.mbody360.tracker.more.ui.activities.DocumentsActivity
import io.mbody360.tracker.more.ui.activities.GoalsActivity
import io.mbody360.tracker.more.ui.activities.IntermittentFastingActivity
import io.mbody360.tracker.planselection.PlanSelectionActivity
import io.mbody360.tracker.profile.ProfileActivity
import io.mbody360.tracker.track.fragments.TrackDayFragment
import io.mbody360.tracker.ui.activities.TourActivity
import io.mbody360.tracker.webView.WebViewActivity
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.Duration
import it.obleria.fitbit.retrofit.RxErrorHandlingCallAdapterFactory
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The main screen's tabs and the screens they open, logged in against the backend stand-in on a
 * free port.
 */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest : TrackScreenSupport() {

    private fun mainOn(tab: Int): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The tab is switched only after the first fragment is attached, and the looper is then
        // idled so the switch completes before the activity is returned.
        idleUntil { main.supportFragmentManager.fragments.isNotEmpty() }
        main.tabs.selectedItemId = tab
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    @Test
    fun planListsItsDaysAndADayOpensItsNotes() {
        val plan = Robolectric.buildActivity(PlanActivity::class.java).setup().get()
        idleUntil { (plan.list.adapter?.itemCount ?: 0) > 0 }
        // Measuring the list and laying it out gives row 0 a view holder; without a layout,
        // findViewHolderForAdapterPosition returns null and the !! throws.
        plan.list.measure(0, 0); plan.list.layout(0, 0, 320, 470)
        plan.list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.day).performClick()
        var next: Intent? = null
        // Polls until the click has started an activity and keeps that intent in next for the
        // checks below.
        idleUntil { next = shadowOf(plan).nextStartedActivity; next != null }
        assertEquals(WebViewActivity::class.java.name, next!!.component!!.className)
        assertTrue(next!!.getStringExtra("html")!!.isNotEmpty())
    }

    @Test
    fun videosListsTheStandInsVideos() {
        // Both stub servers share the seed data and are stopped in the finally block even when an
        // assertion fails.
        val youtube = YoutubeStubServer(seed(), 0).apply { start() }
        val vimeo = VimeoStubServer(seed(), 0).apply { start() }
        try {
            val component = MBodyApplication[app].appComponent()
            val db = component.userModel().db
            // BuildConfig fixes the video APIs' URLs, so the model gets APIs on the stand-ins' free ports.
            fun <T> api(url: String, client: OkHttpClient, type: Class<T>) = Retrofit.Builder().baseUrl(url).client(client)
                .addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
                .build().create(type)
            // The hand-built UserModel uses the app's database, REST API and preferences, a plain
            // OkHttp client for YouTube and ApiModule's Vimeo client, with the current database
            // version.
            val model = UserModel(db, component.restApi(), api(youtube.baseUrl(), OkHttpClient(), MBodyYoutubeApi::class.java),
                api(vimeo.baseUrl(), ApiModule().provideVimeoOkHttp(), MBodyVimeoApi::class.java), component.rxSharedPreferences(),
                null, null, null, MBodyDatabase.CURRENT_DB_VERSION)
            // shown stays null until the view is called; noVideos sets it to an empty list, so an
            // empty result also ends the wait.
            var shown: List<String>? = null
            VideosPresenter(model).apply {
                bindView(object : VideosView {
                    override fun setVideos(items: List<Video>) { shown = items.map { it.title } }
                    override fun noVideos() { shown = emptyList() }
                })
                loadVideos()
            }
            idleUntil { shown != null }
            // Exactly these two titles, in this order, must reach setVideos.
            assertEquals(listOf("Breathing for calm", "Morning stretch"), shown)
        } finally {
            youtube.stop(); vimeo.stop()
        }
    }

    @Test
    fun contactShowsThePractitionerAndSendsAChatMessage() {
        val main = mainOn(MainActivity.TAB_CONTACT)
        val contact = main.supportFragmentManager.fragments.filterIsInstance<ContactFragment>().first()
        val list = find(contact.requireView(), RecyclerView::class.java).first()
        // The contact list must have items before the chat is opened.
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        val chat = Robolectric.buildActivity(ChatActivity::class.java).setup().get()
        chat.input.setText("Hello from the test")
        // The send button is found by its label text, not by an id.
        find(chat.window.decorView, Button::class.java).first { it.text == chat.getString(R.string.chat_send) }.performClick()
        val api = MBodyApplication[app].appComponent().restApi()
        var stored = emptyList<String?>()
        // Polls the backend's messages for client-1 with a blocking call until at least one
        // message is stored.
        idleUntil { stored = api.messages("client-1").toBlocking().first().map { it.text }; stored.isNotEmpty() }
        assertEquals(listOf("Hello from the test"), stored)
    }

    @Test
    fun contactAndTodayShowThePractitionersPhotoFromTheServer() {
        fun photoIn(root: View, id: Int): Drawable? {
            var photo: Drawable? = null
            // Each round advances the main looper by 250 ms, lays the view out again and reads the
            // ImageView's drawable, until a drawable is set.
            idleUntil {
                // Picasso's dispatcher batches results on its own looper with a delay, which waits for the clock.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
                root.measure(0, 0); root.layout(0, 0, 480, 2000)
                photo = root.findViewById<ImageView>(id)?.drawable
                photo != null
            }
            return photo
        }
        val main = mainOn(MainActivity.TAB_CONTACT)
        val contact = main.supportFragmentManager.fragments.filterIsInstance<ContactFragment>().first()
        val list = find(contact.requireView(), RecyclerView::class.java).first()
        // The contact avatar loaded from the server is expected as a bitmap 64 pixels wide.
        assertEquals(64, (photoIn(list, R.id.avatar) as BitmapDrawable).bitmap.width)
        // Switching to the today tab and idling brings in TrackDayFragment, whose practitioner
        // avatar gets the same check.
        main.tabs.selectedItemId = MainActivity.TAB_TODAY
        shadowOf(Looper.getMainLooper()).idle()
        val today = main.supportFragmentManager.fragments.filterIsInstance<TrackDayFragment>().first()
        assertEquals(64, (photoIn(today.requireView(), R.id.track_day_practitioner_avatar) as BitmapDrawable).bitmap.width)

        // An image on another host gets no session token.
        var sent: String? = "no request"
        // sent starts as "no request", so null can only come from a request that arrived without
        // an Authorization header; the handler records that header and answers 404.
        val host = HttpServer.create(InetSocketAddress(0), 0).apply {
            createContext("/") { sent = it.requestHeaders.getFirst("Authorization"); it.sendResponseHeaders(404, -1); it.close() }
            start()
        }
        try {
            // get() loads synchronously inside io; runCatching swallows the failure the 404
            // causes, since only the header of the request matters.
            io { runCatching { today.picasso.load("http://localhost:${host.address.port}/thumb.png").get() } }
        } finally {
            host.stop(0)
        }
        assertEquals(null, sent)
    }

    @Test
    fun eachMoreRowOpensItsScreen() {
        val main = mainOn(MainActivity.TAB_MORE)
        val more = main.supportFragmentManager.fragments.filterIsInstance<MoreFragment>().first()
        // The More fragment's root view is the RecyclerView itself.
        val list = more.requireView() as RecyclerView
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // Laying the list out 2000 pixels high gives the rows view holders; a row without one
        // makes the !! below throw.
        list.measure(0, 0); list.layout(0, 0, 320, 2000)
        val opened = (0 until list.adapter!!.itemCount).map { row ->
            list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.item).performClick()
            // Each started activity is named by its component class, or by its action when it has
            // no component, as with Intent.ACTION_CHOOSER.
            shadowOf(main).nextStartedActivity.let { it.component?.className ?: it.action }
        }
        // Rows that open DocumentsActivity or MedicationProductsActivity are dropped before
        // comparing, so the remaining rows must match this order whether or not those two appear.
        assertEquals(listOf(ProfileActivity::class.java.name, GoalsActivity::class.java.name,
            PlanSelectionActivity::class.java.name, IntermittentFastingActivity::class.java.name, TourActivity::class.java.name,
            Intent.ACTION_CHOOSER, WebViewActivity::class.java.name, WebViewActivity::class.java.name),
            opened.filterNot { it == DocumentsActivity::class.java.name || it == MedicationProductsActivity::class.java.name })
    }
}
