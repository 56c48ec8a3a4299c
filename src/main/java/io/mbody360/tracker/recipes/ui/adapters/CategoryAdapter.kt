/*
 * Shows a vertical list of category names in a RecyclerView and reports which one the user tapped.
 * The owner passes an ItemClicked listener at construction. Each ViewHolder keeps that listener
 * and the CategoryValue it last bound, so a tap on the text hands that exact value back to the
 * listener.
 */
package io.mbody360.tracker.recipes.ui.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import io.mbody360.tracker.R
import io.mbody360.tracker.databinding.ItemText1Binding
import io.mbody360.tracker.recipes.ui.models.CategoryValue

class CategoryAdapter(val listener: ItemClicked) : RecyclerView.Adapter<CategoryAdapter.ViewHolder>() {

    interface ItemClicked {
        fun onItemClicked(categoryValue: CategoryValue)
    }

    class ViewHolder(itemView: View, val listener: ItemClicked) : RecyclerView.ViewHolder(itemView) {

        var name: TextView
        /**
         * Set only by bind, so a tap before the holder is first bound would throw an
         * uninitialized-property error.
         */
        lateinit var category: CategoryValue

        init {
            val binding = ItemText1Binding.bind(itemView)
            name = binding.text
            binding.text.setOnClickListener { onViewClicked() }
        }

        fun onViewClicked() {
            listener.onItemClicked(category)
        }

        fun bind(v: CategoryValue) {
            category = v
            name.text = v.name
        }
    }

    private val items: MutableList<CategoryValue> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_text_1, parent, false), listener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setCategories(items: List<CategoryValue>?) {
        this.items.addAll(items!!)
        notifyDataSetChanged()
    }
}
