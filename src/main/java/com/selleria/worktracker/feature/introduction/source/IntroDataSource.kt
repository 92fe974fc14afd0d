/*
 * The employee introduction: its pages from the server, the signature upload (read through the
 * ContentResolver), the terms approval, and finishing it, after which the stored profile no longer
 * asks for it.
 */
package com.selleria.worktracker.feature.introduction.source

import android.content.ContentResolver
import android.net.Uri
import com.selleria.worktracker.domain.model.Result
import com.selleria.worktracker.feature.introduction.model.IntroPage
import com.selleria.worktracker.feature.introduction.model.IntroPageData
import com.selleria.worktracker.feature.introduction.model.IntroPageType
import com.selleria.worktracker.io.db.prefs.AuthPrefs
import com.selleria.worktracker.io.retrofit.Api
import com.selleria.worktracker.io.retrofit.apiResult
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class IntroDataSource(
    private val api: Api,
    private val authPrefs: AuthPrefs,
    private val contentResolver: ContentResolver
) {

    /**
     * Each DTO's handle is compared with the lowercased enum names, and a handle that matches none
     * becomes an HTML page. For example, "signature" gives SIGNATURE, while "Signature" or an
     * unknown handle gives HTML.
     */
    suspend fun fetchEmployeeIntroduction(): Result<List<IntroPage>> = apiResult({ api.getEmployeeIntroduction() }) { list ->
        list.map { dto ->
            IntroPage(
                IntroPageType.values().firstOrNull { it.name.lowercase() == dto.handle } ?: IntroPageType.HTML,
                dto.heading, dto.content,
                dto.data?.let { IntroPageData(it.co_requirement_id, it.co_compliance_id, it.profile) },
                dto.message_success
            )
        }
    }

    suspend fun uploadSignature(uri: Uri): Result<Unit> = apiResult({
        // If the resolver returns no stream, the bytes are an empty array and the request is still
        // sent.
        val bytes = contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: ByteArray(0)
        // When the resolver reports no type for the uri, the part is labelled image/png.
        val body = RequestBody.create(MediaType.parse(contentResolver.getType(uri) ?: "image/png"), bytes)
        // The form field is named "file". For the cache file IntroSignatureFragment writes, the
        // last path segment is signature.png, so that becomes the uploaded filename.
        api.uploadSignature(MultipartBody.Part.createFormData("file", uri.lastPathSegment ?: "signature.png", body))
    }) { }

    /**
     * The response body is not used; only success or failure reaches the caller.
     */
    suspend fun approveTerms(): Result<Unit> = apiResult({ api.approveTerms() }) { }

    suspend fun finishIntro(): Result<Unit> = apiResult({ api.finishIntroduction() }) {
        // The stored profile is replaced by a copy with isIntroAvailable set to false, and all its
        // other fields are kept.
        authPrefs.profileData = authPrefs.profileData.copy(isIntroAvailable = false)
    }
}
