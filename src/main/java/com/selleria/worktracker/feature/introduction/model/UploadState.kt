/*
 * The states of an upload; isInProgress is true only for IN_PROGRESS.
 */
package com.selleria.worktracker.feature.introduction.model

enum class UploadState {
    IDLE,
    IN_PROGRESS,
    SUCCESS,
    FAILED;

    val isInProgress: Boolean
        get() = this == IN_PROGRESS
}
