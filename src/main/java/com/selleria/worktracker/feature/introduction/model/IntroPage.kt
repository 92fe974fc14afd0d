/*
 * One page of the introduction, giving its type and title plus optional content, data and success
 * message.
 */
package com.selleria.worktracker.feature.introduction.model

data class IntroPage(
        val type: IntroPageType,
        val title: String,
        val content: String?,
        val data: IntroPageData?,
        val successMessage: String?
)
