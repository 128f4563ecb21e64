/*
 * Declares Room queries over the city table; sorting by descending id puts the most recently
 * inserted city first.
 */
package com.evraria.module_main.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface CityDao {

    @Insert
    fun insert(cityEntity: CityEntity)

    /**
     * Removes every row with this name, so any duplicates go in one call.
     */
    @Query("DELETE FROM city WHERE city_name = :name")
    fun delete(name:String)

    @Query("SELECT * FROM city ORDER BY id DESC LIMIT 1")
    fun queryFirst():CityEntity?

    @Query("SELECT city_name FROM city ORDER BY id DESC")
    fun queryAll():List<String>?

    @Query("SELECT EXISTS(SELECT city_name FROM city WHERE city_name=:name)")
    fun isExist(name:String):Boolean

}
