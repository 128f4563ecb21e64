/*
 * One city search result with codes, Chinese and English area, city and province names, and
 * coordinates.
 */
package com.evraria.module_main.api

data class CitySearchEntity(
    val adcode: String,
    val areacn: String,
    val areaen: String,
    val areaid: String,
    val areatype: Int,
    val citycn: String,
    val cityen: String,
    val latitude: Double,
    val longitude: Double,
    val provincecn: String,
    val provinceen: String
)
