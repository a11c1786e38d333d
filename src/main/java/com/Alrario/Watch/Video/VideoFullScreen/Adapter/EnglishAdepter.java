/*
 * Fills a RecyclerView from a list of English items, each row showing a Glide-loaded thumbnail, a
 * play icon and the item name, inflated from the hindivideo layout. onBindViewHolder does all of a
 * row's setup, and the attach, recycle and detach callbacks each call it again, so all four paths
 * run the same code. Tapping a row starts VideoPlayerActivity with that row's video, title and
 * image as extras. The ViewHolder also carries slide-and-fade helpers that move a row by 30% of
 * its height over 500 ms.
 */
package com.Alrario.Watch.Video.VideoFullScreen.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.Alrario.Watch.Video.R;
import com.Alrario.Watch.Video.VideoFullScreen.Act.VideoPlayerActivity;
import com.Alrario.Watch.Video.VideoFullScreen.ModelClass.English;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.victor.loading.rotate.RotateLoading;

import java.util.List;

public class EnglishAdepter extends RecyclerView.Adapter<EnglishAdepter.ViewHolder> {
    private Context context;
    private List<English> list;

    public EnglishAdepter(List<English> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        onBindViewHolder(holder,holder.getLayoutPosition());
    }
    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);
        onBindViewHolder(holder,holder.getLayoutPosition());
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        onBindViewHolder(holder,holder.getLayoutPosition());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.hindivideo,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @SuppressLint("RecyclerView") int i) {
        viewHolder.progressBar.start();
        // The launcher icon is shown while the bitmap loads and again if the load fails, so a
        // failed image still leaves something in the thumbnail slot.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher);
        // Glide loads asynchronously and tied to context's lifecycle; a new request into the same
        // ImageView replaces the earlier one, so rebinding a reused row does not leave the
        // previous row's thumbnail showing.
        Glide.with(context)
                .asBitmap().
                load(list.get(i).getImage())
                .apply(requestOptions)
                .into(viewHolder.thumbnail);
        viewHolder.progressBar.setVisibility(View.GONE);
        viewHolder.icon.setImageResource(R.drawable.play_icon);
        // The name is kept on the holder because the click listener reads Title from here rather
        // than from the list.
        viewHolder.Title = list.get(i).getName();
        viewHolder.titleView.setText(viewHolder.Title);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Holds a row's views, looked up once when the row is inflated, plus the title last bound to
     * it.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        RotateLoading progressBar;
        TextView titleView;
        ImageView icon;
        String Title;

        ViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.lovevideo);
            progressBar = itemView.findViewById(R.id.lprogress);
            titleView = itemView.findViewById(R.id.lplay);
            icon = itemView.findViewById(R.id.playH);
            // Video and image are read from the list when the tap happens, using the holder's
            // current layout position; for example, tapping the third row gives position 2 and
            // sends list.get(2).getVideo().
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(view.getContext(), VideoPlayerActivity.class);
                    intent.putExtra("Video",list.get(getLayoutPosition()).getVideo());
                    intent.putExtra("Title",Title);
                    intent.putExtra("Image",list.get(getLayoutPosition()).getImage());
                    view.getContext().startActivity(intent);
                }
            });
        }

        public void preAnimateAddImpl(RecyclerView.ViewHolder holder) {
        }

        public void preAnimateRemoveImpl(RecyclerView.ViewHolder holder) {
            // Start state for the remove animation: a row 200 px tall is shifted up 60 px and made
            // fully transparent.
            ViewCompat.setTranslationY(itemView, -itemView.getHeight() * 0.3f);
            ViewCompat.setAlpha(itemView, 0);
        }

        public void animateAddImpl(RecyclerView.ViewHolder holder, ViewPropertyAnimatorListener listener) {
            // Brings the row back to its resting place and full opacity over 500 ms, notifying the
            // given listener as the animation runs.
            ViewCompat.animate(itemView)
                    .translationY(0)
                    .alpha(1)
                    .setDuration(500)
                    .setListener(listener)
                    .start();
        }

        public void animateRemoveImpl(RecyclerView.ViewHolder holder, ViewPropertyAnimatorListener listener) {
            // Reverse of the add animation: slides the row up by 30% of its height and fades it
            // out over 500 ms.
            ViewCompat.animate(itemView)
                    .translationY(-itemView.getHeight() * 0.3f)
                    .alpha(0)
                    .setDuration(500)
                    .setListener(listener)
                    .start();
        }


    }


}
