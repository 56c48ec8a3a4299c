package io.mbody360.tracker.reports.di;

import com.f2prateek.rx.preferences.RxSharedPreferences;

import dagger.Provides;

import io.mbody360.tracker.api.UserModel;
import io.mbody360.tracker.main.others.TimeHelper;
import io.mbody360.tracker.model.EMBUnitSystem;
import io.mbody360.tracker.reports.viewmodels.ReportsDetailViewModel;
import io.mbody360.tracker.ui.other.InputHelper;

/**
 * Despite the method's name, it provides the ReportsDetailViewModel that the view model map
 * registers under that class.
 */
@dagger.Module
public class ReportsModule {

  @Provides
  public ReportsDetailViewModel providesReportsViewModel(UserModel userModel,
      EMBUnitSystem unitSystem, InputHelper inputHelper, TimeHelper timeHelper,
      RxSharedPreferences prefs) {
    return new ReportsDetailViewModel(userModel, unitSystem, inputHelper, timeHelper, prefs);
  }
}
