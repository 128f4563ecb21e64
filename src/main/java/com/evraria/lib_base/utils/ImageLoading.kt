/*
 * Loads a drawable resource into this ImageView through Glide, with the request tied to the view's
 * lifecycle.
 */
package com.evraria.lib_base.utils

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide

fun ImageView.glide(@DrawableRes drawableId: Int) {
    Glide.with(this).load(drawableId).into(this)
}
