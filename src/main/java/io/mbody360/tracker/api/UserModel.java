package io.mbody360.tracker.api;

import android.text.TextUtils;

import androidx.core.util.Pair;
import androidx.work.WorkManager;

import com.f2prateek.rx.preferences.RxSharedPreferences;

import io.mbody360.tracker.api.entities.login.LoginModel;
import io.mbody360.tracker.api.entities.video.VimeoVideoResponse;
import io.mbody360.tracker.api.entities.video.YoutubeVideoResponse;
import io.mbody360.tracker.db.MBodyDatabase;
import io.mbody360.tracker.db.entity.relations.GoalTrackEntryWithType;
import io.mbody360.tracker.db.entity.relations.PlanWithPrePostDays;
import io.mbody360.tracker.db.entity.relations.PractitionerWithPhones;
import io.mbody360.tracker.db.entity.relations.TrackWithClientAndPlan;
import io.mbody360.tracker.db.model.EMBBodyParameter;
import io.mbody360.tracker.db.model.EMBClient;
import io.mbody360.tracker.db.model.EMBCondition;
import io.mbody360.tracker.db.model.EMBConditionCategory;
import io.mbody360.tracker.db.model.EMBDayMoment;
import io.mbody360.tracker.db.model.EMBEntity;
import io.mbody360.tracker.db.model.EMBExercise;
import io.mbody360.tracker.db.model.EMBExerciseCategory;
import io.mbody360.tracker.db.model.EMBGoalTrackEntry;
import io.mbody360.tracker.db.model.EMBGoalType;
import io.mbody360.tracker.db.model.EMBNoteDayEntry;
import io.mbody360.tracker.db.model.EMBPlan;
import io.mbody360.tracker.db.model.EMBPractitioner;
import io.mbody360.tracker.db.model.EMBSleepQuality;
import io.mbody360.tracker.db.model.EMBStoolQuality;
import io.mbody360.tracker.db.model.EMBTrack;
import io.mbody360.tracker.db.model.EMBTrackDay;
import io.mbody360.tracker.db.model.EMBVideo;
import io.mbody360.tracker.main.ui.fragments.model.Video;
import io.mbody360.tracker.more.ui.models.GoalValue;
import io.mbody360.tracker.network.HttpMBodyInterceptor;
import io.mbody360.tracker.notifications.helper.PlanRemindersHelper;
import io.mbody360.tracker.notifications.helper.SupplementsDetailRemindersHelper;
import io.mbody360.tracker.utils.SharedPrefsConstants;
import io.mbody360.tracker.workers.assets.DownloadAssetsWorker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import rx.Observable;

/**
 * The logged-in user's data: signs in against the backend, keeps the client, practitioner and
 * tracks in the database, and reads the current track, plan, goals and videos.
 */
public class UserModel {
  /** Entry kind of notes on the backend (the PlanModel.Day field). */
  private static final String NOTE_KIND = "noteEntries";

  public final MBodyDatabase db;
  private final MBodyRestApi api;
  private final MBodyYoutubeApi youtubeApi;
  private final MBodyVimeoApi vimeoApi;
  private final RxSharedPreferences prefs;
  private final WorkManager workManager;
  private final PlanRemindersHelper planRemindersHelper;
  private final SupplementsDetailRemindersHelper supplementsDetailRemindersHelper;
  private final int dbVersion;

  public UserModel(MBodyDatabase db, MBodyRestApi api, MBodyYoutubeApi youtubeApi,
      MBodyVimeoApi vimeoApi, RxSharedPreferences prefs, WorkManager workManager,
      PlanRemindersHelper planRemindersHelper,
      SupplementsDetailRemindersHelper supplementsDetailRemindersHelper, int dbVersion) {
    this.db = db;
    this.api = api;
    this.youtubeApi = youtubeApi;
    this.vimeoApi = vimeoApi;
    this.prefs = prefs;
    this.workManager = workManager;
    this.planRemindersHelper = planRemindersHelper;
    this.supplementsDetailRemindersHelper = supplementsDetailRemindersHelper;
    this.dbVersion = dbVersion;
  }

  /**
   * Signs in; keeps the session token, the client, its practitioner and its tracks, makes the
   * first active track the current one, and fetches the configuration lists.
   */
  public Observable<LoginModel> login(String email, String password) {
    return api.login(new LoginModel.Credentials(email, password)).map(login -> {
      prefs.getString(HttpMBodyInterceptor.TOKEN_KEY).set(login.token);
      prefs.getString(SharedPrefsConstants.CURRENT_CLIENT_KEY).set(login.clientId);
      prefs.getString(SharedPrefsConstants.EMAIL_KEY).set(email);
      EMBClient client = currentClient();
      if (client == null) {
        client = new EMBClient();
        client.serverId = login.clientId;
      }
      client.email = email;
      client.firstName = login.firstName;
      client.lastName = login.lastName;
      prefs.getString(SharedPrefsConstants.PRACTICE_NAME_KEY).set(login.practiceName);
      if (login.practitioner != null) {
        client.practicionerId = EMBPractitioner.update(db, login.practitioner).id;
      }
      client.id = client.save(db);
      storePlans(login.clientId, login.tracks);
      EMBTrack.update(db, client, login.tracks);
      storeDays(login.clientId, login.tracks);
      for (LoginModel.Track track : login.tracks) {
        if (Boolean.TRUE.equals(track.active)) {
          prefs.getString(SharedPrefsConstants.CURRENT_TRACK_KEY).set(track.id);
          break;
        }
      }
      prefs.getBoolean(SharedPrefsConstants.LOGGED_IN_KEY).set(true);
      return login;
    }).flatMap(login -> refreshConfiguration().map(done -> login));
  }

  /** Sets the signed-in client's new password on the backend. */
  public Observable<Void> changePassword(String password) {
    return api.changePassword(prefs.getString(SharedPrefsConstants.CURRENT_CLIENT_KEY).get(),
        new LoginModel.Credentials(prefs.getString(SharedPrefsConstants.EMAIL_KEY).get(), password));
  }

  /**
   * Fetches the configuration lists (body parameters, sleep qualities, goal types, day moments,
   * stool qualities, conditions and exercises by category) and stores them.
   */
  public Observable<Boolean> refreshConfiguration() {
    return api.configurationList(EMBBodyParameter.LIST_NAME)
        .doOnNext(list -> EMBBodyParameter.update(db, list))
        .flatMap(stored -> api.configurationList(EMBSleepQuality.LIST_NAME))
        .doOnNext(list -> EMBSleepQuality.update(db, list))
        .flatMap(stored -> api.configurationList(EMBGoalType.LIST_NAME))
        .doOnNext(list -> EMBGoalType.update(db, list))
        .flatMap(stored -> api.configurationList(EMBDayMoment.LIST_NAME))
        .doOnNext(list -> EMBDayMoment.update(db, list))
        .flatMap(stored -> api.configurationList(EMBStoolQuality.LIST_NAME))
        .doOnNext(list -> EMBStoolQuality.update(db, list))
        .flatMap(stored -> api.configurationList(EMBConditionCategory.LIST_NAME))
        .flatMapIterable(list -> list.items)
        .concatMap(item -> api.conditions(item.id)
            .doOnNext(conditions -> EMBCondition.update(db, EMBConditionCategory.update(db, item), conditions)))
        .toList()
        .flatMap(stored -> api.configurationList(EMBExerciseCategory.LIST_NAME))
        .flatMapIterable(list -> list.items)
        .concatMap(item -> api.exercises(item.id)
            .doOnNext(exercises -> EMBExercise.update(db, EMBExerciseCategory.update(db, item), exercises)))
        .toList()
        .flatMap(stored -> refreshPages())
        .doOnNext(stored -> DownloadAssetsWorker.scheduleJob(workManager))
        .map(stored -> true);
  }

  /** Fetches the addresses of the terms and privacy pages and keeps them under the keys that the screens read. */
  public Observable<Boolean> refreshPages() {
    return api.pages().map(pages -> {
      for (String key : new String[] {"tos_url", "privacy_policy_url"}) {
        prefs.getString(key).set(pages.get(key));
      }
      return true;
    });
  }

  /** Hands the backend the device's push token while push is on, and clears it there when off. */
  public Observable<Void> setDeviceToken(boolean pushEnabled, String token) {
    return api.setDeviceToken(prefs.getString(SharedPrefsConstants.CURRENT_CLIENT_KEY).get(),
        new LoginModel.Device(pushEnabled ? token : null));
  }

  /** Fetches the client's tracks again and stores them. */
  public Observable<List<LoginModel.Track>> refreshTracks() {
    String clientId = prefs.getString(SharedPrefsConstants.CURRENT_CLIENT_KEY).get();
    return api.tracks(clientId).map(tracks -> {
      storePlans(clientId, tracks);
      EMBTrack.update(db, currentClient(), tracks);
      storeDays(clientId, tracks);
      return tracks;
    });
  }

  /** Fetches and stores the plan content of each track whose plan isn't stored yet. */
  private void storePlans(String clientId, List<LoginModel.Track> tracks) {
    for (LoginModel.Track track : tracks) {
      if (EMBPlan.getByServerId(db, track.id) == null) {
        EMBPlan.update(db, track.id, api.plan(clientId, track.id).toBlocking().first());
      }
    }
  }

  /** Fetches and stores the days, with their entries, of each track that has none stored. */
  private void storeDays(String clientId, List<LoginModel.Track> tracks) {
    for (LoginModel.Track track : tracks) {
      TrackWithClientAndPlan stored = EMBTrack.getByServerId(db, track.id, false);
      if (stored != null && EMBTrackDay.findByTrackIdAndDay(db, stored.getTrack().id, 1) == null) {
        EMBTrackDay.update(db, api.days(clientId, track.id).toBlocking().first(), stored.getTrack());
      }
    }
  }

  /** The stored client of the logged-in user, or null. */
  private EMBClient currentClient() {
    String clientId = prefs.getString(SharedPrefsConstants.CURRENT_CLIENT_KEY).get();
    for (TrackWithClientAndPlan track : EMBTrack.getAll(db)) {
      if (track.getClient() != null && track.getClient().serverId.equals(clientId)) {
        return track.getClient();
      }
    }
    return null;
  }

  /** The track chosen as current; errors when there is none. */
  public Observable<TrackWithClientAndPlan> getCurrentTrack() {
    return Observable.fromCallable(() -> {
      String serverId = prefs.getString(SharedPrefsConstants.CURRENT_TRACK_KEY).get();
      TrackWithClientAndPlan track = serverId == null ? null : EMBTrack.getByServerId(db, serverId, true);
      if (track == null) {
        throw new IllegalStateException("No current track");
      }
      return track;
    });
  }

  /** The current track's plan with its pre- and post-plan days. */
  public Observable<PlanWithPrePostDays> getPlan() {
    return getCurrentTrack().map(TrackWithClientAndPlan::getPlanRel);
  }

  /** 0 morning (before 12), 1 afternoon (before 18), 2 evening. */
  public int partOfDay() {
    int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    return hour < 12 ? 0 : hour < 18 ? 1 : 2;
  }

  /** Count of chat messages not read yet, as the messages service keeps it. */
  public int getUnreadMessages() {
    return prefs.getInteger("unread_messages", 0).get();
  }

  /** Deletes a note on the backend; a note never uploaded has nothing to delete there. */
  public Observable<Void> deleteNoteEntryFromServer(TrackWithClientAndPlan track,
      EMBNoteDayEntry note) {
    if (note.serverId == null) {
      return Observable.just(null);
    }
    return api.deleteEntry(track.getClient().serverId, track.getTrack().serverId, NOTE_KIND,
        note.serverId);
  }

  /** Fetches the practitioner, stores them with their phones and returns the stored row. */
  public Observable<PractitionerWithPhones> getPractitionerProfile(String practitionerServerId) {
    return api.practitioner(practitionerServerId).map(practitioner -> {
      EMBPractitioner.update(db, practitioner);
      return db.embPractitionerDao().getWithPhones(practitionerServerId);
    });
  }

  /** Moves the current track's dates on the backend, stores them and reschedules reminders. */
  public Observable<TrackWithClientAndPlan> setNewDates(Date start, Date end) {
    SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
    return getCurrentTrack().flatMap(track -> api.setTrackDates(track.getClient().serverId,
        track.getTrack().serverId,
        new LoginModel.TrackDates(format.format(start), format.format(end))).map(changed -> {
          List<LoginModel.Track> tracks = new ArrayList<>();
          tracks.add(changed);
          EMBTrack.update(db, track.getClient(), tracks);
          TrackWithClientAndPlan updated = EMBTrack.getByServerId(db, changed.id, true);
          planRemindersHelper.scheduleNextReminder(updated, null);
          return updated;
        }));
  }

  /** The current plan's videos. */
  public Observable<List<EMBVideo>> getVideos() {
    return getCurrentTrack().map(track -> db.embVideoDao().getByPlanId(track.getTrack().planId));
  }

  public Observable<List<Video>> getYoutubeVideos(List<EMBVideo> videos) {
    List<String> ids = new ArrayList<>();
    for (EMBVideo video : videos) {
      if ("YOUTUBE".equalsIgnoreCase(video.type)) {
        ids.add(video.videoKey);
      }
    }
    if (ids.isEmpty()) {
      return Observable.just(new ArrayList<>());
    }
    return youtubeApi.videos(TextUtils.join(",", ids), "snippet,contentDetails").map(response -> {
      List<Video> result = new ArrayList<>();
      for (YoutubeVideoResponse.YoutubeVideo item : response.items) {
        for (EMBVideo video : videos) {
          if (item.id.equals(video.videoKey)) {
            result.add(Video.create(item, video));
          }
        }
      }
      return result;
    });
  }

  public Observable<List<Video>> getVimeoVideos(List<EMBVideo> videos) {
    return Observable.from(videos)
        .filter(video -> "VIMEO".equalsIgnoreCase(video.type))
        .concatMap(video -> vimeoApi.video(video.videoKey)
            .map((VimeoVideoResponse response) -> Video.create(response, video)))
        .toList();
  }

  /** All goal types, with the track's goal values. */
  public Observable<Pair<List<EMBGoalType>, List<GoalTrackEntryWithType>>> getTrackGoals(
      EMBTrack track) {
    return Observable.fromCallable(
        () -> new Pair<>(db.embGoalTypeDao().getAll(), track.goals(db)));
  }

  /** Stores the changed goal values of the current track for upload; returns how many. */
  public int saveGoalParamValues(Map<GoalValue, Float> values) {
    TrackWithClientAndPlan track = getCurrentTrack().toBlocking().first();
    List<EMBGoalType> types = db.embGoalTypeDao().getAll();
    for (Map.Entry<GoalValue, Float> each : values.entrySet()) {
      EMBGoalType type = null;
      for (EMBGoalType candidate : types) {
        if (candidate.id == each.getKey().getTypeId()) {
          type = candidate;
        }
      }
      GoalTrackEntryWithType stored = EMBGoalTrackEntry.getByTrackIdAndGoal(db, track.getTrack(), type);
      EMBGoalTrackEntry entry = stored != null && stored.getEntry() != null
          ? stored.getEntry() : new EMBGoalTrackEntry();
      entry.trackId = track.getTrack().id;
      entry.goalTypeId = type.id;
      entry.value = each.getValue();
      entry.timestamp = System.currentTimeMillis();
      entry.syncStatus = EMBEntity.HAS_LOCAL_CHANGE;
      entry.save(db);
    }
    return values.size();
  }

  /** Marks the goal type with these tags as favourite or not; -1 when there is no such type. */
  public Observable<Integer> saveFavouriteGoal(String tags, Boolean favourite) {
    return Observable.fromCallable(() -> {
      EMBGoalType type = EMBGoalType.getWithTag(db, tags);
      if (type == null) {
        return -1;
      }
      type.isFavourite = Boolean.TRUE.equals(favourite);
      type.save(db);
      return 1;
    });
  }
}
