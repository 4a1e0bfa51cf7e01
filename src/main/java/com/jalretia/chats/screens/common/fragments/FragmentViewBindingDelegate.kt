/*
 * Property delegate that builds a fragment's ViewBinding on first read, caches it, and drops the
 * cache when the view lifecycle ends. At fragment onCreate it watches viewLifecycleOwnerLiveData
 * and adds a destroy observer to each new view lifecycle.
 */
package com.jalretia.chats.screens.common.fragments

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Lazily creates the view binding of a fragment and drops it when the fragment's view is destroyed.
 */
@Suppress("UNCHECKED_CAST")
class FragmentViewBindingDelegate<T : ViewBinding>(
    private val fragment: Fragment,
    private val viewBindingFactory: (View) -> T
) : ReadOnlyProperty<Fragment, T> {

    private var binding: T? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewLifecycleOwner ->
                    viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            // Clearing the cache makes the next getValue bind the recreated view,
                            // not the old one.
                            binding = null
                        }
                    })
                }
            }
        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // With no current view there is nothing to bind, so reads before onViewCreated or after
        // the view is gone throw.
        val view = thisRef.view
            ?: throw IllegalStateException("View is null. Try accessing binding only between onViewCreated and onDestroyView.")
        return binding ?: viewBindingFactory(view).also { binding = it }
    }

}

fun <T : ViewBinding> Fragment.viewBinding(factory: (View) -> T): FragmentViewBindingDelegate<T> {
    return FragmentViewBindingDelegate(this, factory)
}
