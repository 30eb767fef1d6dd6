/*
 * Builds one Retrofit on first use, for Api.BASE_URL with a Gson converter, and returns that same
 * instance on every later call.
 */
package com.example.sos_app_new_server;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

//One Retrofit for the SOS server

public class RetrofitClient {
    private static Retrofit retrofit;

    public static Retrofit getInstance() {
        // Api.BASE_URL is read only on this first call, so every later caller gets a client bound
        // to that first base URL.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(Api.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
