/*
 * Base of the interactors that make one server call. single() never signals an error: a 2xx
 * answer gives its body, any other answer its status with the server's error text, and a failure
 * to reach the server NetworkResult(throwable). onSuccess stores a 2xx body (onFailure reacts to
 * another status) on the IO thread before the result is delivered on the main thread. Refreshes
 * the server asks for in an error body go to the RefreshProcessor. request() is the same call on
 * the subscribing thread, for interactors that chain calls.
 */
package com.selleria.worktracker.io.interactor

import com.selleria.worktracker.io.retrofit.RefreshProcessor
import com.selleria.worktracker.io.retrofit.data.NetworkResult
import com.selleria.worktracker.io.retrofit.toNetworkResult
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.koin.core.context.KoinContextHandler
import retrofit2.Response

abstract class NetworkInteractor<P, T> {

    protected abstract fun call(params: P): Single<Response<T>>

    protected open fun onSuccess(params: P, data: T) {}

    protected open fun onFailure(params: P, code: Int) {}

    fun single(params: P): Single<NetworkResult<T>> =
        request(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    internal fun request(params: P): Single<NetworkResult<T>> =
        Single.defer { call(params) }
            .map { response ->
                response.toNetworkResult().also { result ->
                    val data = result.data
                    if (!result.isSuccessful()) onFailure(params, result.code)
                    else if (data != null) onSuccess(params, data)
                }
            }
            .onErrorReturn { NetworkResult(it) }
            .doOnSuccess { result ->
                result.error?.errorData?.requestsToRefresh?.takeIf { it.isNotEmpty() }?.let { requests ->
                    KoinContextHandler.getOrNull()?.getOrNull<RefreshProcessor>()?.process(requests)
                }
            }
}
