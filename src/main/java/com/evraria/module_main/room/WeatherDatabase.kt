/*
 * Room database that holds only the city table, built on first call to getDataBase and then reused
 * from the companion's cached instance.
 */
package com.evraria.module_main.room

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.evraria.lib_base.BaseApplication

/**
 * Room compares this schema version with the one stored in weather.db when opening it.
 */
@Database(entities = [CityEntity::class], version = 2)
abstract class WeatherDatabase : RoomDatabase() {
    abstract fun cityDao():CityDao

    companion object {
        private const val DATABASE_NAME:String = "weather.db"
        private var INSTANCE:WeatherDatabase? = null
        fun getDataBase():WeatherDatabase{
            return INSTANCE ?: synchronized(this){
                // Built from the application context so the database is not tied to any single
                // screen.
                val database = Room.databaseBuilder(
                    BaseApplication.getApplication(),
                    WeatherDatabase::class.java, DATABASE_NAME
                ).build()
                INSTANCE = database
                database
            }
        }
    }

}
