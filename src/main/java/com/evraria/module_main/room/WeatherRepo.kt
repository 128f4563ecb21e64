/*
 * Wraps CityDao as one shared repository that skips inserting names already stored and returns the
 * newest city name. Room rejects queries on the main thread by default, so callers run these
 * methods off it.
 */
package com.evraria.module_main.room

import kotlin.jvm.JvmStatic

class WeatherRepo {

    private val cityDao = WeatherDatabase.getDataBase().cityDao()

    fun insertCity(city: String) {
        // Keeps city names unique: an existing name is left in place and keeps its id.
        if (isExist(city)) return
        cityDao.insert(CityEntity(city))
    }

    fun isExist(name: String): Boolean {
        return cityDao.isExist(name)
    }

    fun queryFirstCity(): String? {
        return cityDao.queryFirst()?.name
    }

    fun queryAllCities(): List<String>? {
        return cityDao.queryAll()
    }

    fun deleteCity(city: String) {
        cityDao.delete(city)
    }

    companion object {
        @Volatile
        private var instance: WeatherRepo? = null
        @JvmStatic
        fun getInstance(): WeatherRepo {
                // The volatile read skips the lock once built, and the second check inside the
                // lock stops a second construction.
                return instance ?: synchronized(this){
                    instance ?: WeatherRepo().also { instance = it }
                }
        }
    }
}
