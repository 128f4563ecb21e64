/*
 * Immutable value holding one time slot's date parts as strings plus a display label.
 */
package com.evraria.module_main.entity

data class WeatherPicEntity(
    val year: String,
    val month: String,
    val day: String,
    val hour: String,
    val minute: String,
    val dateTime: String
)
