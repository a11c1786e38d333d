/*
 * Backs a grid of saved media files given as path strings, showing each one as a Glide thumbnail
 * with a share button. getView reuses rows through a Holder kept in the view's tag and, on every
 * call, rebinds the image and both click listeners for that position. Tapping a thumbnail opens
 * CreationFullPlayActivity with the path as the "video" extra and also in
 * CommonUtilities.VideoString. Tapping share sends the file as a FileProvider content URI through
 * a chooser.
 */
package com.Alrario.Watch.Video.VideoFullScreen.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.Alrario.Watch.Video.Add_Utils.CommonUtilities;
import com.Alrario.Watch.Video.R;
import com.Alrario.Watch.Video.VideoFullScreen.Act.CreationFullPlayActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;

public class MyPhotoGridAdapter extends BaseAdapter {

	private Activity activity;
	/**
	 * Static, so building another adapter replaces the paths for every instance; getCount and all
	 * click listeners read from this one list.
	 */
	private static ArrayList<String> filepath;

	public MyPhotoGridAdapter(Activity activity,ArrayList<String> filepath){
		this.activity = activity;
		MyPhotoGridAdapter.filepath = filepath;
	}
	@Override
	public int getCount() {
		return filepath.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the path at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		// A fresh row is inflated only when there is no recycled view; the Holder in the tag
		// spares later calls the findViewById lookups.
		if(convertView == null){

			convertView = LayoutInflater.from(activity).inflate(R.layout.gridphoto, parent,false);

			holder = new Holder();

			holder.imageIcon = convertView.findViewById(R.id.imgIcon);

			// setClipToOutline exists only from API 21, so on older devices the thumbnail is not
			// clipped to the view's outline.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
				holder.imageIcon.setClipToOutline(true);
			}
			holder.imgShare = convertView.findViewById(R.id.imgShare);
			convertView.setTag(holder);
		}else{
			holder = (Holder)convertView.getTag();
		}
		// DiskCacheStrategy.ALL caches both the source file and the resized result, so scrolling
		// back to a cell reloads from disk; a dark colour fills the cell until then.
		Glide.with(activity)
				.load(filepath.get(position))
				.apply(new RequestOptions().placeholder(R.color.cardview_dark_background)
						.diskCacheStrategy(DiskCacheStrategy.ALL))
				.into(holder.imageIcon);
		// Listeners are replaced on each call so a recycled cell acts on its new position, not on
		// the one it was first built for.
		holder.imageIcon.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent=new Intent(activity, CreationFullPlayActivity.class);
				CommonUtilities.VideoString= filepath.get(position);
				intent.putExtra("video", filepath.get(position));
				activity.startActivity(intent);

			}
		});

		holder.imgShare.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A content uri, as a bare path has no scheme that the receiving app can open.
				Uri uri = FileProvider.getUriForFile(activity, "com.Alrario.Watch.Video.provider", new File(filepath.get(position)));

				// A wildcard type lets any app that accepts a stream appear in the chooser; the
				// text extra puts a caption before CommonUtilities.PACKAGENAME.
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("*/*");
				share.addFlags(Intent.FLAG_ACTIVITY_LAUNCH_ADJACENT);
				share.putExtra(Intent.EXTRA_TEXT,"Watch Video Status\n"+ CommonUtilities.PACKAGENAME);
				share.putExtra(Intent.EXTRA_STREAM, uri);
				activity.startActivity(Intent.createChooser(share, "Share Image using"));
			}
		});


		System.gc();
		return convertView;
	}

	private static class Holder
	{
		ImageView imageIcon;
		LinearLayout imgShare;
	}
}
