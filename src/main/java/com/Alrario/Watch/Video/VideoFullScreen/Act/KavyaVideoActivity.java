/*
 * Lists, two per row, the records DatabaseAdapter returns for one fixed category key, and sends
 * every exit from the screen to the main video screen. onCreate inflates the layout, fills
 * arrayList from the query, and passes that list to JigoAdapter for the RecyclerView. The back
 * view and the system back key both run onBackPressed.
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

public class KavyaVideoActivity extends AppCompatActivity {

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

        databaseAdapter = new DatabaseAdapter(KavyaVideoActivity.this);
        arrayList = new ArrayList<>();
        // The query key. Records stored under any other category string never appear on this
        // screen.
        catName = "Alpha_Creator";

        arrayList.addAll(databaseAdapter.getAllRecordByCategory(catName));
        Log.e("Size ", "" + arrayList.size());

        // The adapter is given the list already filled above, so it starts with the full query
        // result.
        jigoAdapter = new JigoAdapter(arrayList, KavyaVideoActivity.this);


        GridLayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        ankitaRecyclerView.setLayoutManager(mLayoutManager);
        ankitaRecyclerView.setItemAnimator(new DefaultItemAnimator());

        ankitaRecyclerView.setAdapter(jigoAdapter);
    }

    @Override
    public void onBackPressed() {

        // Back does not pop the stack here. A new main screen is started and finish() drops this
        // one, so pressing back on the main screen does not return here.
        Intent i = new Intent(getApplicationContext(), VideoMainActivity.class);
        startActivity(i);
        finish();

    }
}
