/*
 * Shows a two-column grid of the locally stored videos for one fixed category. onCreate queries
 * DatabaseAdapter once, copies the rows into arrayList and builds JigoAdapter over that list.
 * Nothing reloads the list later, and this screen loads no banner ad.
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

public class AshwaVideoActivity extends AppCompatActivity {
    RecyclerView ankitaRecyclerView;
    DatabaseAdapter databaseAdapter;
    ArrayList<TestDeco> arrayList;
    JigoAdapter jigoAdapter;
    String catName = "";




    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popular_video);
        // The back control goes through onBackPressed, so it reaches the main screen the same way
        // as the system back key.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        ankitaRecyclerView = findViewById(R.id.ankitaRecyclerView);

        databaseAdapter = new DatabaseAdapter(this);
        arrayList = new ArrayList<>();
        catName = "Ashwarya_Mishra";
        arrayList.addAll(databaseAdapter.getAllRecordByCategory(catName));
        // Logs the row count at error level under the tag "Size "; it shows 0 when no record
        // matches the category.
        Log.e("Size ", ""+arrayList.size());
        jigoAdapter = new JigoAdapter(arrayList, this);
        // Span count 2 puts two items per row, so seven records take four rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        ankitaRecyclerView.setLayoutManager(gridLayoutManager);
        ankitaRecyclerView.setItemAnimator(new DefaultItemAnimator());
        ankitaRecyclerView.setAdapter(jigoAdapter);

    }

    /**
     * Back skips super and starts VideoMainActivity instead, then finishes this screen.
     */
    @Override
    public void onBackPressed() {

        startActivity(new Intent(getApplicationContext(), VideoMainActivity.class));
        finish();
    }

}
