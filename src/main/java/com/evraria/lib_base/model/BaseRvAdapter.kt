/*
 * Base for RecyclerView adapters whose subclasses only inflate a view binding and fill it for one
 * item. onCreateViewHolder wraps getViewBinding's result in a BindingHolder, and onBindViewHolder
 * passes that binding, the item at that index of dataList and the position to bindView.
 */
package com.evraria.lib_base.model

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A RecyclerView adapter over dataList whose items are view bindings. obDataList tells, after
 * each refreshData, whether the list has items.
 */
abstract class BaseRvAdapter<T, VB : ViewBinding>(list: List<T> = ArrayList()) :
    RecyclerView.Adapter<BaseRvAdapter.BindingHolder<VB>>() {
    val dataList: MutableList<T> = ArrayList(list)
    lateinit var context: Context
    var sSelectPosition = RecyclerView.NO_POSITION
    val obDataList = MutableLiveData<Boolean>()

    abstract fun getViewBinding(viewType: Int, from: LayoutInflater, parent: ViewGroup): VB

    abstract fun bindView(binding: VB, entity: T, position: Int)

    /**
     * The items are copied in, so later changes to the caller's list don't show here. obDataList
     * is set with value, so this must run on the main thread.
     */
    fun refreshData(list: List<T>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
        obDataList.value = dataList.isNotEmpty()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<VB> {
        // Taken from the parent on each holder creation; reading context before the first holder
        // exists throws, as it is lateinit.
        context = parent.context
        return BindingHolder(getViewBinding(viewType, LayoutInflater.from(context), parent))
    }

    override fun onBindViewHolder(holder: BindingHolder<VB>, position: Int) =
        bindView(holder.binding, dataList[position], position)

    override fun getItemCount() = dataList.size

    class BindingHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)
}
