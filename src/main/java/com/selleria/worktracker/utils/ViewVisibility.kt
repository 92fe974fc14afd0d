/*
 * Maps a Boolean to visibility: GONE frees the view's layout space, while INVISIBLE keeps it.
 */
package com.selleria.worktracker.utils

import android.view.View

fun View.visibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.visibleOrInvisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}
