/*
 * The compliance use cases, each handing its call to the ComplianceDataSource.
 */
package com.selleria.worktracker.io.usecase

import android.net.Uri
import com.selleria.worktracker.domain.model.Compliance
import com.selleria.worktracker.domain.model.Result
import com.selleria.worktracker.domain.model.ResultUseCase
import com.selleria.worktracker.io.source.ComplianceDataSource
import kotlinx.coroutines.flow.Flow

class ObserveComplianceUseCase(private val dataSource: ComplianceDataSource) {

    operator fun invoke(): Flow<List<Compliance>> = dataSource.observe()
}

class RefreshComplianceUseCase(private val dataSource: ComplianceDataSource) : ResultUseCase<Unit, Unit>() {

    override suspend fun invoke(input: Unit): Result<Unit> = dataSource.refresh()

    suspend operator fun invoke(): Result<Unit> = invoke(Unit)
}

/** Uploads the file at uri (a picked document or a saved selfie) to a compliance item. */
class SendComplianceAttachmentUseCase(private val dataSource: ComplianceDataSource) :
    ResultUseCase<SendComplianceAttachmentUseCase.Params, Unit>() {

    override suspend fun invoke(input: Params): Result<Unit> = dataSource.sendAttachment(input.complianceId, input.uri)

    class Params(val complianceId: Long, val uri: Uri)
}

/** Input: the compliance id. */
class ApproveComplianceUseCase(private val dataSource: ComplianceDataSource) : ResultUseCase<Long, Unit>() {

    override suspend fun invoke(input: Long): Result<Unit> = dataSource.approve(input)
}
