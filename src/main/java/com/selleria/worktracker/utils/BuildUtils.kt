/*
 * Which flavour of the app this build is.
 */
package com.selleria.worktracker.utils

import com.selleria.worktracker.BuildConfig

object BuildUtils {

    private const val BOND_FLAVOR = "bond"

    fun isBondApp(): Boolean = BuildConfig.FLAVOR == BOND_FLAVOR

    fun isNormalApp(): Boolean = !isBondApp()
}
