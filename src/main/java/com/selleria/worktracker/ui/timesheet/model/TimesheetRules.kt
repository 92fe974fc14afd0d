package com.selleria.worktracker.ui.timesheet.model

/** The organisation's timesheet rule that keeps the start time at the shift's start. */
const val RULE_FIXED_START_TIME = "fixed_start_time"

val List<String>.isFixedStartTime: Boolean
    get() = contains(RULE_FIXED_START_TIME)
