/*
 * Checks getWeatherPicEntityList(6, 5): five time slots, six minutes apart, on minutes divisible
 * by six, read from a clock shifted back by 8 h 50 min and labelled eight hours later.
 */
package com.evraria.module_main

import com.evraria.module_main.entity.getWeatherPicEntityList
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class DataTest {
    @Test
    fun picSlotsStepBackFromTheShiftedClockWithLabelsEightHoursAhead() {
        val before = LocalDateTime.now().minusHours(8).minusMinutes(50)
        val slots = getWeatherPicEntityList(6, 5)
        val after = LocalDateTime.now().minusHours(8).minusMinutes(50)

        assertEquals(5, slots.size)
        val times = slots.map {
            assertEquals(listOf(4, 2, 2, 2, 2), listOf(it.year, it.month, it.day, it.hour, it.minute).map(String::length))
            LocalDateTime.of(it.year.toInt(), it.month.toInt(), it.day.toInt(), it.hour.toInt(), it.minute.toInt())
        }
        times.forEach { assertEquals(0, it.minute % 6) }
        times.zipWithNext().forEach { (newer, older) -> assertEquals(newer.minusMinutes(6), older) }
        // Example: at 12:00 the shifted clock reads 03:10, so the first slot must lie between
        // 02:57 and 03:04. The only multiple of six there is 03:00, giving slots 03:00 down to
        // 02:36 and labels ending 11:00 down to 10:36.
        assertFalse(times[0].isAfter(after.minusMinutes(6)))
        assertFalse(times[0].isBefore(before.minusMinutes(13)))
        val label = DateTimeFormatter.ofPattern("MM-dd HH:mm")
        assertEquals(times.map { it.plusHours(8).format(label) }, slots.map { it.dateTime })
    }
}
