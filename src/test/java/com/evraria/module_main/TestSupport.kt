package com.evraria.module_main

import android.os.Looper
import com.evraria.module_main.activity.CityManageActivity
import com.evraria.module_main.databinding.ItemCityCardBinding
import com.evraria.module_main.entity.dataMap
import com.evraria.module_main.room.WeatherRepo
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import txapi.WeatherServer

/** Starts the stand-in weather server once per JVM and points txService at it. */
fun startWeatherServer() {
    if (System.getProperty("txapi.url") == null) {
        val server = WeatherServer.start(0, WeatherServer.DEFAULT_DATA)
        System.setProperty("txapi.url", "http://127.0.0.1:${server.address.port}/")
    }
}

/** Runs the main looper (and its clock) until condition holds, or fails after 10 s. */
fun waitUntil(what: String, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
        Thread.sleep(5)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }
}

/** Gives replies that should change nothing time to arrive. */
fun idleAWhile() {
    val end = System.currentTimeMillis() + 300
    waitUntil("nothing") { System.currentTimeMillis() >= end }
}

fun <T> onIo(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

/** Leaves exactly these cities in weather.db, the last one newest, and forgets fetched weather. */
fun saveCities(vararg names: String) = onIo {
    val repo = WeatherRepo.getInstance()
    repo.queryAllCities()?.forEach(repo::deleteCity)
    names.forEach(repo::insertCity)
    dataMap.clear()
}

/** Waits for the manage screen to show count city cards, and gives them by city name. */
fun cards(activity: CityManageActivity, count: Int): Map<String, ItemCityCardBinding> {
    val list = activity.binding.cityList
    waitUntil("$count city cards") { list.childCount == count }
    return (0 until count).map { ItemCityCardBinding.bind(list.getChildAt(it)) }
        .associateBy { it.cityName.text.toString() }
}
