/*
 * Retrofit search call; the path "." resolves to the base URL itself, with key, q and pretty sent
 * as query parameters.
 */
package com.privivel.soft.testtask.api.pixabay;

import com.privivel.soft.testtask.model.Pixabay;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PixabayAPI {
    @GET(".")
    Call<Pixabay> list(@Query("key") String key,
                       @Query("q") String q,
                       @Query("pretty") boolean pretty);
}
