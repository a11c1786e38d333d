/*
 * Loads the records DatabaseAdapter keeps for one hardcoded category and shows them two per row in
 * a RecyclerView, with every back action leading to the main video screen. onCreate fills
 * arrayList before the JigoAdapter is built from it and attached. onBackPressed, reached from both
 * the back view and the system key, starts the main screen and closes this one.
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

public class PoojaVideoActivity extends AppCompatActivity {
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
                onBackPressed();
            }
        });


        ankitaRecyclerView = findViewById(R.id.ankitaRecyclerView);

        databaseAdapter = new DatabaseAdapter(PoojaVideoActivity.this);
        arrayList = new ArrayList<>();
        // The fixed key passed to getAllRecordByCategory. Changing it changes which rows are
        // listed.
        catName = "Delta_Creator";

        arrayList.addAll(databaseAdapter.getAllRecordByCategory(catName));
        Log.e("Size ", "" + arrayList.size());

        jigoAdapter = new JigoAdapter(arrayList, PoojaVideoActivity.this);


        GridLayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        ankitaRecyclerView.setLayoutManager(mLayoutManager);
        // DefaultItemAnimator animates item additions, removals and moves when the adapter's data
        // later changes.
        ankitaRecyclerView.setItemAnimator(new DefaultItemAnimator());

        ankitaRecyclerView.setAdapter(jigoAdapter);
    }

    @Override
    public void onBackPressed() {

        // Without finish() this activity would remain under the new main screen on the back stack.
        Intent i = new Intent(getApplicationContext(), VideoMainActivity.class);
        startActivity(i);
        finish();

    }
}
