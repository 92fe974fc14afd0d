/*
 * Groups lists of break settings under one role id, using field names that match the JSON keys.
 */
package com.selleria.worktracker.io.retrofit.data

data class MinBreakMinsCompleteResponse(val tm_role_id: Long, val settings: List<MinBreakSettings>)
