package com.Alrario.Watch.Video.VideoFullScreen.ModelClass;

import java.util.List;

/**
 * Body of the English video list file: {"englist":[{"name":..,"image":..,"video":..}]}.
 */
public class EnglishList {

    private List<English> englist;

    public List<English> getEnglist() {
        return englist;
    }
}
