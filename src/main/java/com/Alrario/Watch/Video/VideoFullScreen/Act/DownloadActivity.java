/*
 * Shows the files found in the app's edit folder on external storage as a grid, or a placeholder
 * image when none are found. bindView has getImage refill the shared CommonUtilities.IMAGEALLARY
 * list, then switches between placeholder and grid by the list's size, orders it and binds
 * MyPhotoGridAdapter. Without read permission the list is not refilled until a grant makes
 * onRequestPermissionsResult run bindView again.
 */
package com.Alrario.Watch.Video.VideoFullScreen.Act;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.Alrario.Watch.Video.Add_Utils.CommonAds;
import com.Alrario.Watch.Video.Add_Utils.CommonUtilities;
import com.Alrario.Watch.Video.R;
import com.Alrario.Watch.Video.VideoFullScreen.Adapter.MyPhotoGridAdapter;

import java.io.File;
import java.util.Collections;

public class DownloadActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    ImageView noImage;
    /**
     * Lets onRequestPermissionsResult recognise the answer to the storage request made here.
     */
    private static final int MY_REQUEST_CODE = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        bindView();
        // The banner container must be a LinearLayout in this layout, or the cast throws.
        CommonAds.BannerAds(this, (LinearLayout) findViewById(R.id.banner_container));

    }

    private void bindView() {

        noImage = findViewById(R.id.novideoimage);
        findViewById(R.id.icBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        GridView GridFile;
        GridFile = findViewById(R.id.photosGridView);
        // Runs before the size check because fetchImage clears and refills the list that the check
        // reads.
        getImage();

        if (CommonUtilities.IMAGEALLARY.size() > 0) {
            noImage.setVisibility(View.GONE);

            GridFile.setVisibility(View.VISIBLE);

        } else {
            noImage.setVisibility(View.VISIBLE);
            GridFile.setVisibility(View.GONE);
        }
        // Sorting then reversing leaves the list in descending natural order; strings a, c, b
        // would end up as c, b, a.
        Collections.sort(CommonUtilities.IMAGEALLARY);
        Collections.reverse(CommonUtilities.IMAGEALLARY);
        MyPhotoGridAdapter myadapterGrid = new MyPhotoGridAdapter(DownloadActivity.this, CommonUtilities.IMAGEALLARY);
        GridFile.setAdapter(myadapterGrid);

    }


    private void getImage() {
        // Below Android 6.0 the storage permission is granted at install time, so the files are
        // read at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            fetchImage();

        } else {

            if (checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                fetchImage();
            } else if (checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // The answer comes back later in onRequestPermissionsResult, so on this pass the
                // grid is bound to whatever the list already held.
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, MY_REQUEST_CODE);
            }


        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {

        if (requestCode == MY_REQUEST_CODE) {

            // A grant binds the grid again, so the fetched videos and their visibility show. A
            // denial asks again only while the system still shows its dialog, so a lasting denial
            // does not ask in a loop.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                bindView();

            } else if (shouldShowRequestPermissionRationale(android.Manifest.permission.READ_EXTERNAL_STORAGE)) {

                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, MY_REQUEST_CODE);

            }
        }


    }

    private void fetchImage() {

        // Clearing first means the list holds only what this scan adds, with nothing left over
        // from an earlier scan.
        CommonUtilities.IMAGEALLARY.clear();
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        // The scanned directory is the external storage root plus CommonUtilities.Edit_Folder_name
        // and a trailing slash.
        CommonUtilities.listAllImages(new File(root + "/" + CommonUtilities.Edit_Folder_name + "/"));

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }
}
