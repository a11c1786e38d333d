package com.Alrario.Watch.Video.VideoFullScreen.ModelClass;

/**
 * One AllApps row: category, preview image and video file, in table column order.
 */
public class TestDeco {

    private String CatName;
    private String previewImage;
    private String VideoFile;

    public TestDeco(String CatName, String previewImage, String VideoFile) {
        this.CatName = CatName;
        this.previewImage = previewImage;
        this.VideoFile = VideoFile;
    }

    public String getCatName() {
        return CatName;
    }

    public String getPreviewImage() {
        return previewImage;
    }

    public String getVideoFile() {
        return VideoFile;
    }
}
