/*
 * Holds shared weather state and lookup tables: a mutable city-keyed map of day weather, a
 * LiveData of the current day's weather, a list of city names, and a map from condition text to
 * drawable resources. getWeatherPicEntityList turns the current clock into a descending series of
 * time slots, each split into year, month, day, hour and minute strings plus a display label.
 */
package com.evraria.module_main.entity

import androidx.lifecycle.MutableLiveData
import com.evraria.module_main.R
import com.evraria.module_main.api.DayWeatherEntity
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

var dataMap: MutableMap<String, DayWeatherEntity> = HashMap()

/**
 * Top-level, so every observer in the process shares this one instance.
 */
val dayWeatherLiveData = MutableLiveData<DayWeatherEntity>()

/**
 * Mutable, so its contents can change at runtime.
 */
val popularCity =
    mutableListOf(
        "北京",
        "上海",
        "深圳",
        "广州",
        "武汉",
        "长沙",
        "南京",
        "苏州",
        "西安",
        "济南",
        "青岛",
        "沈阳",
        "重庆",
        "郑州",
        "成都",
        "杭州",
        "厦门"
    )

//0晴, 1多云, 2阴, 3阵雨, 4雷阵雨, 5冰雹, 6雨夹雪, 7雨, 8中雨, 9大雨, 10暴雨, 14小雪, 15中雪, 16大雪, 17暴雪, 20雾, 29大风, 30晴夜, 31多云夜, 33雨夜, 34雨夹雪夜, 45霾, 46未知
val weatherPicMap = mapOf(
    "晴" to R.drawable.weather_0,
    "多云" to R.drawable.weather_1,
    "阴" to R.drawable.weather_2,
    "阵雨" to R.drawable.weather_3,
    "雷阵雨" to R.drawable.weather_4,
    "冰雹" to R.drawable.weather_5,
    "雨夹雪" to R.drawable.weather_6,
    "雨" to R.drawable.weather_7,
    "小雨" to R.drawable.weather_7,
    "中雨" to R.drawable.weather_8,
    "大雨" to R.drawable.weather_9,
    "暴雨" to R.drawable.weather_10,
    "小雪" to R.drawable.weather_14,
    "中雪" to R.drawable.weather_15,
    "大雪" to R.drawable.weather_16,
    "暴雪" to R.drawable.weather_17,
    "雾" to R.drawable.weather_20,
    "大风" to R.drawable.weather_29,
    "晴夜" to R.drawable.weather_30,
    "多云夜" to R.drawable.weather_31,
    "雨夜" to R.drawable.weather_33,
    "雨夹雪夜" to R.drawable.weather_34,
    "霾" to R.drawable.weather_45,
    "未知" to R.drawable.weather_46
)

// Builds `total` picture time slots stepping back by `min` minutes, starting from
// the current time shifted 8 hours and 50 minutes back and aligned to `min`.
fun getWeatherPicEntityList(min: Long, total: Int): List<WeatherPicEntity> {
    val list = ArrayList<WeatherPicEntity>()
    val dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy/MM/dd/HH/mm")
    val formatter = DateTimeFormatter.ofPattern("MM-dd HH:mm")
    // Example: at 14:37 with min = 6, the shift gives 05:47, and 47 % 6 = 5 gives 05:42; seconds
    // are not cleared, and min = 0 throws ArithmeticException.
    val now =
        LocalDateTime.now().minusHours(8).minusMinutes(50).let { it.minusMinutes(it.minute % min) }
    for (i in 0 until total) {
        // Slot i is (i + 1) steps before the aligned time, so with the example above the first
        // slot is 05:36, not 05:42.
        val stringList = now.minusMinutes(min * (i + 1)).format(dateTimeFormatter).split("/")
        // The label adds the 8 hours back, so the 05:36 slot is shown as 13:36 with its month and
        // day.
        val date = now.minusMinutes(min * (i + 1)).plusHours(8).format(formatter)
        list.add(
            WeatherPicEntity(
                stringList[0],
                stringList[1],
                stringList[2],
                stringList[3],
                stringList[4],
                date
            )
        )
    }
    // Ordered newest first; total of zero or less gives an empty list.
    return list
}
