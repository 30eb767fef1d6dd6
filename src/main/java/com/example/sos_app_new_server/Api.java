/*
 * Retrofit interface describing the server endpoints the app calls, each returning a Call that a
 * caller executes or enqueues. Responses map onto LocationConst, RescuerLocation, SosConst,
 * RescuerConst, ResponseModel, IsExist or a raw ResponseBody. Relative paths resolve against the
 * base URL given to the Retrofit builder.
 */
package com.example.sos_app_new_server;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface Api {
    /**
     * Read once when the interface is initialized; the sos.api.url system property overrides the
     * built-in default, and the value must end with a slash for Retrofit to accept it as a base
     * URL.
     */
    String BASE_URL=System.getProperty("sos.api.url", "https://sos-service.example/sos/api/");
    /**
     * Derived from BASE_URL, so a property override moves this too.
     */
    String BASE_URL_LOGIN=BASE_URL + "LoginApi/";

    @GET("Test.php")
    Call<List<LocationConst>> getLocationDetails(@Query("f1") String id, @Query("f2") String date);
    @GET("sos_location_sms.php")
    Call<List<RescuerLocation>> GetGroupMobile(@Query("f1") String id);
    @GET("Group_details.php")
    Call<List<RescuerLocation>> GetGroupDetails(@Query("f1") String id);

    @POST("UpdateSOSStop.php")
    Call<IsExist> UpdateSOSStop(@Query("f1") String id);
    @GET("Testing_Get_sos_status.php")
    Call<List<SosConst>> GetSosStatus(@Query("f1") String id,@Query("f2") String id2,@Query("f3") String id3);
    @GET("fetch_rescuer_account_status.php")
    Call<ResponseModel> GetRescuerAccountStatus(@Query("f1") String id);
    @GET("TestingSOSOutOrIn.php")
    Call<ResponseModel> GetSOSOutORInside(@Query("f1") String id,@Query("f2") String id2,@Query("f3") String id3);
    @GET("Testing_Get_sos_stop.php")
    Call<List<SosConst>> GetSosStatusStop(@Query("f1") String id,@Query("f2") String id2,@Query("f3") String id3);

    @POST("rescuer_account.php")
    Call<IsExist> RescueAccount(@Query("f1") String rescuer_id, @Query("f2")String firstName , @Query("f3") String lastName, @Query("f4") String mobileNumber , @Query("f5") String emailId, @Query("f6") String fcmtoken);

    @POST("rescuer_account_update.php")
    Call<IsExist> RescueAccountUpdate(@Query("f1") String rescuer_id, @Query("f2")String firstName , @Query("f3") String lastName, @Query("f4") String mobileNumber , @Query("f5") String emailId, @Query("f6") String id);

    @GET("RescuerDetails.php")
    Call<List<RescuerConst>> getRescuerDetails(@Query("f1") String id);

    @GET("user/login")
    Call<IsExist> doLogin(@Query("mno") String mno, @Query("password") String password);

    @FormUrlEncoded
    @POST("forget_password.php")
    Call<ResponseBody> getPassword(@Field("rescuer_id") String mno);

    @FormUrlEncoded
    @POST("UpdateSOSData_test.php")
    Call<IsExist> UpdateSOSData(@Field("f1") String fcmid, @Field("f2") String mno, @Field("f3") String imeio, @Field("f4") String imeii);

}
