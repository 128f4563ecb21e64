package com.evraria.module_main.api

/**
 * Every reply of the weather API: code 200 means result holds the answer, otherwise msg says why.
 */
data class TxResponse<T>(
    val code: Int,
    val msg: String,
    val result: T
)
