/*
 * Shorthands for toggling a view: hide removes it from layout with GONE, show makes it visible.
 */
package com.evraria.lib_base.model

import android.view.View

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}
