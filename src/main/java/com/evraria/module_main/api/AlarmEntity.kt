/*
 * Holds one alarm record: region, level, type, content and time, all as strings.
 */
package com.evraria.module_main.api

data class AlarmEntity(
    val province: String,
    val city: String,
    val level: String,
    val type: String,
    val content: String,
    val time: String,
)
