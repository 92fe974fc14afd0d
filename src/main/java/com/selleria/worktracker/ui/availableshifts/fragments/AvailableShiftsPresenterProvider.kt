/*
 * Resolves an AvailableShiftsPresenter from Koin's root scope on each invocation, with the given
 * qualifier and parameters, for use as a lazy initializer; it answers Any, so callers cast the
 * result.
 */
package com.selleria.worktracker.ui.availableshifts.fragments

import android.content.ComponentCallbacks

import com.selleria.worktracker.ui.availableshifts.AvailableShiftsPresenter

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AvailableShiftsPresenterProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?
) : Function0<Any> {
    override fun invoke(): Any = callbacks.getKoin()._scopeRegistry.rootScope
        .get(AvailableShiftsPresenter::class, qualifier, function)
}
