/*
 * Fetches the published Android versions of the app.
 */
package com.selleria.worktracker.io.interactor

import com.selleria.worktracker.domain.model.AppVersion
import com.selleria.worktracker.domain.model.Result
import com.selleria.worktracker.domain.model.Version
import com.selleria.worktracker.io.mapper.toDateTimeMillis
import com.selleria.worktracker.io.retrofit.Api
import com.selleria.worktracker.io.retrofit.apiResult
import java.util.Date

/**
 * Unlike the Rx interactors, this is a suspend call that returns a Result, and it stores nothing.
 */
class FetchAppVersionsInteractor(private val api: Api) {

    /**
     * Each version's name is used both as its label and, parsed, as its Version. published_live is
     * turned into millis for the Date.
     */
    suspend fun fetch(): Result<List<AppVersion>> = apiResult({ api.getAppVersions() }) { list ->
        list.map { AppVersion(it.name, Version(it.name), Date(it.published_live.toDateTimeMillis()), it.what_is_new) }
    }
}
