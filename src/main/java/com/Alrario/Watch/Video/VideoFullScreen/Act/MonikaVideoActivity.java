/*
 * Presents the database records of one fixed category as a two-column grid and, on any back
 * action, replaces itself with the main video screen. The records are read once in onCreate into
 * arrayList, logged by count, and shown through a JigoAdapter set on the RecyclerView. Nothing in
 * this class reloads them afterwards.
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

public class MonikaVideoActivity extends AppCompatActivity {
    RecyclerView ankitaRecyclerView;
    JigoAdapter jigoAdapter;
    ArrayList<TestDeco> arrayList;
    DatabaseAdapter databaseAdapter;
    String catName="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popular_video);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routes the on-screen back view through the same overridden handler as the system
                // back key, so both behave identically.
                onBackPressed();
            }
        });


        ankitaRecyclerView = findViewById(R.id.ankitaRecyclerView);

        databaseAdapter = new DatabaseAdapter(MonikaVideoActivity.this);
        arrayList = new ArrayList<>();
        catName = "Gamma_Creator";

        arrayList.addAll(databaseAdapter.getAllRecordByCategory(catName));
        // Writes the number of loaded records to the log at error level under the tag "Size ". A
        // count of 0 shows the query returned nothing for this category.
        Log.e("Size ", "" + arrayList.size());

        jigoAdapter = new JigoAdapter(arrayList, MonikaVideoActivity.this);


        GridLayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        ankitaRecyclerView.setLayoutManager(mLayoutManager);
        ankitaRecyclerView.setItemAnimator(new DefaultItemAnimator());

        ankitaRecyclerView.setAdapter(jigoAdapter);
    }

    @Override
    public void onBackPressed() {

        // Calling finish() after startActivity keeps this screen off the back stack once the main
        // screen opens.
        Intent i = new Intent(getApplicationContext(), VideoMainActivity.class);
        startActivity(i);
        finish();

    }
}
