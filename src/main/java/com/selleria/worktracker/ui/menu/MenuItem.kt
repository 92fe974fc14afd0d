package com.selleria.worktracker.ui.menu

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** A drawer entry: shows [title] when set, else [titleRes]. */
data class MenuItem(
    val id: Int,
    val title: String?,
    @StringRes val titleRes: Int?,
    @DrawableRes val icon: Int,
    val badge: MenuBadge? = null
)

/** A badge on a drawer entry; a null [count] shows the badge without a number. */
data class MenuBadge(val count: Int?, val type: MenuBadgeType)

enum class MenuBadgeType {
    WARNING,
    IMPORTANT_WARNING
}
