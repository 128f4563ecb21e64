/*
 * Drives the home screen. It subscribes to EventBus city changes, wires the title bar's right
 * button to the city manage screen and sets up a horizontal forecast list, then waits for
 * HomeModel's saved-city load. After that, each new city sets the title and requests day and week
 * weather, and the LiveData replies fill the text views and the adapter.
 */
package com.evraria.module_main.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.evraria.lib_base.entity.EventEntity
import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.module_main.adapter.WeatherAdapter
import com.evraria.module_main.databinding.ActivityMainBinding
import com.evraria.module_main.model.HomeModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * desc   : 首页, the launcher: one city's weather today and its week forecast
 */
class MainActivity : BaseViewModelActivity<ActivityMainBinding, HomeModel>() {
    private val weatherAdapter = WeatherAdapter()

    override fun createViewBinding(): ActivityMainBinding = ActivityMainBinding.inflate(layoutInflater)

    override fun createViewModel(): HomeModel = HomeModel()

    override fun initView() {
        EventBus.getDefault().register(this)
        binding.titleBar.rightView.setOnClickListener {
            startOrdinaryJump(CityManageActivity::class.java)
        }
        binding.weatherList.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.weatherList.adapter = weatherAdapter

        // Observed once the saved city is known, so replies for the default can't land after it.
        viewModel.loadSavedCity().invokeOnCompletion {
            // The completion handler may run on the model's IO thread, and LiveData.observe must
            // be called on the main thread, so the call is posted there.
            post {
                viewModel.city.observe(this) {
                    binding.titleBar.title = it
                    viewModel.getDayWeather(this, it)
                    viewModel.getWeekWeather(this, it)
                }
            }
        }
        viewModel.dayWeatherData.observe(this) {
            // While there is no day value yet, the texts stay as they are.
            it ?: return@observe
            binding.weather.text = it.weather
            binding.realTemp.text = it.real
            // For highest "11℃" and lowest "6℃" this shows "11℃~6℃".
            binding.tempRange.text = "${it.highest}~${it.lowest}"
            binding.quality.text = it.quality
        }
        viewModel.weekWeatherData.observe(this) { weatherAdapter.refreshData(it) }
    }

    /** A city card tapped on the manage screen (code 1001) switches home to that city. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventEntity) {
        // Any other code is ignored. setCity then reaches the city observer above, which reloads
        // both forecasts.
        if (event.code == 1001) viewModel.setCity(event.data)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
