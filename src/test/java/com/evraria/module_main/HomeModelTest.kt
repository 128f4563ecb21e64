/*
 * Requests HomeModel's day and week weather for a known city, waits for both LiveData values and
 * checks their fields. It then asks for an unknown city and checks that neither value is replaced.
 */
package com.evraria.module_main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.evraria.module_main.model.HomeModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeModelTest {
    /**
     * A lifecycle owner held at RESUMED, passed to the model's requests where an activity would
     * be.
     */
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override fun getLifecycle(): Lifecycle = registry
    }

    @Test
    fun dayAndWeekWeatherArePostedForAKnownCityAndNothingForAnUnknownOne() {
        startWeatherServer()
        val model = HomeModel()
        model.getDayWeather(owner, "上海")
        model.getWeekWeather(owner, "上海")
        waitUntil("上海's weather") { model.dayWeatherData.value != null && model.weekWeatherData.value != null }
        val day = model.dayWeatherData.value!!
        assertEquals(listOf("上海", "小雨", "9.8℃", "11℃", "6℃", "良"),
            listOf(day.area, day.weather, day.real, day.highest, day.lowest, day.quality))
        val week = model.weekWeatherData.value!!
        assertEquals(7, week.size)
        assertEquals("多云转阴", week[2].weather)

        model.getDayWeather(owner, "火星")
        model.getWeekWeather(owner, "火星")
        idleAWhile()
        // assertSame rather than assertEquals: the very same objects must remain, so a failed
        // reply posts nothing, not even an equal copy.
        assertSame(day, model.dayWeatherData.value)
        assertSame(week, model.weekWeatherData.value)
    }
}
