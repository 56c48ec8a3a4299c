/*
 * Renders video cards with a title, an optional duration label and a thumbnail loaded through a
 * shared Picasso instance, and passes taps to a VideoItemClicked callback. The adapter hands the
 * listener and Picasso to each holder it creates. bind then stores the current Video so the card's
 * click handler can report it. Items arrive only through addAll, which appends them and refreshes
 * the whole list.
 */
package io.mbody360.tracker.main.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import io.mbody360.tracker.R;
import io.mbody360.tracker.databinding.ItemVideoBinding;
import io.mbody360.tracker.main.ui.fragments.model.Video;

import java.util.ArrayList;
import java.util.List;

public class VideosAdapter extends RecyclerView.Adapter<VideosAdapter.VideoViewHolder> {

    List<Video> items = new ArrayList<>();
    private final VideoItemClicked listener;
    private final Picasso picasso;

    public VideosAdapter(VideoItemClicked listener, Picasso picasso) {
        this.listener = listener;
        this.picasso = picasso;
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false);
        return new VideoViewHolder(view, listener, picasso);
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void addAll(List<Video> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public static class VideoViewHolder extends RecyclerView.ViewHolder {

        TextView videoName;
        ImageView videoImage;
        TextView duration;
        CardView item;

        private Video video;
        private final VideoItemClicked listener;
        private final Picasso picasso;

        public VideoViewHolder(View itemView, final VideoItemClicked listener, final Picasso picasso) {
            super(itemView);

            ItemVideoBinding binding = ItemVideoBinding.bind(itemView);

            videoName = binding.infoText;
            videoImage = binding.videoThumbnailImage;
            duration = binding.duration;
            item = binding.item;

            // Registered once per holder; onViewClicked reads the video field at tap time, so it
            // reports the most recently bound video, or null before the first bind.
            item.setOnClickListener(this::onViewClicked);

            this.listener = listener;
            this.picasso = picasso;
        }

        public void onViewClicked(View v) {
            listener.onVideoClicked(video);
        }

        public void bind(Video v) {
            this.video = v;
            videoName.setText(v.getTitle());
            // getDuration() must not be null here. An empty duration hides the label with GONE so
            // it takes no layout space. Any other value is shown and made visible again, because a
            // recycled holder may have hidden the label for an earlier video.
            if (!v.getDuration().isEmpty()) {
                duration.setText(v.getDuration());
                duration.setVisibility(View.VISIBLE);
            } else {
                duration.setVisibility(View.GONE);
            }

            if (v.getThumbUrl() != null && !v.getThumbUrl().isEmpty()) {
                picasso.load(v.getThumbUrl()).into(videoImage);
            } else {
                // Cancelling first keeps a load that was started for this holder's previous video
                // from finishing later and replacing the default image.
                picasso.cancelRequest(videoImage);
                videoImage.setImageResource(R.drawable.default_thumbnail);
            }
        }
    }

    public interface VideoItemClicked {
        void onVideoClicked(Video video);
    }
}
