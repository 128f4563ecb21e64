/*
 * Declares the weather API's three GET calls and builds one shared Retrofit client for them, with
 * Gson parsing each reply into a TxResponse wrapper.
 */
package com.evraria.module_main.api

import android.os.Handler
import android.os.Looper
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

interface TxService {
    @GET("tianqi/index?type=1")
    fun getDayWeather(@Query("city") city: String): Call<TxResponse<DayWeatherEntity>>

    @GET("tianqi/index?type=7")
    fun getWeekWeather(@Query("city") city: String): Call<TxResponse<WeekWeatherListEntity>>

    @GET("citylookup/index")
    fun searchCity(@Query("area") query: String): Call<TxResponse<CitySearchListEntity>>
}

/**
 * Retrofit hands its callbacks to this handler, so they run on the main thread and can touch views
 * and set LiveData directly.
 */
private val mainHandler = Handler(Looper.getMainLooper())

/** The API's address comes from the system property txapi.url. */
val txService: TxService = Retrofit.Builder()
    .baseUrl(System.getProperty("txapi.url", "http://localhost:8080/"))
    .addConverterFactory(GsonConverterFactory.create())
    .callbackExecutor { mainHandler.post(it) }
    .build()
    .create(TxService::class.java)
