/*
 * Immutable role record linked to its company through companyId, carrying position names and
 * MinBreak entries.
 */
package com.selleria.worktracker.io.db.data

data class Role(
    val id: Long,
    val companyId: Long,
    val name: String,
    val active: Boolean,
    val positions: List<String>,
    val minBreaks: List<MinBreak>
)
