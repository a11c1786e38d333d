/*
 * Builds a Retrofit client for the video category server, with Gson conversion and full request
 * and response logging; each call makes a new OkHttp client and Retrofit instance.
 */
package com.Alrario.Watch.Video.VideoFullScreen.Api;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    public static Retrofit getRetrofit(){
        // Spaces are percent-encoded and the trailing slash is kept, since Retrofit rejects a base
        // URL that does not end in a slash.
        String BASE_URL = "http://www.videos.example/app/Video%20Category/";
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // As a network interceptor, BODY logging records headers and bodies as they go over the
        // wire.
        httpClient.addNetworkInterceptor(interceptor);

        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                .build();
    }
}
