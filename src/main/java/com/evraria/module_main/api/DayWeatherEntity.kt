package com.evraria.module_main.api

/**
 * Today's weather of one area. Temperatures keep their unit, e.g. "23.5℃".
 */
data class DayWeatherEntity(
    val area: String,
    val weather: String, //天气情况
    val real: String, //实时温度
    val highest: String, //最高温度
    val lowest: String, //最低温度
    val quality: String //空气质量
)
