/*
 * Lists either recipe categories or recipe days, chosen by the RecipeFragmentType argument that
 * newInstance stores, and opens a detail screen when a row is tapped. onCreate injects the
 * CategoriesPresenter and onCreateView inflates the binding. onViewCreated builds the
 * CategoryAdapter, binds this fragment to the presenter and asks it to load categories or days.
 * Results arrive through showItems, which fills the adapter, and the adapter's tap callback lands
 * in onItemClicked, which starts the matching activity with the row's data as extras.
 */
package io.mbody360.tracker.recipes.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.mbody360.tracker.MBodyApplication
import io.mbody360.tracker.R
import io.mbody360.tracker.databinding.FragmentRecipesCategoriesBinding
import io.mbody360.tracker.recipes.RecipesModule
import io.mbody360.tracker.recipes.ui.activities.CategoryActivity
import io.mbody360.tracker.recipes.ui.activities.RecipesFromDayActivity
import io.mbody360.tracker.recipes.ui.adapters.CategoryAdapter
import io.mbody360.tracker.recipes.ui.models.CategoryValue
import io.mbody360.tracker.recipes.ui.presenters.CategoriesPresenter
import io.mbody360.tracker.recipes.ui.views.CategoriesView
import io.mbody360.tracker.ui.fragments.BaseFragment
import io.mbody360.tracker.ui.other.DividerItemDecoration

import javax.inject.Inject

class RecipesFragment : BaseFragment(), CategoryAdapter.ItemClicked, CategoriesView {

    enum class RecipeFragmentType {
        DAY, CATEGORY
    }

    companion object {
        fun newInstance(fragmentType: RecipeFragmentType): Fragment {
            val fragment = RecipesFragment()

            val args = Bundle()
            // onViewCreated reads this same key back and casts it, so a fragment created without
            // newInstance fails there.
            args.putSerializable("fragmentType", fragmentType)

            fragment.arguments = args
            return fragment
        }
    }

    @Inject
    lateinit var presenter: CategoriesPresenter

    private var _binding: FragmentRecipesCategoriesBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; outside that span the !! throws.
     */
    private val binding: FragmentRecipesCategoriesBinding
        get() = _binding!!

    lateinit var list: RecyclerView

    var adapter: CategoryAdapter? = null
    private var recipeFragmentType: RecipeFragmentType? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, which uses the injected presenter.
        MBodyApplication.get(requireContext()).appComponent()
            .plus(RecipesModule())
            .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentRecipesCategoriesBinding.inflate(inflater, container, false)

        list = binding.list

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        recipeFragmentType = requireArguments().getSerializable("fragmentType") as RecipeFragmentType

        adapter = CategoryAdapter(this)

        list.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        list.addItemDecoration(DividerItemDecoration(context, R.drawable.divider))
        list.adapter = adapter

        // Called before either load method, so this fragment is already bound when results are
        // handed back through showItems.
        presenter.bindView(this)

        // Any type other than CATEGORY, which here means DAY, loads days instead.
        if (recipeFragmentType == RecipeFragmentType.CATEGORY) {
            presenter.loadCategories()
        } else {
            presenter.loadDays()
        }
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onItemClicked(categoryValue: CategoryValue) {
        val intent: Intent
        // Only the category screen gets the image extra; both screens receive title, type and id,
        // where type is the enum value passed as a Serializable.
        if (recipeFragmentType == RecipeFragmentType.CATEGORY) {
            intent = Intent(context, CategoryActivity::class.java)
            intent.putExtra("image", categoryValue.image)
        } else {
            intent = Intent(context, RecipesFromDayActivity::class.java)
        }
        intent.putExtra("title", categoryValue.name)
        intent.putExtra("type", recipeFragmentType)
        intent.putExtra("id", categoryValue.id)
        startActivity(intent)
        // Applies the slide-in and slide-out animations to the activity transition just started.
        requireActivity().overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
    }

    override fun showItems(items: List<CategoryValue>) {
        // Calling this before onViewCreated has created the adapter throws at the !! assertion.
        adapter!!.setCategories(items)
    }
}
