/*
 * Lets the user pick a city, either from a fixed grid of popular city names or by searching, and
 * saves the pick through WeatherRepo before closing the screen. initView builds both lists first
 * and then wires the SearchView. Submitting a query calls txService.searchCity, and a code 200
 * reply swaps the popular section for the result list. Clearing the text swaps back. Both lists
 * share one pattern: a BindViewAdapterConfig holds the bind callback and an optional layout
 * manager, and an anonymous BaseRvAdapter forwards bindView to it. Tapping any row goes through
 * selectCity.
 */
package com.evraria.module_main.activity

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.lib_base.model.BindViewAdapterConfig
import com.evraria.lib_base.model.hide
import com.evraria.lib_base.model.show
import com.evraria.module_main.R
import com.evraria.module_main.api.CitySearchEntity
import com.evraria.module_main.api.txService
import com.evraria.module_main.databinding.ActivityCitySelectBinding
import com.evraria.module_main.databinding.ItemCityBinding
import com.evraria.module_main.databinding.ItemCitySearchBinding
import com.evraria.module_main.entity.popularCity
import com.evraria.module_main.room.WeatherRepo
import com.yh.function.utils.await
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CitySelectActivity :
    BaseViewModelActivity<ActivityCitySelectBinding, BaseViewModel>() {
    override fun createViewBinding(): ActivityCitySelectBinding? =
        ActivityCitySelectBinding.inflate(layoutInflater)

    override fun createViewModel(): BaseViewModel? =
        BaseViewModel()

    /**
     * initResultList must run before any query is submitted, since the search callback reads
     * resultAdapter, a lateinit set only at the end of initResultList.
     */
    override fun initView() {
        initResultList()  //城市搜索列表结果
        initPopularCities()  //热门城市
        val search = binding.search
        search.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // The keyboard is dismissed on every submit, including when query is null.
                val inputManager: InputMethodManager =
                    search.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.hideSoftInputFromWindow(
                    search.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
                // A null query sends no request. Returning true still tells SearchView the submit
                // was handled, so it skips its default action.
                if (query != null)
                    // A reply with any code other than 200 leaves every view as it was, and no
                    // error is shown.
                    txService.searchCity(query).await(this@CitySelectActivity) { result ->
                        if (result.code == 200) {
                            binding.resultList.show()
                            binding.cityText.hide()
                            binding.popularCities.hide()
                            resultAdapter.refreshData(result.result.list)
                        }
                    }
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Only empty or blank text restores the popular section. Editing to other text
                // keeps the old results visible until the next submit.
                if (newText.isNullOrBlank()) {
                    binding.resultList.hide()
                    binding.cityText.show()
                    binding.popularCities.show()
                }
                return true
            }
        })
    }

    /**
     * Reading this before initResultList has run throws UninitializedPropertyAccessException.
     */
    internal lateinit var resultAdapter: BaseRvAdapter<CitySearchEntity, ItemCitySearchBinding>
    private fun initResultList() {
        val resultList = binding.resultList
        // Starts empty so the list already has an adapter before the first search returns.
        val dataList = mutableListOf<CitySearchEntity>()
        val adapterConfig =
            BindViewAdapterConfig<CitySearchEntity, ItemCitySearchBinding>().apply {
                onBindView { binding, data, _, _ ->
                    binding.cityName.text = data.areacn
                    // For a row with provincecn "A" and citycn "B", the message reads "( A, B )".
                    binding.message.text = "( ${data.provincecn}, ${data.citycn} )"
                    binding.root.setOnClickListener { selectCity(data.areacn) }
                }
            }
        val adapter =
            object : BaseRvAdapter<CitySearchEntity, ItemCitySearchBinding>() {
                override fun getViewBinding(
                    viewType: Int,
                    from: LayoutInflater,
                    parent: ViewGroup
                ): ItemCitySearchBinding {
                    // attachToParent is false because RecyclerView attaches item views itself.
                    return ItemCitySearchBinding.inflate(LayoutInflater.from(context), parent, false)
                }

                override fun bindView(
                    binding: ItemCitySearchBinding,
                    entity: CitySearchEntity,
                    position: Int
                ) {
                    adapterConfig.bindView(binding, entity, position, sSelectPosition)
                }
            }
        resultList.adapter = adapter
        adapter.refreshData(dataList)
        // The layout manager follows the Boolean from obDataList. False gives a
        // LinearLayoutManager, and true or null uses adapterConfig.layoutManager. That field is
        // not set for this list, so it also falls back to LinearLayoutManager.
        adapter.obDataList.observe(this, Observer<Boolean> { isGrid ->
            resultList.layoutManager = when (isGrid) {
                false -> LinearLayoutManager(resultList.context)
                else -> adapterConfig.layoutManager ?: LinearLayoutManager(resultList.context)
            }
        })
        resultAdapter = adapter
    }

    private lateinit var popularAdapter: BaseRvAdapter<String, ItemCityBinding>
    private fun initPopularCities() {
        val popularCities = binding.popularCities
        val dataList = popularCity
        val adapterConfig =
            BindViewAdapterConfig<String, ItemCityBinding>().apply {
                // A grid of 4 columns. It is used only when obDataList emits something other than
                // false.
                layoutManager = GridLayoutManager(this@CitySelectActivity, 4)
                onBindView { binding, data, _, _ ->
                    binding.cityName.text = data
                    // A recycled cell may still carry the highlight of the city it showed before.
                    binding.cityName.background = null
                    // The repository lookup runs on a new IO scope that is not tied to the
                    // activity's lifecycle, and only the background change is posted back to the
                    // view.
                    CoroutineScope(Dispatchers.IO).launch {
                        // For example, a cell bound to "X" may be rebound to "Y" before the lookup
                        // for "X" returns. The text check then fails and "Y" gets no highlight.
                        if (WeatherRepo.getInstance().isExist(data))
                            post {
                                // Skipped if the cell was rebound to another city meanwhile.
                                if (binding.cityName.text.toString() == data)
                                    binding.cityName.setBackgroundResource(R.drawable.shape_bg_sel)
                            }
                    }
                    binding.root.setOnClickListener { selectCity(data) }
                }
            }
        val adapter =
            object : BaseRvAdapter<String, ItemCityBinding>() {
                override fun getViewBinding(
                    viewType: Int,
                    from: LayoutInflater,
                    parent: ViewGroup
                ): ItemCityBinding {
                    return ItemCityBinding.inflate(LayoutInflater.from(context), parent, false)
                }

                override fun bindView(binding: ItemCityBinding, entity: String, position: Int) {
                    adapterConfig.bindView(binding, entity, position, sSelectPosition)
                }
            }
        popularCities.adapter = adapter
        adapter.refreshData(dataList)
        // Same rule as the result list, but here true or null gives the 4-column grid.
        adapter.obDataList.observe(this, Observer<Boolean> { isGrid ->
            popularCities.layoutManager = when (isGrid) {
                false -> LinearLayoutManager(popularCities.context)
                else -> adapterConfig.layoutManager ?: LinearLayoutManager(popularCities.context)
            }
        })
        popularAdapter = adapter
    }

    /**
     * Every tap in either list ends here. The insert runs on a new IO coroutine, so the main
     * thread is not blocked while it saves.
     */
    private fun selectCity(area: String) {
        CoroutineScope(Dispatchers.IO).launch {
            WeatherRepo.getInstance().insertCity(area)
            // finish is scheduled 20 ms after insertCity returns. If the insert throws, the
            // coroutine stops and the screen stays open.
            postDelayed({ finish() }, 20)
        }
    }

}
