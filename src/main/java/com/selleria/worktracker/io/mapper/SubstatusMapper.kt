/*
 * Turns a company's availability substatus into a Substatus row; the colour text becomes a colour.
 */
package com.selleria.worktracker.io.mapper

import android.graphics.Color
import com.selleria.worktracker.io.db.data.Substatus
import com.selleria.worktracker.io.retrofit.data.AvailabilitySubstatus

class SubstatusMapper {

    fun map(response: AvailabilitySubstatus): Substatus = with(response) {
        val color = try {
            Color.parseColor(if (color.startsWith("#")) color else "#$color")
        } catch (e: IllegalArgumentException) {
            Color.GRAY
        }
        Substatus(handle, name, includeHandles ?: emptyList(), color, isActive == 1)
    }
}
