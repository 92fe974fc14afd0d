/*
 * Implements the app's Room database over thirteen entity tables plus Room's own
 * room_master_table, and hands out thirteen DAOs that are built on demand. Opening goes through
 * createOpenHelper, whose RoomOpenHelper delegate does four jobs: it creates the tables for a new
 * file, drops them for a destructive migration, checks the identity hash and schema, and relays
 * lifecycle events to any registered callbacks. The table set is written out again and again: in
 * CREATE TABLE, DROP TABLE, the validation maps, the invalidation tracker and clearAllTables. All
 * of these must agree with each other and with the entity classes. Each DAO getter caches its
 * instance in a volatile field and locks on this database object, so every caller gets the same
 * DAO.
 */
package com.selleria.worktracker.io.db.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.selleria.worktracker.io.db.dao.AvailabilityDao;
import com.selleria.worktracker.io.db.dao.AvailabilityDao_Impl;
import com.selleria.worktracker.io.db.dao.ComplianceDao;
import com.selleria.worktracker.io.db.dao.ComplianceDao_Impl;
import com.selleria.worktracker.io.db.dao.ComplianceRequirementDao;
import com.selleria.worktracker.io.db.dao.ComplianceRequirementDao_Impl;
import com.selleria.worktracker.io.db.dao.EventDao;
import com.selleria.worktracker.io.db.dao.EventDao_Impl;
import com.selleria.worktracker.io.db.dao.FavouriteDao;
import com.selleria.worktracker.io.db.dao.FavouriteDao_Impl;
import com.selleria.worktracker.io.db.dao.FilledTimesheetDao;
import com.selleria.worktracker.io.db.dao.FilledTimesheetDao_Impl;
import com.selleria.worktracker.io.db.dao.NotificationDao;
import com.selleria.worktracker.io.db.dao.NotificationDao_Impl;
import com.selleria.worktracker.io.db.dao.OrgLocationDao;
import com.selleria.worktracker.io.db.dao.OrgLocationDao_Impl;
import com.selleria.worktracker.io.db.dao.OrganizationDao;
import com.selleria.worktracker.io.db.dao.OrganizationDao_Impl;
import com.selleria.worktracker.io.db.dao.RoleDao;
import com.selleria.worktracker.io.db.dao.RoleDao_Impl;
import com.selleria.worktracker.io.db.dao.ShiftDao;
import com.selleria.worktracker.io.db.dao.ShiftDao_Impl;
import com.selleria.worktracker.io.db.dao.SubstatusDao;
import com.selleria.worktracker.io.db.dao.SubstatusDao_Impl;
import com.selleria.worktracker.io.db.dao.TimesheetDao;
import com.selleria.worktracker.io.db.dao.TimesheetDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete RoomDB that Room's builder creates. It supplies what RoomDatabase asks of a subclass:
 * the open helper, the invalidation tracker, table clearing, converter requirements and the DAO
 * instances.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomDB_Impl extends RoomDB {
  // DAO caches, one per getter below. Each is null until its getter first runs and then stays
  // fixed for the life of this database object. Being volatile lets the unlocked first read in
  // each getter see a DAO that another thread fully built inside the lock.
  private volatile AvailabilityDao _availabilityDao;

  private volatile EventDao _eventDao;

  private volatile ShiftDao _shiftDao;

  private volatile TimesheetDao _timesheetDao;

  private volatile OrganizationDao _organizationDao;

  // Filled and returned by favouritesDao(), whose name is plural while this field's is singular.
  private volatile FavouriteDao _favouriteDao;

  private volatile OrgLocationDao _orgLocationDao;

  // Filled and returned by rolesDao(), not by a method named after the field.
  private volatile RoleDao _roleDao;

  private volatile NotificationDao _notificationDao;

  private volatile SubstatusDao _substatusDao;

  private volatile FilledTimesheetDao _filledTimesheetDao;

  // Filled and returned by compliance(); no getter is named after this field.
  private volatile ComplianceDao _complianceDao;

  // Filled and returned by complianceRequirement().
  private volatile ComplianceRequirementDao _complianceRequirementDao;

  // Builds the helper that will open the file. A RoomOpenHelper callback carries the schema
  // delegate and the identity strings; it is wrapped in a SupportSQLiteOpenHelper configuration
  // built from the builder's context and name, and the factory the builder chose turns that into a
  // helper. Nothing is opened here: the file is opened only when a readable or writable database
  // is first requested from the returned helper.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 57 is the schema version. RoomOpenHelper compares it with the version stored in the file and
    // then creates the tables for a new file, runs migrations when the stored version differs, or
    // simply opens. The two strings after the delegate are the identity hashes it compares with
    // room_master_table on open. The first must stay equal to the value inserted in
    // createAllTables, or opening an existing file fails the identity check.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(57) {
      // Runs for a brand-new file, and again after dropAllTables during a destructive migration.
      // Every statement uses IF NOT EXISTS, so it does not fail on a table that already exists,
      // but it also never alters one whose columns have changed.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Availability rows are keyed by an id the caller supplies. availabilitySubstatus is the
        // only nullable column, so writing null into notes or availabilityState raises a NOT NULL
        // constraint error.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Availability` (`id` INTEGER NOT NULL, `companyId` INTEGER NOT NULL, `employeeId` INTEGER NOT NULL, `dateFrom` INTEGER NOT NULL, `dateTo` INTEGER NOT NULL, `availabilityState` TEXT NOT NULL, `availabilitySubstatus` TEXT, `notes` TEXT NOT NULL, `created` INTEGER NOT NULL, `modified` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Event's key column is event_id, not id. Queries and the validation map below must use
        // exactly that name, and every column here rejects NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Event` (`event_id` INTEGER NOT NULL, `companyId` INTEGER NOT NULL, `organizationId` INTEGER NOT NULL, `orgUserId` INTEGER NOT NULL, `orgLocationId` INTEGER NOT NULL, `event_name` TEXT NOT NULL, `dateFrom` INTEGER NOT NULL, `dateTo` INTEGER NOT NULL, `placementCount` INTEGER NOT NULL, `notes` TEXT NOT NULL, `eventStatus` TEXT NOT NULL, PRIMARY KEY(`event_id`))");
        // Shift has 20 columns: some carry a shift_ prefix and some do not. Seven may be NULL:
        // roleName, shift_code, shift_notes, keywords, availabilitySubstatusHandle,
        // availabilityTypeId and payRate. A new column needs an entry in the validation map as
        // well as a migration.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Shift` (`id` INTEGER NOT NULL, `shift_companyId` INTEGER NOT NULL, `shift_eventId` INTEGER NOT NULL, `shift_orgSublocationId` INTEGER NOT NULL, `locationGlobalId` INTEGER NOT NULL, `shift_roleId` INTEGER NOT NULL, `roleName` TEXT, `shift_code` TEXT, `shift_dateFrom` INTEGER NOT NULL, `timeFrom` INTEGER NOT NULL, `timeTo` INTEGER NOT NULL, `shift_placementCount` INTEGER NOT NULL, `shift_notes` TEXT, `keywords` TEXT, `groupHeaderId` INTEGER NOT NULL, `groupDriverId` INTEGER NOT NULL, `shift_organization_id` INTEGER NOT NULL, `availabilitySubstatusHandle` TEXT, `availabilityTypeId` INTEGER, `payRate` TEXT, PRIMARY KEY(`id`))");
        // In Timesheet, totalTime is the only nullable column. All the others, including
        // orgApproval and companyApproval, reject NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Timesheet` (`timesheet_id` INTEGER NOT NULL, `timesheet_companyId` INTEGER NOT NULL, `timesheet_organizationId` INTEGER NOT NULL, `eventId` INTEGER NOT NULL, `shiftId` INTEGER NOT NULL, `orgSublocationId` INTEGER NOT NULL, `roleId` INTEGER NOT NULL, `hours` INTEGER NOT NULL, `timesheetStatus` TEXT NOT NULL, `orgApproval` INTEGER NOT NULL, `totalTime` INTEGER, `companyApproval` INTEGER NOT NULL, PRIMARY KEY(`timesheet_id`))");
        // Organization allows NULL only in website, timeRound and
        // organization_min_break_mins_json.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Organization` (`organization_id` INTEGER NOT NULL, `organization_name` TEXT NOT NULL, `website` TEXT, `timesheetStyle` TEXT NOT NULL, `timeRound` INTEGER, `mileagePaid` INTEGER NOT NULL, `timesheetRules` TEXT NOT NULL, `organization_min_break_mins_json` TEXT, `fixedBreakTime` INTEGER NOT NULL, PRIMARY KEY(`organization_id`))");
        // mapLat and mapLng are the only REAL columns in the schema. Together with county,
        // locationType and orgLocation_min_break_mins_json, they are the nullable columns of
        // OrgLocation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OrgLocation` (`orglocation_id` INTEGER NOT NULL, `orglocation_organizationId` INTEGER NOT NULL, `orglocation_name` TEXT NOT NULL, `streetName` TEXT NOT NULL, `town` TEXT NOT NULL, `postCode` TEXT NOT NULL, `country` TEXT NOT NULL, `county` TEXT, `locationType` TEXT, `mapLat` REAL, `mapLng` REAL, `orgLocation_min_break_mins_json` TEXT, PRIMARY KEY(`orglocation_id`))");
        // Role requires a value in every column, including the TEXT columns positions and
        // minBreaks.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Role` (`id` INTEGER NOT NULL, `companyId` INTEGER NOT NULL, `name` TEXT NOT NULL, `active` INTEGER NOT NULL, `positions` TEXT NOT NULL, `minBreaks` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // eventId, shiftId and requirementId are nullable and carry no REFERENCES clause. So a
        // Notification row may hold an id with no matching Event, Shift or requirement row, and
        // SQLite will not object.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Notification` (`id` INTEGER NOT NULL, `companyId` INTEGER NOT NULL, `userFromId` INTEGER NOT NULL, `notificationStatus` TEXT NOT NULL, `notificationType` TEXT NOT NULL, `handle` TEXT NOT NULL, `name` TEXT NOT NULL, `descShort` TEXT NOT NULL, `descLong` TEXT, `eventId` INTEGER, `shiftId` INTEGER, `requirementId` INTEGER, `action` TEXT, `apiPageId` INTEGER, `url` TEXT, `created` INTEGER NOT NULL, `modified` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Substatus is keyed by its TEXT column handle. Unlike the INTEGER-keyed tables, this key
        // is not an alias for SQLite's rowid, so the caller must always supply it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Substatus` (`handle` TEXT NOT NULL, `name` TEXT NOT NULL, `includeHandles` TEXT NOT NULL, `color` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, PRIMARY KEY(`handle`))");
        // FilledTimesheet is the only AUTOINCREMENT table. SQLite assigns filled_timesheet_id when
        // the inserted key is NULL and never reuses an id it has issued. DELETE leaves
        // sqlite_sequence alone, so if the highest id ever issued was 7, the first row after
        // clearAllTables still gets 8.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FilledTimesheet` (`filled_timesheet_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `filled_timesheet_eventId` INTEGER NOT NULL, `employeeId` INTEGER NOT NULL, `timesheetId` INTEGER NOT NULL, `clientName` TEXT NOT NULL, `position` TEXT, `quality` TEXT, `signatureUrl` TEXT NOT NULL, `signatureTimestamp` INTEGER NOT NULL, `breakTime` INTEGER NOT NULL, `filled_timesheet_time_to` INTEGER NOT NULL, `filled_timesheet_time_from` INTEGER NOT NULL, `filled_timesheet_total_time` INTEGER NOT NULL, `error` TEXT, `uploaded` INTEGER NOT NULL, `note` TEXT, `isMinBreakReductionAllowed` INTEGER NOT NULL, `date` INTEGER NOT NULL)");
        // ComplianceRequirement allows NULL only in expiryExtension.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ComplianceRequirement` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `repeatPeriod` TEXT NOT NULL, `expiryExtension` TEXT, PRIMARY KEY(`id`))");
        // Every column of FavouriteItemEntity is NOT NULL, and the table is named exactly
        // FavouriteItemEntity, as every other statement here repeats.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FavouriteItemEntity` (`favourite_item_id` INTEGER NOT NULL, `companyId` INTEGER NOT NULL, `tmEmployeeId` INTEGER NOT NULL, `organizationId` INTEGER NOT NULL, `orgLocationId` INTEGER NOT NULL, `orgSublocationId` INTEGER NOT NULL, `orgSublocationName` TEXT NOT NULL, PRIMARY KEY(`favourite_item_id`))");
        // Compliance uses requirementId as its primary key, while id is an ordinary NOT NULL
        // column. Two rows may share an id but never a requirementId, so a second record for the
        // same requirement conflicts with the first.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Compliance` (`id` INTEGER NOT NULL, `requirementId` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `isApproved` INTEGER NOT NULL, `period` TEXT NOT NULL, `activeDate` INTEGER, `expiryDate` INTEGER, `buttons` TEXT, PRIMARY KEY(`requirementId`))");
        // Room's bookkeeping table, holding the identity hash that RoomOpenHelper checks each time
        // the file is opened.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed key 42 makes INSERT OR REPLACE overwrite the single row rather than add
        // another. The hash must match the first identity string passed to RoomOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f9caa331c989ce3301ef2ae310cb7c37')");
      }

      // Used by a destructive migration just before createAllTables runs again. It must list every
      // table that createAllTables makes. Otherwise a stale table survives, IF NOT EXISTS keeps
      // its old columns, and validation then fails.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // No foreign keys link these tables, so the order of the drops does not matter.
        _db.execSQL("DROP TABLE IF EXISTS `Availability`");
        _db.execSQL("DROP TABLE IF EXISTS `Event`");
        _db.execSQL("DROP TABLE IF EXISTS `Shift`");
        _db.execSQL("DROP TABLE IF EXISTS `Timesheet`");
        _db.execSQL("DROP TABLE IF EXISTS `Organization`");
        _db.execSQL("DROP TABLE IF EXISTS `OrgLocation`");
        _db.execSQL("DROP TABLE IF EXISTS `Role`");
        _db.execSQL("DROP TABLE IF EXISTS `Notification`");
        _db.execSQL("DROP TABLE IF EXISTS `Substatus`");
        _db.execSQL("DROP TABLE IF EXISTS `FilledTimesheet`");
        _db.execSQL("DROP TABLE IF EXISTS `ComplianceRequirement`");
        _db.execSQL("DROP TABLE IF EXISTS `FavouriteItemEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `Compliance`");
        // mCallbacks holds the RoomDatabase.Callback objects added on the builder and is null when
        // none were added. The callbacks are told only after every drop, so they see an empty
        // schema.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once when the file is first created, after createAllTables and the identity row are
      // written. Callbacks can therefore insert rows into tables that already exist.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on each open of the file, after RoomOpenHelper's own open-time checks.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the tracker starts and before callbacks run, so both work on
        // this connection.
        mDatabase = _db;
        // Sets up the temporary tracking table and triggers that let the InvalidationTracker
        // notice writes to the tables named in createInvalidationTracker.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before migration steps. It removes the triggers that keep FTS tables in sync, so that
      // migrations can alter tables freely. This schema declares no FTS tables.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty: with no views or FTS tables, nothing needs rebuilding after a migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(
          SupportSQLiteDatabase _db) {
        // The argument is only the map's starting capacity, matching Availability's ten columns;
        // more puts would still work.
        final HashMap<String, TableInfo.Column> _columnsAvailability = new HashMap<String, TableInfo.Column>(10);
        // The arguments are: name, declared type, whether it is NOT NULL, position in the primary
        // key, default value and origin. Position 1 marks the first and only key column, 0 a
        // column outside the key, and null means no DEFAULT clause.
        _columnsAvailability.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailability.put("companyId", new TableInfo.Column("companyId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailability.put("employeeId", new TableInfo.Column("employeeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailability.put("dateFrom", new TableInfo.Column("dateFrom", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailability.put("dateTo", new TableInfo.Column("dateTo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailability.put("availabilityState", new TableInfo.Column("availabilityState", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailability.put("availabilitySubstatus", new TableInfo.Column("availabilitySubstatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailability.put("notes", new TableInfo.Column("notes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailability.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailability.put("modified", new TableInfo.Column("modified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets mean the table must have no foreign keys and no indices. Adding an index to
        // the entity would need a matching entry here.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAvailability = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAvailability = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAvailability = new TableInfo("Availability", _columnsAvailability, _foreignKeysAvailability, _indicesAvailability);
        // Reads the columns, keys and indices actually in the file. For a table absent from the
        // file, the result has no columns and cannot equal the expected info.
        final TableInfo _existingAvailability = TableInfo.read(_db, "Availability");
        // Compares column names, types, nullability and key positions. A column that moves from
        // NOT NULL to nullable fails here even though its type is unchanged.
        if (!_infoAvailability.equals(_existingAvailability)) {
          // The message names the table and its entity class, then prints the expected and found
          // shapes, which shows which column a migration got wrong.
          return new RoomOpenHelper.ValidationResult(false, "Availability(com.selleria.worktracker.io.db.data.Availability).\n"
                  + " Expected:\n" + _infoAvailability + "\n"
                  + " Found:\n" + _existingAvailability);
        }
        // Event: eleven columns, all with NOT NULL set to true, keyed by event_id.
        final HashMap<String, TableInfo.Column> _columnsEvent = new HashMap<String, TableInfo.Column>(11);
        _columnsEvent.put("event_id", new TableInfo.Column("event_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("companyId", new TableInfo.Column("companyId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("organizationId", new TableInfo.Column("organizationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("orgUserId", new TableInfo.Column("orgUserId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("orgLocationId", new TableInfo.Column("orgLocationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("event_name", new TableInfo.Column("event_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("dateFrom", new TableInfo.Column("dateFrom", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("dateTo", new TableInfo.Column("dateTo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("placementCount", new TableInfo.Column("placementCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("notes", new TableInfo.Column("notes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("eventStatus", new TableInfo.Column("eventStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEvent = new TableInfo("Event", _columnsEvent, _foreignKeysEvent, _indicesEvent);
        final TableInfo _existingEvent = TableInfo.read(_db, "Event");
        if (!_infoEvent.equals(_existingEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "Event(com.selleria.worktracker.io.db.data.Event).\n"
                  + " Expected:\n" + _infoEvent + "\n"
                  + " Found:\n" + _existingEvent);
        }
        // Shift: 20 columns keyed by id. The map keys must match the CREATE TABLE names exactly,
        // including each shift_ prefix.
        final HashMap<String, TableInfo.Column> _columnsShift = new HashMap<String, TableInfo.Column>(20);
        _columnsShift.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShift.put("shift_companyId", new TableInfo.Column("shift_companyId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShift.put("shift_eventId", new TableInfo.Column("shift_eventId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShift.put("shift_orgSublocationId", new TableInfo.Column("shift_orgSublocationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShift.put("locationGlobalId", new TableInfo.Column("locationGlobalId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShift.put("shift_roleId", new TableInfo.Column("shift_roleId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShift.put("roleName", new TableInfo.Column("roleName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShift.put("shift_code", new TableInfo.Column("shift_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShift.put("shift_dateFrom", new TableInfo.Column("shift_dateFrom", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShift.put("timeFrom", new TableInfo.Column("timeFrom", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShift.put("timeTo", new TableInfo.Column("timeTo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShift.put("shift_placementCount", new TableInfo.Column("shift_placementCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShift.put("shift_notes", new TableInfo.Column("shift_notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShift.put("keywords", new TableInfo.Column("keywords", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShift.put("groupHeaderId", new TableInfo.Column("groupHeaderId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShift.put("groupDriverId", new TableInfo.Column("groupDriverId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShift.put("shift_organization_id", new TableInfo.Column("shift_organization_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShift.put("availabilitySubstatusHandle", new TableInfo.Column("availabilitySubstatusHandle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShift.put("availabilityTypeId", new TableInfo.Column("availabilityTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShift.put("payRate", new TableInfo.Column("payRate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShift = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShift = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShift = new TableInfo("Shift", _columnsShift, _foreignKeysShift, _indicesShift);
        final TableInfo _existingShift = TableInfo.read(_db, "Shift");
        if (!_infoShift.equals(_existingShift)) {
          return new RoomOpenHelper.ValidationResult(false, "Shift(com.selleria.worktracker.io.db.data.Shift).\n"
                  + " Expected:\n" + _infoShift + "\n"
                  + " Found:\n" + _existingShift);
        }
        // Timesheet: keyed by timesheet_id, with totalTime the only column whose NOT NULL flag is
        // false.
        final HashMap<String, TableInfo.Column> _columnsTimesheet = new HashMap<String, TableInfo.Column>(12);
        _columnsTimesheet.put("timesheet_id", new TableInfo.Column("timesheet_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimesheet.put("timesheet_companyId", new TableInfo.Column("timesheet_companyId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimesheet.put("timesheet_organizationId", new TableInfo.Column("timesheet_organizationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimesheet.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimesheet.put("shiftId", new TableInfo.Column("shiftId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimesheet.put("orgSublocationId", new TableInfo.Column("orgSublocationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimesheet.put("roleId", new TableInfo.Column("roleId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimesheet.put("hours", new TableInfo.Column("hours", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimesheet.put("timesheetStatus", new TableInfo.Column("timesheetStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimesheet.put("orgApproval", new TableInfo.Column("orgApproval", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimesheet.put("totalTime", new TableInfo.Column("totalTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimesheet.put("companyApproval", new TableInfo.Column("companyApproval", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTimesheet = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTimesheet = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTimesheet = new TableInfo("Timesheet", _columnsTimesheet, _foreignKeysTimesheet, _indicesTimesheet);
        final TableInfo _existingTimesheet = TableInfo.read(_db, "Timesheet");
        if (!_infoTimesheet.equals(_existingTimesheet)) {
          return new RoomOpenHelper.ValidationResult(false, "Timesheet(com.selleria.worktracker.io.db.data.Timesheet).\n"
                  + " Expected:\n" + _infoTimesheet + "\n"
                  + " Found:\n" + _existingTimesheet);
        }
        // Organization: nine columns keyed by organization_id, three of them nullable.
        final HashMap<String, TableInfo.Column> _columnsOrganization = new HashMap<String, TableInfo.Column>(9);
        _columnsOrganization.put("organization_id", new TableInfo.Column("organization_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganization.put("organization_name", new TableInfo.Column("organization_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganization.put("website", new TableInfo.Column("website", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganization.put("timesheetStyle", new TableInfo.Column("timesheetStyle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganization.put("timeRound", new TableInfo.Column("timeRound", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganization.put("mileagePaid", new TableInfo.Column("mileagePaid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganization.put("timesheetRules", new TableInfo.Column("timesheetRules", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganization.put("organization_min_break_mins_json", new TableInfo.Column("organization_min_break_mins_json", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganization.put("fixedBreakTime", new TableInfo.Column("fixedBreakTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrganization = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrganization = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrganization = new TableInfo("Organization", _columnsOrganization, _foreignKeysOrganization, _indicesOrganization);
        final TableInfo _existingOrganization = TableInfo.read(_db, "Organization");
        if (!_infoOrganization.equals(_existingOrganization)) {
          return new RoomOpenHelper.ValidationResult(false, "Organization(com.selleria.worktracker.io.db.data.Organization).\n"
                  + " Expected:\n" + _infoOrganization + "\n"
                  + " Found:\n" + _existingOrganization);
        }
        // OrgLocation: twelve columns keyed by orglocation_id; mapLat and mapLng are checked as
        // REAL, not INTEGER.
        final HashMap<String, TableInfo.Column> _columnsOrgLocation = new HashMap<String, TableInfo.Column>(12);
        _columnsOrgLocation.put("orglocation_id", new TableInfo.Column("orglocation_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrgLocation.put("orglocation_organizationId", new TableInfo.Column("orglocation_organizationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrgLocation.put("orglocation_name", new TableInfo.Column("orglocation_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrgLocation.put("streetName", new TableInfo.Column("streetName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrgLocation.put("town", new TableInfo.Column("town", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrgLocation.put("postCode", new TableInfo.Column("postCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrgLocation.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrgLocation.put("county", new TableInfo.Column("county", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrgLocation.put("locationType", new TableInfo.Column("locationType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrgLocation.put("mapLat", new TableInfo.Column("mapLat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrgLocation.put("mapLng", new TableInfo.Column("mapLng", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrgLocation.put("orgLocation_min_break_mins_json", new TableInfo.Column("orgLocation_min_break_mins_json", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrgLocation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrgLocation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrgLocation = new TableInfo("OrgLocation", _columnsOrgLocation, _foreignKeysOrgLocation, _indicesOrgLocation);
        final TableInfo _existingOrgLocation = TableInfo.read(_db, "OrgLocation");
        if (!_infoOrgLocation.equals(_existingOrgLocation)) {
          return new RoomOpenHelper.ValidationResult(false, "OrgLocation(com.selleria.worktracker.io.db.data.OrgLocation).\n"
                  + " Expected:\n" + _infoOrgLocation + "\n"
                  + " Found:\n" + _existingOrgLocation);
        }
        // Role: six required columns keyed by id.
        final HashMap<String, TableInfo.Column> _columnsRole = new HashMap<String, TableInfo.Column>(6);
        _columnsRole.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRole.put("companyId", new TableInfo.Column("companyId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRole.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRole.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRole.put("positions", new TableInfo.Column("positions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRole.put("minBreaks", new TableInfo.Column("minBreaks", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRole = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRole = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRole = new TableInfo("Role", _columnsRole, _foreignKeysRole, _indicesRole);
        final TableInfo _existingRole = TableInfo.read(_db, "Role");
        if (!_infoRole.equals(_existingRole)) {
          return new RoomOpenHelper.ValidationResult(false, "Role(com.selleria.worktracker.io.db.data.Role).\n"
                  + " Expected:\n" + _infoRole + "\n"
                  + " Found:\n" + _existingRole);
        }
        // Notification: seventeen columns, with the link columns checked as nullable. Making any
        // of them NOT NULL would fail here until a migration rebuilt the table.
        final HashMap<String, TableInfo.Column> _columnsNotification = new HashMap<String, TableInfo.Column>(17);
        _columnsNotification.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("companyId", new TableInfo.Column("companyId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("userFromId", new TableInfo.Column("userFromId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notificationStatus", new TableInfo.Column("notificationStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notificationType", new TableInfo.Column("notificationType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("handle", new TableInfo.Column("handle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("descShort", new TableInfo.Column("descShort", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("descLong", new TableInfo.Column("descLong", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("eventId", new TableInfo.Column("eventId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("shiftId", new TableInfo.Column("shiftId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("requirementId", new TableInfo.Column("requirementId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("action", new TableInfo.Column("action", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("apiPageId", new TableInfo.Column("apiPageId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("modified", new TableInfo.Column("modified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotification = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotification = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotification = new TableInfo("Notification", _columnsNotification, _foreignKeysNotification, _indicesNotification);
        final TableInfo _existingNotification = TableInfo.read(_db, "Notification");
        if (!_infoNotification.equals(_existingNotification)) {
          return new RoomOpenHelper.ValidationResult(false, "Notification(com.selleria.worktracker.io.db.data.Notification).\n"
                  + " Expected:\n" + _infoNotification + "\n"
                  + " Found:\n" + _existingNotification);
        }
        // Substatus: the TEXT column handle sits at key position 1.
        final HashMap<String, TableInfo.Column> _columnsSubstatus = new HashMap<String, TableInfo.Column>(5);
        _columnsSubstatus.put("handle", new TableInfo.Column("handle", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubstatus.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubstatus.put("includeHandles", new TableInfo.Column("includeHandles", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubstatus.put("color", new TableInfo.Column("color", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubstatus.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubstatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubstatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubstatus = new TableInfo("Substatus", _columnsSubstatus, _foreignKeysSubstatus, _indicesSubstatus);
        final TableInfo _existingSubstatus = TableInfo.read(_db, "Substatus");
        if (!_infoSubstatus.equals(_existingSubstatus)) {
          return new RoomOpenHelper.ValidationResult(false, "Substatus(com.selleria.worktracker.io.db.data.Substatus).\n"
                  + " Expected:\n" + _infoSubstatus + "\n"
                  + " Found:\n" + _existingSubstatus);
        }
        // FilledTimesheet: nothing in these Column entries records AUTOINCREMENT, so this check
        // covers only names, types, nullability and key position.
        final HashMap<String, TableInfo.Column> _columnsFilledTimesheet = new HashMap<String, TableInfo.Column>(18);
        _columnsFilledTimesheet.put("filled_timesheet_id", new TableInfo.Column("filled_timesheet_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilledTimesheet.put("filled_timesheet_eventId", new TableInfo.Column("filled_timesheet_eventId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilledTimesheet.put("employeeId", new TableInfo.Column("employeeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilledTimesheet.put("timesheetId", new TableInfo.Column("timesheetId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilledTimesheet.put("clientName", new TableInfo.Column("clientName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilledTimesheet.put("position", new TableInfo.Column("position", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilledTimesheet.put("quality", new TableInfo.Column("quality", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilledTimesheet.put("signatureUrl", new TableInfo.Column("signatureUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilledTimesheet.put("signatureTimestamp", new TableInfo.Column("signatureTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilledTimesheet.put("breakTime", new TableInfo.Column("breakTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilledTimesheet.put("filled_timesheet_time_to", new TableInfo.Column("filled_timesheet_time_to", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilledTimesheet.put("filled_timesheet_time_from", new TableInfo.Column("filled_timesheet_time_from", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilledTimesheet.put("filled_timesheet_total_time", new TableInfo.Column("filled_timesheet_total_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilledTimesheet.put("error", new TableInfo.Column("error", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilledTimesheet.put("uploaded", new TableInfo.Column("uploaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilledTimesheet.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilledTimesheet.put("isMinBreakReductionAllowed", new TableInfo.Column("isMinBreakReductionAllowed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilledTimesheet.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFilledTimesheet = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFilledTimesheet = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFilledTimesheet = new TableInfo("FilledTimesheet", _columnsFilledTimesheet, _foreignKeysFilledTimesheet, _indicesFilledTimesheet);
        final TableInfo _existingFilledTimesheet = TableInfo.read(_db, "FilledTimesheet");
        if (!_infoFilledTimesheet.equals(_existingFilledTimesheet)) {
          return new RoomOpenHelper.ValidationResult(false, "FilledTimesheet(com.selleria.worktracker.io.db.data.FilledTimesheet).\n"
                  + " Expected:\n" + _infoFilledTimesheet + "\n"
                  + " Found:\n" + _existingFilledTimesheet);
        }
        // ComplianceRequirement: four columns. The failure message names the entity class
        // ComplianceRequirementEntity, which differs from the table name.
        final HashMap<String, TableInfo.Column> _columnsComplianceRequirement = new HashMap<String, TableInfo.Column>(4);
        _columnsComplianceRequirement.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComplianceRequirement.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComplianceRequirement.put("repeatPeriod", new TableInfo.Column("repeatPeriod", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComplianceRequirement.put("expiryExtension", new TableInfo.Column("expiryExtension", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysComplianceRequirement = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesComplianceRequirement = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoComplianceRequirement = new TableInfo("ComplianceRequirement", _columnsComplianceRequirement, _foreignKeysComplianceRequirement, _indicesComplianceRequirement);
        final TableInfo _existingComplianceRequirement = TableInfo.read(_db, "ComplianceRequirement");
        if (!_infoComplianceRequirement.equals(_existingComplianceRequirement)) {
          return new RoomOpenHelper.ValidationResult(false, "ComplianceRequirement(com.selleria.worktracker.io.db.data.ComplianceRequirementEntity).\n"
                  + " Expected:\n" + _infoComplianceRequirement + "\n"
                  + " Found:\n" + _existingComplianceRequirement);
        }
        // FavouriteItemEntity: seven required columns keyed by favourite_item_id.
        final HashMap<String, TableInfo.Column> _columnsFavouriteItemEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsFavouriteItemEntity.put("favourite_item_id", new TableInfo.Column("favourite_item_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteItemEntity.put("companyId", new TableInfo.Column("companyId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteItemEntity.put("tmEmployeeId", new TableInfo.Column("tmEmployeeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteItemEntity.put("organizationId", new TableInfo.Column("organizationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteItemEntity.put("orgLocationId", new TableInfo.Column("orgLocationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteItemEntity.put("orgSublocationId", new TableInfo.Column("orgSublocationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteItemEntity.put("orgSublocationName", new TableInfo.Column("orgSublocationName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavouriteItemEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavouriteItemEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavouriteItemEntity = new TableInfo("FavouriteItemEntity", _columnsFavouriteItemEntity, _foreignKeysFavouriteItemEntity, _indicesFavouriteItemEntity);
        final TableInfo _existingFavouriteItemEntity = TableInfo.read(_db, "FavouriteItemEntity");
        if (!_infoFavouriteItemEntity.equals(_existingFavouriteItemEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "FavouriteItemEntity(com.selleria.worktracker.io.db.data.FavouriteItemEntity).\n"
                  + " Expected:\n" + _infoFavouriteItemEntity + "\n"
                  + " Found:\n" + _existingFavouriteItemEntity);
        }
        // Compliance: eight columns, with key position 1 on requirementId rather than id, as in
        // CREATE TABLE.
        final HashMap<String, TableInfo.Column> _columnsCompliance = new HashMap<String, TableInfo.Column>(8);
        // Position 0 keeps id out of the key.
        _columnsCompliance.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompliance.put("requirementId", new TableInfo.Column("requirementId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompliance.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompliance.put("isApproved", new TableInfo.Column("isApproved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompliance.put("period", new TableInfo.Column("period", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompliance.put("activeDate", new TableInfo.Column("activeDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompliance.put("expiryDate", new TableInfo.Column("expiryDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompliance.put("buttons", new TableInfo.Column("buttons", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCompliance = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCompliance = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCompliance = new TableInfo("Compliance", _columnsCompliance, _foreignKeysCompliance, _indicesCompliance);
        final TableInfo _existingCompliance = TableInfo.read(_db, "Compliance");
        if (!_infoCompliance.equals(_existingCompliance)) {
          return new RoomOpenHelper.ValidationResult(false, "Compliance(com.selleria.worktracker.io.db.data.ComplianceEntity).\n"
                  + " Expected:\n" + _infoCompliance + "\n"
                  + " Found:\n" + _existingCompliance);
        }
        // Reached only when all thirteen tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f9caa331c989ce3301ef2ae310cb7c37", "e755d32e11102451d46533b4da66ba13");
    // configuration.name can be null, which the framework helper treats as an in-memory database
    // that is lost when it is closed.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder, so the SQLite layer can change without touching this
    // class; the helper it returns routes its lifecycle events to _openCallback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Names every table whose writes should notify observing queries. The tracker rejects an
  // observer for a table that is not in this list.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: there are no FTS shadow tables and no views that depend on base tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The same thirteen names as the CREATE TABLE statements; each must match its table exactly.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Availability","Event","Shift","Timesheet","Organization","OrgLocation","Role","Notification","Substatus","FilledTimesheet","ComplianceRequirement","FavouriteItemEntity","Compliance");
  }

  // Deletes every row from every entity table in one transaction, then shrinks the file. The
  // tables themselves and room_master_table stay, so the schema and identity survive.
  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, since the deletes
    // and VACUUM can take long.
    super.assertNotMainThread();
    // Fetches the writable connection before the transaction begins; this same object later runs
    // the checkpoint and VACUUM.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction makes the thirteen deletes all-or-nothing. If one throws,
      // setTransactionSuccessful is skipped, and endTransaction rolls back the ones already run.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Availability`");
      _db.execSQL("DELETE FROM `Event`");
      _db.execSQL("DELETE FROM `Shift`");
      _db.execSQL("DELETE FROM `Timesheet`");
      _db.execSQL("DELETE FROM `Organization`");
      _db.execSQL("DELETE FROM `OrgLocation`");
      _db.execSQL("DELETE FROM `Role`");
      _db.execSQL("DELETE FROM `Notification`");
      _db.execSQL("DELETE FROM `Substatus`");
      _db.execSQL("DELETE FROM `FilledTimesheet`");
      _db.execSQL("DELETE FROM `ComplianceRequirement`");
      _db.execSQL("DELETE FROM `FavouriteItemEntity`");
      _db.execSQL("DELETE FROM `Compliance`");
      // Marks the deletes for commit; the commit itself happens in endTransaction in the finally
      // block.
      super.setTransactionSuccessful();
    } finally {
      // Runs even after a failure, so the transaction is closed before the cleanup steps.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller had an outer transaction open,
      // endTransaction above only closed the nested one, so VACUUM is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation needs. RoomDatabase checks
  // these lists against the converters supplied on the builder and fails during setup when a
  // required one is not supplied.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each implementation reports its own list through the static getRequiredConverters; the map
    // key is the interface, the type callers ask for.
    _typeConvertersMap.put(AvailabilityDao.class, AvailabilityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EventDao.class, EventDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ShiftDao.class, ShiftDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TimesheetDao.class, TimesheetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrganizationDao.class, OrganizationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FavouriteDao.class, FavouriteDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrgLocationDao.class, OrgLocationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RoleDao.class, RoleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NotificationDao.class, NotificationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SubstatusDao.class, SubstatusDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FilledTimesheetDao.class, FilledTimesheetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ComplianceDao.class, ComplianceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ComplianceRequirementDao.class, ComplianceRequirementDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are declared, so a new, empty set is returned on each call.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No auto-migrations exist, whatever specs are passed in.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Arrays.asList over an empty array gives a fixed-size list, so adding to the result throws
    // UnsupportedOperationException.
    List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  // Double-checked lazy creation. Once the DAO exists, the first read skips the lock. Otherwise
  // the null check repeats under the lock, so two threads racing here still build only one
  // AvailabilityDao_Impl.
  @Override
  public AvailabilityDao availabilityDao() {
    if (_availabilityDao != null) {
      return _availabilityDao;
    } else {
      // Every DAO getter locks on this same database object, so the first creation of different
      // DAOs happens one at a time.
      synchronized(this) {
        if(_availabilityDao == null) {
          // The new DAO receives this database, through which it runs its statements.
          _availabilityDao = new AvailabilityDao_Impl(this);
        }
        return _availabilityDao;
      }
    }
  }

  // Same lazy, locked creation as availabilityDao(), cached in _eventDao.
  @Override
  public EventDao eventDao() {
    if (_eventDao != null) {
      return _eventDao;
    } else {
      synchronized(this) {
        if(_eventDao == null) {
          _eventDao = new EventDao_Impl(this);
        }
        return _eventDao;
      }
    }
  }

  // Builds ShiftDao_Impl once and returns that instance for the life of this database.
  @Override
  public ShiftDao shiftDao() {
    if (_shiftDao != null) {
      return _shiftDao;
    } else {
      synchronized(this) {
        if(_shiftDao == null) {
          _shiftDao = new ShiftDao_Impl(this);
        }
        return _shiftDao;
      }
    }
  }

  // Lazy creation for TimesheetDao, with the same second null check inside the lock.
  @Override
  public TimesheetDao timesheetDao() {
    if (_timesheetDao != null) {
      return _timesheetDao;
    } else {
      synchronized(this) {
        if(_timesheetDao == null) {
          _timesheetDao = new TimesheetDao_Impl(this);
        }
        return _timesheetDao;
      }
    }
  }

  // Returns the cached OrganizationDao, building it on the first call.
  @Override
  public OrganizationDao organizationDao() {
    if (_organizationDao != null) {
      return _organizationDao;
    } else {
      synchronized(this) {
        if(_organizationDao == null) {
          _organizationDao = new OrganizationDao_Impl(this);
        }
        return _organizationDao;
      }
    }
  }

  // Plural getter name over the singular _favouriteDao field; the pattern is otherwise the same as
  // availabilityDao().
  @Override
  public FavouriteDao favouritesDao() {
    if (_favouriteDao != null) {
      return _favouriteDao;
    } else {
      synchronized(this) {
        if(_favouriteDao == null) {
          _favouriteDao = new FavouriteDao_Impl(this);
        }
        return _favouriteDao;
      }
    }
  }

  // Lazy OrgLocationDao, built once under the database lock.
  @Override
  public OrgLocationDao orgLocationDao() {
    if (_orgLocationDao != null) {
      return _orgLocationDao;
    } else {
      synchronized(this) {
        if(_orgLocationDao == null) {
          _orgLocationDao = new OrgLocationDao_Impl(this);
        }
        return _orgLocationDao;
      }
    }
  }

  // Plural getter name over _roleDao; one RoleDao_Impl is shared by all callers.
  @Override
  public RoleDao rolesDao() {
    if (_roleDao != null) {
      return _roleDao;
    } else {
      synchronized(this) {
        if(_roleDao == null) {
          _roleDao = new RoleDao_Impl(this);
        }
        return _roleDao;
      }
    }
  }

  // Returns the single NotificationDao, creating it on first use.
  @Override
  public NotificationDao notificationDao() {
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDao_Impl(this);
        }
        return _notificationDao;
      }
    }
  }

  // Lazy SubstatusDao; the fast path reads the volatile field without locking.
  @Override
  public SubstatusDao substatusDao() {
    if (_substatusDao != null) {
      return _substatusDao;
    } else {
      synchronized(this) {
        if(_substatusDao == null) {
          _substatusDao = new SubstatusDao_Impl(this);
        }
        return _substatusDao;
      }
    }
  }

  // Returns the single FilledTimesheetDao, built under the database lock on first use.
  @Override
  public FilledTimesheetDao filledTimesheetDao() {
    if (_filledTimesheetDao != null) {
      return _filledTimesheetDao;
    } else {
      synchronized(this) {
        if(_filledTimesheetDao == null) {
          _filledTimesheetDao = new FilledTimesheetDao_Impl(this);
        }
        return _filledTimesheetDao;
      }
    }
  }

  // Getter named compliance() that returns ComplianceDao, cached in _complianceDao.
  @Override
  public ComplianceDao compliance() {
    if (_complianceDao != null) {
      return _complianceDao;
    } else {
      synchronized(this) {
        if(_complianceDao == null) {
          _complianceDao = new ComplianceDao_Impl(this);
        }
        return _complianceDao;
      }
    }
  }

  // Getter named complianceRequirement() that returns ComplianceRequirementDao, built once and
  // then reused.
  @Override
  public ComplianceRequirementDao complianceRequirement() {
    if (_complianceRequirementDao != null) {
      return _complianceRequirementDao;
    } else {
      synchronized(this) {
        if(_complianceRequirementDao == null) {
          _complianceRequirementDao = new ComplianceRequirementDao_Impl(this);
        }
        return _complianceRequirementDao;
      }
    }
  }
}
