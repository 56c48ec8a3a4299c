/*
 * Shows a confirmation dialog before the user is sent to an external shopping URL, and can also
 * list supplements that are unavailable. newInstance packs the URL, the unavailable-supplements
 * text and a source tag into the fragment arguments. onCreate injects the presenter through a
 * Dagger subcomponent and reads those arguments back, and onCreateDialog builds the message and
 * wires the buttons. Both buttons report the source tag through the presenter, and only the
 * positive one launches a view intent for the stored URL.
 */
package io.mbody360.tracker.more.ui.fragment

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import dagger.Provides
import dagger.Subcomponent
import io.mbody360.tracker.MBodyApplication
import io.mbody360.tracker.R
import io.mbody360.tracker.more.ui.presenter.RecommendedProductsPresenter
import io.mbody360.tracker.ui.dialogs.MessageDialog
import io.mbody360.tracker.utils.FirebaseEventsLogger
import javax.inject.Inject

class RecommendedProductsDialogFragment : DialogFragment() {

    private var eCommerceURL: String? = null
    private var unavailableSupplements: String? = null
    /**
     * Passed unchanged to both presenter log calls; it stays empty when there are no arguments or
     * no source was given.
     */
    private var source: String = ""

    @Inject
    lateinit var presenter: RecommendedProductsPresenter

    @Subcomponent(modules = arrayOf(RecommendedProductsModule::class))
    interface RecommendedProductsComponent {
        fun inject(recommendedProductsDialogFragment: RecommendedProductsDialogFragment)
    }

    @dagger.Module
    class RecommendedProductsModule() {
        @Provides
        fun providesPresenter(
            firebaseEventsLogger: FirebaseEventsLogger
        ) = RecommendedProductsPresenter(firebaseEventsLogger)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen here, before onCreateDialog runs, because the button listeners
        // use the lateinit presenter.
        MBodyApplication.get(requireActivity()).appComponent()
            .plus(RecommendedProductsModule()).inject(this)

        val args = arguments

        if (args != null) {
            eCommerceURL = args.getString(ARGUMENT_ECOMMERCE_URL)
            unavailableSupplements = args.getString(UNAVAILABLE_SUPPLEMENTS)
            source = args.getString(SOURCE_SUPPLEMENTS) ?: ""
        } else {
            // Without arguments, the URL and supplement text become empty and source keeps its
            // empty default, so the dialog shows only the base message.
            eCommerceURL = ""
            unavailableSupplements = ""

        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        var message = getString(R.string.third_party_site_msg)

        // The second paragraph is added only for non-null, non-empty text. trimIndent drops the
        // raw string's blank first and last lines and its common indentation, so the formatted
        // supplement message starts on its own line.
        if (!TextUtils.isEmpty(unavailableSupplements)) {
            message += """
                
            ${getString(R.string.recommended_products_dialog_msg, unavailableSupplements)}
            """.trimIndent()
        }

        val dialog = MessageDialog(requireContext())
        dialog.setData(message)

        dialog.initializeWithTitle(dialog.context.resources.getString(R.string.about_to_leave))
        dialog.showPositiveButtonWithText(dialog.context.resources.getString(android.R.string.ok))
        dialog.showNegativeButtonWithText(dialog.context.resources.getString(R.string.cancel))

        dialog.setPositiveButtonListener {
            presenter.logConfirmSupplementBuyEvent(source)
            // The confirm event is logged before the browser is opened, so it is recorded even if
            // opening the URL fails.
            showECommerce(eCommerceURL)
            dialog.dismiss()
        }

        dialog.setNegativeButtonListener {
            presenter.logCancelSupplementBuyEvent(source)
            dialog.dismiss()
        }

        return dialog
    }

    private fun showECommerce(url: String?) {
        try {
            val browserIntent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(url)
            }
            startActivity(browserIntent)
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(
                context,
                R.string.no_application_found,
                Toast.LENGTH_SHORT
            ).show()
        } catch (exept: Exception) {
            Toast.makeText(
                context,
                R.string.something_went_wrong,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    companion object {

        private const val ARGUMENT_ECOMMERCE_URL: String = "ECOMMERCE_URL"
        private const val UNAVAILABLE_SUPPLEMENTS: String = "UNAVAILABLE_SUPPLEMENTS"
        private const val SOURCE_SUPPLEMENTS: String = "SOURCE"

        /**
         * Null values are stored as they are; onCreate reads them back as null, except source,
         * which becomes empty.
         */
        fun newInstance(
            eCommerceUrl: String?,
            unavailableSupplements: String?,
            source: String?,
        ): RecommendedProductsDialogFragment {
            val fragment = RecommendedProductsDialogFragment()
            val args = Bundle()
            args.putString(ARGUMENT_ECOMMERCE_URL, eCommerceUrl)
            args.putString(UNAVAILABLE_SUPPLEMENTS, unavailableSupplements)
            args.putString(SOURCE_SUPPLEMENTS, source)
            fragment.arguments = args
            return fragment
        }
    }
}
