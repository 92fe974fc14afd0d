/*
 * Immutable value record holding a page's id, name, promote number and modified string.
 */
package com.selleria.worktracker.io.db.data

data class Page(
    val id: Long,
    val name: String,
    val promote: Int,
    val modified: String,
)
