/*
 * Shows a list of ModelVideoMoreApp entries in a RecyclerView, where a null entry is drawn as a
 * progress-bar row and any other entry as a row with name, amount, mobile number and an image read
 * from the app's assets. getItemViewType picks the row kind from the list, onCreateViewHolder
 * inflates the matching holder, and onBindViewHolder fills only item rows. Tapping a row's
 * thumbnail opens a dialog with the same fields plus the transaction id.
 */
package com.Alrario.Watch.Video;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class PaymentAdapter extends RecyclerView.Adapter<PaymentAdapter.MainViewHolder> {

    private static final int TYPE_PROGRESS = 0;
    private static final int TYPE_ITEM = 1;

    private Context mContext;
    /**
     * The caller's list itself is kept, not a copy, so entries added or removed later, including
     * null placeholders, show once the adapter is notified.
     */
    private ArrayList<ModelVideoMoreApp> modelVideoLists;
    private LinearLayout adView;

    public PaymentAdapter(Context mContext, ArrayList<ModelVideoMoreApp> modelVideoLists) {
        this.mContext = mContext;
        this.modelVideoLists = modelVideoLists;
    }

    @Override
    public int getItemViewType(int position) {
        // A null element marks a loading row; for example the list [a, b, null] gives the types
        // ITEM, ITEM, PROGRESS.
        return (modelVideoLists.get(position) != null ? TYPE_ITEM : TYPE_PROGRESS);
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {

            case TYPE_ITEM:
                return new ItemViewHeader(LayoutInflater.from(mContext).inflate(R.layout.item_recnt_paytm, parent, false));
            case TYPE_PROGRESS:
                return new ProgressViewHolder(LayoutInflater.from(mContext).inflate(R.layout.screen_progress, parent, false));
        }
        // Reached only for a type other than the two above, which getItemViewType never returns.
        return null;
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, final int position) {
        // Progress rows carry no data, so they are left exactly as inflated.
        if (holder.getItemViewType() == TYPE_ITEM) {
            final ModelVideoMoreApp modelVideoMoreApp = modelVideoLists.get(position);
            ItemViewHeader header = (ItemViewHeader) holder;
            header.title.setText(modelVideoMoreApp.getName());
            header.tvAmount.setText("RS. "+modelVideoMoreApp.getAmount());
            header.tvMobileNo.setText(""+modelVideoMoreApp.getMobile_number());
            String user_image = modelVideoMoreApp.getUser_image();
            // The path is built from the user_image string as userimage/<name>.jpg under the app's
            // assets; a null name becomes "null.jpg" through string concatenation.
            Glide.with(mContext).load(Uri.parse("file:///android_asset/userimage/" + user_image + ".jpg")).into(header.thumbnail);
            // The listener captures this row's entry, so a tap shows the data bound at that
            // moment; each rebind sets a new listener in place of the old one.
            header.thumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String amount = modelVideoMoreApp.getAmount();
                    String name = modelVideoMoreApp.getName();
                    String mobile_number = modelVideoMoreApp.getMobile_number();
                    String user_image = modelVideoMoreApp.getUser_image();
                    String transaction_id = modelVideoMoreApp.getTransaction_id();
                    onItemClickDilog(name,mobile_number, amount,  user_image,  transaction_id);
                }
            });
        }

    }

    private void onItemClickDilog(String name,String mobile_number, String amount, String user_image, String transaction_id) {

        final Dialog dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.dialog_payment);
        // A transparent window background, so only the layout's own drawing shows around the
        // content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        ImageView thumbnail = dialog.findViewById(R.id.thumbnail);
        ImageView imgBlur = dialog.findViewById(R.id.imgBlur);

        Glide.with(mContext).load(Uri.parse("file:///android_asset/userimage/" + user_image + ".jpg")).into(thumbnail);
        // The same asset image feeds both thumbnail and imgBlur.
        Glide.with(mContext).load(Uri.parse("file:///android_asset/userimage/" + user_image + ".jpg")).into(imgBlur);
        TextView tvTransactionID = dialog.findViewById(R.id.tvGetTransactionID);
        TextView title = dialog.findViewById(R.id.title);
        TextView tvGetAmount = dialog.findViewById(R.id.tvGetAmount);
        TextView titlePhone = dialog.findViewById(R.id.titlePhone);
        Button btnExit = dialog.findViewById(R.id.btnExit);
        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        title.setText(""+name);
        titlePhone.setText("Mobile      :  "+mobile_number);
        tvGetAmount.setText("Amount  :  "+amount);
        tvTransactionID.setText("Transaction ID  :  "+transaction_id   );
        dialog.show();
    }

    @Override
    public int getItemCount() {
        // Null placeholders are counted too, so a progress row takes a position like any item.
        return modelVideoLists.size();
    }

    public class MainViewHolder extends RecyclerView.ViewHolder {

        public MainViewHolder(View view) {
            super(view);
        }
    }

    public class ItemViewHeader extends MainViewHolder {

        // square thumbnail side: screen width minus padding, split into four columns
        private final int mWidth = (itemView.getResources().getDisplayMetrics().widthPixels
                - itemView.getResources().getDimensionPixelSize(R.dimen.inline_padding) * 4) / 4;

        public ImageView overflow;
        public TextView title;
        public TextView tvMobileNo;
        public TextView tvAmount;
        public ImageView thumbnail;

        public ItemViewHeader(View view) {
            super(view);
            tvMobileNo = view.findViewById(R.id.tvMobileNo);
            tvAmount = view.findViewById(R.id.tvAmount);
            title = view.findViewById(R.id.title);

            thumbnail = view.findViewById(R.id.thumbnail);
            // mWidth is a field initializer, which runs after super(view), so itemView is already
            // set when it reads the resources. Example: a screen 1080 px wide with inline_padding
            // of 16 px gives (1080 - 64) / 4 = 254 px for both the height and the width.
            ViewGroup.LayoutParams layoutParams = thumbnail.getLayoutParams();
            layoutParams.height = mWidth;
            layoutParams.width = mWidth;
            thumbnail.setLayoutParams(layoutParams);

            view.setTag(view);
        }
    }

    public class ProgressViewHolder extends MainViewHolder {

        public ProgressBar progressBar;

        public ProgressViewHolder(View view) {
            super(view);

            progressBar = view.findViewById(R.id.progressBar);
        }
    }
}
