/*
 * Repeats Page's four fields and adds description_text, with no shared supertype between the two.
 */
package com.selleria.worktracker.io.db.data

data class PageDetail(
    val id: Long,
    val name: String,
    val promote: Int,
    val modified: String,
    val description_text: String
)
