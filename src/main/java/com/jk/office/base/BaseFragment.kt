/*
 * Ties a fragment's view binding and its EventBus registration to the view's lifetime rather than
 * the fragment's. onCreateView builds the binding, onViewCreated runs the subclass setup, and
 * onDestroyView unregisters, so a rebuilt view repeats the whole sequence.
 */
package com.jk.office.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.jk.office.event.EventBusUtils

/**
 * Inflates the binding from onCreateViewBinding, registers on EventBus when the fragment has
 * @Subscribe methods, then runs initView and initData.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    /**
     * Set in onCreateView, so reading it earlier throws. It is not cleared in onDestroyView and
     * keeps the old views until the next onCreateView.
     */
    lateinit var binding: VB

    abstract fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup?): VB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = onCreateViewBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pairs with the unregister in onDestroyView. A fragment whose view is rebuilt registers
        // again, and EventBusUtils skips a subscriber that is already registered.
        EventBusUtils.register(this)
        initView()
        initData()
    }

    abstract fun initView()

    abstract fun initData()

    fun startActivity(clazz: Class<*>) {
        startActivity(Intent(requireContext(), clazz))
    }

    override fun onDestroyView() {
        EventBusUtils.unregister(this)
        super.onDestroyView()
    }
}
