/*
 * Exposes the selected city and the fetched daily and weekly weather as LiveData for the UI. The
 * city starts as a default, may be replaced by the first stored city, and changes through setCity.
 * Each fetch takes a city name and posts a result only when the response code is 200; any other
 * code leaves the previous value untouched.
 */
package com.evraria.module_main.model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.module_main.api.DayWeatherEntity
import com.evraria.module_main.api.WeekWeatherEntity
import com.evraria.module_main.api.txService
import com.evraria.module_main.room.WeatherRepo
import com.yh.function.utils.await
import kotlinx.coroutines.launch

class HomeModel : BaseViewModel() {
    val city = MutableLiveData("北京")
    val dayWeatherData = MutableLiveData<DayWeatherEntity?>()
    val weekWeatherData = MutableLiveData<List<WeekWeatherEntity>>()

    fun loadSavedCity() =
        launch {
            val queryFirstCity = WeatherRepo.getInstance().queryFirstCity()
            // A null or blank stored value falls back to the same default used at construction.
            city.postValue(if (queryFirstCity.isNullOrBlank()) "北京" else queryFirstCity)
        }

    fun setCity(cityName: String) {
        // Re-selecting the current city emits nothing; because postValue is asynchronous, two
        // quick calls can both pass this check before either value lands.
        if (city.value != cityName) {
            city.postValue(cityName)
        }
    }

    fun getDayWeather(owner: LifecycleOwner, city: String) {
        txService.getDayWeather(city).await(owner) {
            if (it.code == 200) {
                dayWeatherData.postValue(it.result)
            }
        }
    }

    fun getWeekWeather(owner: LifecycleOwner, city: String) {
        txService.getWeekWeather(city).await(owner) {
            if (it.code == 200) {
                weekWeatherData.postValue(it.result.list)
            }
        }
    }
}
