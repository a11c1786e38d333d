/*
 * Lists the locally stored videos of the comedy category in a two-column grid. onCreate reads
 * every matching record through DatabaseAdapter once, copies them into arrayList and binds
 * JigoAdapter to that list. The list is not reloaded while the screen lives.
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

public class ComedyVideoActivity extends AppCompatActivity {
    RecyclerView ankitaRecyclerView;
    DatabaseAdapter databaseAdapter;
    ArrayList<TestDeco> arrayList;
    JigoAdapter jigoAdapter;
    String catName = "";




    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popular_video);
        // Sending the back control through onBackPressed gives it the same exit as the system back
        // key.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        ankitaRecyclerView = findViewById(R.id.ankitaRecyclerView);

        databaseAdapter = new DatabaseAdapter(this);
        arrayList = new ArrayList<>();
        catName = "Comedy";
        // addAll copies the query result into the fresh list, so the adapter works on this
        // activity's own list.
        arrayList.addAll(databaseAdapter.getAllRecordByCategory(catName));
        Log.e("Size ", ""+arrayList.size());
        jigoAdapter = new JigoAdapter(arrayList, this);
        // With two spans, item positions 0 and 1 share the first row, and 2 and 3 the second.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        ankitaRecyclerView.setLayoutManager(gridLayoutManager);
        ankitaRecyclerView.setItemAnimator(new DefaultItemAnimator());
        ankitaRecyclerView.setAdapter(jigoAdapter);


    }

    /**
     * Replaces the default back step: it opens VideoMainActivity, then finishes so this screen is
     * not kept.
     */
    @Override
    public void onBackPressed() {

        startActivity(new Intent(getApplicationContext(), VideoMainActivity.class));
        finish();
    }

}
