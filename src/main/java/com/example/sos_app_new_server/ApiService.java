/*
 * Posts a Rescuer serialized as a JSON body to the rescuer account script and maps the reply to
 * ApiResponse.
 */
package com.example.sos_app_new_server;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ApiService {
@Headers("Content-Type: application/json")
@POST("rescuer_account.php")
Call<ApiResponse> registerRescuer(@Body Rescuer rescuer);
}
