/*
 * Base of the interactors that only observe the database: getData() emits the rows on the main
 * thread, again after every change.
 */
package com.selleria.worktracker.io.interactor

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers

abstract class DbInteractor<P, T> {

    protected abstract fun load(params: P): Flowable<T>

    fun getData(params: P): Flowable<T> = load(params).observeOn(AndroidSchedulers.mainThread())
}
