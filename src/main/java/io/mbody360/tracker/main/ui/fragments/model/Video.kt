/*
 * Builds Video display models from a YouTube or Vimeo API response together with a backend
 * EMBVideo record, picking a title and formatting a duration string. YouTube durations arrive as
 * ISO-8601-style text, which parse turns into a Duration of total seconds, then formatted as
 * H:MM:SS or M:SS. Vimeo durations are passed to TimeHelper as a numeric value. A duration failure
 * is caught and shown as "00:00". A non-empty backend title beats the API title, and "(No title)"
 * is used when both are empty.
 */
package io.mbody360.tracker.main.ui.fragments.model

import android.text.TextUtils
import io.mbody360.tracker.api.entities.video.VimeoVideoResponse
import io.mbody360.tracker.api.entities.video.YoutubeVideoResponse
import io.mbody360.tracker.db.model.EMBVideo
import io.mbody360.tracker.main.others.TimeHelper
import java.util.regex.Pattern

data class Video(
    val title: String,
    val type: String,
    val videoId: String,
    val thumbUrl: String,
    val duration: String
) {

    companion object {
        private const val SECONDS_PER_DAY = 86400
        private const val SECONDS_PER_HOUR = 3600
        private const val SECONDS_PER_MINUTE = 60

        /**
         * Group 2 holds days, group 3 the whole T section, and groups 4 to 6 hold hours, minutes
         * and seconds; the leading sign (group 1) and the fraction (group 7) are matched but never
         * read by parse. For example, "PT1H2M3S" gives groups 4, 5 and 6 as "1", "2" and "3".
         */
        private val PATTERN: Pattern = Pattern.compile(
            "([-+]?)P(?:([-+]?[0-9]+)D)?" +
                    "(T(?:([-+]?[0-9]+)H)?(?:([-+]?[0-9]+)M)?(?:([-+]?[0-9]+)(?:[.,]([0-9]{0,9}))?S)?)?",
            Pattern.CASE_INSENSITIVE
        )

        @JvmStatic
        fun create(
            apiVideoModel: YoutubeVideoResponse.YoutubeVideo,
            backendVideoModel: EMBVideo
        ): Video {
            // Uses the best thumbnail's URL, or an empty string when there are no thumbnails or no
            // best one.
            val url = apiVideoModel.snippet.thumbnails?.getBest()?.url ?: ""
            val durationParts = ArrayList<String>()
            try {
                val duration = parse(apiVideoModel.contentDetails.duration)
                // Hours are shown only when positive, and then minutes are zero-padded. For
                // example, PT1H5M9S gives 3909 seconds, which becomes "1:" + "05:09"; PT4M7S gives
                // "4:07".
                if ((duration?.hours ?: 0L) > 0) {
                    durationParts.add(duration?.hours.toString() + ":")
                }
                durationParts.add((if ((duration?.hours ?: 0L) > 0) "%02d" else "%d").format(duration?.minutes) + ":" + "%02d".format(duration?.seconds))
            } catch (ex: DateTimeParseException) {
                durationParts.add("00:00")
            }
            return Video(
                if (backendVideoModel.title.isNullOrEmpty()) {
                    if (!apiVideoModel.snippet.title.isNullOrEmpty()) {
                        apiVideoModel.snippet.title!!
                    } else {
                        "(No title)"
                    }
                } else {
                    backendVideoModel.title!!
                },
                "YOUTUBE",
                apiVideoModel.id,
                url,
                TextUtils.join("", durationParts)
            )
        }

        @JvmStatic
        fun create(apiVideoModel: VimeoVideoResponse, backendVideoModel: EMBVideo): Video {
            val url = apiVideoModel.thumbnailUrl
            val durationParts = ArrayList<String>()
            try {
                // On any exception the list is cleared first, so only the "00:00" fallback is
                // joined.
                durationParts.add(TimeHelper().convertSecondsToMMSSString(apiVideoModel.duration))
            } catch (ex: Exception) {
                durationParts.clear()
                durationParts.add("00:00")
            }
            return Video(
                if (backendVideoModel.title.isNullOrEmpty()) {
                    if (apiVideoModel.name.isNotEmpty()) {
                        apiVideoModel.name
                    } else {
                        "(No title)"
                    }
                } else {
                    backendVideoModel.title!!
                },
                "VIMEO",
                apiVideoModel.id,
                url,
                TextUtils.join("", durationParts)
            )
        }

        @Throws(DateTimeParseException::class)
        fun parse(text: CharSequence?): Duration {
            val matcher = text?.let { PATTERN.matcher(it) }
            if (matcher != null) {
                // Rejects a bare "PT" whose T section has no components. The check on the next
                // lines also rejects "P" with no parts, so at least one component must be present.
                if (matcher.matches() && "T" != matcher.group(3)) {
                    val dayMatch = matcher.group(2)
                    val hourMatch = matcher.group(4)
                    val minuteMatch = matcher.group(5)
                    val secondMatch = matcher.group(6)
                    if (dayMatch != null || hourMatch != null || minuteMatch != null || secondMatch != null) {
                        // Each component is turned into seconds before summing. For example,
                        // 1D1H1M1S gives 86400 + 3600 + 60 + 1 = 90061.
                        val daysAsSecs =
                            parseNumber(
                                dayMatch,
                                SECONDS_PER_DAY,
                                "days"
                            )
                        val hoursAsSecs =
                            parseNumber(
                                hourMatch,
                                SECONDS_PER_HOUR,
                                "hours"
                            )
                        val minsAsSecs =
                            parseNumber(
                                minuteMatch,
                                SECONDS_PER_MINUTE,
                                "minutes"
                            )
                        val seconds =
                            parseNumber(
                                secondMatch,
                                1,
                                "seconds"
                            )
                        return try {
                            create(daysAsSecs, hoursAsSecs, minsAsSecs, seconds)
                        } catch (ex: ArithmeticException) {
                            throw DateTimeParseException(
                                "Text cannot be parsed to a Duration: overflow"
                            ).initCause(ex)
                        }
                    }
                }
            }
            // Reached for null text, a failed match, or a match with no components.
            throw DateTimeParseException("Text cannot be parsed to a Duration")
        }

        @Throws(DateTimeParseException::class)
        fun parseNumber(parsed: String?, multiplier: Int, errorText: String): Long {
            // A component absent from the text adds zero seconds. For example, "12" with
            // multiplier 60 returns 720.
            if (parsed == null) {
                return 0
            }
            try {
                return multiplier * parsed.toLong()
            } catch (ex: NumberFormatException) {
                throw DateTimeParseException(
                    "Text cannot be parsed to a Duration: $errorText"
                ).initCause(ex)
            } catch (ex: ArithmeticException) {
                throw DateTimeParseException(
                    "Text cannot be parsed to a Duration: $errorText"
                ).initCause(ex)
            }

        }

        /**
         * Folds all components into one total-seconds value; days are not kept separately.
         */
        private fun create(daysInSeconds: Long, hoursInSeconds: Long, minutesInSeconds: Long, secs: Long): Duration {
            return Duration(daysInSeconds + hoursInSeconds + minutesInSeconds + secs)
        }

        class DateTimeParseException(exception: String) : Exception(exception)

        /**
         * All three values are derived from totalSeconds on each read. Hours are not wrapped at
         * 24, so days fold into them. For example, 90061 seconds gives 25 hours, 1 minute and 1
         * second.
         */
        class Duration(private val totalSeconds: Long) {
            val hours: Long
                get() {
                    return totalSeconds / 3600
                }
            val minutes: Long
                get() {
                    return ((totalSeconds % 3600L) / 60).toInt().toLong()
                }
            val seconds: Long
                get() {
                    return (totalSeconds % 60).toInt().toLong()
                }
        }
    }
}
