package io.mbody360.tracker.more

import android.content.Context
import android.net.Uri
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.room.Room
import androidx.work.WorkManager
import com.f2prateek.rx.preferences.RxSharedPreferences
import io.mbody360.stub.server.MBodyStubServer
import io.mbody360.tracker.api.MBodyRestApi
import io.mbody360.tracker.api.UserModel
import io.mbody360.tracker.db.MBodyDatabase
import io.mbody360.tracker.db.model.EMBPlanDaySupplement
import io.mbody360.tracker.db.model.EMBRecipe
import io.mbody360.tracker.db.model.EMBRecipeCategory
import io.mbody360.tracker.more.ui.models.GoalValue
import io.mbody360.tracker.more.ui.presenter.GoalsPresenter
import io.mbody360.tracker.more.ui.presenter.ShopListPresenter
import io.mbody360.tracker.more.ui.presenter.SupplementPresenter
import io.mbody360.tracker.more.ui.views.GoalsView
import io.mbody360.tracker.more.ui.views.ShopListView
import io.mbody360.tracker.more.ui.views.SupplementView
import io.mbody360.tracker.network.NetworkModule
import io.mbody360.tracker.network.OkHttpInterceptorsModule
import io.mbody360.tracker.notifications.helper.PlanRemindersHelper
import io.mbody360.tracker.notifications.helper.SupplementsDetailRemindersHelper
import io.mbody360.tracker.network.UrlCreator
import io.mbody360.tracker.onboarding.presenters.OnboardingBasePresenter
import io.mbody360.tracker.onboarding.views.OnboardingBaseView
import io.mbody360.tracker.recipes.ui.presenters.CategoryPresenter
import io.mbody360.tracker.recipes.ui.views.CategoryView
import io.mbody360.tracker.reports.viewmodels.ReportsDetailViewModel
import io.mbody360.tracker.ui.formatters.HtmlFormatter
import io.mbody360.tracker.utils.SharedPrefsConstants
import io.mbody360.tracker.utils.UrlUtils
import it.obleria.fitbit.retrofit.RxErrorHandlingCallAdapterFactory
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import rx.android.plugins.RxAndroidPlugins
import rx.android.plugins.RxAndroidSchedulersHook
import rx.android.schedulers.AndroidSchedulers
import rx.plugins.RxJavaHooks
import rx.schedulers.Schedulers

/** The More-tab screens' presenters on a signed-in track (backend stand-in, in-memory database). */
@RunWith(RobolectricTestRunner::class)
class MoreScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = MBodyStubServer(seed(), 0).apply { start() }
    private val db = Room.inMemoryDatabaseBuilder(app, MBodyDatabase::class.java).allowMainThreadQueries().build()
    private val prefs = RxSharedPreferences.create(app.getSharedPreferences("test", 0))
    private lateinit var model: UserModel
    private var planId = 0L

    private fun seed(): File {
        var dir: File? = File(System.getProperty("user.dir")).absoluteFile
        while (!File(dir, "stubs").isDirectory) dir = dir!!.parentFile
        return File(dir, "stubs/io/mbody360/stub/server/seed.json")
    }

    @Before
    fun setUp() {
        RxJavaHooks.setOnIOScheduler { Schedulers.immediate() }
        RxAndroidPlugins.getInstance().reset()
        RxAndroidPlugins.getInstance().registerSchedulersHook(object : RxAndroidSchedulersHook() {
            override fun getMainThreadScheduler() = Schedulers.immediate()
        })
        AndroidSchedulers.reset() // an earlier test may have fixed the main-thread scheduler already
        prefs.getString(SharedPrefsConstants.CURRENT_SERVER_URL).set(server.baseUrl())
        val interceptors = OkHttpInterceptorsModule()
        val client = NetworkModule().provideOkHttpClient(interceptors.provideOkHttpInterceptors(),
            interceptors.provideOkHttpNetworkInterceptors(interceptors.provideHttpMbodyInterceptor(app, prefs),
                interceptors.provideHttpResponseInterceptor(LocalBroadcastManager.getInstance(app))), prefs)
        val api = Retrofit.Builder().baseUrl(interceptors.providesBaseUrl()).client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
            .build().create(MBodyRestApi::class.java)
        model = UserModel(db, api, null, null, prefs, WorkManager.getInstance(app), PlanRemindersHelper(app, db),
            SupplementsDetailRemindersHelper(app, db), MBodyDatabase.CURRENT_DB_VERSION)
        model.login("client@example.com", "tracker").toBlocking().first()
        planId = model.getCurrentTrack().toBlocking().first().plan!!.id
    }

    @After
    fun tearDown() {
        RxJavaHooks.reset()
        RxAndroidPlugins.getInstance().reset()
        AndroidSchedulers.reset()
        server.stop()
        db.close()
    }

    @Test
    fun changedGoalIsSaved() {
        var shown = emptyList<GoalValue>()
        val presenter = GoalsPresenter(model)
        presenter.bindView(object : GoalsView {
            override val viewContext: Context? = null
            override fun setReadOnly(readOnly: Boolean) {}
            override fun showItems(items: List<GoalValue>) { shown = items }
            override fun goalUpdated(position: Int, goal: GoalValue) {}
            override fun displayBackBlockedMessage() {}
            override fun navigateBack() {}
            override fun setFavouritesError() {}
        })
        val goal = shown.first { !it.itemTags().contains("intermittent_fasting") }

        presenter.updateGoal(shown.indexOf(goal), 8f, false)

        val saved = model.getTrackGoals(model.getCurrentTrack().toBlocking().first().track).toBlocking().first()
            .second.first { it.goalType.id == goal.typeId }
        assertEquals(8f, saved.entry!!.value)
    }

    @Test
    fun shopListShowsThePlansItems() {
        var shown = ""
        ShopListPresenter(model).bindView(object : ShopListView {
            override fun showShopList(html: String) { shown = html }
        })
        assertTrue(shown, shown.contains("<span>Eggs</span>") && shown.contains("<span>Leeks</span>") && shown.contains("Week 1"))
    }

    @Test
    fun recipeCategoryShowsItsRecipes() {
        val category = EMBRecipeCategory().apply { serverId = "cat-1"; name = "Soups" }
        category.id = category.save(db)
        EMBRecipe().apply { serverId = "r-1"; planId = this@MoreScreensTest.planId; recipeCategoryId = category.id; name = "Leek soup"; ingredients = "<p>Leeks</p>" }.save(db)
        var shown = ""
        CategoryPresenter(model, HtmlFormatter()).apply {
            bindView(object : CategoryView { override fun showRecipes(html: String) { shown = html } })
            loadCategory(category.id)
        }
        assertTrue(shown, shown.contains("Leek soup") && shown.contains("Leeks"))
    }

    @Test
    fun supplementOpensItsDetail() {
        val supplement = EMBPlanDaySupplement().apply { serverId = "s-1"; planId = this@MoreScreensTest.planId; name = "Magnesium"; productDescriptionHTML = "<p>Calm</p>" }
        supplement.id = supplement.save(db)
        var shown: Pair<String?, String>? = null
        SupplementPresenter(model, HtmlFormatter(), UrlUtils(), app).apply {
            bindView(object : SupplementView {
                override fun showSupplement(supplement: EMBPlanDaySupplement, descriptionHtml: String, eCommerceUrl: String?, unavailableSupplements: String?) {
                    shown = supplement.name to descriptionHtml
                }
            })
            load(supplement.id)
        }
        assertEquals("Magnesium", shown!!.first)
        assertTrue(shown!!.second.contains("Calm"))
    }

    @Test
    fun finishedOnboardingLeadsToTheMainScreen() {
        var toMain = false
        val presenter = OnboardingBasePresenter(model, UrlCreator(server.baseUrl(), prefs), prefs)
        presenter.bindView(object : OnboardingBaseView {
            override fun initialize(shouldTrackSupplements: Boolean, practitionerPhoto: Uri) {}
            override fun goToMain() { toMain = true }
        })
        presenter.finishOnboarding()
        presenter.checkFirstTime(true)
        assertTrue(toMain)
    }

    @Test
    fun weeklyReportHoldsTheEntriesOfThatWeek() {
        val daily = listOf(6f, 8f, 0f, 7f, 0f, 0f, 0f, 5f)
        assertEquals(listOf(7f, 5f), ReportsDetailViewModel.weekly(daily))
    }
}
