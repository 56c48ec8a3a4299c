/*
 * Declares a Dagger subcomponent that fills the @Inject members of the tracking screens, the graph
 * fragments, a fasting timer service and a calendar dialog, using presenters built by TrackModule
 * and bindings from FitbitModule. Each inject overload takes one concrete type, and Dagger picks
 * the overload by the static type of the argument, so a caller holding a subclass reference gets
 * that subclass's fields filled. TrackModule has no no-argument constructor, so a TrackModule
 * carrying the day number must be handed in when this subcomponent is created. Every day-bound
 * presenter resolved here is then tied to that one day.
 */
package io.mbody360.tracker.track;

import dagger.Subcomponent;

import io.mbody360.tracker.fitbit.FitbitModule;
import io.mbody360.tracker.main.ui.activities.MedicationProductsActivity;
import io.mbody360.tracker.main.ui.fragments.QuickLinksFragment;
import io.mbody360.tracker.track.activities.MedicationSelectionActivity;
import io.mbody360.tracker.track.activities.TrackBaseActivity;
import io.mbody360.tracker.track.activities.TrackBloodPressureActivity;
import io.mbody360.tracker.track.activities.TrackBloodSugarActivity;
import io.mbody360.tracker.track.activities.TrackBodyActivity;
import io.mbody360.tracker.track.activities.TrackConditionActivity;
import io.mbody360.tracker.track.activities.TrackEliminationActivity;
import io.mbody360.tracker.track.activities.TrackHeartRateVariabilityActivity;
import io.mbody360.tracker.track.activities.TrackMealActivity;
import io.mbody360.tracker.track.activities.TrackMedicationActivity;
import io.mbody360.tracker.track.activities.TrackMeditationActivity;
import io.mbody360.tracker.track.activities.TrackMovementActivity;
import io.mbody360.tracker.track.activities.TrackNotesActivity;
import io.mbody360.tracker.track.activities.TrackNutritionActivity;
import io.mbody360.tracker.track.activities.TrackSleepActivity;
import io.mbody360.tracker.track.activities.TrackSupplementsActivity;
import io.mbody360.tracker.track.activities.TrackTemperatureActivity;
import io.mbody360.tracker.track.fragments.DayInfoFragment;
import io.mbody360.tracker.track.fragments.MyProductsFragment;
import io.mbody360.tracker.track.fragments.RecommendedProductsFragment;
import io.mbody360.tracker.track.fragments.SingleGoalFragment;
import io.mbody360.tracker.track.fragments.TrackDayFragment;
import io.mbody360.tracker.track.fragments.graphs.ExerciseGraphFragment;
import io.mbody360.tracker.track.fragments.graphs.FastingGraphFragment;
import io.mbody360.tracker.track.fragments.graphs.MeditationGraphFragment;
import io.mbody360.tracker.track.fragments.graphs.MoodGraphFragment;
import io.mbody360.tracker.track.fragments.graphs.SleepGraphFragment;
import io.mbody360.tracker.track.others.customCalendar.CustomCalendarDialogFragment;
import io.mbody360.tracker.track.services.IntermittentFastingTimerService;

/**
 * TrackModule asks for SharedPreferences, TimeHelper, UserModel and other types it does not
 * provide itself. These must come from FitbitModule or from the component this subcomponent is
 * created from, or Dagger rejects the graph at build time.
 */
@Subcomponent(modules = {TrackModule.class, FitbitModule.class})
public interface TrackComponent {

    // Members injection for TrackBaseActivity fills only the fields declared on it and its
    // supertypes. A subclass passed through this overload keeps its own @Inject fields empty, so a
    // subclass with such fields needs its own overload here.
    void inject(TrackBaseActivity activity);

    void inject(TrackDayFragment fragment);

    void inject(SingleGoalFragment fragment);

    void inject(TrackBodyActivity activity);

    void inject(DayInfoFragment fragment);

    void inject(ExerciseGraphFragment fragment);

    void inject(TrackMealActivity activity);

    void inject(TrackNutritionActivity activity);

    void inject(MoodGraphFragment fragment);

    void inject(TrackMeditationActivity activity);

    void inject(MeditationGraphFragment fragment);

    void inject(SleepGraphFragment fragment);

    void inject(FastingGraphFragment fragment);

    void inject(TrackEliminationActivity activity);

    void inject(TrackSleepActivity activity);

    void inject(TrackNotesActivity activity);

    void inject(TrackConditionActivity activity);

    void inject(TrackMedicationActivity activity);

    void inject(TrackHeartRateVariabilityActivity activity);

    void inject(TrackBloodPressureActivity activity);

    void inject(TrackTemperatureActivity activity);

    void inject(TrackMovementActivity activity);

    void inject(TrackBloodSugarActivity activity);

    void inject(MedicationSelectionActivity activity);

    void inject(TrackSupplementsActivity activity);

    void inject(MedicationProductsActivity activity);

    void inject(MyProductsFragment fragment);

    void inject(RecommendedProductsFragment fragment);

    // Services are injected from this graph too, so anything this service asks for must be
    // bindable from these modules or from the enclosing component.
    void inject(IntermittentFastingTimerService fastingTimerService);

    void inject(CustomCalendarDialogFragment customCalendarDialogFragment);

    void inject(QuickLinksFragment fragment);
}
