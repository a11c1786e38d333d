/*
 * Wraps a private SQLite file whose table AllApps stores a category, a preview image and a video
 * file per row. Each method opens the database by name, runs its statement and closes it in
 * finally, so no connection stays open between calls. The handle and context are static, so each
 * new adapter points every instance at the latest context. Until createDatabase has run, the table
 * may not exist, and the other methods then log the error and do nothing or return empty.
 */
package com.Alrario.Watch.Video.Add_Utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.Alrario.Watch.Video.VideoFullScreen.ModelClass.TestDeco;

import java.util.ArrayList;
import java.util.Collection;

public class DatabaseAdapter {

    public static String DATABASE_NAME = "OurApp.db";
    public String TAG = "DatabaseAdapter";
    static SQLiteDatabase myDatabase;
    private static Context context;
    /**
     * IF NOT EXISTS lets createDatabase run on every start without error or loss of rows.
     */
    private static final String CREATE_ALL_APPS = "CREATE TABLE IF NOT EXISTS AllApps(CatName INTEGER, previewImage Text, VideoFile Text);";

    public DatabaseAdapter(Context c) {
        context = c;
    }

    public void createDatabase() {
        try {
            myDatabase = context.openOrCreateDatabase(DATABASE_NAME,
                    Context.MODE_PRIVATE, null);
            Log.e(TAG, "Step 1");
            myDatabase.execSQL(CREATE_ALL_APPS);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            myDatabase.close();
        }
    }

    public void DeleteAllRecordByTableName() {
        try {
            myDatabase = context.openOrCreateDatabase(DATABASE_NAME,
                    Context.MODE_PRIVATE, null);
            myDatabase.execSQL("DELETE FROM AllApps");
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            myDatabase.close();
        }
    }

    /**
     * Works on the database the caller passes and leaves it open; returns 0 if the query fails.
     */
    public int getNoOfRecord(SQLiteDatabase mSQLiteDatabase) {
        int count = 0;
        try {
            Cursor record = mSQLiteDatabase.rawQuery("SELECT * FROM TagMaster", null);
            count = record.getCount();
            record.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    @SuppressWarnings("TryFinallyCanBeTryWithResources")
    public Collection<? extends TestDeco> getAllRecordByCategory(String category) {
        ArrayList<TestDeco> data = new ArrayList<>();
        String RecordSelect = "SELECT * FROM AllApps where CatName = ?";
        try {
            myDatabase = context.openOrCreateDatabase(DATABASE_NAME,
                    Context.MODE_PRIVATE, null);

            // The category is bound as a parameter rather than joined into the SQL text.
            Cursor mCursor = myDatabase.rawQuery(RecordSelect, new String[]{category});
            while (mCursor.moveToNext()) {
                // Columns are read by position and passed to TestDeco in table column order:
                // CatName, previewImage, VideoFile.
                data.add(new TestDeco(mCursor.getString(0), mCursor.getString(1), mCursor.getString(2)));
            }
            mCursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            myDatabase.close();
        }
        // After a failure the list holds only the rows read before it, possibly none.
        return data;
    }

}
