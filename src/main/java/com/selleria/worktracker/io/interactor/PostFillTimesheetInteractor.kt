/*
 * Uploads a filled timesheet: the worked times (HH:mm), date, break and total minutes, the form
 * fields and the signature image stored at signatureUrl.
 */
package com.selleria.worktracker.io.interactor

import android.net.Uri
import com.selleria.worktracker.io.db.data.FilledTimesheet
import com.selleria.worktracker.io.mapper.formatServerDate
import com.selleria.worktracker.io.mapper.formatServerTime
import com.selleria.worktracker.io.retrofit.Api
import io.reactivex.Single
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import java.io.File

/**
 * The body stays an unparsed ResponseBody and onSuccess is not overridden, so callers learn only
 * the status and nothing is stored.
 */
class PostFillTimesheetInteractor(private val api: Api) : NetworkInteractor<PostFillTimesheetInteractor.Params, ResponseBody>() {

    override fun call(params: Params): Single<Response<ResponseBody>> = with(params.filledTimesheet) {
        // Each field becomes a text/plain part, and mapNotNull drops the entries whose value is
        // null, so those fields are left out of the request rather than sent empty.
        val fields = mapOf(
            "time_from" to formatServerTime(timeFrom),
            "time_to" to formatServerTime(timeTo),
            "date" to formatServerDate(date),
            "break_mins" to breakTime.toString(),
            "total_mins" to totalTime.toString(),
            "client_name" to clientName,
            "position" to position,
            "quality" to quality,
            "note" to note,
            "signature_timestamp" to formatServerTime(signatureTimestamp, "yyyy-MM-dd HH:mm:ss"),
            "min_break_reduction_allowed" to if (isMinBreakReductionAllowed) "1" else "0"
        ).mapNotNull { (key, value) -> value?.let { key to RequestBody.create(TEXT, it) } }.toMap()
        // signatureUrl may be a file URI or a bare path: Uri.parse gives the path part of the URI,
        // and when that is null the string itself is used as the path.
        val signature = File(Uri.parse(signatureUrl).path ?: signatureUrl)
        // The signature goes in a part named signature under the file's own name. OkHttp reads the
        // file only when the body is written, so a missing file fails during the upload and ends
        // as NetworkResult(throwable) in request().
        api.fillTimesheet(
            timesheetId, fields,
            MultipartBody.Part.createFormData("signature", signature.name, RequestBody.create(IMAGE, signature))
        )
    }

    class Params(val filledTimesheet: FilledTimesheet)

    /**
     * MediaType.parse returns null for a string it cannot parse, hence the nullable types.
     */
    private companion object {
        val TEXT: MediaType? = MediaType.parse("text/plain")
        val IMAGE: MediaType? = MediaType.parse("image/png")
    }
}
