/*
 * Declares two Retrofit endpoints, each a POST to a static JSON file under the base URL, whose
 * body Gson maps to HindiList or EnglishList.
 */
package com.Alrario.Watch.Video.VideoFullScreen.Api;

import com.Alrario.Watch.Video.VideoFullScreen.ModelClass.EnglishList;
import com.Alrario.Watch.Video.VideoFullScreen.ModelClass.HindiList;

import retrofit2.Call;
import retrofit2.http.POST;

public interface ApiInterface {

    @POST("Hindi%20Video/Hindi%20FullScreen%20Video.json")
    Call<HindiList> getHindiList();

    @POST("English%20Video/English%20FullScreen%20Video.json")
    Call<EnglishList> getEnglishList();


}
