/*
 * The app's Room database; RoomDB_Impl holds its schema (version 57) and hands out the DAOs.
 */
package com.selleria.worktracker.io.db.room

import androidx.room.RoomDatabase
import com.selleria.worktracker.io.db.dao.AvailabilityDao
import com.selleria.worktracker.io.db.dao.ComplianceDao
import com.selleria.worktracker.io.db.dao.ComplianceRequirementDao
import com.selleria.worktracker.io.db.dao.EventDao
import com.selleria.worktracker.io.db.dao.FavouriteDao
import com.selleria.worktracker.io.db.dao.FilledTimesheetDao
import com.selleria.worktracker.io.db.dao.NotificationDao
import com.selleria.worktracker.io.db.dao.OrgLocationDao
import com.selleria.worktracker.io.db.dao.OrganizationDao
import com.selleria.worktracker.io.db.dao.RoleDao
import com.selleria.worktracker.io.db.dao.ShiftDao
import com.selleria.worktracker.io.db.dao.SubstatusDao
import com.selleria.worktracker.io.db.dao.TimesheetDao

/**
 * Room supplies the implementation, and each accessor returns one of its DAOs. Interactors call
 * several of these DAOs inside db.runInTransaction, so a refresh of related tables commits or
 * fails as a whole.
 */
abstract class RoomDB : RoomDatabase() {
    /**
     * FetchAvailabilityInteractor replaces this table wholesale on each successful fetch.
     */
    abstract fun availabilityDao(): AvailabilityDao
    abstract fun eventDao(): EventDao
    /**
     * FetchEventsMyInteractor and FetchEventMyInteractor write here together with the event and
     * timesheet DAOs.
     */
    abstract fun shiftDao(): ShiftDao
    abstract fun timesheetDao(): TimesheetDao
    abstract fun organizationDao(): OrganizationDao
    abstract fun favouritesDao(): FavouriteDao
    abstract fun orgLocationDao(): OrgLocationDao
    abstract fun rolesDao(): RoleDao
    abstract fun notificationDao(): NotificationDao
    /**
     * FetchProfileInteractor fills this from the company data in the profile response.
     */
    abstract fun substatusDao(): SubstatusDao
    abstract fun filledTimesheetDao(): FilledTimesheetDao
    /**
     * Despite the names without "Dao", this accessor and complianceRequirement() return DAOs like
     * the others.
     */
    abstract fun compliance(): ComplianceDao
    abstract fun complianceRequirement(): ComplianceRequirementDao
}
