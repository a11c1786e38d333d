package com.Alrario.Watch.Video.VideoFullScreen.ModelClass;

/**
 * One entry of the Hindi video list; Gson fills the fields by their JSON names.
 */
public class Hindi {

    private String name;
    private String image;
    private String video;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getVideo() {
        return video;
    }
}
