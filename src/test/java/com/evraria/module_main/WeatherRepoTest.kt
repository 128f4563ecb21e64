/*
 * Checks on Robolectric how WeatherRepo stores cities: after saveCities() empties the table, a
 * name inserted twice is kept once, queryAllCities and queryFirstCity put the newest first, and
 * deleteCity removes only the named city.
 */
package com.evraria.module_main

import com.evraria.module_main.room.WeatherRepo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WeatherRepoTest {
    @Test
    fun savedCitiesAreStoredOnceNewestFirstAndDeletedByName() {
        saveCities()
        onIo {
            val repo = WeatherRepo.getInstance()
            assertNull(repo.queryFirstCity())
            repo.insertCity("北京")
            repo.insertCity("上海")
            // The repeat adds no row and leaves 北京 behind 上海, as the expected list shows.
            repo.insertCity("北京")
            assertEquals(listOf("上海", "北京"), repo.queryAllCities())
            assertEquals("上海", repo.queryFirstCity())

            repo.deleteCity("上海")
            assertFalse(repo.isExist("上海"))
            assertTrue(repo.isExist("北京"))
            assertEquals("北京", repo.queryFirstCity())
        }
    }
}
