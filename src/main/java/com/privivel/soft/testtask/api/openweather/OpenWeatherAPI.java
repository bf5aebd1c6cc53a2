/*
 * Retrofit interface for the current-weather endpoint, queried either by area id or by
 * coordinates; the path resolves against the client's base URL.
 */
package com.privivel.soft.testtask.api.openweather;

import com.privivel.soft.testtask.model.OpenWeather;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface OpenWeatherAPI {
    @GET("data/2.5/weather")
    Call<OpenWeather> callByAreaId(@Query("appid") String appid,
                                   @Query("id") String areaId,
                                   @Query("units") String units);

    /**
     * Unlike callByAreaId, this returns the raw response body without parsing it.
     */
    @GET("data/2.5/weather")
    Call<ResponseBody> callByLocation(@Query("appid") String appId,
                                      @Query("lat") String lat,
                                      @Query("lon") String lon,
                                      @Query("units") String units);
}
