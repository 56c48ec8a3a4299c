package io.mbody360.tracker;
import android.content.SharedPreferences;
import android.os.Handler;
import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.squareup.picasso.Picasso;
import io.mbody360.tracker.api.MBodyRestApi;
import io.mbody360.tracker.api.UserModel;
import io.mbody360.tracker.db.MBodyDatabase;
import io.mbody360.tracker.developer_settings.DeveloperSettingsModule;
import io.mbody360.tracker.developer_settings.DeveloperSettingsModule_ProvideMainActivityViewModifierFactory;
import io.mbody360.tracker.login.password.reset.ResetPasswordActivity;
import io.mbody360.tracker.login.password.reset.ResetPasswordActivity_MembersInjector;
import io.mbody360.tracker.login.password.reset.ResetPasswordActivity_ResetModule_ProvidesPresenterFactory;
import io.mbody360.tracker.login.password.reset.ResetPasswordPresenter;
import io.mbody360.tracker.login.terms.TermsActivity;
import io.mbody360.tracker.login.terms.TermsActivity_MembersInjector;
import io.mbody360.tracker.login.terms.TermsActivity_TermsModule_ProvidesPresenterFactory;
import io.mbody360.tracker.login.terms.TermsDisclaimerActivity;
import io.mbody360.tracker.login.terms.TermsDisclaimerActivity_MembersInjector;
import io.mbody360.tracker.login.terms.TermsDisclaimerActivity_TermsDisclaimerModule_ProvidesPresenterFactory;
import io.mbody360.tracker.login.terms.TermsPresenter;
import io.mbody360.tracker.main.others.TimeHelper;
import io.mbody360.tracker.main.ui.activities.MedicationProductsActivity;
import io.mbody360.tracker.main.ui.activities.MedicationProductsActivity_MembersInjector;
import io.mbody360.tracker.main.ui.fragments.QuickLinksFragment;
import io.mbody360.tracker.main.ui.fragments.QuickLinksFragment_MembersInjector;
import io.mbody360.tracker.more.ui.ShopListComponent;
import io.mbody360.tracker.more.ui.ShopListModule;
import io.mbody360.tracker.more.ui.ShopListModule_ProvidesShopListPresenterFactory;
import io.mbody360.tracker.more.ui.activities.ShopListActivity;
import io.mbody360.tracker.more.ui.activities.ShopListActivity_MembersInjector;
import io.mbody360.tracker.more.ui.fragment.RecommendedProductsDialogFragment;
import io.mbody360.tracker.more.ui.fragment.RecommendedProductsDialogFragment_MembersInjector;
import io.mbody360.tracker.more.ui.fragment.RecommendedProductsDialogFragment_RecommendedProductsModule_ProvidesPresenterFactory;
import io.mbody360.tracker.more.ui.presenter.ShopListPresenter;
import io.mbody360.tracker.recipes.RecipesComponent;
import io.mbody360.tracker.recipes.RecipesModule;
import io.mbody360.tracker.splash.SplashActivity;
import io.mbody360.tracker.splash.SplashActivity_MembersInjector;
import io.mbody360.tracker.splash.SplashActivity_SplashModule_ProvidesPresenterFactory;
import io.mbody360.tracker.splash.SplashPresenter;
import io.mbody360.tracker.track.TrackComponent;
import io.mbody360.tracker.track.activities.MedicationSelectionActivity;
import io.mbody360.tracker.track.activities.MedicationSelectionActivity_MembersInjector;
import io.mbody360.tracker.track.activities.TrackBaseActivity_MembersInjector;
import io.mbody360.tracker.track.activities.TrackBloodPressureActivity;
import io.mbody360.tracker.track.activities.TrackBloodPressureActivity_MembersInjector;
import io.mbody360.tracker.track.activities.TrackHeartRateVariabilityActivity;
import io.mbody360.tracker.track.activities.TrackHeartRateVariabilityActivity_MembersInjector;
import io.mbody360.tracker.track.activities.TrackSupplementsActivity;
import io.mbody360.tracker.track.activities.TrackSupplementsActivity_MembersInjector;
import io.mbody360.tracker.track.fragments.MyProductsFragment;
import io.mbody360.tracker.track.fragments.MyProductsFragment_MembersInjector;
import io.mbody360.tracker.track.fragments.RecommendedProductsFragment;
import io.mbody360.tracker.track.fragments.RecommendedProductsFragment_MembersInjector;
import io.mbody360.tracker.track.others.customCalendar.CustomCalendarDialogFragment;
import io.mbody360.tracker.track.services.IntermittentFastingTimerService;
import io.mbody360.tracker.track.services.IntermittentFastingTimerService_MembersInjector;
import io.mbody360.tracker.ui.activities.BaseActivity_MembersInjector;
import io.mbody360.tracker.ui.formatters.HtmlFormatter;
import io.mbody360.tracker.ui.fragments.BaseFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Root object graph for the app. Each nested *ComponentImpl is an inner class, so it reads the
 * providers and module held here through DaggerMBodyComponent.this instead of keeping copies.
 * Every child graph therefore resolves a shared binding through the same Provider object as the
 * root.
 */
public final class DaggerMBodyComponent implements MBodyComponent {
    /**
     * Providers are looked up with get() at the moment a member is injected, not when this object
     * is built. All of them must be assigned before the first inject call, or that call throws a
     * NullPointerException. Whether repeated get() calls return one shared instance depends on the
     * provider itself, not on anything in this class.
     */
    private Provider<SharedPreferences> getAppPreferencesProvider;
    private Provider<MBodyRestApi> provideMBodyApiProvider;
    private Provider<Handler> provideMainThreadHandlerProvider;
    private Provider<Picasso> providePicassoProvider;
    private Provider<UserModel> provideUserModelProvider;
    private Provider<HtmlFormatter> providesHtmlFormatterProvider;
    private Provider<MBodyDatabase> providesMBodyDatabaseProvider;
    private Provider<RxSharedPreferences> providesRxPreferencesProvider;
    private Provider<TimeHelper> providesTimeHelperProvider;
    /**
     * Final and fixed at construction. The view modifier is asked for again from this module on
     * every activity injection below, so any caching of it is up to the module.
     */
    private final DeveloperSettingsModule developerSettingsModule;

    /**
     * Child graph for tracking screens, fragments and the fasting timer service. Presenters and
     * helpers come from methods on this class or on the outer component, and every inject method
     * asks for them again.
     */
    private final class TrackComponentImpl implements TrackComponent {

        /**
         * Members are set in class-hierarchy order: BaseActivity members, then TrackBaseActivity
         * members, then the activity's own. Keep new base-class members in the first group so
         * every subclass gets them.
         */
        private TrackHeartRateVariabilityActivity injectTrackHeartRateVariabilityActivity(TrackHeartRateVariabilityActivity instance) {
            BaseActivity_MembersInjector.injectMainThreadHandler(instance,
                    DaggerMBodyComponent.this.provideMainThreadHandlerProvider.get());
            BaseActivity_MembersInjector.injectPlanSelector(instance, DaggerMBodyComponent.this.planSelector());
            BaseActivity_MembersInjector.injectFirebaseEventsLogger(instance,
                    DaggerMBodyComponent.this.firebaseEventsLogger());
            TrackBaseActivity_MembersInjector.injectViewModifier(instance,
                    DeveloperSettingsModule_ProvideMainActivityViewModifierFactory.provideMainActivityViewModifier(DaggerMBodyComponent.this.developerSettingsModule));
            TrackBaseActivity_MembersInjector.injectUnitSystem(instance, DaggerMBodyComponent.this.eMBUnitSystem());
            TrackBaseActivity_MembersInjector.injectInputHelper(instance, DaggerMBodyComponent.this.inputHelper());
            TrackHeartRateVariabilityActivity_MembersInjector.injectPresenter(instance,
                    customHeartRateVariabilityPresenter());
            // This activity takes two unit systems and two input helpers. The ones from
            // namedEMBUnitSystem() and namedInputHelper() are separate bindings from the unnamed
            // ones set just above. Swapping the two calls would compile, because the types match,
            // but would hand the wrong instance to the wrong field.
            TrackHeartRateVariabilityActivity_MembersInjector.injectBloodSugarUnitSystem(instance,
                    DaggerMBodyComponent.this.namedEMBUnitSystem());
            TrackHeartRateVariabilityActivity_MembersInjector.injectBloodSugarInputHelper(instance,
                    DaggerMBodyComponent.this.namedInputHelper());
            return instance;
        }

        private TrackBloodPressureActivity injectTrackBloodPressureActivity(TrackBloodPressureActivity instance) {
            BaseActivity_MembersInjector.injectMainThreadHandler(instance,
                    DaggerMBodyComponent.this.provideMainThreadHandlerProvider.get());
            BaseActivity_MembersInjector.injectPlanSelector(instance, DaggerMBodyComponent.this.planSelector());
            BaseActivity_MembersInjector.injectFirebaseEventsLogger(instance,
                    DaggerMBodyComponent.this.firebaseEventsLogger());
            TrackBaseActivity_MembersInjector.injectViewModifier(instance,
                    DeveloperSettingsModule_ProvideMainActivityViewModifierFactory.provideMainActivityViewModifier(DaggerMBodyComponent.this.developerSettingsModule));
            TrackBaseActivity_MembersInjector.injectUnitSystem(instance, DaggerMBodyComponent.this.eMBUnitSystem());
            TrackBaseActivity_MembersInjector.injectInputHelper(instance, DaggerMBodyComponent.this.inputHelper());
            TrackBloodPressureActivity_MembersInjector.injectPresenter(instance, customBloodPressurePresenter());
            // Same named-versus-unnamed split as in the heart-rate variability activity. The
            // blood-sugar fields take the named bindings.
            TrackBloodPressureActivity_MembersInjector.injectBloodSugarUnitSystem(instance,
                    DaggerMBodyComponent.this.namedEMBUnitSystem());
            TrackBloodPressureActivity_MembersInjector.injectBloodSugarInputHelper(instance,
                    DaggerMBodyComponent.this.namedInputHelper());
            return instance;
        }

        private TrackSupplementsActivity injectTrackSupplementsActivity(TrackSupplementsActivity instance) {
            BaseActivity_MembersInjector.injectMainThreadHandler(instance,
                    DaggerMBodyComponent.this.provideMainThreadHandlerProvider.get());
            BaseActivity_MembersInjector.injectPlanSelector(instance, DaggerMBodyComponent.this.planSelector());
            BaseActivity_MembersInjector.injectFirebaseEventsLogger(instance,
                    DaggerMBodyComponent.this.firebaseEventsLogger());
            TrackBaseActivity_MembersInjector.injectViewModifier(instance,
                    DeveloperSettingsModule_ProvideMainActivityViewModifierFactory.provideMainActivityViewModifier(DaggerMBodyComponent.this.developerSettingsModule));
            TrackBaseActivity_MembersInjector.injectUnitSystem(instance, DaggerMBodyComponent.this.eMBUnitSystem());
            TrackBaseActivity_MembersInjector.injectInputHelper(instance, DaggerMBodyComponent.this.inputHelper());
            TrackSupplementsActivity_MembersInjector.injectPresenter(instance, trackSupplementsPresenter());
            return instance;
        }

        /**
         * Fragments go through BaseFragment_MembersInjector, which sets the main-thread handler
         * and event logger but has no plan selector.
         */
        private RecommendedProductsFragment injectRecommendedProductsFragment(RecommendedProductsFragment instance) {
            BaseFragment_MembersInjector.injectMainThreadHandler(instance,
                    DaggerMBodyComponent.this.provideMainThreadHandlerProvider.get());
            BaseFragment_MembersInjector.injectFirebaseEventsLogger(instance,
                    DaggerMBodyComponent.this.firebaseEventsLogger());
            RecommendedProductsFragment_MembersInjector.injectPresenter(instance, recommendedProductsPresenter());
            return instance;
        }

        private MyProductsFragment injectMyProductsFragment(MyProductsFragment instance) {
            BaseFragment_MembersInjector.injectMainThreadHandler(instance,
                    DaggerMBodyComponent.this.provideMainThreadHandlerProvider.get());
            BaseFragment_MembersInjector.injectFirebaseEventsLogger(instance,
                    DaggerMBodyComponent.this.firebaseEventsLogger());
            MyProductsFragment_MembersInjector.injectPresenter(instance, myProductsPresenter());
            return instance;
        }

        private MedicationSelectionActivity injectMedicationSelectionActivity(MedicationSelectionActivity instance) {
            BaseActivity_MembersInjector.injectMainThreadHandler(instance,
                    DaggerMBodyComponent.this.provideMainThreadHandlerProvider.get());
            BaseActivity_MembersInjector.injectPlanSelector(instance, DaggerMBodyComponent.this.planSelector());
            BaseActivity_MembersInjector.injectFirebaseEventsLogger(instance,
                    DaggerMBodyComponent.this.firebaseEventsLogger());
            MedicationSelectionActivity_MembersInjector.injectPresenter(instance, medicationSelectionPresenter());
            MedicationSelectionActivity_MembersInjector.injectUrlCreator(instance,
                    DaggerMBodyComponent.this.urlCreator());
            MedicationSelectionActivity_MembersInjector.injectPicasso(instance,
                    DaggerMBodyComponent.this.providePicassoProvider.get());
            MedicationSelectionActivity_MembersInjector.injectInputHelper(instance,
                    DaggerMBodyComponent.this.inputHelper());
            MedicationSelectionActivity_MembersInjector.injectUnitSystem(instance,
                    DaggerMBodyComponent.this.eMBUnitSystem());
            MedicationSelectionActivity_MembersInjector.injectMedicationHelper(instance,
                    DaggerMBodyComponent.this.medicationHelper());
            return instance;
        }

        /**
         * No base-class injector runs here, so only the six members listed are set on this
         * fragment. It is the only member injection here that takes SharedPreferences directly
         * through injectSp, instead of going through RxSharedPreferences.
         */
        private QuickLinksFragment injectQuickLinksFragment(QuickLinksFragment instance) {
            QuickLinksFragment_MembersInjector.injectQuickLinksPresenter(instance, quickLinksPresenter());
            QuickLinksFragment_MembersInjector.injectUnitSystem(instance, DaggerMBodyComponent.this.eMBUnitSystem());
            QuickLinksFragment_MembersInjector.injectInputHelper(instance, DaggerMBodyComponent.this.inputHelper());
            QuickLinksFragment_MembersInjector.injectUrlCreator(instance, DaggerMBodyComponent.this.urlCreator());
            QuickLinksFragment_MembersInjector.injectSp(instance,
                    DaggerMBodyComponent.this.getAppPreferencesProvider.get());
            QuickLinksFragment_MembersInjector.injectTimeHelper(instance,
                    DaggerMBodyComponent.this.providesTimeHelperProvider.get());
            return instance;
        }

        /**
         * The service receives a TrackModel from this child graph, plus the root TimeHelper
         * provider's instance.
         */
        private IntermittentFastingTimerService injectIntermittentFastingTimerService(IntermittentFastingTimerService instance) {
            IntermittentFastingTimerService_MembersInjector.injectTrackModel(instance, trackModel());
            IntermittentFastingTimerService_MembersInjector.injectTimeHelper(instance,
                    DaggerMBodyComponent.this.providesTimeHelperProvider.get());
            return instance;
        }

        private MedicationProductsActivity injectMedicationProductsActivity(MedicationProductsActivity instance) {
            BaseActivity_MembersInjector.injectMainThreadHandler(instance,
                    DaggerMBodyComponent.this.provideMainThreadHandlerProvider.get());
            BaseActivity_MembersInjector.injectPlanSelector(instance, DaggerMBodyComponent.this.planSelector());
            BaseActivity_MembersInjector.injectFirebaseEventsLogger(instance,
                    DaggerMBodyComponent.this.firebaseEventsLogger());
            // This activity reuses medicationSelectionPresenter(), the same source as
            // MedicationSelectionActivity. Any change to that method affects both screens.
            MedicationProductsActivity_MembersInjector.injectPresenter(instance, medicationSelectionPresenter());
            MedicationProductsActivity_MembersInjector.injectPicasso(instance,
                    DaggerMBodyComponent.this.providePicassoProvider.get());
            MedicationProductsActivity_MembersInjector.injectUrlCreator(instance,
                    DaggerMBodyComponent.this.urlCreator());
            MedicationProductsActivity_MembersInjector.injectUnitSystem(instance,
                    DaggerMBodyComponent.this.eMBUnitSystem());
            return instance;
        }

        // The calendar dialog needs no injected members.
        @Override
        public void inject(CustomCalendarDialogFragment customCalendarDialogFragment) {
        }
    }

    /**
     * Child graph that owns one TermsDisclaimerModule, given at construction and fixed for its
     * lifetime.
     */
    private final class TermsDisclaimerComponentImpl implements TermsDisclaimerActivity.TermsDisclaimerComponent {
        private final TermsDisclaimerActivity.TermsDisclaimerModule termsDisclaimerModule;

        private TermsDisclaimerComponentImpl(TermsDisclaimerActivity.TermsDisclaimerModule termsDisclaimerModule) {
            this.termsDisclaimerModule = termsDisclaimerModule;
        }

        /**
         * Calls the module factory on every injection with the current user model and Rx
         * preferences. Nothing here caches the presenter, so whether two injections share one
         * depends only on the module.
         */
        private TermsPresenter termsPresenter() {
            return TermsDisclaimerActivity_TermsDisclaimerModule_ProvidesPresenterFactory.providesPresenter(termsDisclaimerModule,
                    DaggerMBodyComponent.this.provideUserModelProvider.get(),
                    DaggerMBodyComponent.this.providesRxPreferencesProvider.get());
        }

        @Override
        public void inject(TermsDisclaimerActivity termsActivity) {
            injectTermsDisclaimerActivity(termsActivity);
        }

        /**
         * Presenter first, then the event logger. Neither set depends on the other, so the order
         * carries no rule.
         */
        private TermsDisclaimerActivity injectTermsDisclaimerActivity(TermsDisclaimerActivity instance) {
            TermsDisclaimerActivity_MembersInjector.injectPresenter(instance, termsPresenter());
            TermsDisclaimerActivity_MembersInjector.injectFirebaseEventsLogger(instance,
                    DaggerMBodyComponent.this.firebaseEventsLogger());
            return instance;
        }
    }

    /**
     * Same shape as the disclaimer graph, and it yields the same TermsPresenter type. The
     * presenter comes from TermsActivity.TermsModule instead, so the two screens can build it
     * differently.
     */
    private final class TermsComponentImpl implements TermsActivity.TermsComponent {
        private final TermsActivity.TermsModule termsModule;

        private TermsComponentImpl(TermsActivity.TermsModule termsModule) {
            this.termsModule = termsModule;
        }

        private TermsPresenter termsPresenter() {
            return TermsActivity_TermsModule_ProvidesPresenterFactory.providesPresenter(termsModule,
                    DaggerMBodyComponent.this.provideUserModelProvider.get(),
                    DaggerMBodyComponent.this.providesRxPreferencesProvider.get());
        }

        @Override
        public void inject(TermsActivity termsActivity) {
            injectTermsActivity(termsActivity);
        }

        private TermsActivity injectTermsActivity(TermsActivity instance) {
            TermsActivity_MembersInjector.injectPresenter(instance, termsPresenter());
            TermsActivity_MembersInjector.injectFirebaseEventsLogger(instance,
                    DaggerMBodyComponent.this.firebaseEventsLogger());
            return instance;
        }
    }

    private final class SplashComponentImpl implements SplashActivity.SplashComponent {
        private final SplashActivity.SplashModule splashModule;

        private SplashComponentImpl(SplashActivity.SplashModule splashModule) {
            this.splashModule = splashModule;
        }

        /**
         * Needs four root bindings: database, REST API, Rx preferences and user model. Each is
         * fetched at injection time, so the splash screen is the first place an unassigned root
         * provider would fail.
         */
        private SplashPresenter splashPresenter() {
            return SplashActivity_SplashModule_ProvidesPresenterFactory.providesPresenter(splashModule,
                    DaggerMBodyComponent.this.providesMBodyDatabaseProvider.get(),
                    DaggerMBodyComponent.this.provideMBodyApiProvider.get(),
                    DaggerMBodyComponent.this.providesRxPreferencesProvider.get(),
                    DaggerMBodyComponent.this.provideUserModelProvider.get());
        }

        @Override
        public void inject(SplashActivity splashActivity) {
            injectSplashActivity(splashActivity);
        }

        /**
         * The splash activity gets no BaseActivity members here, only its presenter and the
         * new-version checker.
         */
        private SplashActivity injectSplashActivity(SplashActivity instance) {
            SplashActivity_MembersInjector.injectPresenter(instance, splashPresenter());
            SplashActivity_MembersInjector.injectNewVersionChecker(instance,
                    DaggerMBodyComponent.this.newVersionChecker());
            return instance;
        }
    }

    /**
     * Child graph for the shop list. Its presenter is built from the module plus the root user
     * model.
     */
    private final class ShopListComponentImpl implements ShopListComponent {
        private final ShopListModule shopListModule;

        private ShopListComponentImpl(ShopListModule shopListModule) {
            this.shopListModule = shopListModule;
        }

        private ShopListPresenter shopListPresenter() {
            return ShopListModule_ProvidesShopListPresenterFactory.providesShopListPresenter(shopListModule,
                    DaggerMBodyComponent.this.provideUserModelProvider.get());
        }

        @Override
        public void inject(ShopListActivity shopListActivity) {
            injectShopListActivity(shopListActivity);
        }

        /**
         * Base members first, then the shop-specific ones. The view modifier comes from the root's
         * developer settings module, just as it does for track screens.
         */
        private ShopListActivity injectShopListActivity(ShopListActivity instance) {
            BaseActivity_MembersInjector.injectMainThreadHandler(instance,
                    DaggerMBodyComponent.this.provideMainThreadHandlerProvider.get());
            BaseActivity_MembersInjector.injectPlanSelector(instance, DaggerMBodyComponent.this.planSelector());
            BaseActivity_MembersInjector.injectFirebaseEventsLogger(instance,
                    DaggerMBodyComponent.this.firebaseEventsLogger());
            ShopListActivity_MembersInjector.injectViewModifier(instance,
                    DeveloperSettingsModule_ProvideMainActivityViewModifierFactory.provideMainActivityViewModifier(DaggerMBodyComponent.this.developerSettingsModule));
            ShopListActivity_MembersInjector.injectPresenter(instance, shopListPresenter());
            ShopListActivity_MembersInjector.injectFormatter(instance,
                    DaggerMBodyComponent.this.providesHtmlFormatterProvider.get());
            ShopListActivity_MembersInjector.injectPicasso(instance,
                    DaggerMBodyComponent.this.providePicassoProvider.get());
            return instance;
        }
    }

    /**
     * Child graph for password reset. Its presenter depends only on the module and the REST API.
     */
    private final class ResetComponentImpl implements ResetPasswordActivity.ResetComponent {
        private final ResetPasswordActivity.ResetModule resetModule;

        private ResetComponentImpl(ResetPasswordActivity.ResetModule resetModule) {
            this.resetModule = resetModule;
        }

        private ResetPasswordPresenter resetPasswordPresenter() {
            return ResetPasswordActivity_ResetModule_ProvidesPresenterFactory.providesPresenter(resetModule,
                    DaggerMBodyComponent.this.provideMBodyApiProvider.get());
        }

        @Override
        public void inject(ResetPasswordActivity resetActivity) {
            injectResetPasswordActivity(resetActivity);
        }

        private ResetPasswordActivity injectResetPasswordActivity(ResetPasswordActivity instance) {
            BaseActivity_MembersInjector.injectMainThreadHandler(instance,
                    DaggerMBodyComponent.this.provideMainThreadHandlerProvider.get());
            BaseActivity_MembersInjector.injectPlanSelector(instance, DaggerMBodyComponent.this.planSelector());
            BaseActivity_MembersInjector.injectFirebaseEventsLogger(instance,
                    DaggerMBodyComponent.this.firebaseEventsLogger());
            ResetPasswordActivity_MembersInjector.injectPresenter(instance, resetPasswordPresenter());
            return instance;
        }
    }

    /**
     * Child graph for the recommended-products dialog.
     */
    private final class RecommendedProductsComponentImpl
            implements RecommendedProductsDialogFragment.RecommendedProductsComponent {
        private final RecommendedProductsDialogFragment.RecommendedProductsModule recommendedProductsModule;

        private RecommendedProductsComponentImpl(RecommendedProductsDialogFragment.RecommendedProductsModule recommendedProductsModule) {
            this.recommendedProductsModule = recommendedProductsModule;
        }

        /**
         * The return type is spelled out with its full package. The track graph also has a
         * recommendedProductsPresenter() method, and the imports alone do not settle which
         * presenter class is meant here.
         */
        private io.mbody360.tracker.more.ui.presenter.RecommendedProductsPresenter recommendedProductsPresenter() {
            // The only presenter here that is built from the event logger and nothing from the
            // user or preference bindings.
            return RecommendedProductsDialogFragment_RecommendedProductsModule_ProvidesPresenterFactory.providesPresenter(recommendedProductsModule,
                    DaggerMBodyComponent.this.firebaseEventsLogger());
        }

        @Override
        public void inject(RecommendedProductsDialogFragment recommendedProductsDialogFragment) {
            injectRecommendedProductsDialogFragment(recommendedProductsDialogFragment);
        }

        /**
         * The dialog gets just its presenter. No base-class injector is applied.
         */
        private RecommendedProductsDialogFragment injectRecommendedProductsDialogFragment(RecommendedProductsDialogFragment instance) {
            RecommendedProductsDialogFragment_MembersInjector.injectPresenter(instance, recommendedProductsPresenter());
            return instance;
        }
    }

    /**
     * Holds its RecipesModule and defines no inject or provision methods of its own.
     */
    private final class RecipesComponentImpl implements RecipesComponent {
        private final RecipesModule recipesModule;

        private RecipesComponentImpl(RecipesModule recipesModule) {
            this.recipesModule = recipesModule;
        }
    }
}
