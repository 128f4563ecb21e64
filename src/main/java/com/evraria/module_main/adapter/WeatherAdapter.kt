/*
 * Binds one RecyclerView row per forecast day: getViewBinding inflates the row, and bindView fills
 * in the date, the weekday label, two weather halves with icons, the wind and two line-chart
 * cells. The charts read the entries next to each row in the same list, so the rows together draw
 * continuous high and low temperature curves on one shared scale.
 */
package com.evraria.module_main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.lib_base.utils.glide
import com.evraria.module_main.api.WeekWeatherEntity
import com.evraria.module_main.databinding.ItemWeatherForecastBinding
import com.evraria.module_main.entity.weatherPicMap

class WeatherAdapter(list: List<WeekWeatherEntity> = ArrayList()) :
    BaseRvAdapter<WeekWeatherEntity, ItemWeatherForecastBinding>(list) {

    override fun getViewBinding(
        viewType: Int,
        from: LayoutInflater,
        parent: ViewGroup
    ): ItemWeatherForecastBinding {
        return ItemWeatherForecastBinding.inflate(from, parent, false)
    }

    override fun bindView(
        binding: ItemWeatherForecastBinding,
        entity: WeekWeatherEntity,
        position: Int
    ) {
        binding.date.text = dateFormat(entity.date)
        // Positions 0 and 1 are labelled today and tomorrow, so the list is expected to start from
        // today.
        binding.day.text = when (position) {
            0 -> {
                "今天"
            }
            1 -> {
                "明天"
            }
            else -> {
                weekFormat(entity.week)
            }
        }
        // An underscore in the code marks a changing forecast, which is split on "转" into two
        // parts; otherwise both slots repeat the same weather.
        val weatherLst = if (entity.weathercode.contains('_')) {
            entity.weather.split("转")
        } else {
            listOf(
                entity.weather,
                entity.weather
            )
        }
        binding.weather1.text = weatherLst[0]
        binding.weather2.text = weatherLst[1]
        // Weather text with no weatherPicMap entry falls back to the "未知" icon.
        binding.weatherIcon1.glide(weatherPicMap[weatherLst[0]] ?: weatherPicMap["未知"]!!)
        binding.weatherIcon2.glide(weatherPicMap[weatherLst[1]] ?: weatherPicMap["未知"]!!)
        binding.wind.text = entity.wind
        binding.windsc.text = entity.windsc

        binding.lineChartView1.apply {
            // dropLast(1) strips the trailing unit, so "25℃" charts as 25; min and max span the
            // whole list, so every row shares one scale.
            setMinValue(dataList.minOf { it.highest.dropLast(1).toInt() })
            setMaxValue(dataList.maxOf { it.highest.dropLast(1).toInt() })
            // The segments join the previous and next days' values; the first row has no left line
            // and the last row no right line.
            if (position == 0) {
                setDrawLeftLine(false)
            } else {
                setDrawLeftLine(true)
                setLastValue(dataList[position - 1].highest.dropLast(1).toInt())
            }
            setCurrentValue(dataList[position].highest.dropLast(1).toInt())
            if (position == dataList.size - 1) {
                setDrawRightLine(false)
            } else {
                setDrawRightLine(true)
                setNextValue(dataList[position + 1].highest.dropLast(1).toInt())
            }
        }

        // Same as the chart above, using each day's lowest value instead of its highest.
        binding.lineChartView2.apply {
            setMinValue(dataList.minOf { it.lowest.dropLast(1).toInt() })
            setMaxValue(dataList.maxOf { it.lowest.dropLast(1).toInt() })
            if (position == 0) {
                setDrawLeftLine(false)
            } else {
                setDrawLeftLine(true)
                setLastValue(dataList[position - 1].lowest.dropLast(1).toInt())
            }
            setCurrentValue(dataList[position].lowest.dropLast(1).toInt())
            if (position == dataList.size - 1) {
                setDrawRightLine(false)
            } else {
                setDrawRightLine(true)
                setNextValue(dataList[position + 1].lowest.dropLast(1).toInt())
            }
        }
    }

    private fun weekFormat(week: String): String {
        // Shortens the weekday prefix, so "星期一" becomes "周一".
        return week.replace("星期", "周")
    }

    private fun dateFormat(date: String): String {
        // The second and third '-' parts turn a year-month-day string into month/day.
        return "${date.split('-')[1]}/${date.split('-')[2]}"
    }

}
