/*
 * Builds the list of selectable plan days for the user's current track and renders a chosen day's
 * notes as HTML for a PlanView. loadPlan reads the track and client plan from the UserModel,
 * labels each day relative to the start date and passes the list to setDays. dayClicked maps the
 * picked PlanDay back to a stored plan day and renders it through convert. Model and database
 * reads run on the io scheduler and view calls on the Android main thread; errors are only logged.
 */
package io.mbody360.tracker.main.ui.presenters

import io.mbody360.tracker.api.UserModel
import io.mbody360.tracker.db.MBodyDatabase
import io.mbody360.tracker.db.entity.relations.DayNoteWithPlanDayAndNoteSection
import io.mbody360.tracker.db.model.EMBDayNote
import io.mbody360.tracker.db.model.EMBMeal
import io.mbody360.tracker.db.model.EMBNoteSection
import io.mbody360.tracker.db.model.EMBPlan
import io.mbody360.tracker.db.model.EMBPlanDay
import io.mbody360.tracker.db.model.EMBPlanDayMeal
import io.mbody360.tracker.main.ui.fragments.model.PlanDay
import io.mbody360.tracker.main.ui.views.PlanView
import io.mbody360.tracker.ui.formatters.HtmlFormatter
import io.mbody360.tracker.ui.presenters.Presenter
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

class PlanPresenter(private val db: MBodyDatabase,
                    var model: UserModel,
                    var formatter: HtmlFormatter): Presenter<PlanView>() {

    /**
     * Parses the track's start date, which is stored as day-month-year.
     */
    private var inputFormatter = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())

    /**
     * Used only to compare calendar days as strings, so the time of day never affects the Today
     * match.
     */
    private var outputFormatter = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())

    fun loadPlan() {
        Observable.just(model)
            .flatMap {
                m -> m.currentTrack
            }
            .flatMap {
                plan ->
                val track = plan.track
                val clientPlan = plan.planRel
                val today = outputFormatter.format(Date())

                val cal = Calendar.getInstance()
                try {
                    // A null parse result also falls back to the current date, so the first listed
                    // day then becomes Today.
                    cal.time = inputFormatter.parse(track.formattedStartDate) ?: Date()
                } catch (e: ParseException) {
                    // an unparsable start date leaves the calendar at the current date
                }

                val prePlan = clientPlan!!.prePlanDay
                val postPlan = clientPlan.postPlanDay
                val plan = clientPlan.plan
                val duration = plan!!.duration

                var dates = ArrayList<PlanDay>()
                // The pre plan day always comes first with day number -1, which dayClicked maps to
                // openPreCleanse.
                dates.add(PlanDay(prePlan!!.name, -1, clientPlan.plan!!.name))

                // Hidden meal plans list one entry per stored day range, numbered by its first
                // day, instead of one entry per day.
                if (clientPlan.plan!!.hiddenMealPlan) {
                    for (day in clientPlan.plan!!.days(db)) {
                        dates.add(PlanDay(String.format(Locale.getDefault(), "Days %d-%d",
                                day.fromDayNumber, day.toDayNumber), day.fromDayNumber, clientPlan.plan!!.name))
                    }
                } else {
                    // Set on the day matching today so that the next iteration is labelled
                    // Tomorrow, where it is cleared again. For example, with a start two days
                    // before today, day 3 reads Today (Day 3), day 4 reads Tomorrow (Day 4) and
                    // every other day reads Day i.
                    var isToday = false
                    for (i in 1 .. duration) {
                        if (outputFormatter.format(cal.time) == today) {
                            isToday = true
                            dates.add(PlanDay("Today (Day $i)", i, clientPlan.plan!!.name))

                        } else if (isToday) {
                            isToday = false
                            dates.add(PlanDay("Tomorrow (Day $i)", i, clientPlan.plan!!.name))

                        } else {
                            dates.add(PlanDay("Day $i", i, clientPlan.plan!!.name))
                        }

                        // Advances one calendar day per plan day, so day i maps to the start date
                        // plus i-1 days.
                        cal.add(Calendar.DATE, 1)
                    }
                }

                // The post plan day always ends the list with -2, which dayClicked maps to
                // openPostCleanse.
                dates.add(PlanDay(postPlan!!.name, -2, clientPlan.plan!!.name))
                Observable.just(dates as List<PlanDay>)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                v -> view()?.setDays(v)
            }, { Timber.e(it) })
    }

    fun dayClicked(planDay: PlanDay) {
        // -3 opens day 1, but the unmapped number is still what convert and mealPlanNote receive.
        when(planDay.dayNumber) {
            -1 -> openPreCleanse()
            -2 -> openPostCleanse()
            -3 -> openDay(1)
            else -> openDay(planDay.dayNumber)
        }
            .map { day ->
                convert(planDay.dayNumber, day, planDay.title())
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ html ->
                view()?.showDay(html, planDay.name)
            }, { Timber.e(it) })
    }

    /**
     * Emits null when the plan relation or the numbered day is missing, and convert turns that
     * null into an error heading.
     */
    private fun openDay(dayNumber: Int): Observable<EMBPlanDay?> =
        Observable.just(model)
            .flatMap { t1 -> t1.plan }
            .flatMap { plan ->
                val planDay = plan.plan?.dayByNumber(db, dayNumber)?.planDay
                Observable.just(planDay)
            }
            .subscribeOn(Schedulers.io())

    private fun openPostCleanse(): Observable<EMBPlanDay?> =
        Observable.just(model)
            .flatMap { t1 -> t1.plan }
            .flatMap { plan -> Observable.just(plan.postPlanDay)}
            .subscribeOn(Schedulers.io())


    private fun openPreCleanse(): Observable<EMBPlanDay?> =
        Observable.just(model)
            .flatMap { t1 -> t1.plan }
            .flatMap { plan -> Observable.just(plan.prePlanDay)}
            .subscribeOn(Schedulers.io())

    /**
     * Builds the day's page as a title heading followed by each note under its section heading,
     * then passes the result through the HtmlFormatter.
     */
    private fun convert(dayNumber: Int, day: EMBPlanDay?, title: String): String {
        val html = StringBuilder(32)

        if (day == null) {
            return html.append("<h3>").append("We were unable to retrieve notes for this day").append("</h3>").toString()
        }

        val notes = day.notes(db)
        // Sorts by ascending displayOrder. The meal plan note is inserted after sorting, so its
        // position comes only from the Nutrition search below.
        notes.sortWith(object : Comparator<DayNoteWithPlanDayAndNoteSection> {
            override fun compare(p0: DayNoteWithPlanDayAndNoteSection?, p1: DayNoteWithPlanDayAndNoteSection?): Int {
                return p0!!.section.displayOrder - p1!!.section.displayOrder
            }
        })

        if (!EMBPlan.getById(db, day.planId).hiddenMealPlan) {
            val mealPlanNOte = mealPlanNote(day.planId, dayNumber)
            // Empty text means no meals were found for this day, so no Meal Plan section is added.
            if (mealPlanNOte.dayNote!!.text.length > 0) {
                // the meal plan goes right after the "Nutrition" section, or at the end
                var insertAt = -1
                var i = 0
                // Stops at the first section named Nutrition: once insertAt equals i, the continue
                // skips i++ and the loop condition ends the loop. With sections [Intro, Nutrition,
                // Exercise], insertAt becomes 1 and the meal plan lands at index 2.
                while (i < notes.size && insertAt != i) {
                    if (notes[i].section.name == "Nutrition") {
                        insertAt = i
                        continue
                    }
                    i++
                }

                if (insertAt == -1) {
                    notes.add(mealPlanNOte)
                } else {
                    notes.add(insertAt + 1, mealPlanNOte)
                }
            }
        }

        html.append("<h2 class='print'>").append(title).append("</h2>")

        for (note in notes) {
            val n = note.dayNote!!
            val section = note.section
            html.append("<h3>").append(section.name).append("</h3>")
            html.append(n.text)
        }

        return formatter.format(html.toString())
    }

    /**
     * Creates an unsaved note in a new Meal Plan section. For each meal with entries on this plan
     * day, it lists the meal name in bold followed by a bullet list of those entries. Meals
     * without entries are skipped, so the text can be empty.
     */
    private fun mealPlanNote(planId: Long, dayNumber: Int): DayNoteWithPlanDayAndNoteSection {
        var plan = EMBPlan.getById(db, planId)
        var noteMeal = EMBDayNote()
        var noteSectionMealPlan = EMBNoteSection()
        noteSectionMealPlan.name = "Meal Plan"

        noteMeal.sectionId = noteSectionMealPlan.id

        var html = StringBuilder()
        for (meal in EMBMeal.all(db)) {
            var meals = EMBPlanDayMeal.findFor(db, plan, dayNumber, meal)
            if (meals.size > 0) {
                html.append("<b>")
                    .append(meal.name)
                    .append("</b>")
                    .append("<ul>")
                for (m in meals) {
                    html.append("<li>")
                    html.append(m.name)
                    html.append("</li>")
                }
                html.append("</ul>")
            }
        }

        noteMeal.text = html.toString()

        // The plan day relation is null because this note exists only in memory.
        return DayNoteWithPlanDayAndNoteSection(noteMeal, null, noteSectionMealPlan)
    }
}
