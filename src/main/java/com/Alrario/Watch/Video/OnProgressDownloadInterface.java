/*
 * Callback pair reporting download progress as an int, and completion.
 */
package com.Alrario.Watch.Video;

public interface OnProgressDownloadInterface {

    void onProgress(int i);

    void onFinish();
}
