/*
 * Holds one release's name, version, release date and what-is-new text.
 */
package com.selleria.worktracker.domain.model

import java.util.Date

class AppVersion(
    val name: String,
    val version: Version,
    val date: Date,
    val whatIsNew: String
)
