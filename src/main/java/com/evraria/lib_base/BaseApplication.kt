package com.evraria.lib_base

import android.app.Application

/**
 * The app's Application; getApplication() hands the running one to code without a Context.
 */
open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        application = this
    }

    companion object {
        private lateinit var application: BaseApplication

        @JvmStatic
        fun getApplication(): BaseApplication = application
    }
}
