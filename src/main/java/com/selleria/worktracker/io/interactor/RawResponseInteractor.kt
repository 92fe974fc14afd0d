/*
 * Fetches any URL (absolute, or relative to the API) with the app's client and gives the raw body.
 */
package com.selleria.worktracker.io.interactor

import com.selleria.worktracker.io.retrofit.Api
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response

class RawResponseInteractor(private val api: Api) : NetworkInteractor<RawResponseInteractor.Params, ResponseBody>() {

    override fun call(params: Params): Single<Response<ResponseBody>> = api.getRaw(params.url)

    class Params(val url: String)
}
