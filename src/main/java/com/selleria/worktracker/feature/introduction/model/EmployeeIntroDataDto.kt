/*
 * Optional data for one intro entry, where every field may be null.
 */
package com.selleria.worktracker.feature.introduction.model

data class EmployeeIntroDataDto(
        val co_requirement_id: Long?,
        val co_compliance_id: Long?,
        val profile: Boolean?
)
