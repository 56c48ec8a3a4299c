/*
 * Tells Dagger how to build the main area's presenters, view models and chart axis formatter. Each
 * provider method only calls a constructor with the dependencies Dagger passes in. None of the
 * methods carries a scope annotation, so every injection point receives a new object. All of them
 * except the axis formatter take the user model bound in the graph. Qualifiers tell apart bindings
 * of the same type: the DeviceToken and PushNotificationsEnable preferences and the named HTML
 * formatter.
 */
package io.mbody360.tracker.main;

import android.content.Context;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;

import dagger.Module;
import dagger.Provides;

import io.mbody360.tracker.api.UserModel;
import io.mbody360.tracker.checkers.NewTrackChecker;
import io.mbody360.tracker.fitbit.FitbitSDK;
import io.mbody360.tracker.main.others.TimeHelper;
import io.mbody360.tracker.main.ui.presenters.CountDownPresenter;
import io.mbody360.tracker.main.ui.presenters.MainPresenter;
import io.mbody360.tracker.main.ui.presenters.VideosPresenter;
import io.mbody360.tracker.model.EMBUnitSystem;
import io.mbody360.tracker.more.ui.presenter.DocumentsPresenter;
import io.mbody360.tracker.more.ui.presenter.SupplementPresenter;
import io.mbody360.tracker.more.ui.presenter.SupplementsPresenter;
import io.mbody360.tracker.network.UrlCreator;
import io.mbody360.tracker.reports.utils.XAxisFormatter;
import io.mbody360.tracker.reports.viewmodels.ReportsDetailViewModel;
import io.mbody360.tracker.reports.viewmodels.ReportsViewModel;
import io.mbody360.tracker.settings.DeviceToken;
import io.mbody360.tracker.settings.PushNotificationsEnable;
import io.mbody360.tracker.ui.formatters.HtmlFormatter;
import io.mbody360.tracker.ui.other.InputHelper;
import io.mbody360.tracker.utils.UrlUtils;

import javax.inject.Named;

@Module
public class MainModule {

    @Provides
    public VideosPresenter providesVideosPresenter(UserModel userModel) {
        return new VideosPresenter(userModel);
    }

    /**
     * The two Preference parameters are distinguished only by their DeviceToken and
     * PushNotificationsEnable qualifiers. fitbitSDK is passed second, ahead of both preferences,
     * so keep MainPresenter's constructor order when editing this call.
     */
    @Provides
    public MainPresenter providesMainPresenter(UserModel userModel, @DeviceToken Preference<String> deviceTokenPreference, @PushNotificationsEnable Preference<Boolean> pushNotificationsEnablePreference, RxSharedPreferences prefs, FitbitSDK fitbitSDK, NewTrackChecker newTrackChecker) {
        return new MainPresenter(userModel,fitbitSDK,deviceTokenPreference,pushNotificationsEnablePreference,prefs,newTrackChecker);
    }

    @Provides
    public CountDownPresenter providesCountDownPresenter(UserModel userModel, UrlCreator urlCreator) {
        return new CountDownPresenter(userModel, urlCreator);
    }

    @Provides
    public DocumentsPresenter providesDocumentsPresenter(UserModel userModel) {
        return new DocumentsPresenter(userModel);
    }

    @Provides
    public SupplementsPresenter providesSupplementsPresenter(UserModel userModel, UrlUtils urlUtils, Context appContext) {
        return new SupplementsPresenter(userModel, urlUtils, appContext);
    }

    /**
     * The Named qualifier selects one specific HtmlFormatter binding. The graph must offer an
     * HtmlFormatter with exactly the supplement_html_formatter name, or the component will not
     * build.
     */
    @Provides
    public SupplementPresenter providesSupplementPresenter(UserModel userModel, @Named("supplement_html_formatter") HtmlFormatter htmlFormatter, UrlUtils urlUtils, Context appContext) {
        return new SupplementPresenter(userModel, htmlFormatter, urlUtils, appContext);
    }

    @Provides
    public ReportsViewModel providesReportsViewModel(UserModel userModel, TimeHelper timeHelper) {
        return new ReportsViewModel(userModel, timeHelper);
    }

    /**
     * sunSystem receives whatever EMBUnitSystem the graph binds, so reports follow that unit
     * system. The RxSharedPreferences is the same unqualified type the main presenter takes.
     */
    @Provides
    public ReportsDetailViewModel providesReportsDetailViewModel(UserModel userModel, EMBUnitSystem sunSystem, InputHelper inputHelper, TimeHelper timeHelper, RxSharedPreferences rxSharedPreferences) {
        return new ReportsDetailViewModel(userModel, sunSystem, inputHelper, timeHelper, rxSharedPreferences);
    }

    @Provides
    public XAxisFormatter providesXAxisFormatter(TimeHelper timeHelper) {
        return new XAxisFormatter(timeHelper);
    }
}
