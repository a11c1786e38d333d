/*
 * Fills a two-column grid with the rows DatabaseAdapter holds under a single hardcoded category,
 * and leaves only by opening the main video screen. In onCreate the query result is copied into
 * arrayList before JigoAdapter wraps it and is attached to the RecyclerView. The back view simply
 * forwards to onBackPressed.
 */
package com.Alrario.Watch.Video.VideoFullScreen.Act;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.Alrario.Watch.Video.Activity.VideoMainActivity;
import com.Alrario.Watch.Video.Add_Utils.DatabaseAdapter;
import com.Alrario.Watch.Video.R;
import com.Alrario.Watch.Video.VideoFullScreen.Adapter.JigoAdapter;
import com.Alrario.Watch.Video.VideoFullScreen.ModelClass.TestDeco;

import java.util.ArrayList;

public class KomiVideoActivity extends AppCompatActivity {

    RecyclerView ankitaRecyclerView;
    JigoAdapter jigoAdapter;
    ArrayList<TestDeco> arrayList;
    DatabaseAdapter databaseAdapter;
    /**
     * Initialised empty but reassigned in onCreate before it is ever read, so the query never runs
     * with the empty default.
     */
    String catName="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popular_video);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        ankitaRecyclerView = findViewById(R.id.ankitaRecyclerView);

        databaseAdapter = new DatabaseAdapter(KomiVideoActivity.this);
        arrayList = new ArrayList<>();
        // Only rows saved with exactly this category string are loaded.
        catName = "Beta_Creator";

        arrayList.addAll(databaseAdapter.getAllRecordByCategory(catName));
        Log.e("Size ", "" + arrayList.size());

        jigoAdapter = new JigoAdapter(arrayList, KomiVideoActivity.this);


        // The span count of 2 places the items two to a row.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        ankitaRecyclerView.setLayoutManager(mLayoutManager);
        ankitaRecyclerView.setItemAnimator(new DefaultItemAnimator());

        ankitaRecyclerView.setAdapter(jigoAdapter);
    }

    @Override
    public void onBackPressed() {

        // Back launches the main screen, then finish() removes this activity so it is not left
        // behind that screen on the back stack.
        Intent i = new Intent(getApplicationContext(), VideoMainActivity.class);
        startActivity(i);
        finish();

    }
}
