/*
 * Screen unit conversion.
 */
package com.selleria.worktracker.utils

import android.content.Context

object Units {

    /**
     * For example, 8dp at density 2.0 gives 16px.
     */
    fun pxFromDp(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density
}
