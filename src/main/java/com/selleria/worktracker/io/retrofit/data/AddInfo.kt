/*
 * Carries an event id and a shift id, either of which may be null.
 */
package com.selleria.worktracker.io.retrofit.data

data class AddInfo(val tm_event_id: Long?,
                   val tm_shift_id: Long?)
