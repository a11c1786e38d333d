/*
 * Shows a two-column grid of the locally stored videos for one fixed category. onCreate loads the
 * matching records from DatabaseAdapter once, copies them into arrayList and builds JigoAdapter on
 * that list. It is not reloaded afterwards.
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

public class JannatVideoActivity extends AppCompatActivity {
    RecyclerView ankitaRecyclerView;
    DatabaseAdapter databaseAdapter;
    ArrayList<TestDeco> arrayList;
    JigoAdapter jigoAdapter;
    String catName = "";




    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popular_video);
        // Sending the back control through onBackPressed keeps a single exit path for it and the
        // system back key.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        ankitaRecyclerView = findViewById(R.id.ankitaRecyclerView);

        databaseAdapter = new DatabaseAdapter(this);
        arrayList = new ArrayList<>();
        catName = "jannat_jubair";
        // The query result is copied into the new arrayList, and that list is what the adapter
        // receives.
        arrayList.addAll(databaseAdapter.getAllRecordByCategory(catName));
        Log.e("Size ", ""+arrayList.size());
        jigoAdapter = new JigoAdapter(arrayList, this);
        // With span count 2, three records give one full row and a second row with one item.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        ankitaRecyclerView.setLayoutManager(gridLayoutManager);
        ankitaRecyclerView.setItemAnimator(new DefaultItemAnimator());
        ankitaRecyclerView.setAdapter(jigoAdapter);

    }

    /**
     * Instead of the default back step, it starts VideoMainActivity and finishes this screen.
     */
    @Override
    public void onBackPressed() {

        startActivity(new Intent(getApplicationContext(), VideoMainActivity.class));
        finish();
    }

}
