/*
 * One row of the city table; id stays 0 so Room generates it on insert.
 */
package com.evraria.module_main.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "city")
data class CityEntity (
    @ColumnInfo(name="city_name") val name:String,
    @PrimaryKey(autoGenerate = true) val id:Int=0
)
