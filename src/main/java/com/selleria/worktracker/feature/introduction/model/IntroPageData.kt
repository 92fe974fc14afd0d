/*
 * Optional ids and a profile flag for an intro page, all nullable.
 */
package com.selleria.worktracker.feature.introduction.model

data class IntroPageData(
        val requirementId: Long?,
        val complianceId: Long?,
        val profile: Boolean?
)
