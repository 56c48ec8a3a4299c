package io.mbody360.tracker.track.adapters

/**
 * The supplement rows' types; SupplementItemView shows a [Dosage].
 */
class TrackSupplementsController {

    /** How much of a supplement to take: [quantity] of [dosage], e.g. 2 capsules. */
    data class Dosage(val quantity: Double, val dosage: String)
}
