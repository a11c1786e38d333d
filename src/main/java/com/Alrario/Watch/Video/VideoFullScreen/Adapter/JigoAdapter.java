/*
 * Binds a list of TestDeco rows to a RecyclerView. Each row inflates the hindivideo layout, loads
 * the preview image as a bitmap with Glide, hides the spinner, shows a play icon and puts the
 * category name in the title. A tap builds an Intent for VideoPlayerActivity that carries the
 * row's video file under "Video" and its category under "Title". The adapter keeps a reference to
 * the caller's list rather than a copy, so later changes to that list show only after the caller
 * notifies the adapter.
 */
package com.Alrario.Watch.Video.VideoFullScreen.Adapter;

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
import com.Alrario.Watch.Video.VideoFullScreen.ModelClass.TestDeco;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.victor.loading.rotate.RotateLoading;

import java.util.ArrayList;

/**
 * Grid of the locally stored videos of one category. A tap plays the row's video, titled with its
 * category.
 */
public class JigoAdapter extends RecyclerView.Adapter<JigoAdapter.ViewHolder> {
    private Context context;
    private ArrayList<TestDeco> list;

    public JigoAdapter(ArrayList<TestDeco> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.hindivideo,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // The launcher icon shows while the image loads and again if loading fails, so a failed
        // preview leaves an icon in the cell instead of an empty space.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher);
        Glide.with(context)
                .asBitmap()
                .load(list.get(i).getPreviewImage())
                .apply(requestOptions)
                .into(viewHolder.thumbnail);

        // The spinner is hidden on every bind, so a recycled holder never shows it.
        viewHolder.progressBar.setVisibility(View.GONE);
        viewHolder.icon.setImageResource(R.drawable.play_icon);
        viewHolder.titleView.setText(list.get(i).getCatName());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        RotateLoading progressBar;
        TextView titleView;
        ImageView icon;

        ViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.lovevideo);
            progressBar = itemView.findViewById(R.id.lprogress);
            titleView = itemView.findViewById(R.id.lplay);
            icon = itemView.findViewById(R.id.playH);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the tap happens, not when the row is bound, so a
                    // recycled holder plays the row it shows now.
                    TestDeco testDeco = list.get(getLayoutPosition());
                    Intent intent=new Intent(view.getContext(), VideoPlayerActivity.class);
                    intent.putExtra("Video",testDeco.getVideoFile());
                    intent.putExtra("Title",testDeco.getCatName());
                    view.getContext().startActivity(intent);
                }
            });
        }
    }


}
