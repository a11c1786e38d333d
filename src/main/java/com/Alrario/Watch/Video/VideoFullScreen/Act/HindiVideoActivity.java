/*
 * Fetches the Hindi video list from a remote API with Retrofit and shows it in a two-column grid
 * under a banner ad. A non-cancellable progress dialog covers the wait, and on success the reply
 * list feeds HindiAdepter. A transport failure, or any exception while reading the reply,
 * dismisses the dialog and shows an error-styled TastyToast. Back goes to VideoMainActivity.
 */
package com.Alrario.Watch.Video.VideoFullScreen.Act;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.Alrario.Watch.Video.Activity.VideoMainActivity;
import com.Alrario.Watch.Video.Add_Utils.CommonAds;
import com.Alrario.Watch.Video.R;
import com.Alrario.Watch.Video.VideoFullScreen.Adapter.HindiAdepter;
import com.Alrario.Watch.Video.VideoFullScreen.Api.ApiClient;
import com.Alrario.Watch.Video.VideoFullScreen.Api.ApiInterface;
import com.Alrario.Watch.Video.VideoFullScreen.ModelClass.Hindi;
import com.Alrario.Watch.Video.VideoFullScreen.ModelClass.HindiList;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HindiVideoActivity extends AppCompatActivity {
  private   RecyclerView recyclerView;
    /**
     * Assigned only in the response callback; it is null until a reply has been read.
     */
    private List<Hindi> list;
    ProgressDialog progressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hindi_video);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The ad_view container must be a RelativeLayout in activity_hindi_video, or the cast
        // throws.
        CommonAds.BannerAds(this, (RelativeLayout) findViewById(R.id.ad_view));

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("LOADING Data... ");
        progressDialog.setCancelable(false);
        // It cannot be cancelled, so the screen waits until one of the callback branches dismisses
        // it.
        progressDialog.show();
        recyclerView = findViewById(R.id.loveR);
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));

        ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
        // This screen's data comes from the getHindiList endpoint.
        Call<HindiList> call = apiInterface.getHindiList();
        // Retrofit delivers both callbacks on the main thread on Android, so the views and the
        // dialog are touched directly.
        call.enqueue(new Callback<HindiList>() {
            @Override
            public void onResponse(@NonNull Call<HindiList> call, @NonNull Response<HindiList> response) {

                try {
                    // A missing body is logged as "null" instead of throwing; the next line then
                    // throws and falls into the catch.
                    Log.e("Response", ""+response.body());
                    list = response.body().getHinlist();
                    progressDialog.dismiss();
                    // The adapter is given the application context, not this activity.
                    recyclerView.setAdapter(new HindiAdepter(list, getApplicationContext()));
                } catch (Exception e) {
                    progressDialog.dismiss();
                    // TastyToast.ERROR gives the message the library's error style, unlike the
                    // plain Toast of the English screen.
                    TastyToast.makeText(getApplicationContext(),"NETWORK FAIL",TastyToast.LENGTH_SHORT,TastyToast.ERROR).show();

                }

            }

            @SuppressLint("LongLogTag")
            @Override
            public void onFailure(@NonNull Call<HindiList> call, @NonNull Throwable t) {
                // Reached on transport errors such as no network, with the same cleanup as the
                // catch.
                progressDialog.dismiss();
                TastyToast.makeText(getApplicationContext(),"NETWORK FAIL",TastyToast.LENGTH_SHORT,TastyToast.ERROR).show();
            }
        });

    }
    /**
     * Replaces the default back step by starting VideoMainActivity and finishing this screen.
     */
    @Override
    public void onBackPressed() {

        startActivity(new Intent(getApplicationContext(), VideoMainActivity.class));
        finish();
    }

}
