/*
 * Builds the navigation drawer's item list and publishes it through menuItems, rebuilding it when
 * the compliance badge or the page entries change. Construction starts collecting compliance
 * updates and fires a one-off refresh. updateComplianceBadge and updatePages store their part in a
 * field, then call updateItems, which puts the fixed entries around those parts. After onLogout,
 * updateItems stops publishing.
 */
package com.selleria.worktracker.ui.menu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.selleria.worktracker.R
import com.selleria.worktracker.domain.model.Compliance
import com.selleria.worktracker.io.db.data.Page
import com.selleria.worktracker.io.db.prefs.AuthPrefs
import com.selleria.worktracker.io.db.prefs.GlobalPrefs
import com.selleria.worktracker.io.interactor.LoadCachedPagesInteractor
import com.selleria.worktracker.io.usecase.ObserveComplianceUseCase
import com.selleria.worktracker.io.usecase.RefreshComplianceUseCase

import kotlinx.coroutines.launch

class MenuViewModel(
    private val authPrefs: AuthPrefs,
    private val globalPrefs: GlobalPrefs,
    private val pagesInteractor: LoadCachedPagesInteractor,
    private val observeCompliance: ObserveComplianceUseCase,
    private val refreshCompliance: RefreshComplianceUseCase
) : ViewModel() {

    val menuItems: LiveData<List<MenuItem>>
        get() = _menuItems

    private val _menuItems = MutableLiveData<List<MenuItem>>()
    /**
     * Set only by onLogout and never cleared here; while true, updateItems returns at once and no
     * new list is emitted.
     */
    private var lockUpdate = false

    private var pagesMenuItems: List<MenuItem> = emptyList()
    private var complianceBadge: MenuBadge? = null

    init {
        updateItems()

        viewModelScope.launch {
            observeCompliance().collect { compliance ->
                updateComplianceBadge(compliance)
            }
        }

        viewModelScope.launch {
            refreshCompliance()
        }
    }

    private fun updateComplianceBadge(items: List<Compliance>) {
        val badge = when {
            // Red statuses take precedence over orange. For example, two red and three orange
            // items give a badge with count 2 of type IMPORTANT_WARNING. With neither kind, the
            // badge becomes null and disappears.
            items.filter { it.status.isRedBadge() }.count() > 0 ->
                MenuBadge(items.filter { it.status.isRedBadge() }.count(), MenuBadgeType.IMPORTANT_WARNING)
            items.filter { it.status.isOrangeBadge() }.count() > 0 ->
                MenuBadge(items.filter { it.status.isOrangeBadge() }.count(), MenuBadgeType.WARNING)
            else -> null
        }
        // Skips the rebuild when the new badge equals the stored one, so repeated identical
        // compliance emissions don't republish the list.
        if (badge == complianceBadge) return
        complianceBadge = badge
        updateItems()
    }

    fun updateItems() {
        if (lockUpdate) return
        val items = mutableListOf<MenuItem>()
        val myShiftsItem = MenuItem(R.id.nav_shifts,
                null,
                R.string.menu_shifts,
                R.drawable.ic_my_shifts_menu)
        items.add(myShiftsItem)
        items.add(MenuItem(R.id.nav_events,
                null,
                R.string.menu_events,
                R.drawable.ic_events_menu))
        val availableShiftsItem = MenuItem(R.id.nav_available_shifts,
                null,
                R.string.menu_available_shifts,
                R.drawable.ic_available_shifts_menu)
        items.add(availableShiftsItem)
        // The compliance entry is added only when the profile enables the module, so the badge is
        // computed but hidden otherwise.
        if (authPrefs.getProfileData().complianceModule) {
            items.add(MenuItem(R.id.nav_compliance,
                null,
                R.string.menu_compliance,
                R.drawable.ic_compliance,
                complianceBadge))
        }
        items.addAll(pagesMenuItems)
        // Settings gets a countless warning badge only when the profile latitude is exactly 0 and
        // the location can be edited.
        val settingsBadge = if (authPrefs.getProfileData().mapLat == 0f && !authPrefs.isProfileLocationReadonly) {
            MenuBadge(null, MenuBadgeType.WARNING)
        } else {
            null
        }
        val settingsItem = MenuItem(R.id.nav_settings,
                null,
                R.string.menu_settings,
                R.drawable.ic_settings_blue,
                settingsBadge)
        items.add(settingsItem)
        val logoutItem = MenuItem(R.id.nav_logout,
                null,
                R.string.menu_logout,
                R.drawable.ic_logout)
        items.add(logoutItem)
        _menuItems.value = items
    }

    fun loadPages() = pagesInteractor.loadPages()

    /**
     * Read page ids are stored per employee, so the unread state follows the logged-in profile.
     */
    private fun getPageReadStatusSet() = globalPrefs.getReadPages(authPrefs.getProfileData().employeeId)

    fun updatePages(data: List<Page>) {
        val pagesItems = mutableListOf<MenuItem>()
        val readPagesSet = getPageReadStatusSet()
        // Only pages with promote equal to 1 get their own entry, badged when their id is not in
        // the read set.
        data.filter { it.promote == 1 }
            .forEach {
                pagesItems.add(createPageMenuItem(it.id.toInt(), it.name, !readPagesSet.contains(it.id)))
            }
        // A single page is always shown, even when not promoted. Any other count adds one
        // aggregated entry with id -1, whose badge counts unread pages across all data. For
        // example, three pages with one read give a badge of 2. Empty data gives the entry with no
        // badge.
        if (data.size == 1) {
            if (pagesItems.isEmpty()) {
                pagesItems.add(createPageMenuItem(data[0].id.toInt(), data[0].name, !readPagesSet.contains(data[0].id)))
            }
        } else {
            // Single aggregated news entry with the number of unread pages
            val unreadCount = data.count { !readPagesSet.contains(it.id) }
            pagesItems.add(MenuItem(-1, null, R.string.menu_important_news,
                R.drawable.ic_news,
                if (unreadCount > 0) MenuBadge(unreadCount, MenuBadgeType.IMPORTANT_WARNING) else null))
        }
        pagesMenuItems = pagesItems
        updateItems()
    }

    private fun createPageMenuItem(id: Int, title: String?, hasBadge: Boolean): MenuItem =
        MenuItem(id,
            title,
            null,
            R.drawable.ic_news,
            if (hasBadge) MenuBadge(null, MenuBadgeType.IMPORTANT_WARNING) else null)

    fun onLogout() {
        // Locking after clearing the cache keeps later updates from rebuilding the menu for the
        // logged-out user.
        pagesInteractor.clearCache()
        lockUpdate = true
    }
}
