/*
 * Drives the city select screen: reaching it from the manage screen's title bar, its popular-city
 * grid and its search. The tests check that saved cities are highlighted in the grid and that
 * tapping a grid cell or a search result saves that city and closes the screen. They also check
 * that results replace the grid while a search is shown, and that clearing the query brings the
 * grid back.
 */
package com.evraria.module_main

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.evraria.module_main.activity.CityManageActivity
import com.evraria.module_main.activity.CitySelectActivity
import com.evraria.module_main.databinding.ItemCityBinding
import com.evraria.module_main.databinding.ItemCitySearchBinding
import com.evraria.module_main.room.WeatherRepo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CitySelectActivityTest {
    @Before
    fun setUp() = startWeatherServer()

    @Test
    fun popularGridHighlightsSavedCitiesAndATapSavesAndCloses() {
        saveCities("上海")
        val manage = Robolectric.buildActivity(CityManageActivity::class.java).setup().get()
        manage.binding.titleBar.rightView.performClick()
        // The select screen is built from the intent Robolectric recorded for the click, so the
        // test also proves which screen the manage screen opens.
        val intent = shadowOf(manage).nextStartedActivity
        val activity = Robolectric.buildActivity(CitySelectActivity::class.java, intent).setup().get()
        assertEquals(CitySelectActivity::class.java.name, intent.component!!.className)
        val grid = activity.binding.popularCities
        waitUntil("17 popular cities") { grid.childCount == 17 }
        assertEquals(4, (grid.layoutManager as GridLayoutManager).spanCount)
        // Keyed by the name each cell shows, so cells can be looked up by city.
        val cells = (0 until 17).map { ItemCityBinding.bind(grid.getChildAt(it)) }.associateBy { it.cityName.text.toString() }
        // A saved city is marked by a background on its name; unsaved ones have none.
        waitUntil("上海 highlighted") { cells.getValue("上海").cityName.background != null }
        assertNull(cells.getValue("北京").cityName.background)

        cells.getValue("北京").root.performClick()
        waitUntil("the screen closing") { activity.isFinishing }
        // queryAllCities must list the newest city first, so the tapped 北京 comes before the
        // earlier 上海.
        assertEquals(listOf("北京", "上海"), onIo { WeatherRepo.getInstance().queryAllCities() })
    }

    @Test
    fun searchListsMatchesATapSavesOneAndClearingBringsTheGridBack() {
        saveCities()
        val activity = Robolectric.buildActivity(CitySelectActivity::class.java).setup().get()
        val binding = activity.binding
        binding.search.setQuery("杭州", true)
        // Submitting the query swaps the grid for the result list once the reply arrives.
        waitUntil("two results") { binding.resultList.visibility == View.VISIBLE && binding.resultList.childCount == 2 }
        assertEquals(View.GONE, binding.popularCities.visibility)
        assertEquals(View.GONE, binding.cityText.visibility)
        val results = (0 until 2).map { ItemCitySearchBinding.bind(binding.resultList.getChildAt(it)) }
        // Each result shows its name, then its two parent areas in parentheses, e.g. 余杭 under 浙江
        // and 杭州.
        assertEquals(listOf("杭州 ( 浙江, 杭州 )", "余杭 ( 浙江, 杭州 )"), results.map { "${it.cityName.text} ${it.message.text}" })

        // No city matches: the reply is not 200 and the results stay.
        binding.search.setQuery("火星", true)
        idleAWhile()
        assertEquals(2, binding.resultList.childCount)
        assertEquals("余杭", ItemCitySearchBinding.bind(binding.resultList.getChildAt(1)).cityName.text)

        results[1].root.performClick()
        waitUntil("the screen closing") { activity.isFinishing }
        assertEquals(listOf("余杭"), onIo { WeatherRepo.getInstance().queryAllCities() })

        // Clearing without submitting restores the grid and its label at once, with no wait for a
        // reply.
        binding.search.setQuery("", false)
        assertEquals(View.GONE, binding.resultList.visibility)
        assertEquals(View.VISIBLE, binding.popularCities.visibility)
        assertEquals(View.VISIBLE, binding.cityText.visibility)
    }
}
