/*
 * Logs in with username and password (and, on the second try, the company chosen from the logins
 * the server offered) and stores the token pair.
 */
package com.selleria.worktracker.io.interactor

import com.selleria.worktracker.io.db.prefs.AuthPrefs
import com.selleria.worktracker.io.retrofit.Api
import com.selleria.worktracker.io.retrofit.data.LoginRequest
import com.selleria.worktracker.io.retrofit.data.TokenResponse
import io.reactivex.Single
import retrofit2.Response

class LoginInteractor(private val api: Api, private val authPrefs: AuthPrefs) : NetworkInteractor<LoginInteractor.Params, TokenResponse>() {

    override fun call(params: Params): Single<Response<TokenResponse>> =
        api.login(LoginRequest(params.username, params.password, params.companyId, params.entity))

    override fun onSuccess(params: Params, data: TokenResponse) = authPrefs.saveTokens(data)

    class Params(val username: String, val password: String, val companyId: Long? = null, val entity: String? = null)
}
