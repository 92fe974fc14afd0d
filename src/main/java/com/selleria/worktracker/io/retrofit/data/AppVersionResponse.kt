/*
 * Holds an app version's name, its what-is-new text and its publication value, all as strings.
 */
package com.selleria.worktracker.io.retrofit.data

data class AppVersionResponse(val name: String,
                              val what_is_new: String,
                              val published_live: String)
