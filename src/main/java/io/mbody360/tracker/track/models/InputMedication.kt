/*
 * Wraps either a logged medication entry or a purchased medication as an InputItem. Each labelled
 * constructor copies the fields it needs, and all other fields keep their defaults. The
 * no-argument constructor leaves label unset, so label() throws until one of the other
 * constructors has been used. The string getters format the stored time and durations for display.
 */
package io.mbody360.tracker.track.models

import io.mbody360.tracker.db.entity.relations.MedicationEntryWithChild
import io.mbody360.tracker.db.entity.relations.PurchasedMedication
import io.mbody360.tracker.ui.adapters.InputItem
import java.text.SimpleDateFormat
import java.util.Locale

/*
this object provides Medication/PurchasedMedication entries as input items

hasPurchasedMedication - true if the entry's purchased medication is not deleted
*/
class InputMedication : InputItem {

    /**
     * hasValue requires exactly this default tag.
     */
    private var tags: String = "(medication)"
    private var inputType: Int = 0
    private var value: Float = 0f
    private var time: String? = null
    private var timeToOnset: Int? = null
    private var durationOfEffect: Int? = null

    private var isDialogTracking: Boolean = false
    private var hasPurchasedMedication: Boolean = false

    private lateinit var label: String

    /**
     * Times are stored as 24-hour "HH:mm" text and shown in 12-hour form: in an English locale
     * "14:05" becomes "2:05 PM".
     */
    private val dateFormatDest: SimpleDateFormat = SimpleDateFormat("h:mm a", Locale.getDefault())
    private val dateFormatSrc: SimpleDateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    constructor()

    /**
     * A null entry yields input type 0, the "(medication)" tag, value 0 and null times.
     */
    constructor(entry: MedicationEntryWithChild?, label: String) : this() {
        inputType = entry?.medication?.deliveryMethod?.inputType ?: 0
        tags = entry?.entry?.tags ?: "(medication)"
        value = entry?.entry?.quantity ?: 0f
        time = entry?.entry?.time
        timeToOnset = entry?.entry?.timeToOnSet
        durationOfEffect = entry?.entry?.durationOfEffect
        hasPurchasedMedication(entry)
        this.label = label
    }

    constructor(p: PurchasedMedication?, label: String) : this() {
        inputType = p?.deliveryMethod?.inputType ?: 0
        // The label "CBD" selects the cbd amount, and any other label selects thc.
        value = if (label == "CBD") p?.purchasedMedication?.cbd ?: 0f else p?.purchasedMedication?.thc ?: 0f
        // This constructor never sets hasPurchasedMedication, so hasValue is false for these
        // items.
        tags = p?.purchasedMedication?.tags ?: "(purchased_medication)"
        this.label = label
    }

    override fun label(): String? {
        return label
    }

    override fun hasValue(): Boolean {
        return tags == "(medication)" && hasPurchasedMedication
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return this.hashCode() == other?.hashCode() ?: 0
    }

    override fun isDialogTracking(): Boolean {
        return isDialogTracking
    }

    override fun summary(): String {
        return ""
    }

    override fun iconName(): String? {
        return null
    }

    override fun inputType(): Int {
        return inputType
    }

    override fun value(): Float? {
        return value
    }

    override fun hasSummary(): Boolean {
        return false
    }

    override fun itemTags(): String? {
        return tags
    }

    fun getTime(): String {
        // A null time gives an empty string. Text that SimpleDateFormat cannot parse throws
        // ParseException.
        return if (time == null) "" else {
            val date = dateFormatSrc.parse(time!!)
            date?.let { dateFormatDest.format(it) } ?: ""
        }
    }

    /**
     * A missing onset gives "0", and durationOfEffect below follows the same rule.
     */
    fun getTimeToOnset(): String {
        return timeToOnset?.toString() ?: "0"
    }

    fun getDurationOfEffect(): String {
        return durationOfEffect?.toString() ?: "0"
    }

    /**
     * The flag is only ever set to true and is never cleared. It stays false when the entry or its
     * medication is null.
     */
    private fun hasPurchasedMedication(entry: MedicationEntryWithChild?) {
        if (entry != null && entry.medication != null) {
            val m = entry.medication

            if (!m.purchasedMedication!!.deleted) {
                hasPurchasedMedication = true
            }
        }
    }
}
