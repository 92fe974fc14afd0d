/*
 * Shows the user's notifications, except closed ones, in a bottom sheet, keeps an unread counter
 * and an empty-state label in step with them, and turns taps and swipes into status updates. Data
 * enters through the subscription started in onAttach and passes through updateNotifications into
 * the adapter. From then on the adapter's item list is the shared state read by the counter, the
 * swipe handler and onDetach. Swiping marks an item CLOSED and removes it, tapping marks it READ
 * when needed and opens a screen picked by its type, and on detach any item still UNSEEN is sent
 * as VIEW_SHORT.
 */
package com.selleria.worktracker.ui.dialogs.bottomsheet

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.selleria.worktracker.R
import com.selleria.worktracker.io.db.data.Notification
import com.selleria.worktracker.io.db.data.NotificationAction
import com.selleria.worktracker.io.db.data.NotificationStatus
import com.selleria.worktracker.io.db.data.NotificationType
import com.selleria.worktracker.io.interactor.GetNotificationsInteractor
import com.selleria.worktracker.io.interactor.PutNotificationStatusInteractor
import com.selleria.worktracker.ui.compliance.view.ComplianceActivity
import com.selleria.worktracker.ui.events.detail.EventDetailActivity
import com.selleria.worktracker.ui.pages.PagesActivity
import com.selleria.worktracker.utils.visibleOrGone

import io.reactivex.disposables.CompositeDisposable

import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.inject

import timber.log.Timber

class NotificationBottomFragment : BottomSheetDialogFragment() {

    private lateinit var list: RecyclerView
    private lateinit var adapter: NotificationsAdapter
    private lateinit var counterView: TextView
    private lateinit var notificationIcon: ImageView

    private val putNotificationStatusInteractor: PutNotificationStatusInteractor by inject()
    private val getNotificationsInteractor: GetNotificationsInteractor by inject()

    /**
     * Holds only the notification-list subscription; the status updates elsewhere are subscribed
     * without being added here, so clearing this does not stop them.
     */
    private val disposables = CompositeDisposable()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        disposables.add(
            getNotificationsInteractor.getData(GetNotificationsInteractor.Params(null))
                .subscribe {
                    // Each emission replaces the whole list, and items whose status maps to CLOSED
                    // are dropped, so swiped-away notifications stay hidden on later emissions.
                    updateNotifications(it.filter { n ->
                        NotificationStatus.fromStatus(n.notificationStatus) != NotificationStatus.CLOSED
                    })
                }
        )
    }

    override fun onDetach() {
        // Must run before disposables.clear() and super.onDetach(), while the adapter still holds
        // the items last shown.
        updateNotificationStatuses(adapter.items)
        disposables.clear()

        super.onDetach()
    }

    private fun updateNotifications(items: List<Notification>) {
        // The adapter is filled first, then the counter and the empty label are derived from the
        // same list.
        adapter.updateItems(items)

        updateCounter(items)
        updateNoNotificationsLayout(items.size)
    }

    private fun updateCounter(items: List<Notification>) {
        // The counter counts only UNSEEN items, while the background treats any status other than
        // READ as unread; for example, one VIEW_SHORT item and one READ item give a count of 0, so
        // the counter and icon are hidden, but the background is still R.color.white.
        val unReadNotificationsCount = items.count { it.notificationStatus == NotificationStatus.UNSEEN.status }
        val hasUnreadNotification = items.any { it.notificationStatus != NotificationStatus.READ.status }

        counterView.text = unReadNotificationsCount.toString()

        counterView.visibleOrGone(unReadNotificationsCount > 0)
        notificationIcon.visibleOrGone(unReadNotificationsCount > 0)

        list.setBackgroundResource(
            if (hasUnreadNotification) {
                R.color.white
            } else {
                R.color.white_two
            }
        )
    }

    private fun updateNotificationStatuses(items: List<Notification>) {
        // Sends one request per UNSEEN item, each as its own subscription whose result is ignored.
        items
            .filter { it.notificationStatus == NotificationStatus.UNSEEN.status }
            .forEach { item ->
                putNotificationStatusInteractor.single(
                    PutNotificationStatusInteractor.Params(
                        id = item.id,
                        status = NotificationStatus.VIEW_SHORT
                    )
                ).subscribe()
            }
    }

    private fun updateNoNotificationsLayout(count: Int) {
        // The lookup is nullable, so a layout without this label is skipped; a count of zero or
        // less shows the label.
        requireView().findViewById<TextView?>(R.id.noDataLayout)?.run {
            visibleOrGone(count <= 0)
        }
    }

    companion object {
        private const val TAG = "NotificationsBottomFragment"

        fun show(fragmentManager: FragmentManager) {
            // The tag lookup stops a second sheet from being shown while one is already registered
            // under TAG.
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                NotificationBottomFragment().show(fragmentManager, TAG)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bottom_sheet_notifications, container, false)

        // Clear the background of the bottom sheet container
        view.post {
            // Posted because the dialog attaches this view to its container only after
            // onCreateView returns; the cast expects that parent to be a View.
            val parent = view.parent as View
            parent.setBackgroundColor(Color.TRANSPARENT)
        }

        list = view.findViewById<RecyclerView>(R.id.notificationList)
        counterView = view.findViewById<TextView>(R.id.txtNotificationsCounter)
        notificationIcon = view.findViewById<ImageView>(R.id.notificationIcon)

        list.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        adapter = NotificationsAdapter(
            ArrayList(),
            callback = { manageButtonClick(it) }
        )

        list.adapter = adapter

        // Drag flags of 0 disable dragging, and swipes are accepted in both horizontal directions.
        val itemTouchHelperCallback = object : ItemTouchHelper.SimpleCallback(
            0,
            ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        ) {
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // Returning false means no item is ever reordered.
                return false
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // Read before removeItem, since after removal this position would point at the
                // next item or past the end.
                val notification = adapter.items[viewHolder.adapterPosition]

                adapter.removeItem(viewHolder)

                // The item is removed locally without waiting for this request; only the response
                // code of a success is logged.
                putNotificationStatusInteractor.single(
                    PutNotificationStatusInteractor.Params(
                        id = notification.id,
                        status = NotificationStatus.CLOSED
                    )
                ).doOnSuccess {
                    Timber.d("%d", it.code)
                }.subscribe()

                // Counter and empty label are recomputed from the remaining adapter items, not
                // from the stream.
                updateCounter(adapter.items)
                updateNoNotificationsLayout(adapter.itemCount)
            }
        }

        ItemTouchHelper(itemTouchHelperCallback).apply {
            attachToRecyclerView(list)
        }

        return view
    }

    private fun manageButtonClick(notification: Notification) {
        // Only items not already READ send a request, so tapping a read notification sends
        // nothing.
        if (notification.notificationStatus != NotificationStatus.READ.status) {
            putNotificationStatusInteractor.single(
                PutNotificationStatusInteractor.Params(
                    id = notification.id,
                    status = NotificationStatus.READ
                )
            ).subscribe()
        }

        val type = NotificationType.fromHandle(notification.handle)

        when (type) {
            NotificationType.EVENT_EDIT,
            NotificationType.OFFER,
            NotificationType.CANCELLED,
            NotificationType.ASSIGNED -> {
                // The four event types open the detail screen for eventId, which has to be
                // non-null for these types.
                startActivity(EventDetailActivity.getIntent(requireContext(), notification.eventId!!))
            }

            NotificationType.COMPLIANCE -> {
                startActivity(ComplianceActivity.getIntent(requireContext(), notification.requirementId))
            }

            NotificationType.AVAILABILITY -> {
                // The sheet is closed before the event is posted, so whatever the default EventBus
                // subscriber opens does not appear under it.
                dismissAllowingStateLoss()
                EventBus.getDefault().post(EventFillAvailability(null))
            }

            NotificationType.MESSAGE -> {
                observeMessage(notification)
            }

            else -> {
                /** NOOP */
            }
        }
    }

    private fun observeMessage(notification: Notification) {
        // MESSAGE notifications pick their target by action: a web link goes to any app that
        // handles ACTION_VIEW, an API page opens PagesActivity, and any other action is only
        // logged.
        when (NotificationAction.fromAction(notification.action)) {
            NotificationAction.WEB_LINK -> {
                Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(notification.url)
                    startActivity(this)
                }
            }

            NotificationAction.API_PAGE -> {
                startActivity(PagesActivity.getIntent(requireContext(), notification.apiPageId))
            }

            else -> Timber.d("Unknown action - %s", notification.action)
        }
    }

    /**
     * Event posted on the default EventBus to ask for availability to be filled in; the only place
     * that posts it passes null.
     */
    data class EventFillAvailability(
        val ignored: Any?
    )
}
