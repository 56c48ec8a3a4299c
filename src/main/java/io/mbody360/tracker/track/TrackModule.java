/*
 * Supplies the presenters of the tracking screens to Dagger, binding each one to the day number
 * passed in when the module is constructed. Each @Provides method takes its other dependencies,
 * such as TrackModel, SharedPreferences, TimeHelper or Fitbit objects, as parameters resolved by
 * the graph. It then calls the presenter constructor with dayNumber in the position that
 * constructor expects. None of the methods carry a scope, so Dagger calls them again for each
 * request and every injection gets a fresh presenter. The same holds for TrackModel, which the
 * last method builds anew from the UserModel each time a presenter needs one.
 */
package io.mbody360.tracker.track;

import android.content.Context;
import android.content.SharedPreferences;

import com.f2prateek.rx.preferences.RxSharedPreferences;

import dagger.Provides;

import io.mbody360.tracker.api.TrackModel;
import io.mbody360.tracker.api.UserModel;
import io.mbody360.tracker.fitbit.FitbitModel;
import io.mbody360.tracker.fitbit.FitbitSDK;
import io.mbody360.tracker.main.others.TimeHelper;
import io.mbody360.tracker.model.EMBUnitSystem;
import io.mbody360.tracker.network.UrlCreator;
import io.mbody360.tracker.track.presenters.ConditionsPresenter;
import io.mbody360.tracker.track.presenters.CustomBloodPressurePresenter;
import io.mbody360.tracker.track.presenters.CustomBloodSugarPresenter;
import io.mbody360.tracker.track.presenters.CustomHeartRateVariabilityPresenter;
import io.mbody360.tracker.track.presenters.CustomTemperaturePresenter;
import io.mbody360.tracker.track.presenters.DayInfoPresenter;
import io.mbody360.tracker.track.presenters.EliminationPresenter;
import io.mbody360.tracker.track.presenters.MealPresenter;
import io.mbody360.tracker.track.presenters.MedicationEntryPresenter;
import io.mbody360.tracker.track.presenters.MedicationPresenter;
import io.mbody360.tracker.track.presenters.MedicationSelectionPresenter;
import io.mbody360.tracker.track.presenters.MovementPresenter;
import io.mbody360.tracker.track.presenters.MyProductsPresenter;
import io.mbody360.tracker.track.presenters.NotesPresenter;
import io.mbody360.tracker.track.presenters.NutritionPresenter;
import io.mbody360.tracker.track.presenters.PurchasedProductDetailsPresenter;
import io.mbody360.tracker.track.presenters.QuickLinksPresenter;
import io.mbody360.tracker.track.presenters.RecommendedProductsPresenter;
import io.mbody360.tracker.track.presenters.TrackBodyPresenter;
import io.mbody360.tracker.track.presenters.TrackDayPresenter;
import io.mbody360.tracker.track.presenters.TrackSupplementsPresenter;
import io.mbody360.tracker.track.presenters.graphs.ExercisePresenter;
import io.mbody360.tracker.track.presenters.graphs.FastingPresenter;
import io.mbody360.tracker.track.presenters.graphs.MeditationPresenter;
import io.mbody360.tracker.track.presenters.graphs.MoodPresenter;
import io.mbody360.tracker.track.presenters.graphs.SleepPresenter;
import io.mbody360.tracker.ui.other.InputHelper;
import io.mbody360.tracker.utils.UrlUtils;

@dagger.Module
public class TrackModule {
    /**
     * Day index shared by every day-bound presenter this module builds. It is fixed for the life
     * of the module, so showing another day needs a new TrackModule and therefore a new
     * subcomponent.
     */
    private final int dayNumber;

    /**
     * No range check is done here; the value, zero or negative included, is passed through
     * unchanged to the presenters.
     */
    public TrackModule(int dayNumber) {
        this.dayNumber = dayNumber;
    }

    /**
     * TrackDayPresenter takes dayNumber second, after the model, unlike most presenters here,
     * which take it first.
     */
    @Provides public TrackDayPresenter providesTrackDayPresenter(TrackModel model, UrlCreator urlCreator,
                                                          SharedPreferences sp, TimeHelper timeHelper) {
        return new TrackDayPresenter(model, dayNumber, urlCreator, sp, timeHelper);
    }

    @Provides public TrackBodyPresenter providesTrackBodyPresenter(TrackModel model, SharedPreferences sp) {
        return new TrackBodyPresenter(dayNumber, model, sp);
    }

    @Provides public DayInfoPresenter providesDayInfoPresenter(TrackModel model) {
        return new DayInfoPresenter(dayNumber, model);
    }

    @Provides public ExercisePresenter providesExercisePresenter(TrackModel model) {
        return new ExercisePresenter(dayNumber, model);
    }

    @Provides public CustomTemperaturePresenter providesCustomTemperaturePresenter(TrackModel model) {
        return new CustomTemperaturePresenter(dayNumber, model);
    }

    @Provides public CustomHeartRateVariabilityPresenter providesCustomHeartRateVariabilityPresenter(
            TrackModel model) {
        return new CustomHeartRateVariabilityPresenter(dayNumber, model);
    }

    @Provides public CustomBloodSugarPresenter providesCustomBloodSugarPresenter(TrackModel model) {
        return new CustomBloodSugarPresenter(dayNumber, model);
    }

    @Provides public CustomBloodPressurePresenter providesCustomBloodPressurePresenter(TrackModel model,
                                                              SharedPreferences sp) {
        return new CustomBloodPressurePresenter(dayNumber, model, sp);
    }

    /**
     * The argument order differs from this method's parameters: prefs is passed before userModel,
     * and the Fitbit model and SDK come last.
     */
    @Provides public MovementPresenter providesMovementPresenter(TrackModel model, UserModel userModel,
                                                          RxSharedPreferences prefs, FitbitModel fitbitModel,
                                                          FitbitSDK fitbitSDK) {
        return new MovementPresenter(dayNumber, model, prefs, userModel, fitbitModel, fitbitSDK);
    }

    @Provides public MealPresenter providesMealPresenter(TrackModel model, TimeHelper timeHelper,
                                                  UserModel userModel) {
        return new MealPresenter(dayNumber, model, timeHelper, userModel);
    }

    @Provides public NutritionPresenter providesNutritionCategoriesPresenter(TrackModel model) {
        return new NutritionPresenter(dayNumber, model);
    }

    @Provides public MoodPresenter providesMoodPresenter(TrackModel model) {
        return new MoodPresenter(dayNumber, model);
    }

    @Provides public MeditationPresenter providesMeditationGraphPresenter(TrackModel model) {
        return new MeditationPresenter(dayNumber, model);
    }

    @Provides public SleepPresenter providesSleepGraphPresenter(TrackModel model) {
        return new SleepPresenter(dayNumber, model);
    }

    @Provides public FastingPresenter providesFastingGraphPresenter(TrackModel model) {
        return new FastingPresenter(dayNumber, model);
    }

    @Provides public EliminationPresenter providesEliminationPresenter(TrackModel model) {
        return new EliminationPresenter(dayNumber, model);
    }

    @Provides public io.mbody360.tracker.track.presenters.SleepPresenter providesSleepPresenter(TrackModel model,
                                                    EMBUnitSystem unitSystem, InputHelper inputHelper) {
        return new io.mbody360.tracker.track.presenters.SleepPresenter(dayNumber, model, unitSystem, inputHelper);
    }

    @Provides public NotesPresenter providesNotesPresenter(TrackModel model) {
        return new NotesPresenter(dayNumber, model);
    }

    @Provides public ConditionsPresenter providesConditionsPresenter(TrackModel model) {
        return new ConditionsPresenter(dayNumber, model);
    }

    @Provides public MedicationPresenter providesMedicationPresenter(TrackModel model) {
        return new MedicationPresenter(dayNumber, model);
    }

    @Provides public MedicationSelectionPresenter providesMedicationSelectionPresenter(TrackModel model) {
        return new MedicationSelectionPresenter(dayNumber, model);
    }

    @Provides public MedicationEntryPresenter providesMedicationEntryPresenter(TrackModel model) {
        return new MedicationEntryPresenter(dayNumber, model);
    }

    @Provides public RecommendedProductsPresenter providesRecommendedProductsPresenter(TrackModel model) {
        return new RecommendedProductsPresenter(dayNumber, model);
    }

    @Provides public MyProductsPresenter providesMyProductsPresenter(TrackModel model) {
        return new MyProductsPresenter(dayNumber, model);
    }

    /**
     * Same split as the sleep presenters: this binds the track.presenters MeditationPresenter,
     * while providesMeditationGraphPresenter binds the one imported from the graphs package.
     */
    @Provides public io.mbody360.tracker.track.presenters.MeditationPresenter providesMeditationPresenter(
            TrackModel model) {
        return new io.mbody360.tracker.track.presenters.MeditationPresenter(dayNumber, model);
    }

    /**
     * Context is taken from the graph, so the presenter holds whichever Context binding the
     * enclosing graph offers.
     */
    @Provides public TrackSupplementsPresenter providesSupplementsPresenter(TrackModel model, UrlUtils urlUtils,
                                                                     Context context) {
        return new TrackSupplementsPresenter(dayNumber, model, urlUtils, context);
    }

    /**
     * This presenter and QuickLinksPresenter are the only presenters here that are not given
     * dayNumber.
     */
    @Provides public PurchasedProductDetailsPresenter providesPurchasedProductDetailsPresenter(TrackModel trackModel) {
        return new PurchasedProductDetailsPresenter(trackModel);
    }

    /**
     * The constructor takes SharedPreferences before TimeHelper, the reverse of this method's
     * parameters, so keep the call's argument order when editing.
     */
    @Provides public QuickLinksPresenter providesQuickLinksPresenter(TrackModel trackModel, TimeHelper timeHelper,
                                                              SharedPreferences sp) {
        return new QuickLinksPresenter(trackModel, sp, timeHelper);
    }

    /**
     * Because this binding is unscoped, it builds a separate TrackModel for every presenter that
     * asks for one, even within a single injection. Presenters therefore do not share a TrackModel
     * through this binding.
     */
    @Provides public TrackModel providesTrackModel(UserModel model) {
        return new TrackModel(model);
    }
}
