package com.jalretia.chats.screens.common.fragments

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.jalretia.chats.data.local.RealmManager
import javax.inject.Inject

/**
 * A [Fragment] extension that handles the view binding for the layout and write down its reference
 * in [binding] property ready to be used in [onFragmentReady]
 */
abstract class BaseViewBindingFragment<VB : ViewBinding>(
    @LayoutRes private val layoutResId: Int,
    private val bindView: (View) -> VB
) : Fragment(layoutResId) {

    /**
     * The subclass or its entry point must be injected before onCreate, or this lateinit access
     * throws.
     */
    @Inject
    lateinit var realmManager: RealmManager

    protected val binding: VB by viewBinding(bindView)

    /**
     * The Realm instance lives from onCreate to onDestroy, longer than the view, so it survives
     * view recreation on the back stack.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        realmManager.openLocalInstance()
    }

    override fun onDestroy() {
        super.onDestroy()
        realmManager.closeLocalInstance()
    }

    /**
     * The view exists here, so subclasses can read binding inside onFragmentReady.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onFragmentReady()
    }

    abstract fun onFragmentReady()
}
