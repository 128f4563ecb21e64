package com.evraria.module_main.api

/**
 * Every field, temperatures and speeds included, is a non-null String; callers must parse numeric
 * values themselves.
 */
data class WeekWeatherEntity (
    val date: String,
    val week: String,
    val weather: String, //天气情况
    val weatherimg: String, //天气背景图
    val weathercode: String,
    val real: String, //实时温度
    val highest: String, //最高温度
    val lowest: String, //最低温度
    val wind: String, //风向
    val windsc: String, //风力等级
    val windspeed: String, //风速
    val sunrise: String,
    val sunset: String,
    val moondown: String,
    val moonrise: String,
    val pcpn: String, //降水量
    val uv_index: String, //紫外线指数
    val vis: String, //能见度
    val humidity: String, //湿度
    val tips: String //小贴士
)
