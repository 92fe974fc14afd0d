/*
 * Compliance data: the stored requirements joined with the employee's compliance items (a
 * requirement without an item is not applicable), refreshed from the server; attachments are
 * read through the ContentResolver and uploaded, and items approved.
 */
package com.selleria.worktracker.io.source

import android.content.ContentResolver
import android.net.Uri
import com.selleria.worktracker.domain.model.Compliance
import com.selleria.worktracker.domain.model.ComplianceButton
import com.selleria.worktracker.domain.model.ComplianceButtonAction
import com.selleria.worktracker.domain.model.Result
import com.selleria.worktracker.io.db.dao.ComplianceDao
import com.selleria.worktracker.io.db.dao.ComplianceRequirementDao
import com.selleria.worktracker.io.db.data.ComplianceButtonEntity
import com.selleria.worktracker.io.db.data.ComplianceEntity
import com.selleria.worktracker.io.db.data.ComplianceRequirementEntity
import com.selleria.worktracker.io.retrofit.Api
import com.selleria.worktracker.io.retrofit.apiResult
import com.selleria.worktracker.io.retrofit.data.compliance.ComplianceTo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Reads come only from the two DAOs, while the network is reached only through refresh,
 * sendAttachment and approve, each wrapped in apiResult, whose second lambda turns the call's data
 * into the success value.
 */
class ComplianceDataSource(
    private val api: Api,
    private val complianceDao: ComplianceDao,
    private val complianceRequirementDao: ComplianceRequirementDao,
    private val contentResolver: ContentResolver
) {

    /**
     * combine emits once both tables have emitted, then again on every change to either; the list
     * has one entry per requirement in the requirements' order, an item whose requirementId
     * matches no requirement is dropped, and when two items share a requirement the first one in
     * the items list is used.
     */
    fun observe(): Flow<List<Compliance>> =
        combine(complianceRequirementDao.observeAll(), complianceDao.observeAll()) { requirements, items ->
            requirements.map { requirement -> toDomain(requirement, items.firstOrNull { it.requirementId == requirement.id }) }
        }

    /**
     * The two calls run in order: if the requirements call fails, its error is returned as is,
     * getCompliance is never called and neither table is touched.
     */
    suspend fun refresh(): Result<Unit> {
        // This lambda only builds entities and writes nothing, so a failure in the second call
        // leaves both stored tables unchanged.
        val requirements = when (val result = apiResult({ api.getComplianceRequirements() }) { list ->
            list.map { ComplianceRequirementEntity(it.id, it.name, it.repeatPeriod, it.expiryExtension) }
        }) {
            is Result.Success -> result.data
            is Result.Error -> return Result.Error(result.throwable, result.errorMessage, result.code)
        }
        return apiResult({ api.getCompliance() }) { list ->
            complianceRequirementDao.clear()
            complianceRequirementDao.insertAll(requirements)
            complianceDao.clear()
            complianceDao.insertAll(list.map(::toEntity))
        }
    }

    suspend fun sendAttachment(complianceId: Long, uri: Uri): Result<Unit> = apiResult({
        // A null stream from the ContentResolver is not an error here: an empty body is uploaded;
        // otherwise the whole file is read into memory.
        val bytes = contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: ByteArray(0)
        // A Uri whose type the resolver does not know is sent as application/octet-stream.
        val type = MediaType.parse(contentResolver.getType(uri) ?: "application/octet-stream")
        val part = MultipartBody.Part.createFormData("file", uri.lastPathSegment ?: "attachment", RequestBody.create(type, bytes))
        api.sendComplianceAttachment(complianceId, part)
    }) { }

    /**
     * The empty handler discards the response body, so success carries Unit.
     */
    suspend fun approve(complianceId: Long): Result<Unit> = apiResult({ api.approveCompliance(complianceId) }) { }

    private fun toEntity(item: ComplianceTo): ComplianceEntity = with(item) {
        // The server's Int flags count as true only when equal to 1 (0, 2 or any other value gives
        // false); a missing period becomes an empty string, and missing buttons stay null rather
        // than becoming an empty list.
        ComplianceEntity(id, requirementId, isActive == 1, isApproved == 1, period ?: "", activeDate, expiryDate, buttons?.map { button ->
            val data = button.data
            ComplianceButtonEntity(
                button.act, button.name, button.type ?: emptyList(), button.url, data?.complianceId ?: button.complianceId ?: id,
                data?.takePhotoContent, data?.popupTitle, data?.popupMessage, data?.popupConfirm, data?.popupCancel, data?.successMessage
            )
        })
    }

    /**
     * With no item, the requirement still appears: the id, dates and buttons are null and isActive
     * and isApproved are false.
     */
    private fun toDomain(requirement: ComplianceRequirementEntity, item: ComplianceEntity?) = Compliance(
        item?.id, requirement.id, requirement.name, item?.isActive ?: false, item?.isApproved ?: false,
        requirement.repeatPeriod, requirement.expiryExtension, item?.activeDate, item?.expiryDate,
        item?.buttons?.map {
            ComplianceButton(
                ComplianceButtonAction.fromAction(it.action), it.name, it.type, it.url, it.complianceId, it.takePhotoContent,
                it.popupTitle, it.popupMessage, it.popupApprove, it.popupCancel, it.successMessage
            )
        }
    )
}
