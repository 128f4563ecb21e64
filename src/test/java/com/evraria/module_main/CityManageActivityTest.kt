/*
 * Drives the city manage screen under Robolectric against the weather server started before each
 * test, with cities put in the database through saveCities. The tests check that each saved city
 * gets a card with its weather, temperatures and quality colour. They also check that a city the
 * API rejects drops only its own card, and that a long press then delete clears a city from the
 * database, the list and dataMap.
 */
package com.evraria.module_main

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.evraria.module_main.activity.CityManageActivity
import com.evraria.module_main.databinding.ItemCityCardBinding
import com.evraria.module_main.entity.dataMap
import com.evraria.module_main.room.WeatherRepo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CityManageActivityTest {
    @Before
    fun setUp() = startWeatherServer()

    /**
     * Reads the fill colour of the quality label's GradientDrawable background, so it can be
     * compared with the colour expected for that quality text.
     */
    private fun background(card: ItemCityCardBinding) =
        (card.aqi.background as GradientDrawable).color!!.defaultColor

    @Test
    fun cardsShowEachSavedCitysWeatherAndKeepItAcrossResumes() {
        saveCities("上海", "杭州")
        val controller = Robolectric.buildActivity(CityManageActivity::class.java).setup()
        var cards = cards(controller.get(), 2)
        // Once both cards are built, the latest dialog must no longer be showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        val hangzhou = cards.getValue("杭州")
        assertEquals(listOf("阴", "优", "8℃", "10℃~3℃"),
            listOf(hangzhou.weather, hangzhou.aqi, hangzhou.realTemp, hangzhou.tempRange).map { it.text.toString() })
        assertEquals(Color.parseColor("#A5D6A7"), background(hangzhou))
        val shanghai = cards.getValue("上海")
        assertEquals(listOf("小雨", "良", "9℃", "11℃~6℃"),
            listOf(shanghai.weather, shanghai.aqi, shanghai.realTemp, shanghai.tempRange).map { it.text.toString() })
        assertEquals(Color.parseColor("#FFF59D"), background(shanghai))

        // Back from the select screen with one more city: only it is fetched, then all three show.
        onIo { WeatherRepo.getInstance().insertCity("北京") }
        // Pausing and resuming stands for coming back from another screen; the resume has to pick
        // up the newly inserted city.
        controller.pause().resume()
        cards = cards(controller.get(), 3)
        assertEquals(setOf("上海", "杭州", "北京"), cards.keys)
        assertEquals("晴", cards.getValue("北京").weather.text)
    }

    @Test
    fun aCityTheApiDoesNotKnowKeepsNoOtherCardOffTheList() {
        // 武汉 gets no usable reply, yet 北京's card must still appear, so one failing city does not
        // hold back the rest.
        saveCities("北京", "武汉")
        val activity = Robolectric.buildActivity(CityManageActivity::class.java).setup().get()
        assertEquals(setOf("北京"), cards(activity, 1).keys)
    }

    @Test
    fun longPressThenDeleteRemovesTheCityFromTheDatabaseAndTheList() {
        saveCities("上海", "杭州")
        val activity = Robolectric.buildActivity(CityManageActivity::class.java).setup().get()
        val shanghai = cards(activity, 2).getValue("上海")
        // The delete button stays hidden until its card is long-pressed.
        assertEquals(View.GONE, shanghai.deleteBtn.visibility)

        shanghai.root.performLongClick()
        assertEquals(View.VISIBLE, shanghai.deleteBtn.visibility)
        shanghai.deleteBtn.performClick()
        assertEquals(setOf("杭州"), cards(activity, 1).keys)
        assertEquals("已删除", ShadowToast.getTextOfLatestToast())
        assertFalse(onIo { WeatherRepo.getInstance().isExist("上海") })
        assertEquals(setOf("杭州"), dataMap.keys)
    }
}
