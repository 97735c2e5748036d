package com.jk.office.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.jk.office.event.EventBusUtils

/**
 * Sets the binding's root as content, registers on EventBus when the screen has @Subscribe methods,
 * then runs initView, initData and initListener.
 */
abstract class BaseActivity<VB : ViewBinding>(private val inflate: (LayoutInflater) -> VB) :
    AppCompatActivity() {

    lateinit var binding: VB

    val mContext: Context
        get() = this

    val context: Context
        get() = this

    val activity: AppCompatActivity
        get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflate(layoutInflater)
        setContentView(binding.root)
        EventBusUtils.register(this)
        initView()
        initData()
        initListener()
    }

    abstract fun initView()

    abstract fun initData()

    open fun initListener() {}

    /**
     * The soft keyboard pans the window instead of resizing it, so bottom bars stay in place.
     */
    fun initKeyBoard() {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    fun startActivity(clazz: Class<*>) {
        startActivity(Intent(this, clazz))
    }

    override fun onDestroy() {
        EventBusUtils.unregister(this)
        super.onDestroy()
    }
}
