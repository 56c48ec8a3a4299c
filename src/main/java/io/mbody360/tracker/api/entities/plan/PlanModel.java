package io.mbody360.tracker.api.entities.plan;

import java.util.ArrayList;
import java.util.List;

/**
 * Server DTOs for a track's days, their entries and the plan content. Every entry carries the
 * server id and the server timestamp of its last change.
 */
public class PlanModel {

  public static class TrackDayResponse {
    public List<Day> days = new ArrayList<>();
  }

  /** One track day as the server returns it; lists are empty, single entries null, when absent. */
  public static class Day {
    public String id;
    public int number;
    public List<BodyEntry> bodyEntry;
    public List<ConditionEntry> conditionEntries = new ArrayList<>();
    public EliminationEntry eliminationEntry;
    public List<ExerciseEntry> exercisesEntries = new ArrayList<>();
    public MeditationEntry meditationEntry;
    public NoteEntry noteEntry;
    public List<NoteEntry> noteEntries = new ArrayList<>();
    public List<NutritionEntry> nutritionEntries = new ArrayList<>();
    public List<NutritionNoteEntry> nutritionNoteEntries = new ArrayList<>();
    public List<PlannedMealEntry> planedMealEntries = new ArrayList<>();
    public List<CustomPlannedMealEntry> customPlannedMealEntries = new ArrayList<>();
    public SleepEntry sleepEntry;
    public List<SupplementEntry> supplementEntries;
    public List<BloodSugarEntry> bloodSugarEntries;
    public List<BloodPressureEntry> bloodPressureEntries;
    public List<MedicationEntry> medicationEntries;
    public IntermittentFastingEntry intermittentFastingEntry;
    public List<TemperatureEntry> temperatureEntries;
    public List<HeartRateVariabilityEntry> heartRateVariabilityEntries;
  }

  public static class Entry {
    public String id;
    public Long timestamp;
  }

  public static class SleepEntry extends Entry {
    public Float hours;
    public Integer quality;
    public Integer wakeUps;
    public String timeToBed;
  }

  public static class EliminationEntry extends Entry {
    public List<String> types = new ArrayList<>();
    public Integer times;
  }

  public static class BodyEntry extends Entry {
    public String parameterId;
    public String value;
  }

  public static class ConditionEntry extends Entry {
    public String conditionId;
  }

  public static class ExerciseEntry extends Entry {
    public String exerciseId;
    public Integer minutes;
  }

  public static class MeditationEntry extends Entry {
    public Integer minutes;
  }

  public static class NoteEntry extends Entry {
    public String note;
    public String photoId;
  }

  public static class NutritionEntry extends Entry {
    public String mealId;
    public String nutritionId;
    public Integer servings;
  }

  public static class NutritionNoteEntry extends Entry {
    public String mealId;
    public String note;
    public String photoId;
  }

  public static class PlannedMealEntry extends Entry {
    public String mealPlanId;
    public boolean selected;
  }

  public static class CustomPlannedMealEntry extends Entry {
    public String mealId;
    public boolean selected;
    public String recipeId;
    public String recipeName;
  }

  public static class SupplementEntry extends Entry {
    public String supplementId;
    public String mealId;
  }

  public static class MedicationEntry extends Entry {
    public String medicationId;
    public String recommendedMedicationId;
    public String time;
    public Float quantity;
    public String note;
    public Integer durationOfEffect;
    public Integer timeToOnSet;
    public Boolean deleted;
    public Boolean fromRecommendedMedication;
  }

  public static class IntermittentFastingEntry extends Entry {
    public String dateStarted;
    public String dateEnded;
    public Float minutes;
  }

  public static class BloodSugarEntry extends Entry {
    public String dayMoment;
    public Float value;
    public String time;
    public String note;
  }

  public static class BloodPressureEntry extends Entry {
    public String value;
    public String time;
    public String note;
  }

  public static class TemperatureEntry extends Entry {
    public Float value;
    public String time;
  }

  public static class HeartRateVariabilityEntry extends Entry {
    public Float value;
    public String time;
  }

  public static class Recipe {
    public String id;
    public String categoryId;
    public String servings;
    public String name;
    public String directions;
    public String ingredients;
    public String nutritions;
    public String imageUrl;
  }

  public static class ShopItem {
    public String id;
    public String text;
    public String name;
    public Integer displayOrder;
  }

  /** A track's plan content (GET clients/{clientId}/tracks/{trackId}/plan). */
  public static class Plan {
    public String name;
    public Integer duration;
    public Boolean hiddenMealPlan;
    public Boolean shouldTrackSleep;
    public Boolean shouldTrackElimination;
    public Boolean shouldTrackMeditation;
    public Boolean shouldTrackExercise;
    public Boolean shouldTrackFluids;
    public Boolean shouldTrackTemperature;
    public Boolean shouldTrackHeartRateVariability;
    public Boolean shouldTrackIntermittentFasting;
    public Boolean shouldTrackPainIndex;
    public Boolean trackingMedication;
    public String eCommerceUrl;
    public String unavailableSupplements;
    public PlanDay preTrackDay;
    public PlanDay postTrackDay;
    public List<PlanDay> days = new ArrayList<>();
    public List<ShopItem> shopItems = new ArrayList<>();
    public List<Meal> meals = new ArrayList<>();
    public List<Nutrition> nutritions = new ArrayList<>();
    public List<String> offPlanNutritionIds = new ArrayList<>();
    /** Server ids of the body parameters and of the conditions (configuration lists) the plan tracks. */
    public List<String> bodyParameterIdsToTrack = new ArrayList<>();
    public List<String> conditionIdsToTrack = new ArrayList<>();
    public List<PlanDayMeal> mealPlans = new ArrayList<>();
    public List<Supplement> supplements = new ArrayList<>();
    public List<Video> videos = new ArrayList<>();
    public List<TimeOfDay> medicationTimesOfDay = new ArrayList<>();
    public List<DeliveryMethod> deliveryMethods = new ArrayList<>();
    public List<RecommendedMedication> recommendedMedications = new ArrayList<>();
    public List<Document> documents = new ArrayList<>();
    public List<DailyMessage> dailyMessages = new ArrayList<>();
    public List<Reminder> reminders = new ArrayList<>();
    public List<Meal> recipeCategories = new ArrayList<>();
    public List<Recipe> recipes = new ArrayList<>();
    public List<PainIndexScale> painIndexScale = new ArrayList<>();
  }

  /** A named band, fromValue to toValue, of the pain index slider. */
  public static class PainIndexScale extends Meal {
    public Integer fromValue;
    public Integer toValue;
  }

  /** A meal of the day; "water" in its tags marks the daily water intake. */
  public static class Meal {
    public String id;
    public String name;
    public String tags;
    public Integer displayOrder;
  }

  /** A food group whose servings are tracked. */
  public static class Nutrition extends Meal {
    public String onIcon;
    public String offIcon;
  }

  /** A planned meal of mealId (a meal's id), the recipe of recipeId when it has one, on the plan days fromDayNumber to toDayNumber. */
  public static class PlanDayMeal extends Meal {
    public String mealId;
    public String recipeId;
    public Integer fromDayNumber;
    public Integer toDayNumber;
  }

  /** A supplement taken with the meals of mealIds on the plan days fromDayNumber to toDayNumber. */
  public static class Supplement extends Meal {
    public List<String> mealIds = new ArrayList<>();
    public Integer fromDayNumber;
    public Integer toDayNumber;
    public String dosage;
    public Float dosageQuantity;
    public String productDescriptionHTML;
  }

  /** A message of the plan shown on the plan days fromDayNumber to toDayNumber. */
  public static class DailyMessage extends Meal {
    public Integer fromDayNumber;
    public Integer toDayNumber;
    public String message;
  }

  /** A reminder at time ("HH:mm") on the plan days fromDayNumber to toDayNumber. */
  public static class Reminder extends Meal {
    public Integer fromDayNumber;
    public Integer toDayNumber;
    public String time;
    public String mealTag;
  }

  /** A period of the day medication is taken in, from fromTime ("HH:mm"). */
  public static class TimeOfDay extends Meal {
    public String fromTime;
  }

  /** How a medication is taken; inputType is the input its quantity uses. */
  public static class DeliveryMethod extends Meal {
    public Integer inputType;
  }

  /** A medication the plan recommends at the times of day of timeOfDayIds, in its doses. */
  public static class RecommendedMedication extends Meal {
    public String composition;
    public String note;
    public List<String> timeOfDayIds = new ArrayList<>();
    public List<Dose> doses = new ArrayList<>();
  }

  /** A quantity of a recommended medication taken by the delivery method deliveryMethodId (its id). */
  public static class Dose {
    public String deliveryMethodId;
    public Float quantity;
  }

  /** A document of the plan (downloaded by its id), shown from availableFromDay on; url ends in its file name. */
  public static class Document extends Meal {
    public String url;
    public Integer type;
    public Integer availableFromDay;
  }

  /** Plan days fromDayNumber to toDayNumber (none for the pre- and post-plan days) and their notes. */
  public static class PlanDay {
    public String id;
    public String name;
    public Integer fromDayNumber;
    public Integer toDayNumber;
    public List<DayNote> notes = new ArrayList<>();
  }

  public static class DayNote {
    public String section;
    public Integer displayOrder;
    public String text;
  }

  /** A plan video: type YOUTUBE or VIMEO, videoKey the video's id there. */
  public static class Video {
    public String id;
    public String type;
    public String videoKey;
    public String title;
    public Integer availableFromDay;
  }
}
