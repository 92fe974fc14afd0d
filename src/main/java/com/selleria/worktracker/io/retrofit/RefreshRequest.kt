/*
 * A refresh the server asks for in an error body's refresh_required: the profile, the favourites
 * or one timesheet. NetworkResult declares the cases under the name RequestToRefresh.
 */
package com.selleria.worktracker.io.retrofit

import com.selleria.worktracker.io.retrofit.data.NetworkResult

typealias RefreshRequest = NetworkResult.RequestToRefresh
