/*
 * Shows the saved cities as weather cards in a two-column grid, and lets the user pick a city,
 * delete one or add one. initView builds the adapter from the shared dataMap cache. Each onResume
 * reads the saved cities from WeatherRepo on an IO coroutine, requests weather only for cities
 * dataMap lacks, and refreshes the adapter once the last reply is counted. dataMap is the state
 * both paths share: fetch replies add to it, delete removes from it, and every refresh rebuilds
 * the list from its values.
 */
package com.evraria.module_main.activity

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.evraria.lib_base.entity.EventEntity
import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.lib_base.model.BindViewAdapterConfig
import com.evraria.lib_base.model.hide
import com.evraria.lib_base.model.show
import com.evraria.lib_base.utils.glide
import com.evraria.module_main.R
import com.evraria.module_main.api.DayWeatherEntity
import com.evraria.module_main.api.txService
import com.evraria.module_main.databinding.ActivityCityManageBinding
import com.evraria.module_main.databinding.ItemCityCardBinding
import com.evraria.module_main.entity.dataMap
import com.evraria.module_main.entity.weatherPicMap
import com.evraria.module_main.room.WeatherRepo
import com.yh.function.utils.await
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * desc   : 城市管理
 */
class CityManageActivity : BaseViewModelActivity<ActivityCityManageBinding, BaseViewModel>() {


    /**
     * Assigned at the end of initView. onResume's reply callback refreshes through it, so it must
     * be set before the first reply arrives, or the lateinit access throws.
     */
    lateinit var cityAdapter: BaseRvAdapter<DayWeatherEntity, ItemCityCardBinding>

    override fun onResume() {
        super.onResume()
        // Hidden at the end of the IO block, right after the requests are posted, not when their
        // replies come back.
        showLoadingDialog()
        CoroutineScope(Dispatchers.IO).launch {
            //查询出所有已保存的城市
            WeatherRepo.getInstance().queryAllCities()?.let { cities ->
                // Replies still to come; replies arrive on the main thread, one at a time.
                var left = cities.count { !dataMap.containsKey(it) }
                //除去已获取过的
                cities.forEach { city ->
                    //请求网络获取天气数据
                    if (!dataMap.containsKey(city)) {
                        post {
                            LogUtils.dTag("CityManageActivity", "获取${city}天气")
                            txService.getDayWeather(city).await(this@CityManageActivity) {
                                if (it.code == 200) {
                                    // Keyed by the saved name, which the check above looks up.
                                    dataMap[city] = it.result
                                }
                                //请求完全部后刷新数据
                                if (--left == 0) {
                                    // Runs once every reply is in, whatever its code; a non-200
                                    // reply adds no card. If every city was already in dataMap,
                                    // nothing is requested and the list keeps what initView
                                    // loaded.
                                    cityAdapter.refreshData(dataMap.values.toMutableList())
                                }
                            }
                        }
                    }
                }
                hideLoadingDialog()
            }

        }
    }

    override fun initView() {
        binding.titleBar.rightView.setOnClickListener {
            // When the user comes back, onResume runs again and requests any saved city that
            // dataMap does not hold yet.
            startOrdinaryJump(CitySelectActivity::class.java)
        }

        binding.cityList.apply {
            // Cards fetched on earlier visits show at once from the cache; onResume only adds the
            // missing ones.
            val list = dataMap.values.toMutableList()
            val config = BindViewAdapterConfig<DayWeatherEntity, ItemCityCardBinding>()
            config.layoutManager = GridLayoutManager(this@CityManageActivity, 2)
            //绑定条目视图
            config.onBindView { viewBinding, itemData, _, _ ->
                viewBinding.apply {
                    cityName.text = itemData.area
                    // Only the text before 转 is shown, so 晴转多云 gives 晴; the same part picks the
                    // icon below.
                    weather.text = itemData.weather.split("转")[0]
                    aqi.text = itemData.quality
                    // Green only for an exact 优 value; any other quality, including an empty one,
                    // gets yellow.
                    aqi.setBackgroundResource(
                        if (itemData.quality == "优")
                            R.drawable.shape_bg_green
                        else
                            R.drawable.shape_bg_yellow
                    )

                    // Drops the last character and then any decimals: a value of 23.5℃ becomes
                    // 23.5, then 23, and shows as 23℃.
                    realTemp.text = itemData.real.dropLast(1).split(".")[0] + "℃"
                    tempRange.text = "${itemData.highest}~${itemData.lowest}"
                    // Uses the 未知 icon for a weather word missing from weatherPicMap; the !!
                    // throws if that key is missing too.
                    weatherIcon.glide(
                        weatherPicMap[itemData.weather.split("转")[0]] ?: weatherPicMap["未知"]!!
                    )

                    // Subscribers receive code 1001 with this card's area, which is not always the
                    // saved name it was fetched under.
                    root.setOnClickListener {
                        //点击后通知切换到该城市并关闭页面
                        EventBus.getDefault().post(EventEntity(1001, itemData.area))
                        finish()
                    }
                    //删除
                    deleteBtn.apply btn@{
                        // first throws if no dataMap entry holds this exact object. The button
                        // hides at once, before the delete finishes.
                        this@btn.setOnClickListener {
                            // The saved name this card was fetched under; its area may differ.
                            val city = dataMap.entries.first { it.value === itemData }.key
                            //删除数据库的
                            CoroutineScope(Dispatchers.IO).launch {
                                // The database delete runs on the IO coroutine; the map and the
                                // list change only afterwards, inside post.
                                WeatherRepo.getInstance().deleteCity(city)

                                post {
                                    dataMap.remove(city)
                                    cityAdapter.refreshData(dataMap.values.toMutableList())
                                    toastShort("已删除")
                                }
                            }
                            //隐藏删除按钮
                            this@btn.hide()
                        }
                    }

                    root.setOnLongClickListener {
                        //显示删除按钮
                        deleteBtn.show()
                        // Returning true consumes the long press, so the click listener does not
                        // also fire and close the page.
                        true
                    }
                }
            }
            val rvAdapter = object : BaseRvAdapter<DayWeatherEntity, ItemCityCardBinding>() {
                override fun getViewBinding(
                    viewType: Int,
                    from: LayoutInflater,
                    parent: ViewGroup
                ): ItemCityCardBinding {
                    // Inflates from the RecyclerView's context instead of the passed inflater;
                    // false leaves attaching the view to the RecyclerView.
                    return ItemCityCardBinding.inflate(LayoutInflater.from(context), parent, false)
                }

                override fun bindView(binding: ItemCityCardBinding, entity: DayWeatherEntity, position: Int) {
                    // Every bind goes through the onBindView block set on config above.
                    config.bindView(binding, entity, position, sSelectPosition)
                }
            }
            adapter = rvAdapter
            rvAdapter.refreshData(list)
            //处理不同layout管理器（linear、grid）异同问题
            rvAdapter.obDataList.observe(this@CityManageActivity) {
                // A false value switches to a single-column list; any other value uses config's
                // two-column grid, or a linear list if config has none.
                layoutManager = if (it == false)
                    LinearLayoutManager(binding.cityList.context)
                else
                    config.layoutManager ?: LinearLayoutManager(binding.cityList.context)
            }
            cityAdapter = rvAdapter
        }
    }

    override fun createViewBinding(): ActivityCityManageBinding {
        return ActivityCityManageBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): BaseViewModel {
        // A plain BaseViewModel; this page keeps its data in dataMap and the adapter.
        return BaseViewModel()
    }
}
