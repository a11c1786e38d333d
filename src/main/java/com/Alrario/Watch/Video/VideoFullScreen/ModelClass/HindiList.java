package com.Alrario.Watch.Video.VideoFullScreen.ModelClass;

import java.util.List;

/**
 * Body of the Hindi video list file: {"hinlist":[{"name":..,"image":..,"video":..}]}.
 */
public class HindiList {

    private List<Hindi> hinlist;

    public List<Hindi> getHinlist() {
        return hinlist;
    }
}
