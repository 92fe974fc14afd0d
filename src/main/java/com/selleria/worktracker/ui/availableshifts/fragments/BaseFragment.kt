/*
 * Inflates the layout id from onSetContentView without attaching it to the container, then runs
 * onInitView and initObservers in that order once the view exists, so observers can rely on the
 * views being set up.
 */
package com.selleria.worktracker.ui.availableshifts.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import io.reactivex.disposables.CompositeDisposable

abstract class BaseFragment : Fragment() {

    protected val disposables = CompositeDisposable()

    abstract fun onSetContentView(): Int

    abstract fun onInitView(view: View)

    open fun initObservers() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(onSetContentView(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onInitView(view)
        initObservers()
    }

    override fun onDestroyView() {
        // clear rather than dispose: the fragment outlives its view, so the same container must
        // accept new subscriptions when the view is recreated.
        disposables.clear()
        super.onDestroyView()
    }
}
