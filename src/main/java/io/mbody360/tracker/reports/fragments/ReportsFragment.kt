/*
 * Shows the reports tab's menu with one row per category that ReportsViewModel emits; each row
 * opens ReportsDetailActivity for its category. onCreateView injects the fields before inflating,
 * so viewModelFactory is set by the time onViewCreated asks ViewModelProvider for the view model.
 * The categories flow is collected in the view lifecycle's scope, and each emission rebuilds the
 * rows from scratch. binding is cleared in onDestroyView so no destroyed view is held.
 */
package io.mbody360.tracker.reports.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import io.mbody360.tracker.MBodyApplication
import io.mbody360.tracker.databinding.ReportsMenuItemBinding
import io.mbody360.tracker.databinding.ReportsMenuPopupBinding
import io.mbody360.tracker.reports.ReportsDetailActivity
import io.mbody360.tracker.reports.utils.XAxisFormatter
import io.mbody360.tracker.reports.viewmodels.ReportsViewModel
import io.mbody360.tracker.ui.fragments.BaseFragment
import io.mbody360.tracker.viewmodels.factory.ViewModelFactory
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/** The reports tab: a menu of the plan's report categories; each opens ReportsDetailActivity. */
class ReportsFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var xAxisFormatter: XAxisFormatter

    private var binding: ReportsMenuPopupBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        MBodyApplication.get(requireContext()).appComponent().inject(this)
        return ReportsMenuPopupBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = ViewModelProvider(this, viewModelFactory)[ReportsViewModel::class.java]
        viewModel.categories.onEach { categories ->
            val menu = binding?.linearLyt ?: return@onEach
            // Removing the old rows makes a later emission replace the rows instead of adding to
            // them: two categories emitted twice still show two rows.
            menu.removeAllViews()
            categories.forEach { category ->
                val item = ReportsMenuItemBinding.inflate(layoutInflater, menu, true)
                item.tvTitle.setText(category.nameStringResId)
                item.ivIcon.setImageResource(category.chartMarker)
                item.itemContainer.setOnClickListener {
                    // The enum category goes in as a Serializable extra under
                    // ReportsDetailActivity.EXTRA_CATEGORY.
                    startActivity(Intent(requireContext(), ReportsDetailActivity::class.java)
                        .putExtra(ReportsDetailActivity.EXTRA_CATEGORY, category))
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
