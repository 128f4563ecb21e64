/*
 * Builds a screen in a fixed order: the binding's root becomes the content, the view model is
 * obtained, then initView runs, so initView can use both. Small UI helpers go through one
 * main-thread handler, so post, postDelayed and the loading dialog can be called from any thread.
 */
package com.evraria.lib_base.model

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

/**
 * Sets the content to createViewBinding()'s root, keeps createViewModel()'s model, then calls
 * initView(). post, postDelayed and the loading dialog may be called from any thread.
 */
abstract class BaseViewModelActivity<VB : ViewBinding, VM : BaseViewModel> : AppCompatActivity() {
    lateinit var binding: VB
    lateinit var viewModel: VM
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Built on first use, which happens inside a posted block and so on the main thread; the user
     * can't dismiss it.
     */
    private val loadingDialog by lazy {
        AlertDialog.Builder(this).setView(ProgressBar(this)).setCancelable(false).create()
    }

    abstract fun createViewBinding(): VB?

    abstract fun createViewModel(): VM?

    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createViewBinding()!!
        setContentView(binding.root)
        // Ignores the requested class and returns createViewModel's result. The provider keeps the
        // model in this activity's store and hands it back on recreation instead of calling the
        // factory again.
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = createViewModel() as T
        }
        @Suppress("UNCHECKED_CAST")
        viewModel = ViewModelProvider(this, factory).get(BaseViewModel::class.java) as VM
        initView()
    }

    /**
     * Skipped once the activity is finishing, so no dialog is shown over a closing window.
     */
    fun showLoadingDialog() = post { if (!isFinishing) loadingDialog.show() }

    fun hideLoadingDialog() = post { loadingDialog.dismiss() }

    fun startOrdinaryJump(cls: Class<*>) = startActivity(Intent(this, cls))

    fun toastShort(text: String) = Toast.makeText(this, text, Toast.LENGTH_SHORT).show()

    fun post(block: () -> Unit) {
        handler.post(block)
    }

    fun postDelayed(block: () -> Unit, delayMillis: Long) {
        handler.postDelayed(block, delayMillis)
    }
}
