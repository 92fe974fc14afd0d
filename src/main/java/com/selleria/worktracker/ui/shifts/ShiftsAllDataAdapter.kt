/*
 * Turns a list of shifts into a RecyclerView list that mixes shift rows with optional location,
 * date and event headers and one today separator, and binds each row's status, buttons and
 * timesheet state. updateItems sorts the shifts into items. regenerateItems then rebuilds
 * itemsWithHeaders in passes: location headers, then date headers, then event headers, with each
 * pass reading the previous pass's output. View types, ids and binding all index that combined
 * list. Row actions leave through Callback. updateProgress, switchFilter and applyKeywords change
 * state and trigger a rebind or a rebuild. The header and filter flags take effect only at the
 * next rebuild.
 */
package com.selleria.worktracker.ui.shifts

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.location.Location
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.maps.model.LatLng
import com.selleria.worktracker.R
import com.selleria.worktracker.fcm.analytics.AnalyticsEvents
import com.selleria.worktracker.io.db.data.FavouriteItemEntity
import com.selleria.worktracker.io.db.data.OrgLocation
import com.selleria.worktracker.io.db.data.Shift
import com.selleria.worktracker.io.db.data.ShiftAllData
import com.selleria.worktracker.io.db.data.Timesheet
import com.selleria.worktracker.io.db.data.TimesheetStatus
import com.selleria.worktracker.ui.common.setSafeOnClickListener
import com.selleria.worktracker.ui.common.icons.HoursClockBackground
import com.selleria.worktracker.ui.shifts.state.AdditionalFieldsToDisplay
import com.selleria.worktracker.utils.inPast
import com.selleria.worktracker.utils.toFormattedDate
import com.selleria.worktracker.utils.toFormattedMinutesTime
import com.selleria.worktracker.utils.toFormattedTime
import com.selleria.worktracker.utils.visibleOrGone
import com.selleria.worktracker.utils.visibleOrInvisible

import java.security.InvalidParameterException
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.TimeZone

import kotlin.math.abs
import kotlin.math.absoluteValue

import timber.log.Timber

/**
 * The adapter is built with a callback for row actions and a fixed choice of extra fields (pay
 * rate, sublocation), which bindShift reads on every bind.
 */
class ShiftsAllDataAdapter(
    private val callback: Callback,
    private val additionalFieldsToDisplay: AdditionalFieldsToDisplay,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the sorted shifts without headers and is the source for every rebuild. Filtering never
     * removes anything from this list; only itemsWithHeaders skips filtered rows.
     */
    private val items = mutableListOf<ShiftAllData>()
    /**
     * Favourites are replaced on each updateItems call and are matched to shifts by
     * orgSublocationId to show the badge.
     */
    private var favourites = listOf<FavouriteItemEntity>()
    /**
     * This is the list the RecyclerView actually shows. It holds ShiftAllData, HeaderItemLocation,
     * HeaderItemDate, HeaderItemEvent and SeparatorItem objects, in display order.
     */
    private val itemsWithHeaders = mutableListOf<Any>()
    /**
     * Ids of shifts with a status request in flight. It is compared with shift.id as stored, not
     * with the absolute value that getItemId uses.
     */
    private val inProgressList = mutableListOf<Long>()
    /**
     * Computed once when the adapter is created, as the current time minus one day. It is used as
     * the cutoff for placing the today separator and as the fallback result of getDateByPosition.
     */
    private val yesterday = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_YEAR, -1)
    }

    /**
     * Distances from the user's location, keyed by OrgLocation id. An entry, once stored, is
     * returned on every later lookup.
     */
    private val distanceCache = HashMap<Long, Float>()

    /**
     * An empty list means no status filter. switchFilter fills it with the default set on first
     * use and then toggles entries.
     */
    var filterList = mutableListOf<TimesheetStatus>()
    /**
     * The user's position. calculateDistance uses it when a location has no cached distance.
     */
    var location: LatLng? = null
    var withLocationHeaders: Boolean = false
    var withEventHeaders: Boolean = false
    var withDateHeaders: Boolean = false
    var withTodaySeparator: Boolean = false
    var fillTimesheets: Boolean = false
    var keywords: String? = null
    var withStatus = true
    var itemClickable = true
    var withRoleName = true
    var withNoButton = true

    init {
        // Stable ids require getItemId to give each element of itemsWithHeaders an id that stays
        // the same across rebuilds. The sign scheme in getItemId keeps the element kinds mostly
        // apart.
        setHasStableIds(true)
    }

    /**
     * Maps each view type from getItemViewType to its layout and holder. Value 3 is not produced,
     * so any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        TYPE_ITEM -> ItemViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.shift_item, parent, false)
        )
        TYPE_TODAY_SEPARATOR -> SeparatorViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.shift_today_separator, parent, false)
        )
        TYPE_HEADER_EVENT -> HeaderEventViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.shift_header_event, parent, false)
        )
        TYPE_HEADER_DATE -> HeaderViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.shift_header, parent, false)
        )
        TYPE_HEADER_LOCATION -> HeaderLocationViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.shift_header_location, parent, false)
        )
        else -> throw Exception("Invalid view type ...")
    }

    override fun getItemCount(): Int = itemsWithHeaders.size

    /**
     * Checks are made in a fixed order against the element's class. Anything that is not a header
     * or a separator is treated as a shift row.
     */
    override fun getItemViewType(position: Int): Int = when {
        isPositionHeaderLocation(position) -> TYPE_HEADER_LOCATION
        isPositionHeaderDate(position) -> TYPE_HEADER_DATE
        isPositionHeaderEvent(position) -> TYPE_HEADER_EVENT
        isPositionSeparator(position) -> TYPE_TODAY_SEPARATOR
        else -> TYPE_ITEM
    }

    /**
     * Shift rows get the absolute shift id. Location headers get the negated location id. Event
     * headers get the negative id from createEventHeaderId. Date headers get date plus a counter.
     * The separator gets Long.MIN_VALUE.
     */
    override fun getItemId(position: Int): Long = itemsWithHeaders[position].let {
        when (it) {
            is ShiftAllData -> abs(it.shift.id)
            is HeaderItemDate -> it.id
            is HeaderItemEvent -> it.headerId
            is HeaderItemLocation -> -it.locationId
            is SeparatorItem -> Long.MIN_VALUE
            else -> -1
        }
    }

    /**
     * Returns the date of the date header at or before a position. It is used to find which day a
     * scroll position belongs to.
     */
    fun getDateByPosition(position: Int): Long {
        var pos = position
        // Works on a snapshot copy, so the walk below reads a fixed list.
        val list = itemsWithHeaders.toMutableList()

        // A negative position is logged as an exception and yields 0 rather than throwing.
        if (pos < 0) {
            AnalyticsEvents.logException(InvalidParameterException("Position must be greater than or equal 0"))
            return 0L
        }
        // A position past the end is clamped to the last element.
        if (pos >= list.size) pos = list.size - 1
        var item = list[pos]

        // The walk goes backwards until it reaches a date header. On the separator it steps
        // forward instead, to reach the date header just below it, unless that would hit the last
        // index. If the walk reaches index 0 with no header found, it returns yesterday's time.
        while (item !is HeaderItemDate) {
            if (item is SeparatorItem && pos + 1 < list.size - 1) item = list[++pos]
            else if (pos > 0) item = list[--pos]
            else return yesterday.timeInMillis
        }

        return item.date
    }

    /**
     * Finds the date header whose date is closest to the given value and returns its position in
     * itemsWithHeaders, or 0 when there are no date headers.
     */
    fun getPositionByDate(date: Long): Int {
        // A local nearest-match search by absolute difference. The comparison is strict, so on a
        // tie the earliest header in the list wins. For example, with headers 100 and 300 and a
        // date of 200, the header for 100 is returned.
        fun <T> MutableList<T>.find(sub: (T.() -> Long)): T? {
            var closestNumber: T? = null
            var smallestDifference = Long.MAX_VALUE

            for (e in this) {
                with(e) {
                    val difference = abs(this.sub() - date)
                    if (difference < smallestDifference) {
                        smallestDifference = difference
                        closestNumber = this
                    }
                }
            }

            return closestNumber
        }

        // Only date headers are candidates. Shift rows and other headers are dropped here.
        val list = itemsWithHeaders.mapNotNull {
            if (it is HeaderItemDate) it else (null)
        }.toMutableList()

        val needle = list.find { this.date }
        val pos = if (needle == null) 0 else {
            // indexOf relies on data class equality. The counter in each date header id keeps
            // otherwise equal headers apart.
            var ret = itemsWithHeaders.indexOf(needle)
            // If the matched header sits directly under the separator, the separator's position is
            // returned, so that scrolling there keeps the separator visible.
            if (ret - 1 == getSeparatorPosition()) ret = getSeparatorPosition()
            ret
        }

        return pos
    }

    private fun isPositionHeaderDate(position: Int): Boolean = itemsWithHeaders[position] is HeaderItemDate

    private fun isPositionHeaderEvent(position: Int): Boolean = itemsWithHeaders[position] is HeaderItemEvent

    private fun isPositionSeparator(position: Int): Boolean = itemsWithHeaders[position] is SeparatorItem

    private fun isPositionHeaderLocation(position: Int): Boolean = itemsWithHeaders[position] is HeaderItemLocation

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemViewHolder -> bindShift(holder, itemsWithHeaders[position] as ShiftAllData, additionalFieldsToDisplay)
            is HeaderViewHolder -> bindHeaderDate(holder, itemsWithHeaders[position] as HeaderItemDate)
            is HeaderEventViewHolder -> bindHeaderEvent(holder, itemsWithHeaders[position] as HeaderItemEvent)
            is HeaderLocationViewHolder -> bindHeaderLocation(holder, itemsWithHeaders[position] as HeaderItemLocation)
        }
    }

    /**
     * Binds a date header. The two shadows are complementary: the outer top shadow shows between
     * headers, and the inner one shows when the header starts a section.
     */
    private fun bindHeaderDate(holder: HeaderViewHolder, headerItemDate: HeaderItemDate) = with(holder) {
        leftText.text = headerItemDate.leftText
        rightText.text = headerItemDate.rightText
        // The position-0 check comes before the position-1 lookup, so the && short-circuit keeps
        // index -1 from being read. The inner shadow below relies on || in the same way.
        topShadow.visibleOrGone(
            itemPosition(holder.itemId) != getSeparatorPosition() + 1 // exclude any first visible date after separator
                    && itemPosition(holder.itemId) != 0 // exclude very first date
                    && !isPositionHeaderLocation(
                itemPosition(
                    holder.itemId
                ) - 1
            ) // exclude any date right after location header
        )
        topInnerShadow.visibleOrInvisible(
            itemPosition(holder.itemId) == getSeparatorPosition() + 1 // any first visible date under separator
                    || itemPosition(holder.itemId) == 0 // any very first date
                    || isPositionHeaderLocation(itemPosition(holder.itemId) - 1) // any first date after location header
        )
        updatePastBackground(headerItemDate.date, view)
    }

    private fun bindHeaderEvent(holder: HeaderEventViewHolder, headerItemEvent: HeaderItemEvent) = with(holder) {
        leftText.text = headerItemEvent.leftText
        rightText.text = headerItemEvent.rightText

        updatePastBackground(headerItemEvent.date, view)
    }

    /**
     * Binds a location header. The left side shows the organisation name. The right side shows the
     * formatted distance in parentheses, followed by the location name.
     */
    private fun bindHeaderLocation(holder: HeaderLocationViewHolder, headerItemLocation: HeaderItemLocation) =
        with(holder) {
            leftText.text = headerItemLocation.leftText
            // The right text is cleared first because holders are recycled; it is then set from
            // the builder below.
            rightText.text = null

            val builder = StringBuilder()
            calculateDistance(headerItemLocation.orgLocation)?.let {
                builder.append(
                    "(" + callback.toFormattedDistance(it.toDouble()) + ") "
                )
            }
            headerItemLocation.rightText?.let {
                builder.append(it)
            }

            // trim removes the trailing space when there is a distance but no name. When neither
            // is present, the result is empty.
            holder.rightText.text = builder.trim()

            // The top shadow is hidden only for a header at the very top of the list.
            this.topShadow.visibleOrGone(itemPosition(this.itemId) != 0)

            updatePastBackground(0L, view)
        }

    /**
     * Returns the distance in metres from location to the org location's map point. The result is
     * taken from the cache when present, even if location is now null. It is null when there is no
     * location or no coordinates.
     */
    private fun calculateDistance(orgLocation: OrgLocation?): Float? {
        orgLocation?.run {
            if (distanceCache.containsKey(this.id)) return@calculateDistance distanceCache[this.id]
        }

        location?.run {
            val lat = orgLocation?.mapLat
            val lng = orgLocation?.mapLng

            if (lat != null && lng != null) {
                // Location.distanceBetween writes the distance into index 0 and bearings into the
                // later slots, so the array needs room for all three values.
                val result = FloatArray(3)
                Location.distanceBetween(
                    lat, lng,
                    latitude, longitude,
                    result,
                )
                val distance = result[0]

                // The !! cannot fail here: lat and lng are only non-null when orgLocation is
                // non-null.
                distanceCache[orgLocation!!.id] = distance
                return distance
            }
        }

        return null
    }

    /**
     * Binds one shift row. It sets times, role or event name, favourite badge, apply and reject
     * buttons, notes, timesheet state, total time, extra fields and the clock icon. Every view
     * that can change is set explicitly, because holders are reused between shifts.
     */
    private fun bindShift(holder: ItemViewHolder, shiftAllData: ShiftAllData, additionalFieldsToDisplay: AdditionalFieldsToDisplay) {

        val shift = shiftAllData.shift

        val from = Calendar.getInstance()
        val to = Calendar.getInstance()

        updatePastBackground(shift.dateFrom, holder.view)

        // The Calendars only supply the start and end hours for the clock icon below.
        from.time = Date(shift.timeFrom)
        to.time = Date(shift.timeTo)

        val spanTimeFrom = SpannableString(toFormattedTime(shift.timeFrom))
        val spanTimeTo = SpannableString(toFormattedTime(shift.timeTo))

        // With location headers, the role line shows the event name instead, and its visibility is
        // left as it is.
        if (!withLocationHeaders) {
            if (withRoleName) {
                holder.role.text = shift.roleName
                holder.role.visibility = View.VISIBLE
            } else {
                holder.role.visibility = View.GONE
            }
        } else {
            holder.role.text = shiftAllData.event.name
        }

        holder.favouriteBadge.visibility = if (favourites.any { it.orgSublocationId == shiftAllData.shift.orgSublocationId }) {
            View.VISIBLE
        } else {
            View.GONE
        }

        with(holder) {
            timeFrom.text = spanTimeFrom
            timeTo.text = spanTimeTo

            // Apply and reject both report through sendStatus. The matching in-progress state
            // comes back through updateProgress.
            btnApply.setSafeOnClickListener {
                callback.sendStatus(shiftAllData, TimesheetStatus.APPLIED)
            }
            btnNo.setSafeOnClickListener {
                callback.sendStatus(shiftAllData, TimesheetStatus.REJECTED)
            }
            btnNo.visibleOrGone(withNoButton)
        }

        // Both the note button and the clock icon open the note dialog. Both listeners are removed
        // when there are no notes, so a recycled holder cannot open another shift's note.
        val notes = !shift.notes.isNullOrEmpty()
        holder.noteButton.visibleOrGone(notes)
        if (notes) {
            holder.noteButton.setOnClickListener {
                callback.showNoteDialog(shiftAllData)
            }
            holder.icon.setOnClickListener {
                callback.showNoteDialog(shiftAllData)
            }
        } else {
            holder.noteButton.setOnClickListener(null)
            holder.icon.setOnClickListener(null)
        }

        val context = holder.itemView.context

        val status = shiftAllData.timesheetStatus
        val underReview = shiftAllData.filledTimesheet?.uploaded
        updateItemTimesheetState(
            shiftAllData,
            shiftAllData.timesheetStatus,
            shiftAllData.timesheet,
            underReview,
            holder,
        )

        val totalTime = shiftAllData.timesheet?.totalTime?.toLong()
        // Only the organisation approval counts here. The status block in updateItemTimesheetState
        // also accepts company approval.
        val approved = (shiftAllData.timesheet?.orgApproval ?: false)
        // Total time is shown only for an assigned shift with organisation approval and a recorded
        // total. The text is still set whenever a total exists, even when the layout is hidden.
        holder.timesheetTotalTimeLayout.visibleOrGone(
            status == TimesheetStatus.ASSIGNED && approved && totalTime != null
        )
        if (totalTime != null) {
            holder.timesheetTotalTime.text = toFormattedMinutesTime(totalTime)
        }

        val background = HoursClockBackground(
            context,
            from.get(Calendar.HOUR_OF_DAY),
            to.get(Calendar.HOUR_OF_DAY),
        )

        // With the flag off, the pay rate view is left untouched, so it keeps whatever visibility
        // it had. The sublocation block below follows the same rule.
        if (additionalFieldsToDisplay.payRate) {
            shift.payRate?.run {
                holder.payrate.apply {
                    text = this@run
                    visibility = View.VISIBLE

                    setViewColor(context, R.color.pay_rate)
                }
            } ?: run { holder.payrate.visibility = View.GONE }
        }

        if (additionalFieldsToDisplay.sublocation) {
            val subLocationName = shiftAllData.orgLocation?.name

            subLocationName?.run {
                holder.sublocation.apply {
                    text = this@run
                    visibility = View.VISIBLE

                    setViewColor(context, R.color.sublocation)
                }
            } ?: run { holder.sublocation.visibility = View.GONE }
        }

        // The clock drawable is tinted by status and by whether the shift date has passed. The
        // grey multiply filter then darkens its colours.
        background.setTimesheetStatus(status, inPast(shift.dateFrom))
        background.setColorFilter(0xFFCCCCCC.toInt(), PorterDuff.Mode.MULTIPLY)
        holder.icon.setImageDrawable(background)

        // Equivalent to showing details only when withStatus is false and the status is PENDING or
        // NOTIFIED.
        holder.detailContainer.visibleOrGone(!(withStatus || (status != TimesheetStatus.PENDING && status != TimesheetStatus.NOTIFIED)))
        holder.detailButton.setOnClickListener {
            callback.itemClicked(shiftAllData)
        }
    }

    /**
     * The view's background must be a GradientDrawable; any other background makes the cast throw.
     */
    private fun View.setViewColor(context: Context, colorRes: Int) {
        (background as GradientDrawable).setColor(ContextCompat.getColor(context, colorRes))
    }

    private fun updatePastBackground(date: Long, view: View) {
        view.setBackgroundResource(R.color.white)
    }

    /**
     * Sets the status part of a shift row: in-progress spinner, apply and reject buttons, the
     * switch button, status text with colour and icon, and the fill or upload timesheet action.
     */
    private fun updateItemTimesheetState(
        shiftAllData: ShiftAllData,
        timesheetStatus: TimesheetStatus,
        timesheet: Timesheet?,
        filledTimesheetUploaded: Boolean?,
        holder: ItemViewHolder,
    ) {
        with(holder) {
            val inProgress = shiftAllData.shift.id in inProgressList

            // The row click listener is attached only when items are clickable. It logs an
            // analytics event and then opens the item.
            if (itemClickable) view.setOnClickListener {
                AnalyticsEvents.logEventWithEventId("clicked_event_detail", shiftAllData.event.id)
                callback.itemClicked(shiftAllData)
            }

            val isPast = inPast(shiftAllData.shift.dateFrom)
            // While a status request is in flight, the status container is hidden and the progress
            // container shown. The buttons are also hidden.
            statusContainer.visibleOrGone(!inProgress)
            // The apply and reject buttons show only for future shifts still awaiting a reply, and
            // only when statuses are enabled.
            buttonsContainer.visibleOrGone(
                !isPast
                        && (timesheetStatus == TimesheetStatus.PENDING || timesheetStatus == TimesheetStatus.NOTIFIED)
                        && !inProgress
                        && withStatus
            )
            progressContainer.visibleOrGone(inProgress)
            // The switch button lets a future applied or rejected shift flip its reply. Its
            // action, icon and description all branch on REJECTED. For example, a REJECTED shift
            // sends APPLIED and shows the retry icon.
            btnSwitch.visibleOrGone(
                !isPast
                        && (timesheetStatus == TimesheetStatus.APPLIED || timesheetStatus == TimesheetStatus.REJECTED)
                        && withStatus
            )

            btnSwitch.setSafeOnClickListener {
                callback.sendStatus(
                    shiftAllData,
                    if (timesheetStatus == TimesheetStatus.REJECTED) TimesheetStatus.APPLIED else TimesheetStatus.REJECTED
                )
            }
            btnSwitch.setImageResource(
                if (timesheetStatus == TimesheetStatus.REJECTED) R.drawable.retry_green else R.drawable.cross_red
            )
            btnSwitch.contentDescription =
                holder.view.resources.getString(if (timesheetStatus == TimesheetStatus.REJECTED) R.string.hint_apply else R.string.hint_reject)

            val statusColor = when (timesheetStatus) {
                TimesheetStatus.ASSIGNED, TimesheetStatus.RESERVED -> R.color.green
                else -> R.color.black_35
            }

            // Either organisation or company approval counts as approved here. With no timesheet,
            // the shift counts as not approved.
            val approved = timesheet?.run { orgApproval || companyApproval } ?: false
            // An approved ASSIGNED shift reads as completed. Shifts awaiting a reply read "N/A".
            // Any other status shows its own status string.
            statusText.text = when {
                timesheetStatus == TimesheetStatus.ASSIGNED && approved -> holder.view.context.getString(R.string.timesheet_status_completed)
                timesheetStatus == TimesheetStatus.PENDING
                        || timesheetStatus == TimesheetStatus.NOTIFIED -> "N/A"
                else -> timesheetStatus.status
            }

            val color = ContextCompat.getColor(itemView.context, statusColor)
            statusText.setTextColor(color)

            // Zero means no left drawable for statuses without an icon.
            val leftIcon = when (timesheetStatus) {
                TimesheetStatus.ASSIGNED, TimesheetStatus.RESERVED -> R.drawable.ic_tick_green_small
                TimesheetStatus.APPLIED -> R.drawable.tick_grey_small
                TimesheetStatus.REJECTED -> R.drawable.block_grey_small
                TimesheetStatus.CANCELLED -> R.drawable.cancelled_grey_small
                TimesheetStatus.UNKNOWN -> R.drawable.unknown_grey_small
                else -> 0
            }
            statusText.setCompoundDrawablesWithIntrinsicBounds(leftIcon, 0, 0, 0)

            // Uses the private inPast(Shift), which counts the shift as past from 15 minutes
            // before it starts. The action shows for assigned or reserved shifts that are
            // unapproved or have a filled timesheet not yet uploaded.
            val showFillTimesheet = fillTimesheets &&
                    inPast(shiftAllData.shift) &&
                    (!approved || filledTimesheetUploaded == false) &&
                    (timesheetStatus == TimesheetStatus.ASSIGNED || timesheetStatus == TimesheetStatus.RESERVED)

            fillTimesheetContainer.visibleOrGone(showFillTimesheet)
            // The status text is hidden whenever the fill action or the reply buttons take its
            // place.
            val showStatus = !isPast
                    && (timesheetStatus == TimesheetStatus.NOTIFIED || timesheetStatus == TimesheetStatus.PENDING)
            statusText.visibleOrGone(!(showFillTimesheet || showStatus))

            // An explicit false means a filled timesheet is waiting to upload, so the button
            // retries the upload. Null or true opens the fill screen.
            if (filledTimesheetUploaded == false) {
                fillTimesheetButton.text = itemView.context.getString(R.string.upload_pending)
                fillTimesheetButton.setOnClickListener {
                    callback.uploadFilledTimesheet()
                }
            } else {
                fillTimesheetButton.text = itemView.context.getString(R.string.fill_timesheet)
                fillTimesheetButton.setOnClickListener {
                    callback.fillTimesheet(shiftAllData)
                }
            }
        }
    }

    // Shift start (local date + time) minus 15 minutes, compared against now in raw local time
    private fun inPast(shift: Shift) =
        shift.timeFrom + shift.dateFrom - 15 * 60 * 1000L < System.currentTimeMillis() - TimeZone.getDefault().rawOffset

    /**
     * Replaces the data and rebuilds the display list. Chained sortedBy calls are stable, so the
     * last key is the primary one and earlier keys break ties. Without location headers, the order
     * is by date, then start time. With location headers, the order is by distance, location, date
     * and start time. Null distances sort first.
     */
    fun updateItems(items: List<ShiftAllData>, favourites: List<FavouriteItemEntity>) {
        this.items.clear()
        this.favourites = favourites
        if (withLocationHeaders) {
            this.items.addAll(
                items
                    .sortedBy { it.shift.timeFrom }
                    .sortedBy { it.shift.dateFrom }
                    .sortedBy { it.event.orgLocationId }
                    .sortedBy { calculateDistance(it.orgLocation) })
        } else {
            this.items.addAll(items
                .sortedBy { it.shift.timeFrom }
                .sortedBy { it.shift.dateFrom }
            )
        }
        regenerateItems()
    }

    /**
     * Rebuilds itemsWithHeaders from items and redraws the whole list. Date headers reset at each
     * location header, and event headers reset at each date header. The keyword filter runs only
     * in the location pass, and the status filter only in the date pass.
     */
    private fun regenerateItems() {
        itemsWithHeaders.clear()
        itemsWithHeaders.addAll(items)
        if (withLocationHeaders) generateHeadersByLocation()
        if (withDateHeaders) generateHeadersByDate()
        if (withEventHeaders) generateHeadersByEvent()

        notifyDataSetChanged()
    }

    /**
     * Toggles each given status in the filter. The first call fills an empty filter with six
     * statuses, which excludes RESERVED and UNKNOWN, and then toggles. So switchFilter(APPLIED) on
     * an empty filter leaves five statuses and hides applied shifts.
     */
    fun switchFilter(vararg statuses: TimesheetStatus) {
        val list = filterList
            .also {
                if (it.isEmpty()) {
                    it.add(TimesheetStatus.APPLIED)
                    it.add(TimesheetStatus.ASSIGNED)
                    it.add(TimesheetStatus.REJECTED)
                    it.add(TimesheetStatus.CANCELLED)
                    it.add(TimesheetStatus.PENDING)
                    it.add(TimesheetStatus.NOTIFIED)
                }
            }

        statuses.forEach {
            if (list.contains(it)) {
                list.remove(it)
                Timber.d("$it status removed")
            } else {
                list.add(it)
                Timber.d("$it status added")
            }
        }

        regenerateItems()
    }

    /**
     * Gives each event header a negative id from its date and the event id shifted by 16 bits. For
     * example, with date 1000000 and event 3: 3 shl 16 = 196608, the sum is 1196608, and the id is
     * -1196608.
     */
    private fun createEventHeaderId(item: ShiftAllData): Long =
        (item.shift.dateFrom + (item.event.id shl 16)).absoluteValue * -1

    /**
     * Inserts an event header before each run of consecutive shifts with the same event. A date
     * header ends the run, so each event gets a header again under each date.
     */
    private fun generateHeadersByEvent() {
        var eventId: Long? = null
        val itemsHeaderBased = mutableListOf<Any>()

        for (item in itemsWithHeaders) {
            if (item is HeaderItemDate) eventId = null
            if (item is ShiftAllData) {
                val hasSameEvent = eventId != null && eventId == item.event.id
                if (!hasSameEvent) {
                    eventId = item.event.id

                    val headerTitle = item.event.name
                    val headerRightText = item.orgLocation?.name ?: item.organization?.name
                    val headerDate = item.shift.dateFrom
                    val headerId = createEventHeaderId(item)
                    itemsHeaderBased.add(HeaderItemEvent(headerTitle, headerRightText, headerDate, headerId))
                }
            }
            // Every original element, headers included, is kept in its order, with the new headers
            // placed before their shifts.
            itemsHeaderBased.add(item)
        }

        itemsWithHeaders.clear()
        itemsWithHeaders.addAll(itemsHeaderBased)
    }

    /**
     * Inserts a location header before each run of shifts sharing an org location. Shifts that do
     * not match the keywords are dropped here.
     */
    private fun generateHeadersByLocation() {
        var orgLocationId: Long? = null
        val itemsHeaderBased = mutableListOf<Any>()

        for (item in itemsWithHeaders) {
            if (item is HeaderItemDate || item is HeaderItemEvent) orgLocationId = null
            if (item is ShiftAllData) {
                if (!isInKeywords(item)) continue

                val hasSameLocation = orgLocationId != null && orgLocationId == item.event.orgLocationId

                if (!hasSameLocation) {
                    orgLocationId = item.event.orgLocationId

                    val headerTitle = item.organization?.name
                    val headerRightText = item.orgLocation?.name
                    val id = item.event.orgLocationId
                    itemsHeaderBased.add(HeaderItemLocation(headerTitle, headerRightText, id, item.orgLocation))
                }
            }
            itemsHeaderBased.add(item)
        }
        itemsWithHeaders.clear()
        itemsWithHeaders.addAll(itemsHeaderBased)
    }

    /**
     * RESERVED is checked as APPLIED, so reserved shifts show or hide with the applied toggle.
     */
    private fun isInFilter(item: ShiftAllData): Boolean {
        if (filterList.isEmpty()) return true

        val status = item.timesheetStatus.takeIf { it != TimesheetStatus.RESERVED } ?: TimesheetStatus.APPLIED
        return filterList.contains(status)
    }

    /**
     * Stores the search text and rebuilds. Setting keywords directly does not rebuild the list.
     */
    fun applyKeywords(keywords: String?) {
        this.keywords = keywords
        regenerateItems()
    }

    /**
     * Matches when any of the listed shift, organisation, location or event texts contains the
     * keywords, ignoring case. Null or empty keywords match every shift.
     */
    private fun isInKeywords(item: ShiftAllData): Boolean {
        if (keywords.isNullOrEmpty()) return true

        return when {
            item.shift.keywords?.run { contains(requireNotNull(keywords), true) } == true
                    -> true
            item.organization?.name?.run { contains(requireNotNull(keywords), true) } == true
                    -> true
            item.orgLocation?.name?.run { contains(requireNotNull(keywords), true) } == true
                    -> true
            item.orgLocation?.streetName?.run { contains(requireNotNull(keywords), true) } == true
                    -> true
            item.orgLocation?.town?.run { contains(requireNotNull(keywords), true) } == true
                    -> true
            item.orgLocation?.postCode?.run { contains(requireNotNull(keywords), true) } == true
                    -> true
            item.orgLocation?.county?.run { contains(requireNotNull(keywords), true) } == true
                    -> true
            item.orgLocation?.locationType?.run { contains(requireNotNull(keywords), true) } == true
                    -> true
            item.event.name.run { contains(requireNotNull(keywords), true) }
                    -> true
            item.event.notes?.run { contains(requireNotNull(keywords), true) } == true
                    -> true
            item.shift.notes?.run { contains(requireNotNull(keywords), true) } == true
                    -> true
            item.shift.shiftCode?.run { contains(requireNotNull(keywords), true) } == true
            -> true
            else -> false
        }
    }

    /**
     * Inserts a date header before each run of shifts on the same date, after dropping shifts
     * excluded by the status filter. It also places the today separator.
     */
    private fun generateHeadersByDate() {
        var date: Long? = null
        var id = 0L
        var addSeparator = false
        val itemsHeaderBased = mutableListOf<Any>()

        for (item in itemsWithHeaders) {
            if (item is HeaderItemLocation) date = null
            if (item is ShiftAllData) {
                if (!isInFilter(item)) continue

                // The separator goes before the first shown shift dated after the yesterday
                // cutoff. If no shift qualifies, it is added at the end after the loop.
                if (withTodaySeparator && !addSeparator && yesterday.timeInMillis < item.shift.dateFrom) {
                    itemsHeaderBased.add(SeparatorItem(null))
                    addSeparator = true
                }

                val shiftDate = item.shift.dateFrom
                val isDateTheSame = date?.let { it == shiftDate } ?: false
                if (!isDateTheSame) {
                    date = shiftDate
                    val headerTitle = shiftDate.toFormattedDate()
                    val headerRightText = ""
                    val headerDate = shiftDate
                    // The counter is added to the date so that two headers for the same date,
                    // under different location groups, still get distinct ids. For example, date d
                    // under two groups gives ids d+0 and d+1.
                    itemsHeaderBased.add(HeaderItemDate(headerTitle, headerRightText, headerDate, shiftDate + id++))
                }
            }
            itemsHeaderBased.add(item)
        }
        if (!addSeparator && withTodaySeparator) itemsHeaderBased.add(SeparatorItem(null))

        itemsWithHeaders.clear()
        itemsWithHeaders.addAll(itemsHeaderBased)
    }

    /**
     * Returns the index of the last separator in the display list, or -1 when there is none.
     */
    fun getSeparatorPosition(): Int {
        var separator = -1
        val iterator = itemsWithHeaders.listIterator(itemsWithHeaders.size)
        while (iterator.hasPrevious()) {
            if (iterator.previous() is SeparatorItem) {
                // After previous(), nextIndex() is the index of the element just returned.
                separator = iterator.nextIndex()
                break
            }
        }
        return separator
    }

    /**
     * Reports whether a status is shown: an empty filter counts as every status on.
     */
    fun isFilterOn(status: TimesheetStatus): Boolean {
        return filterList.isEmpty() || filterList.contains(status)
    }

    companion object {
        private const val TYPE_HEADER_EVENT = 0
        private const val TYPE_ITEM = 1
        private const val TYPE_HEADER_DATE = 2
        private const val TYPE_TODAY_SEPARATOR = 4
        private const val TYPE_HEADER_LOCATION = 5
    }

    interface Callback {
        fun itemClicked(shiftAllData: ShiftAllData)
        fun sendStatus(shiftAllData: ShiftAllData, timesheetStatus: TimesheetStatus)
        fun fillTimesheet(shiftAllData: ShiftAllData)
        fun showNoteDialog(shiftAllData: ShiftAllData)
        fun uploadFilledTimesheet()
        /**
         * The default returns an empty string, which leaves only the parentheses in the location
         * header.
         */
        fun toFormattedDistance(distance: Double): String = ""
    }

    /**
     * Looks up every child view once per holder, so binding does not search the layout again.
     */
    class ItemViewHolder(val view: View) :
        RecyclerView.ViewHolder(view) {
        val timeFrom: TextView = view.findViewById(R.id.timeFrom)
        val timeTo: TextView = view.findViewById(R.id.timeTo)
        val role: TextView = view.findViewById(R.id.role)
        val favouriteBadge: ImageView = view.findViewById(R.id.imageViewFavouriteBadge)
        val icon: ImageView = view.findViewById(R.id.icon)
        val btnApply: Button = view.findViewById(R.id.btnApply)
        val btnNo: Button = view.findViewById(R.id.btnNo)
        val btnSwitch: ImageButton = view.findViewById(R.id.btnSwitch)
        val statusText: TextView = view.findViewById(R.id.statusText)
        val buttonsContainer: ViewGroup = view.findViewById(R.id.buttonsContainer)
        val statusContainer: ViewGroup = view.findViewById(R.id.statusContainer)
        val noteButton: View = view.findViewById(R.id.noteButton)
        val progressContainer: View = view.findViewById(R.id.progressContainer)
        val statusButtonsContainer: View = view.findViewById(R.id.status_button_container)
        val detailButton: View = view.findViewById(R.id.detail_button)
        val detailContainer: View = view.findViewById(R.id.detail_container)
        val fillTimesheetButton: Button = view.findViewById(R.id.fill_timesheet_button)
        val fillTimesheetContainer: View = view.findViewById(R.id.fill_timesheet_container)
        val timesheetTotalTime: TextView = view.findViewById(R.id.timesheet_total_time)
        val timesheetTotalTimeLayout: LinearLayout = view.findViewById(R.id.timesheet_total_time_layout)
        val payrate: TextView = view.findViewById(R.id.payrate)
        val sublocation: TextView = view.findViewById(R.id.sublocation)
    }

    class SeparatorViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    class HeaderLocationViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val leftText: TextView = view.findViewById(R.id.textLeft)
        val rightText: TextView = view.findViewById(R.id.textRight)
        val topShadow: View = view.findViewById(R.id.topShadow)
    }

    class HeaderViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val leftText: TextView = view.findViewById(R.id.textLeft)
        val rightText: TextView = view.findViewById(R.id.textRight)
        val topShadow: View = view.findViewById(R.id.topShadow)
        val topInnerShadow: View = view.findViewById(R.id.topInnerShadow)
    }

    class HeaderEventViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val leftText: TextView = view.findViewById(R.id.textLeft)
        val rightText: TextView = view.findViewById(R.id.textRight)
    }

    data class HeaderItemLocation(
        val leftText: String?,
        val rightText: String?,
        val locationId: Long,
        val orgLocation: OrgLocation?,
    )

    data class HeaderItemDate(
        val leftText: String,
        val rightText: String?,
        val date: Long,
        val id: Long,
    )

    data class HeaderItemEvent(
        val leftText: String,
        val rightText: String?,
        val date: Long,
        val headerId: Long,
    )

    /**
     * All instances compare equal, so any separator matches any other in equality checks.
     */
    data class SeparatorItem(val ignored: Any?)

    /**
     * Marks a shift as busy or not busy and redraws its row. Adding the same id twice stores it
     * twice, and each remove call drops only one entry.
     */
    fun updateProgress(shiftId: Long, inProgress: Boolean) {
        if (inProgress) inProgressList.add(shiftId)
        else inProgressList.remove(shiftId)

        Timber.d(inProgressList.toString())

        notifyItemChanged(itemPosition(shiftId))
    }

    /**
     * A linear scan that finds the position whose stable id equals itemId, or -1 when none
     * matches. It runs on every header bind and progress update.
     */
    private fun itemPosition(itemId: Long) = (itemsWithHeaders.indices).firstOrNull { getItemId(it) == itemId } ?: -1
}
