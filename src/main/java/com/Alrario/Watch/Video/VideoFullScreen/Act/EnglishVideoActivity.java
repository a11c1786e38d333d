/*
 * Fetches the English video list from a remote API with Retrofit and shows it as a two-column
 * grid. A non-cancellable progress dialog covers the wait, and the success callback builds
 * EnglishAdepter from the reply. Either failure path, a transport error or an exception while
 * reading the body, dismisses the dialog and shows a short toast.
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
import android.view.View;
import android.widget.Toast;

import com.Alrario.Watch.Video.Activity.VideoMainActivity;
import com.Alrario.Watch.Video.R;
import com.Alrario.Watch.Video.VideoFullScreen.Adapter.EnglishAdepter;
import com.Alrario.Watch.Video.VideoFullScreen.Api.ApiClient;
import com.Alrario.Watch.Video.VideoFullScreen.Api.ApiInterface;
import com.Alrario.Watch.Video.VideoFullScreen.ModelClass.English;
import com.Alrario.Watch.Video.VideoFullScreen.ModelClass.EnglishList;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EnglishVideoActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    /**
     * Assigned only in the response callback, so it stays null until a reply is read.
     */
    private List<English> list;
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

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("LOADING Data... ");
        // Because it cannot be cancelled, the screen stays blocked until a callback branch
        // dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();
        recyclerView = findViewById(R.id.loveR);
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));

        ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
        // This screen's data comes from the getEnglishList endpoint.
        Call<EnglishList> call = apiInterface.getEnglishList();
        // On Android, Retrofit runs the request in the background and delivers both callbacks on
        // the main thread, so they may touch the views directly.
        call.enqueue(new Callback<EnglishList>() {
            @Override
            public void onResponse(@NonNull Call<EnglishList> call, @NonNull Response<EnglishList> response) {

                try {
                    // A reply with no body, such as one with a non-2xx status, makes body() null
                    // so this line throws, and the catch turns that into the failure toast.
                    list = response.body().getEnglist();
                    progressDialog.dismiss();
                    recyclerView.setAdapter(new EnglishAdepter(list, getApplicationContext()));
                } catch (Exception e) {
                    progressDialog.dismiss();
                    Toast.makeText(getApplicationContext(), "NETWORK FAIL", Toast.LENGTH_SHORT).show();

                }

            }

            @SuppressLint("LongLogTag")
            @Override
            public void onFailure(@NonNull Call<EnglishList> call, @NonNull Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), "NETWORK FAIL", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Skips the default back step: it opens VideoMainActivity and finishes this screen.
     */
    @Override
    public void onBackPressed() {

        startActivity(new Intent(getApplicationContext(), VideoMainActivity.class));
        finish();
    }

}
