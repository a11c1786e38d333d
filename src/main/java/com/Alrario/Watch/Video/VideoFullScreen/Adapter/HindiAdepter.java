/*
 * Binds a list of Hindi items to a RecyclerView with the same row layout, view ids and click
 * behaviour as EnglishAdepter, without the animation helpers. Each bind starts a Glide thumbnail
 * request, sets the play icon and stores the item's name on the holder. The attach, recycle and
 * detach callbacks all call back into that bind. A tap opens VideoPlayerActivity with the tapped
 * row's Video, Image and Title extras.
 */
package com.Alrario.Watch.Video.VideoFullScreen.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.Alrario.Watch.Video.R;
import com.Alrario.Watch.Video.VideoFullScreen.Act.VideoPlayerActivity;
import com.Alrario.Watch.Video.VideoFullScreen.ModelClass.Hindi;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.victor.loading.rotate.RotateLoading;

import java.util.List;

public class HindiAdepter extends RecyclerView.Adapter<HindiAdepter.ViewHolder> {
    private Context context;
    private List<Hindi> list;

    /**
     * The list is kept by reference and read on every bind, count and click, so the caller must
     * notify the adapter for later changes to it to show.
     */
    public HindiAdepter(List<Hindi> list, Context context) {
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
        // Launcher icon doubles as placeholder and error image, so a missing or failed thumbnail
        // still shows an image.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher);
        Glide.with(context)
                .asBitmap().
                load(list.get(i).getImage())
                .apply(requestOptions)
                .into(viewHolder.thumbnail);

        viewHolder.progressBar.setVisibility(View.GONE);
        viewHolder.icon.setImageResource(R.drawable.play_icon);
        // Stored on the holder for the click listener, which sends Title rather than re-reading
        // the name.
        viewHolder.Title = list.get(i).getName();
        viewHolder.titleView.setText(viewHolder.Title);
    }

    @Override
    public int getItemCount() {
        // Row count comes straight from the list; an empty list shows no rows.
        return list.size();
    }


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
            // The listener is set once per holder, but it reads the position at click time, so a
            // reused holder opens the row it currently shows.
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
    }


}
