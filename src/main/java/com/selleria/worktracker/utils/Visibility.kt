/*
 * The visibleOrGone extension as a function that takes the view as an argument.
 */
package com.selleria.worktracker.utils

import android.view.View

fun visibleOrGone(view: View, visible: Boolean) = view.visibleOrGone(visible)
