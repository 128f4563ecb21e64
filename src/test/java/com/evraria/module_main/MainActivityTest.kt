/*
 * Runs the home screen under Robolectric at a fixed 480×800 dp size against the weather server.
 * After each start it waits until the title, today's text and all seven forecast columns show the
 * expected city. The tests cover the default city on a fresh start, opening on the newest saved
 * city, and the forecast columns with their dates, weekday names and joined temperature charts.
 * They also cover switching city by tapping a card on the manage screen, which reaches home
 * through EventBus.
 */
package com.evraria.module_main

import android.graphics.Canvas
import android.graphics.Paint
import com.evraria.module_main.activity.CityManageActivity
import com.evraria.module_main.activity.MainActivity
import com.evraria.module_main.databinding.ActivityMainBinding
import com.evraria.module_main.databinding.ItemWeatherForecastBinding
import com.evraria.module_main.view.Item
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w480dp-h800dp")
class MainActivityTest {
    private lateinit var home: ActivityController<MainActivity>

    @Before
    fun setUp() = startWeatherServer()

    @After
    fun tearDown() {
        // Destroying home runs its onDestroy, which unregisters it from the default EventBus, so
        // no destroyed screen keeps receiving city events.
        home.pause().stop().destroy()
    }

    /** Starts home and waits until it shows city's day weather (first word) and its week. */
    private fun startHome(city: String, weather: String): ActivityMainBinding {
        home = Robolectric.buildActivity(MainActivity::class.java).setup()
        val binding = home.get().binding
        waitForHome(binding, city, weather)
        return binding
    }

    private fun waitForHome(binding: ActivityMainBinding, city: String, weather: String) =
        waitUntil("home showing $city") {
            // Column 0's first weather is the part before "转", e.g. "阴转小雨" gives "阴"; a single
            // word such as "晴" stays whole.
            binding.titleBar.title == city && binding.weather.text == weather &&
                binding.weatherList.childCount == 7 &&
                column(binding, 0).weather1.text == weather.split("转")[0]
        }

    private fun column(binding: ActivityMainBinding, index: Int) =
        ItemWeatherForecastBinding.bind(binding.weatherList.getChildAt(index))

    /** Records an Item's drawing: y of its point, of its left line's edge and of its right one's. */
    private fun chart(item: Item): Triple<Float?, Float?, Float?> {
        var point: Float? = null
        var left: Float? = null
        var right: Float? = null
        // A Canvas subclass that records coordinates instead of drawing. Item.onDraw calls
        // drawCircle once for its point and drawLine for each edge line it has.
        item.draw(object : Canvas() {
            override fun drawCircle(cx: Float, cy: Float, radius: Float, paint: Paint) {
                point = cy
            }

            override fun drawLine(startX: Float, startY: Float, stopX: Float, stopY: Float, paint: Paint) {
                // Only the left line starts at x 0. The right one starts at the view's centre,
                // which is above 0 for a laid-out item, so startX tells the two apart.
                if (startX == 0f) left = startY else right = stopY
            }
        })
        return Triple(point, left, right)
    }

    @Test
    fun freshStartShowsBeijingTodayAndItsWeekWithJoinedCharts() {
        saveCities()
        val binding = startHome("北京", "晴")
        assertEquals(listOf("3.5℃", "6℃~-5℃", "优"),
            listOf(binding.realTemp.text, binding.tempRange.text, binding.quality.text).map { it.toString() })

        val columns = (0 until 7).map { column(binding, it) }
        val today = LocalDate.now()
        assertEquals(today.format(DateTimeFormatter.ofPattern("MM/dd")), columns[0].date.text)
        val weekdays = listOf("周一", "周二", "周三", "周四", "周五", "周六", "周日")
        // Weekday names follow dayOfWeek, where Monday is 1, hence the index minus 1. For example,
        // if today is Thursday, the column two days on shows 周六.
        assertEquals(listOf("今天", "明天") + (2..6).map { weekdays[today.plusDays(it.toLong()).dayOfWeek.value - 1] },
            columns.map { it.day.text.toString() })
        assertEquals(listOf("多云", "晴", "西北风", "4级"),
            listOf(columns[1].weather1, columns[1].weather2, columns[1].wind, columns[1].windsc).map { it.text.toString() })
        assertEquals(listOf("晴", "晴"), listOf(columns[0].weather1.text, columns[0].weather2.text).map { it.toString() })

        for (charts in listOf(columns.map { chart(it.lineChartView1) }, columns.map { chart(it.lineChartView2) })) {
            // The first column has no left line, and the last has no right one.
            assertNull(charts.first().second)
            assertNull(charts.last().third)
            charts.zipWithNext().forEach { (a, b) ->
                assertEquals((a.first!! + b.first!!) / 2, a.third!!, 0.01f)
                assertEquals(a.third!!, b.second!!, 0.01f)
            }
        }
        // 北京's highs: 6℃ today, 0℃ on day 5, so today's point sits higher.
        assertTrue(chart(columns[0].lineChartView1).first!! < chart(columns[4].lineChartView1).first!!)
    }

    @Test
    fun startOpensOnTheNewestSavedCity() {
        saveCities("上海", "广州")
        startHome("广州", "多云")
    }

    @Test
    fun tappingACityCardOnTheManageScreenSwitchesHomeToThatCity() {
        saveCities("深圳", "杭州")
        val binding = startHome("杭州", "阴转小雨")

        binding.titleBar.rightView.performClick()
        val intent = shadowOf(home.get()).nextStartedActivity
        assertEquals(CityManageActivity::class.java.name, intent.component!!.className)
        val manage = Robolectric.buildActivity(CityManageActivity::class.java, intent).setup().get()
        cards(manage, 2).getValue("深圳").root.performClick()
        // A card tap closes the manage screen at once. The chosen city reaches home through
        // EventBus, which waitForHome then sees.
        assertTrue(manage.isFinishing)

        waitForHome(binding, "深圳", "晴")
    }
}
