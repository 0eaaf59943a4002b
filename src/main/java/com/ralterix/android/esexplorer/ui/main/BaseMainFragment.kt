/*
 * Gives each main tab a shared lifecycle. onAttach requires the host to be a SearchPage, and
 * onCreateView builds the subclass binding. onViewCreated then calls initView before collectFlow,
 * so flows can rely on views already set up. Ads load through lazyLoad, apart from the resume
 * path.
 */
package com.ralterix.android.esexplorer.ui.main

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.ralterix.android.esexplorer.ui.BaseLazyFragment
import com.ralterix.android.esexplorer.ui.search.SearchPage

/**
 * Base of a main tab: builds its binding, then its views and flows; its ad loads the first time
 * it is resumed, and every later resume asks the [UpdateListener] to refresh.
 */
abstract class BaseMainFragment<VB : ViewBinding> : BaseLazyFragment() {

    interface UpdateListener {
        fun onUpdate()
    }

    lateinit var binding: VB
    lateinit var searchPage: SearchPage
    /**
     * Optional; if it is never set, later resumes do nothing.
     */
    private var updateListener: UpdateListener? = null
    private var resumed = false

    /**
     * Called on each view creation. The result is kept in binding, which subclasses read from
     * initView onward.
     */
    abstract fun provideBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast at attach time, because searchPage is lateinit and subclasses call it from
        // click handlers.
        searchPage = context as? SearchPage ?: throw IllegalStateException("activity must implement SearchPage")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = provideBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        collectFlow()
    }

    override fun onResume() {
        super.onResume()
        if (resumed) updateListener?.onUpdate()
        resumed = true
    }

    override fun lazyLoad() {
        adLoad()
    }

    fun setUpdateListener(listener: UpdateListener) {
        updateListener = listener
    }

    open fun initView() {}

    open fun collectFlow() {}

    open fun adLoad() {}
}
