// Stand-in for com.yh.function.utils.await (outside code, not served by any registry here):
// sends a Retrofit call and hands a successful reply's body to block unless owner is destroyed by
// then. A failed call reaches no block.
package com.yh.function.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

fun <T> Call<T>.await(owner: LifecycleOwner, block: (T) -> Unit) {
    enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            val body = response.body()
            if (body != null && owner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                block(body)
            }
        }

        override fun onFailure(call: Call<T>, t: Throwable) {}
    })
}
