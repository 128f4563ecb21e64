/*
 * Holds a list of WeekWeatherEntity records as a single data object.
 */
package com.evraria.module_main.api

data class WeekWeatherListEntity(
    val list: List<WeekWeatherEntity>
)
