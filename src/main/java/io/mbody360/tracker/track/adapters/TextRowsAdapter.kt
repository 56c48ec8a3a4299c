/*
 * Shows a list of single-line text rows. Each row is rebound from a Row that carries its text, a
 * checked mark and optional tap and long-press actions. Assigning rows replaces the list and
 * redraws all of it.
 */
package io.mbody360.tracker.track.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import io.mbody360.tracker.R

/**
 * Plain text rows: each with its text, whether it is checked, and what a tap (and a long press)
 * does. Used by the notes, supplements and product lists.
 */
class TextRowsAdapter : RecyclerView.Adapter<TextRowsAdapter.RowHolder>() {

    data class Row(
        val text: String,
        val isChecked: Boolean = false,
        val onLongClick: (() -> Unit)? = null,
        val onClick: (() -> Unit)? = null
    )

    class RowHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    /**
     * Rows are immutable data, so a change means assigning a new list here.
     */
    var rows: List<Row> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RowHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_text_1, parent, false) as TextView)

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val row = rows[position]
        holder.text.text = row.text
        // A checked row gets the platform checkbox drawable at its end. 0 clears the drawable, so
        // a recycled view does not keep a previous row's mark.
        holder.text.setCompoundDrawablesWithIntrinsicBounds(0, 0,
            if (row.isChecked) android.R.drawable.checkbox_on_background else 0, 0)
        // A row without an action sets a null listener, which removes the listener left by the row
        // this view showed before.
        holder.text.setOnClickListener(row.onClick?.let { click -> { _ -> click() } })
        // The long-press listener returns true, so the press is consumed and no tap follows it.
        holder.text.setOnLongClickListener(row.onLongClick?.let { click -> { _ -> click(); true } })
    }

    override fun getItemCount() = rows.size
}
