/*
 * Holds one notification action button: a list of type strings, a name, a url, an act string and a
 * nested Data value.
 */
package com.selleria.worktracker.io.retrofit.data

data class NotificationButton(
 val type: List<String>,
 val name: String,
 val url: String,
 val act: String,
 val data: Data,
)
