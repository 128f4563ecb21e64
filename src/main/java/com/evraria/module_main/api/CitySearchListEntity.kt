/*
 * Wraps the city search results; list is a var, so it can be reassigned.
 */
package com.evraria.module_main.api

data class CitySearchListEntity(
    var list: List<CitySearchEntity>
)
