/*
 * Backs a ViewPager2 with the onboarding pages. The page list is recomputed from the Page enum on
 * every access, and SUPPLEMENTS is dropped unless shouldTrackSupplements is set. Item ids are Page
 * ordinals rather than positions, so hiding supplements leaves the other pages' ids unchanged and
 * FragmentStateAdapter can tell which fragments to keep. Results are forwarded to the photo and
 * wearables fragments; if neither the remembered reference nor the tag lookup finds one,
 * forwarding does nothing.
 */
package io.mbody360.tracker.onboarding.adapters

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import io.mbody360.tracker.googlefit.GoogleFitValue
import io.mbody360.tracker.onboarding.fragments.OnboardingGoalsFragment
import io.mbody360.tracker.onboarding.fragments.OnboardingPhotoFragment
import io.mbody360.tracker.onboarding.fragments.OnboardingSupplementsFragment
import io.mbody360.tracker.onboarding.fragments.OnboardingTourFragment
import io.mbody360.tracker.onboarding.fragments.OnboardingWearablesFragment

/**
 * The onboarding pages: photo, goals, supplements (only when the plan has them), wearables and tour.
 * The activity's results (photo, Google Fit, Fitbit) are passed on to the page they belong to.
 */
class OnboardingAdapter(private val fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Read only when createFragment runs, so a change does not reach pages that were already
     * created.
     */
    var practitionerUri: Uri = Uri.EMPTY
    /**
     * Read each time pages is evaluated. The pager sees a new count only after the adapter is
     * notified of the change.
     */
    var shouldTrackSupplements = false

    private enum class Page { PHOTO, GOALS, SUPPLEMENTS, WEARABLES, TOUR }

    /**
     * Example: with shouldTrackSupplements false the list is PHOTO, GOALS, WEARABLES, TOUR.
     * Position 2 is then WEARABLES, whose id is its ordinal, 3.
     */
    private val pages get() = Page.values().filter { it != Page.SUPPLEMENTS || shouldTrackSupplements }

    private var photoFragment: OnboardingPhotoFragment? = null
    private var wearablesFragment: OnboardingWearablesFragment? = null

    override fun getItemCount() = pages.size

    /**
     * The id is stable per page: WEARABLES is id 3 whether it sits at position 2 or 3.
     */
    override fun getItemId(position: Int) = pages[position].ordinal.toLong()

    /**
     * Must agree with getItemId, because FragmentStateAdapter uses it to judge which saved
     * fragments still belong. SUPPLEMENTS' id 2 counts as absent once supplements are hidden.
     */
    override fun containsItem(itemId: Long) = pages.any { it.ordinal.toLong() == itemId }

    /**
     * Remembers the photo and wearables fragments it creates, so results can be forwarded to them
     * without a lookup.
     */
    override fun createFragment(position: Int): Fragment = when (pages[position]) {
        Page.PHOTO -> OnboardingPhotoFragment.newInstance(practitionerUri).also { photoFragment = it }
        Page.GOALS -> OnboardingGoalsFragment.newInstance(practitionerUri)
        Page.SUPPLEMENTS -> OnboardingSupplementsFragment.newInstance(practitionerUri)
        Page.WEARABLES -> OnboardingWearablesFragment.newInstance(practitionerUri).also { wearablesFragment = it }
        Page.TOUR -> OnboardingTourFragment.newInstance(practitionerUri)
    }

    /**
     * Prefers the fragment this adapter created. After recreation, a restored page may not pass
     * through createFragment, which leaves the field null. The fragment is then found by
     * FragmentStateAdapter's tag, "f" plus the item id, which here is the ordinal. Returns null
     * when the page was never created or has another type.
     */
    private fun <T : Fragment> page(page: Page, created: T?): T? {
        @Suppress("UNCHECKED_CAST")
        return created ?: fragmentManager.findFragmentByTag("f${page.ordinal}") as? T
    }

    fun updatePhoto(uri: Uri) {
        page(Page.PHOTO, photoFragment)?.updatePhoto(uri)
    }

    fun processFitbitToken(intent: Intent) {
        page(Page.WEARABLES, wearablesFragment)?.processFitbitToken(intent)
    }

    fun enableGoogleFitToggle() {
        page(Page.WEARABLES, wearablesFragment)?.enableGoogleFitToggle()
    }

    fun importGoogleFitData() {
        page(Page.WEARABLES, wearablesFragment)?.importGoogleFitData()
    }

    fun googleFitError() {
        page(Page.WEARABLES, wearablesFragment)?.googleFitError()
    }

    fun saveGoogleFitData(values: List<GoogleFitValue>) {
        page(Page.WEARABLES, wearablesFragment)?.saveGoogleFitData(values)
    }
}
