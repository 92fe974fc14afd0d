/*
 * Fetches the employee's profile (sending the push token) and stores it: the profile in AuthPrefs,
 * the company's availability substatuses in the database, the token in FcmPrefs, and the employee
 * id as the analytics and crash-report user.
 */
package com.selleria.worktracker.io.interactor

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.selleria.worktracker.io.db.prefs.AuthPrefs
import com.selleria.worktracker.io.db.prefs.FcmPrefs
import com.selleria.worktracker.io.db.prefs.ProfileData
import com.selleria.worktracker.io.db.room.RoomDB
import com.selleria.worktracker.io.mapper.SubstatusMapper
import com.selleria.worktracker.io.retrofit.Api
import com.selleria.worktracker.io.retrofit.data.ProfileDataResponse
import io.reactivex.Single
import retrofit2.Response

class FetchProfileInteractor(
    private val api: Api,
    private val authPrefs: AuthPrefs,
    private val fcmPrefs: FcmPrefs,
    private val db: RoomDB,
    private val substatusMapper: SubstatusMapper,
    private val loadSubstatusInteractor: LoadSubstatusInteractor,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val firebaseCrashlytics: FirebaseCrashlytics
) : NetworkInteractor<FetchProfileInteractor.Params, ProfileDataResponse>() {

    /**
     * The push token is sent as given, even when it is empty.
     */
    override fun call(params: Params): Single<Response<ProfileDataResponse>> = api.getProfile(params.fcmToken)

    override fun onSuccess(params: Params, data: ProfileDataResponse) {
        // The profile is saved first, so if the substatus transaction later throws, the new
        // profile stays stored.
        authPrefs.profileData = map(data)
        // A null substatus list leaves the stored substatuses and the loaded flag as they were. An
        // empty list still clears the table and sets the flag.
        data.company.substatuses?.let { substatuses ->
            db.runInTransaction(Runnable {
                db.substatusDao().clear()
                db.substatusDao().insertSubstatusList(substatuses.map(substatusMapper::map))
            })
            // The flag is set only after the transaction completes, because an exception inside it
            // skips this line.
            authPrefs.isSubstatusesLoaded = true
            // LoadSubstatusInteractor is asked to update only after the new rows are committed.
            loadSubstatusInteractor.update()
        }
        // An empty token is not stored, so FcmPrefs keeps the last token it had.
        if (params.fcmToken.isNotEmpty()) fcmPrefs.token = params.fcmToken
        // Both Firebase SDKs get the employee id as a string; for example, 42 becomes "42".
        firebaseAnalytics.setUserId(data.tmEmployeeId.toString())
        firebaseCrashlytics.setUserId(data.tmEmployeeId.toString())
    }

    /**
     * Missing optional fields become the ProfileData defaults: empty strings, 0f home coordinates,
     * 0 travel distance and "metric" units. The company coordinates and flags are copied as given.
     */
    private fun map(data: ProfileDataResponse): ProfileData = with(data) {
        ProfileData(
            employeeId = tmEmployeeId,
            companyId = company.companyId,
            forename = forename,
            surname = surname,
            email = email ?: "",
            imageUrl = imageUrl ?: "",
            companyName = company.company,
            companyLogoUrl = company.companyLogoUrl ?: "",
            companyPhoneNumber = company.phoneNumber ?: "",
            mapLat = mapLat ?: 0f,
            mapLng = mapLng ?: 0f,
            companyLat = company.mapLat,
            companyLng = company.mapLng,
            travelDistance = travelDistance ?: 0,
            lengthUnits = company.lengthUnits ?: "metric",
            locationReadonly = locationReadonly,
            requireEditLocation = requireEditLocation,
            complianceModule = complianceModule,
            complianceExpiryDate = complianceExpiryDate,
            isIntroAvailable = company.isIntroAvailable,
            payRateInApp = company.payRateInApp,
            displaySublocation = company.sublocationDisplay,
            displayShiftCode = company.shiftCodeDisplay,
            employeeAllowReducedBreak = employeeAllowReducedBreak,
            employeeFavouriteSublocations = employeeFavouriteSublocations
        )
    }

    /**
     * Pass an empty string when no push token is known; it is then sent but not stored.
     */
    class Params(val fcmToken: String)
}
