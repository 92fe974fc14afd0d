/*
 * A favourite sub-location of the employee, as the screens show it.
 */
package com.selleria.worktracker.feature.favourite.model

data class FavouriteItem(
    val tmEmployeeFavouriteId: Long,
    val organizationId: Long,
    val orgLocationId: Long,
    val orgSublocationId: Long,
    val orgSublocationName: String
) {
    fun text(): String = orgSublocationName
}
