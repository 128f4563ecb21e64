package com.evraria.lib_base.entity

/**
 * An EventBus message: code says what happened, data carries its value.
 */
data class EventEntity(val code: Int, val data: String)
