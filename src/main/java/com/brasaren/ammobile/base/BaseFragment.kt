package com.brasaren.ammobile.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * To provide basic functionality for all the fragments, as BaseActivity does for the activities
 */
abstract class BaseFragment : Fragment() {

    /**
     * The layout resource that onCreateView inflates without attaching it to the container.
     */
    abstract fun getLayout(): Int

    abstract fun getMenu(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A getMenu() of 0 means the fragment adds no menu.
        setHasOptionsMenu(getMenu() != 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayout(), container, false)

    /**
     * Only called when getMenu() is non-zero, because onCreate turns the options menu on only
     * then.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(getMenu(), menu)
    }
}
