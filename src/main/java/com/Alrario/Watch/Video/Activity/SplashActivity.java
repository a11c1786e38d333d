/*
 * Shows a splash screen and starts the StartApp ad SDK with its own splash and automatic
 * interstitials turned off. After one second, it opens LoginActivity. Meanwhile an AsyncTask
 * refills the local AllApps table from the bundled asset videofile.json, clearing records on the
 * main thread and inserting one row per entry in the background. The timer and the import run
 * independently, so LoginActivity can start before the import ends.
 */
package com.Alrario.Watch.Video.Activity;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.Alrario.Watch.Video.Add_Utils.CommonUtilities;
import com.Alrario.Watch.Video.Add_Utils.ConnectionDetector;
import com.Alrario.Watch.Video.Add_Utils.DatabaseAdapter;
import com.Alrario.Watch.Video.R;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {
    ConnectionDetector cd;
    AppCompatActivity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StartAppSDK.init(SplashActivity.this, CommonUtilities.StartApp, true);
        setContentView(R.layout.activity_splash);

        new GetOnlineThumbName(this).execute();
        StartAppAd.disableSplash();
        StartAppAd.disableAutoInterstitial();
        cd = new ConnectionDetector(this);
        activity = this;
        waitFor1sec();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void waitFor1sec() {
        // Posted on the main thread's Handler, so callHome runs 1000 ms later whether or not the
        // import has finished.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                callHome();
            }
        }, 1000);

    }

    private void callHome() {
        startActivity(new Intent(this, LoginActivity.class));
    }


    /**
     * onPreExecute runs on the main thread and opens myDatabase; doInBackground runs on a worker
     * thread and closes it in its finally block. An AsyncTask instance can only be executed once.
     */
    public class GetOnlineThumbName extends AsyncTask<Void, Void, Void> {
        Activity actobj;
        SQLiteDatabase myDatabase;

        public GetOnlineThumbName(Activity activity) {
            actobj = activity;
        }

        /**
         * Sizes one buffer from available(), fills it with a single read and decodes it as UTF-8.
         * An IOException is logged and yields null.
         */
        public String loadJSONFromAsset() {

            String json = null;

            try {

                InputStream is = actobj.getAssets().open("videofile.json");

                int size = is.available();

                byte[] buffer = new byte[size];

                is.read(buffer);

                is.close();

                json = new String(buffer, "UTF-8");


            } catch (IOException ex) {
                ex.printStackTrace();
                return null;
            }
            return json;

        }


        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The adapter's createDatabase and DeleteAllRecordByTableName run before any insert.
            // The database is then opened by DATABASE_NAME for doInBackground to use.
            DatabaseAdapter myDbHelper = new DatabaseAdapter(SplashActivity.this);
            myDbHelper.createDatabase();
            myDbHelper.DeleteAllRecordByTableName();
            myDatabase = openOrCreateDatabase(DatabaseAdapter.DATABASE_NAME, MODE_PRIVATE, null);
        }


        @Override
        public Void doInBackground(Void... params) {

            try {
                String jsonLocation = loadJSONFromAsset();
                // A null from loadJSONFromAsset makes this parse throw, and one of the catch
                // blocks below logs it. The finally block still closes the database.
                JSONObject jsonRootObject = new JSONObject(jsonLocation);
                JSONArray jsonArray = jsonRootObject.getJSONArray("AllCat");
                // One compiled statement is reused, and each pass rebinds all three parameters
                // before execute. So a category with 3 entries under "Stickers" yields 3 rows
                // sharing its CatName.
                SQLiteStatement insert = myDatabase.compileStatement(
                        "INSERT INTO AllApps(CatName, previewImage, VideoFile) " + "VALUES (?,?,?);");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    JSONArray stickers = jsonObject.getJSONArray("Stickers");
                    for (int j = 0; j < stickers.length(); j++) {
                        JSONObject sticker = stickers.getJSONObject(j);
                        insert.bindString(1, jsonObject.getString("CatName"));
                        insert.bindString(2, sticker.getString("previewImage"));
                        insert.bindString(3, sticker.getString("VideoFile"));
                        insert.execute();
                    }
                }
                insert.close();
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
                System.gc();
            } finally {
                // Runs on success and after every caught failure. Rows inserted before a failure
                // stay, since no transaction wraps them.
                myDatabase.close();
            }
            return null;
        }


        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);

        }

    }

}
