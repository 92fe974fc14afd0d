/*
 * Describes one intro entry: handle and heading are required, while content, data and
 * message_success may be null.
 */
package com.selleria.worktracker.feature.introduction.model

data class EmployeeIntroDto(
        val handle: String,
        val heading: String,
        val content: String?,
        val data: EmployeeIntroDataDto?,
        val message_success: String?
)
