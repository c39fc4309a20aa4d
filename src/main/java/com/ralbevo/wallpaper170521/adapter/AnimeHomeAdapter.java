/*
 * Shows a list of Anime items in a RecyclerView, where one row style, chosen when the adapter is
 * built, applies to every row. onCreateViewHolder inflates the layout for that style and wraps it
 * in a holder whose views ButterKnife binds. onBindViewHolder then fills in the title and, for the
 * image styles, loads the picture with Glide. It also wires click handlers that pass the tapped
 * Anime to the OnAnimeClickListener. The list starts empty; addAll fills it, reverse reorders it
 * and clear empties it, and each of these notifies the RecyclerView. In the favorite style, the
 * heart icon asks for confirmation, then drops the item from AnimeFileStore and from the list.
 */
package com.ralbevo.wallpaper170521.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androids.AnimeFileStore;
import androids.DialogHelper;
import androidx.core.content.res.ResourcesCompat;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralbevo.wallpaper170521.R;
import com.ralbevo.wallpaper170521.model.Anime;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AnimeHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These values pick a layout and holder in onCreateViewHolder and a binding branch in
     * onBindViewHolder, and the two must agree. VIEW_TYPE_EPISODE and any other value not listed
     * here fall to the final else branches, so they get the episode layout and EpisodeViewHolder.
     */
    public static int VIEW_TYPE_ANIME = 1, VIEW_TYPE_FAVORITE = 2, VIEW_TYPE_EPISODE = 3,
            VIEW_TYPE_TEXT = 0, VIEW_TYPE_GENRES = 4;
    Context context;
    /**
     * The adapter owns this list. addAll copies elements into it one by one, so later changes to a
     * caller's list do not show up here.
     */
    List<Anime> animes;
    /**
     * Called from every row click without a null check, so it must be non-null by the time a row
     * is tapped.
     */
    OnAnimeClickListener listener;
    // Every item uses the view type given at construction.
    int viewType;

    /**
     * type should be one of the VIEW_TYPE_ constants. The holder created in onCreateViewHolder
     * must match the cast that onBindViewHolder makes for the same type.
     */
    public AnimeHomeAdapter(Context context, int type, OnAnimeClickListener listener) {
        this.context = context;
        animes = new ArrayList<>();
        this.listener = listener;
        this.viewType = type;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        // Each click handler looks up its item through viewHolder.getAdapterPosition() at click time instead of
        // capturing position, so the index bound here is not reused later.
        final Anime anime = animes.get(position);
        if (getItemViewType(position) == VIEW_TYPE_ANIME) {
            final AnimeImgViewholder imgHolder = (AnimeImgViewholder) viewHolder;
            imgHolder.tvTitle.setText(anime.getTitle());
            // Glide is given the application context, so the request is not tied to the lifetime
            // of an activity. The placeholder drawable shows until the image arrives, and also
            // stays in place if the load fails.
            Glide.with(context.getApplicationContext()).load(anime.getImg())
                    .placeholder(ResourcesCompat.getDrawable(context.getResources(), R.drawable.placeholder, null))
                    .into(imgHolder.imgAnime);
            imgHolder.itemVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAnimeClick(animes.get(viewHolder.getAdapterPosition()));
                }
            });
        } else if (getItemViewType(position) == VIEW_TYPE_TEXT) {
            AnimeTextViewholder textHolder = (AnimeTextViewholder) viewHolder;
            textHolder.tvTitle.setText(anime.getTitle());
            textHolder.btnEpisode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAnimeClick(animes.get(viewHolder.getAdapterPosition()));
                }
            });
        } else if (getItemViewType(position) == VIEW_TYPE_FAVORITE) {
            final AnimeFavViewHolder favHolder = (AnimeFavViewHolder) viewHolder;
            favHolder.tvTitle.setText(anime.getTitle());
            Glide.with(context.getApplicationContext()).load(anime.getImg())
                    .placeholder(ResourcesCompat.getDrawable(context.getResources(), R.drawable.placeholder, null))
                    .into(favHolder.imgDrama);
            favHolder.itemVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAnimeClick(animes.get(viewHolder.getAdapterPosition()));
                }
            });
            favHolder.imgFavorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirming runs the steps in order. The file store removal reads the item
                    // before it is taken out of the list. The list removal and notifyItemRemoved then use
                    // viewHolder.getAdapterPosition() again.
                    DialogHelper.showConfirmDialog(context, "Are you sure you want to remove this anime?", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    AnimeFileStore.removeAnime(animes.get(viewHolder.getAdapterPosition()));
                                    animes.remove(viewHolder.getAdapterPosition());
                                    notifyItemRemoved(viewHolder.getAdapterPosition());
                                    // After the single-item removal notice, this also rebinds
                                    // every remaining row.
                                    notifyDataSetChanged();
                                    dialog.dismiss();
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }
                    );
                }
            });
        } else if (getItemViewType(position) == VIEW_TYPE_GENRES) {
            final GenresViewHolder genresHolder = (GenresViewHolder) viewHolder;
            genresHolder.tvTitle.setText(anime.getTitle());
            // Genre titles are always white, because this style has no watched state.
            genresHolder.tvTitle.setTextColor(context.getResources().getColor(R.color.colorWhite));
            genresHolder.btnEpisode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAnimeClick(animes.get(viewHolder.getAdapterPosition()));
                }
            });
        } else {
            final EpisodeViewHolder episodeHolder = (EpisodeViewHolder) viewHolder;
            episodeHolder.tvTitle.setText(anime.getTitle());
            // Both branches set a color because holders are recycled. Without the else branch, an
            // unwatched row could keep the accent color left over from a watched row.
            if (anime.isWatch()) {
                episodeHolder.tvTitle.setTextColor(context.getResources().getColor(R.color.colorAccent));
            } else {
                episodeHolder.tvTitle.setTextColor(context.getResources().getColor(R.color.colorWhite));
            }
            episodeHolder.btnEpisode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This recolors the title at once but does not change the anime's watch flag.
                    // When the row is bound again, the color comes from isWatch() once more.
                    episodeHolder.tvTitle.setTextColor(context.getResources().getColor(R.color.colorAccent));
                    listener.onAnimeClick(animes.get(viewHolder.getAdapterPosition()));
                }
            });

        }
    }

    /**
     * Removes every row and reports them as one range, so the RecyclerView can animate the
     * removal.
     */
    public void clear() {
        // The size is read before clearing, since afterwards it is 0. For example, 5 items gives
        // notifyItemRangeRemoved(0, 5).
        int s = animes.size();
        animes.clear();
        notifyItemRangeRemoved(0, s);
    }

    /**
     * Reverses the list in place. Every position can change, so all rows are rebound.
     */
    public void reverse() {
        Collections.reverse(animes);
        notifyDataSetChanged();
    }

    /**
     * Appends at the end in the given order. An empty input still triggers a full refresh.
     */
    public void addAll(List<Anime> animes) {
        for (Anime a : animes) {
            this.animes.add(a);
        }
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        return animes.size();
    }

    /**
     * Returns the same type for every position, so all rows share one pool of recycled holders.
     */
    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item;

        // inflate is called with attachToRoot false, because the RecyclerView adds the returned
        // view to the parent itself.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (viewType == VIEW_TYPE_ANIME) {
            item = inflater.inflate(R.layout.item_anime_home, parent, false);

            return new AnimeImgViewholder(item);
        } else if (viewType == VIEW_TYPE_TEXT) {
            // The text style reuses the episode layout. It differs from the episode style only in
            // the holder class and in how onBindViewHolder colors and handles the row.
            item = inflater.inflate(R.layout.item_episode, parent, false);
            return new AnimeTextViewholder(item);
        } else if (viewType == VIEW_TYPE_FAVORITE) {
            item = inflater.inflate(R.layout.item_drama_favorite, parent, false);
            return new AnimeFavViewHolder(item);
        } else if (viewType == VIEW_TYPE_GENRES) {
            item = inflater.inflate(R.layout.item_genres, parent, false);
            return new GenresViewHolder(item);
        } else {

            // Used for VIEW_TYPE_EPISODE and for any value not matched above.
            item = inflater.inflate(R.layout.item_episode, parent, false);
        }
        return new EpisodeViewHolder(item);
    }

    /**
     * Receives the Anime of the tapped row, looked up by the holder's adapter position at click
     * time.
     */
    public interface OnAnimeClickListener {
        void onAnimeClick(Anime anime);
    }

    /**
     * ButterKnife.bind fills the annotated fields by view id from itemView. The inflated layout
     * must contain every one of these ids.
     */
    class AnimeImgViewholder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.imgAnime)
        ImageView imgAnime;

        @BindView(R.id.itemVideo)
        CardView itemVideo;

        public AnimeImgViewholder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class AnimeTextViewholder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.btnEpisode)
        CardView btnEpisode;


        public AnimeTextViewholder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Only this holder has the heart icon that onBindViewHolder wires to the removal dialog.
     */
    class AnimeFavViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.imgDrama)
        ImageView imgDrama;
        @BindView(R.id.imgFavorite)
        ImageView imgFavorite;
        @BindView(R.id.itemVideo)
        CardView itemVideo;

        public AnimeFavViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class GenresViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.btnEpisode)
        CardView btnEpisode;


        public GenresViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class EpisodeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.btnEpisode)
        CardView btnEpisode;


        public EpisodeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
