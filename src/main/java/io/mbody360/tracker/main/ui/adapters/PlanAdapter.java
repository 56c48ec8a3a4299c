/*
 * Shows plan days as single text rows and forwards taps to the PlanDayItemClicked callback given
 * at construction. Callers feed days through addAll, which appends them to the adapter's list and
 * redraws every row. Each holder keeps the day it was last bound to, so its click handler can
 * report that day.
 */
package io.mbody360.tracker.main.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.mbody360.tracker.R;
import io.mbody360.tracker.databinding.ItemPlanDayBinding;
import io.mbody360.tracker.main.ui.fragments.model.PlanDay;

import java.util.ArrayList;
import java.util.List;

public class PlanAdapter extends RecyclerView.Adapter<PlanAdapter.PlanDayViewHolder> {

    /**
     * This list only grows: addAll appends and nothing here removes, so passing the same days
     * twice lists each of them twice.
     */
    List<PlanDay> items = new ArrayList<>();

    private final PlanDayItemClicked listener;

    public PlanAdapter(PlanDayItemClicked listener) {
        this.listener = listener;
    }

    @Override
    public PlanDayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plan_day, parent, false);
        return new PlanDayViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(PlanDayViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void addAll(List<PlanDay> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public static class PlanDayViewHolder extends RecyclerView.ViewHolder {

        TextView day;

        private PlanDay planDay;

        public PlanDayViewHolder(View itemView, final PlanDayItemClicked listener) {
            super(itemView);

            ItemPlanDayBinding binding = ItemPlanDayBinding.bind(itemView);

            day = binding.day;

            // The lambda reads planDay when the row is tapped, not when it is set up, so a
            // recycled holder reports whichever day was bound last. A tap before any bind passes
            // null.
            day.setOnClickListener(view -> listener.onPlayDayClicked(planDay));
        }

        public void bind(PlanDay trackDay) {
            this.planDay = trackDay;
            day.setText(trackDay.getName());
        }
    }

    public interface PlanDayItemClicked {
        void onPlayDayClicked(PlanDay planDay);
    }
}
