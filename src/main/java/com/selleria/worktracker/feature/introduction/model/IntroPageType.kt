/*
 * The kinds of intro page: HTML, face photo, signature and terms approval.
 */
package com.selleria.worktracker.feature.introduction.model

enum class IntroPageType {
    HTML,
    TAKE_FACE_PHOTO,
    SIGNATURE,
    APPROVE_TERMS_AND_CONDITIONS
}
