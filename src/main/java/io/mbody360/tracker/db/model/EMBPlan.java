/*
 * Stores a client plan and everything attached to it, and answers what the plan tracks on a given
 * day. update writes one downloaded plan in dependency order: the plan row first for its id, then
 * its days with shared note sections, then reference rows such as meals, food groups, recipes,
 * times of day and delivery methods. Those reference rows come before the rows that look them up
 * by server id. Tracked body parameters, conditions and off-plan food groups are kept as
 * comma-separated server ids and resolved on read through serverIds, skipping ids with no stored
 * row. The day-based getters pass the plan's id and a day number to the DAOs.
 */
package io.mbody360.tracker.db.model;

import android.text.TextUtils;
import androidx.room.Entity;
import androidx.room.Index;

import io.mbody360.tracker.api.entities.plan.PlanModel;
import io.mbody360.tracker.db.MBodyDatabase;
import io.mbody360.tracker.db.entity.relations.PlanDayReminderWithPlan;
import io.mbody360.tracker.db.entity.relations.PlanDaySupplementWithPlan;
import io.mbody360.tracker.db.entity.relations.PlanDayWithPlan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A client's plan: its length in days, what it tracks and, as csv columns of server ids, the body
 * parameters, conditions and off-plan nutrition it tracks.
 */
@Entity(indices = {@Index("preTrackDayId"), @Index("postTrackDayId")})
public class EMBPlan extends EMBEntity {

    public Integer duration;

    public String countDownMessage;

    public Boolean shouldTrackSleep;

    public Boolean shouldTrackElimination;

    public Boolean shouldTrackMeditation;

    public Boolean shouldTrackExercise;

    public Boolean shouldTrackPainIndex;

    public Boolean shouldTrackIntermittentFasting;

    public Boolean shouldTrackFluids;

    public Boolean shouldTrackTemperature;

    public Boolean shouldTrackHeartRateVariability;

    public Boolean trackingCannabis;

    public Boolean trackingMedication;

    public Boolean hiddenMealPlan;

    public String avoidsLabel;

    public String eCommerceUrl;

    public String unavailableSupplements;

    // Local id of the EMBPlanDay saved for the pre-plan day, or null when the server sent none.
    public Long preTrackDayId;

    public Long postTrackDayId;

    // Comma-separated server ids read through serverIds; their order sets the order of
    // getBodyParameters.
    public String csvBodyParameterIdsToTrack;

    public String csvCondtionIdsToTrack;

    public String csvOffPlanNutritionIds;

    public static EMBPlan getById(MBodyDatabase db, Long id) {
        return db.embPlanDao().getById(id);
    }

    public static EMBPlan getByServerId(MBodyDatabase db, String serverId) {
        return db.embPlanDao().getByServerId(serverId);
    }

    /**
     * Stores a track's plan content under the track's server id (EMBTrack.update links a new track
     * to it that way): the plan, its pre- and post-plan days, its days with their notes, and its
     * shop list, its videos, the meals, food groups, planned meals, supplements and medications it
     * tracks, and its pain index scale.
     */
    public static EMBPlan update(MBodyDatabase db, String trackServerId, PlanModel.Plan remote) {
        // Always a new row: unlike meals or food groups, the plan is not first looked up by server
        // id.
        EMBPlan plan = new EMBPlan();
        plan.serverId = trackServerId;
        plan.name = remote.name;
        plan.duration = remote.duration;
        plan.hiddenMealPlan = remote.hiddenMealPlan;
        plan.eCommerceUrl = remote.eCommerceUrl;
        plan.unavailableSupplements = remote.unavailableSupplements;
        plan.shouldTrackSleep = remote.shouldTrackSleep;
        plan.shouldTrackElimination = remote.shouldTrackElimination;
        plan.shouldTrackMeditation = remote.shouldTrackMeditation;
        plan.shouldTrackExercise = remote.shouldTrackExercise;
        plan.shouldTrackFluids = remote.shouldTrackFluids;
        plan.shouldTrackTemperature = remote.shouldTrackTemperature;
        plan.shouldTrackHeartRateVariability = remote.shouldTrackHeartRateVariability;
        plan.shouldTrackIntermittentFasting = remote.shouldTrackIntermittentFasting;
        plan.shouldTrackPainIndex = remote.shouldTrackPainIndex;
        plan.trackingMedication = remote.trackingMedication;
        // Lists are flattened to comma-separated text, so ids a, b and c become "a,b,c", which
        // serverIds splits back on read.
        plan.csvOffPlanNutritionIds = TextUtils.join(",", remote.offPlanNutritionIds);
        plan.csvBodyParameterIdsToTrack = TextUtils.join(",", remote.bodyParameterIdsToTrack);
        plan.csvCondtionIdsToTrack = TextUtils.join(",", remote.conditionIdsToTrack);
        // The first save inserts the row and returns its id. The id is kept on plan because the
        // days and other children need it as planId, and because the second save below must update
        // this row rather than insert another.
        plan.id = plan.save(db);
        // Maps section names to section ids and is shared by every day in this update, so each
        // section name gets one EMBNoteSection row even when several days use it.
        Map<String, Long> sections = new LinkedHashMap<>();
        plan.preTrackDayId = remote.preTrackDay == null ? null : saveDay(db, plan.id, remote.preTrackDay, sections);
        plan.postTrackDayId = remote.postTrackDay == null ? null : saveDay(db, plan.id, remote.postTrackDay, sections);
        // The second save writes the pre- and post-day ids, which exist only after those days were
        // saved under plan.id.
        plan.save(db);
        for (PlanModel.PlanDay day : remote.days) {
            saveDay(db, plan.id, day, sections);
        }
        EMBShopList.update(db, plan, remote.shopItems);
        // Videos, and later the meal plans, supplements, messages, reminders, recommended
        // medications, documents and scale ranges, are always new rows tied to plan.id.
        for (PlanModel.Video each : remote.videos) {
            EMBVideo video = new EMBVideo();
            video.serverId = each.id;
            video.planId = plan.id;
            video.type = each.type;
            video.videoKey = each.videoKey;
            video.title = each.title;
            video.availableFromDay = each.availableFromDay;
            video.save(db);
        }
        // Meals, food groups and recipe categories are reused by server id, so a later plan
        // updates the same rows instead of adding copies. Meals must be saved before mealPlans,
        // which look them up by server id.
        for (PlanModel.Meal each : remote.meals) {
            EMBMeal meal = EMBMeal.getByServerId(db, each.id);
            named(meal == null ? new EMBMeal() : meal, each).save(db);
        }
        for (PlanModel.Nutrition each : remote.nutritions) {
            EMBNutrition nutrition = db.embNutritionDao().getByServerId(each.id);
            nutrition = named(nutrition == null ? new EMBNutrition() : nutrition, each);
            nutrition.onIcon = each.onIcon;
            nutrition.offIcon = each.offIcon;
            nutrition.save(db);
        }
        for (PlanModel.Meal each : remote.recipeCategories) {
            EMBRecipeCategory category = EMBRecipeCategory.getByServerId(db, each.id);
            named(category == null ? new EMBRecipeCategory() : category, each).save(db);
        }
        // Recipes are saved before mealPlans, which resolve recipeId through
        // EMBRecipe.getByServerId.
        EMBRecipe.update(db, plan, remote.recipes);
        for (PlanModel.PlanDayMeal each : remote.mealPlans) {
            EMBPlanDayMeal mealPlan = named(new EMBPlanDayMeal(), each);
            mealPlan.planId = plan.id;
            // A meal or recipe server id with no stored row throws here on the null lookup. A null
            // recipeId leaves the meal plan without a recipe.
            mealPlan.mealId = EMBMeal.getByServerId(db, each.mealId).id;
            mealPlan.recipeId = each.recipeId == null ? null : EMBRecipe.getByServerId(db, each.recipeId).getRecipe().id;
            mealPlan.fromDayNumber = each.fromDayNumber;
            mealPlan.toDayNumber = each.toDayNumber;
            mealPlan.save(db);
        }
        for (PlanModel.Supplement each : remote.supplements) {
            EMBPlanDaySupplement supplement = named(new EMBPlanDaySupplement(), each);
            supplement.planId = plan.id;
            // Keeps the meals' server ids, not their local ids; supplementForDayNumber matches
            // them against EMBMeal.serverId.
            supplement.csvMeals = TextUtils.join(",", each.mealIds);
            supplement.fromDayNumber = each.fromDayNumber;
            supplement.toDayNumber = each.toDayNumber;
            supplement.dosage = each.dosage;
            supplement.dosageQuantity = each.dosageQuantity;
            supplement.productDescriptionHTML = each.productDescriptionHTML;
            supplement.save(db);
        }
        for (PlanModel.DailyMessage each : remote.dailyMessages) {
            EMBPlanDailyMessage message = named(new EMBPlanDailyMessage(), each);
            message.planId = plan.id;
            message.fromDayNumber = each.fromDayNumber;
            message.toDayNumber = each.toDayNumber;
            message.message = each.message;
            message.save(db);
        }
        for (PlanModel.Reminder each : remote.reminders) {
            EMBPlanDayReminder reminder = named(new EMBPlanDayReminder(), each);
            reminder.planId = plan.id;
            reminder.fromDayNumber = each.fromDayNumber;
            reminder.toDayNumber = each.toDayNumber;
            reminder.time = each.time;
            reminder.mealTag = each.mealTag;
            reminder.save(db);
        }
        // Maps each remote time-of-day id to its local row id. It is filled here so the
        // recommended medications below can link to their times without another query.
        Map<String, Long> times = new LinkedHashMap<>();
        for (PlanModel.TimeOfDay each : remote.medicationTimesOfDay) {
            EMBMedicationTimeOfDay time = db.embMedicationTimeOfDayDao().getByServerId(each.id);
            time = named(time == null ? new EMBMedicationTimeOfDay() : time, each);
            time.fromTime = each.fromTime;
            // save returns the local id whether it inserted or updated.
            times.put(each.id, time.save(db));
        }
        // Delivery methods are stored before the doses below, which look them up by server id.
        for (PlanModel.DeliveryMethod each : remote.deliveryMethods) {
            EMBMedicationDeliveryMethod method = db.embMedicationDeliveryMethodDao().getByServerId(each.id);
            method = named(method == null ? new EMBMedicationDeliveryMethod() : method, each);
            method.inputType = each.inputType;
            method.save(db);
        }
        for (PlanModel.RecommendedMedication each : remote.recommendedMedications) {
            EMBRecommendedMedication medication = named(new EMBRecommendedMedication(), each);
            medication.planId = plan.id;
            medication.composition = each.composition;
            medication.note = each.note;
            // The id returned by save is needed as recommendedMedicationId on the join rows and
            // doses.
            medication.id = medication.save(db);
            for (String timeId : each.timeOfDayIds) {
                EMBRecommendedMedicationTimeOfDay join = new EMBRecommendedMedicationTimeOfDay();
                join.recommendedMedicationId = medication.id;
                // A time id that is not among this plan's medicationTimesOfDay gives null here.
                join.timeOfDayId = times.get(timeId);
                join.save(db);
            }
            for (PlanModel.Dose remoteDose : each.doses) {
                EMBDose dose = new EMBDose();
                dose.recommendedMedicationId = medication.id;
                // The delivery method must already be stored under that server id, or .id throws
                // on the null lookup.
                dose.deliveryMethodId = db.embMedicationDeliveryMethodDao().getByServerId(remoteDose.deliveryMethodId).id;
                dose.quantity = remoteDose.quantity;
                dose.save(db);
            }
        }
        for (PlanModel.Document each : remote.documents) {
            EMBDocumentFile document = named(new EMBDocumentFile(), each);
            document.planId = plan.id;
            document.url = each.url;
            document.type = each.type;
            document.availableFromDay = each.availableFromDay;
            document.save(db);
        }
        for (PlanModel.PainIndexScale each : remote.painIndexScale) {
            EMBPainIndexScale scale = named(new EMBPainIndexScale(), each);
            scale.planId = plan.id;
            scale.fromValue = each.fromValue;
            scale.toValue = each.toValue;
            scale.save(db);
        }
        // The returned plan carries its local id and the ids of its pre- and post-plan days.
        return plan;
    }

    /** Copies the server id, name, tags and display order of a plan item into entity. */
    private static <T extends EMBEntity> T named(T entity, PlanModel.Meal remote) {
        // Only these four shared fields are copied, because the parameter type is PlanModel.Meal;
        // each caller sets the fields specific to its own type.
        entity.serverId = remote.id;
        entity.name = remote.name;
        entity.tags = remote.tags;
        entity.displayOrder = remote.displayOrder;
        // Returning the same entity typed as T lets callers chain save or keep setting their own
        // fields.
        return entity;
    }

    /** sections: the note sections stored so far, by name, shared by the plan's days. */
    private static long saveDay(MBodyDatabase db, Long planId, PlanModel.PlanDay remote, Map<String, Long> sections) {
        EMBPlanDay day = new EMBPlanDay();
        day.serverId = remote.id;
        day.name = remote.name;
        day.planId = planId;
        day.fromDayNumber = remote.fromDayNumber;
        day.toDayNumber = remote.toDayNumber;
        // Each day is a new row; day.id is set from save so the notes below can reference it.
        day.id = day.save(db);
        for (PlanModel.DayNote remoteNote : remote.notes) {
            // The first note with a section name creates that section, using the note's
            // displayOrder. Later notes with the same name, on this day or another, reuse it, so
            // two days with notes in one section name create a single section.
            Long sectionId = sections.get(remoteNote.section);
            if (sectionId == null) {
                EMBNoteSection section = new EMBNoteSection();
                section.name = remoteNote.section;
                section.displayOrder = remoteNote.displayOrder;
                sectionId = section.save(db);
                sections.put(remoteNote.section, sectionId);
            }
            EMBDayNote note = new EMBDayNote();
            note.dayId = day.id;
            note.sectionId = sectionId;
            note.text = remoteNote.text;
            note.save(db);
        }
        // Returned so update can store the pre- and post-day ids on the plan.
        return day.id;
    }

    /**
     * The server ids of a csv column, without blanks.
     */
    private static List<String> serverIds(String csv) {
        List<String> ids = new ArrayList<>();
        if (!TextUtils.isEmpty(csv)) {
            // Splits on commas and trims each item, so "12, ,7" gives 12 and 7; a null or empty
            // csv gives an empty list.
            for (String each : csv.split(",")) {
                if (!each.trim().isEmpty()) {
                    ids.add(each.trim());
                }
            }
        }
        return ids;
    }

    /**
     * The body parameters the plan tracks, in the order of csvBodyParameterIdsToTrack. Unknown ids
     * are skipped.
     */
    public List<EMBBodyParameter> getBodyParameters(MBodyDatabase db) {
        List<EMBBodyParameter> result = new ArrayList<>();
        for (String serverId : serverIds(csvBodyParameterIdsToTrack)) {
            // Ids are looked up one at a time, so the result follows the csv order.
            EMBBodyParameter parameter = EMBBodyParameter.getByServerId(db, serverId);
            if (parameter != null) {
                result.add(parameter);
            }
        }
        return result;
    }

    public boolean shouldTrackWeight(MBodyDatabase db) {
        for (EMBBodyParameter parameter : getBodyParameters(db)) {
            // A parameter counts when its tags contain "weight"; null tags never match.
            if (parameter.tags != null && parameter.tags.contains("weight")) {
                return true;
            }
        }
        return false;
    }

    /**
     * The tracked conditions of csvCondtionIdsToTrack, one list per category, categories in the
     * order their first condition appears.
     */
    public List<List<EMBCondition>> getConditionsByCategory(MBodyDatabase db) {
        // LinkedHashMap keeps categories in the order they are first seen. Conditions in
        // categories 2, 5 and 2 give two lists: the first and third conditions, then the second.
        Map<Long, List<EMBCondition>> byCategory = new LinkedHashMap<>();
        for (String serverId : serverIds(csvCondtionIdsToTrack)) {
            EMBCondition condition = db.embConditionDao().getByServerId(serverId);
            if (condition != null) {
                List<EMBCondition> category = byCategory.get(condition.categoryId);
                if (category == null) {
                    category = new ArrayList<>();
                    byCategory.put(condition.categoryId, category);
                }
                category.add(condition);
            }
        }
        return new ArrayList<>(byCategory.values());
    }

    public List<EMBNutrition> offPlanNutritionToTrack(MBodyDatabase db) {
        List<EMBNutrition> result = new ArrayList<>();
        // Resolves csvOffPlanNutritionIds in order, skipping ids with no stored food group.
        for (String serverId : serverIds(csvOffPlanNutritionIds)) {
            EMBNutrition nutrition = db.embNutritionDao().getByServerId(serverId);
            if (nutrition != null) {
                result.add(nutrition);
            }
        }
        return result;
    }

    public List<EMBRecommendedMedication> recommendedMedications(MBodyDatabase db) {
        return db.embRecommendedMedicationDao().getByPlanId(id);
    }

    public List<EMBPlanDayMeal> mealPlansForDayNumber(MBodyDatabase db, int dayNumber, EMBMeal meal) {
        return EMBPlanDayMeal.findFor(db, this, dayNumber, meal);
    }

    /**
     * The active supplements of the plan for the day whose csvMeals names the meal.
     */
    public List<PlanDaySupplementWithPlan> supplementForDayNumber(MBodyDatabase db, int dayNumber, EMBMeal meal) {
        List<PlanDaySupplementWithPlan> result = new ArrayList<>();
        // The %serverId% pattern also matches longer ids: meal "1" matches csvMeals "11,12".
        // Splitting the csv and checking for an exact item drops such rows.
        for (PlanDaySupplementWithPlan each : db.embPlanDaySupplementDao().getForDayAndMeal(id, dayNumber, "%" + meal.serverId + "%")) {
            if (Arrays.asList(each.getSupplement().csvMeals.split(",")).contains(meal.serverId)) {
                result.add(each);
            }
        }
        return result;
    }

    public List<EMBPlanDailyMessage> dailyMessagesFor(MBodyDatabase db, int dayNumber) {
        return db.embPlanDailyMessageDao().getForDay(id, dayNumber);
    }

    public List<EMBPlanDay> days(MBodyDatabase db) {
        return db.embPlanDayDao().getByPlanId(id);
    }

    public PlanDayWithPlan dayByNumber(MBodyDatabase db, int dayNumber) {
        return db.embPlanDayDao().getForDay(id, dayNumber);
    }

    public List<PlanDayReminderWithPlan> remindersForDayNumber(MBodyDatabase db, int dayNumber) {
        return db.embPlanDayReminderDao().getForDay(id, dayNumber);
    }

    @Override
    public long save(MBodyDatabase db) {
        // Null id: insert and return the new row id; otherwise update and return the current id.
        if (id == null) {
            return db.embPlanDao().insertEntity(this);
        } else {
            db.embPlanDao().updateEntity(this);
            return id;
        }
    }

    @Override
    public void delete(MBodyDatabase db) {
        db.embPlanDao().deleteEntity(this);
    }
}
