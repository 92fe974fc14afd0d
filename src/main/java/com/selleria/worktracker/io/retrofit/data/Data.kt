/*
 * Holds three optional ids, any of which may be null.
 */
package com.selleria.worktracker.io.retrofit.data

data class Data(val tm_event_id: Long?, val api_page_id: Long?, val co_requirement_id: Long?)
