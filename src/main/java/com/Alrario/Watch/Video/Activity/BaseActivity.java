/*
 * Base screen for the app's activities. Its onCreate builds the Preferenc store that subclasses
 * and the date helpers here read and write, so those helpers work only after super.onCreate has
 * run. It also offers a recursive font setter and Base64 conversion for bitmaps. The date checks
 * compare a stored string with today's string, where each string is "Current Date : " followed by
 * the local day in the pattern yyyy / MM / dd. CheckSameDay records today when they differ, so its
 * first call on a given day returns false and later calls that day return true.
 */
package com.Alrario.Watch.Video.Activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.Alrario.Watch.Video.Preferenc;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class BaseActivity extends AppCompatActivity {
    /**
     * Font applied by setMyFont. Nothing in this class assigns it, so a subclass sets it before
     * calling setMyFont.
     */
    public Typeface typeface;

    public Preferenc preference;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preference = new Preferenc(this);
    }

    /**
     * Walks the view tree depth first. Nested ViewGroups are recursed into, and every other view
     * that is a TextView gets the typeface, including Button and EditText subclasses.
     */
    public void setMyFont(ViewGroup viewTree)
    {
        for(int i = 0; i < viewTree.getChildCount(); ++i)
        {
            View child = viewTree.getChildAt(i);

            if(child instanceof ViewGroup)
            {
                setMyFont((ViewGroup)child);
            }
            else
            {
                if(child instanceof TextView)
                {
                    ((TextView)child).setTypeface(typeface);
                }
            }
        }
    }

    public static Bitmap decodeBase64(String input)
    {
        // Base64.decode throws IllegalArgumentException on malformed input, and BitmapFactory
        // returns null when the bytes are not a decodable image.
        byte[] decodedByte = Base64.decode(input, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.length);
    }


    public static  String encodeTobase64(Bitmap image)
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 has no effect. The DEFAULT flag wraps the Base64
        // output with line breaks.
        image.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] b = baos.toByteArray();
        String imageEncoded = Base64.encodeToString(b,Base64.DEFAULT);
        Log.d("Image Log:", imageEncoded);
        return imageEncoded;
    }

    public boolean CheckSameDay(String key){

        String old_date=preference.getString(key);
        // getCurrentDate also overwrites the "date" key on every call, so this check leaves that
        // key as a side effect.
        String current_date=getCurrentDate();
        if(old_date.equals(current_date)){
            return true;
        }
        else{
            // Only a mismatch stamps today, so the next call on the same day takes the true
            // branch.
            StoreDate(key);
            return false;
        }
    }

    /**
     * Makes the same comparison as CheckSameDay but only reads the key and never records today's
     * date.
     */
    public boolean CheckDay(String key){

        String old_date=preference.getString(key);
        String current_date=getCurrentDate();
        if(old_date.equals(current_date)){
            return true;
        }
        else{
            return false;
        }
    }

    public String getCurrentDateForWatchVideo() {
        String dateformat = "Current Date : ";
        Calendar date = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy / MM / dd ");
        dateformat = dateformat + simpleDateFormat.format(date.getTime());
        // Stores the same formatted string under its own key, apart from the "date" key written by
        // getCurrentDate.
        preference.putString("watch_video_date", dateformat);
        return dateformat;
    }

    private void StoreDate(String key) {
        String dateformat = "Current Date : ";
        Calendar date = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy / MM / dd ");
        dateformat = dateformat + simpleDateFormat.format(date.getTime());
        preference.putString(key, dateformat);
    }

    public String getCurrentDate() {
        String dateformat = "Current Date : ";
        Calendar date = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy / MM / dd ");
        dateformat = dateformat + simpleDateFormat.format(date.getTime());
        preference.putString("date", dateformat);
        return dateformat;
    }
}
