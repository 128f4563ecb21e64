package com.evraria.lib_base.model

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * What a screen hands a BaseRvAdapter: its layout manager and how to bind an item
 * (binding, item, position, selected position).
 */
class BindViewAdapterConfig<T, VB : ViewBinding> {
    var layoutManager: RecyclerView.LayoutManager? = null
    var bindView: (VB, T, Int, Int) -> Unit = { _, _, _, _ -> }

    fun onBindView(block: (VB, T, Int, Int) -> Unit) {
        bindView = block
    }
}
