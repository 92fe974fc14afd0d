package com.selleria.worktracker.ui.login

import com.selleria.worktracker.io.db.prefs.AuthPrefs
import com.selleria.worktracker.io.interactor.LoginInteractor
import com.selleria.worktracker.io.retrofit.data.NetworkResult
import com.selleria.worktracker.io.retrofit.data.TokenResponse
import io.reactivex.Single

class LoginPresenter(private val loginInteractor: LoginInteractor, private val authPrefs: AuthPrefs) {

    fun isLoggedIn(): Boolean = authPrefs.isLoggedIn()

    /** [companyId] and [entity] pick one of the logins the server offered on the first try. */
    fun login(username: String, password: String, companyId: Long? = null, entity: String? = null): Single<NetworkResult<TokenResponse>> =
        loginInteractor.single(LoginInteractor.Params(username, password, companyId, entity))
}
