/*
 * A single end-to-end test of the notifications bottom sheet against the test backend. It loads
 * notifications into local storage and closes number 8 on the server. It then shows the sheet and
 * checks the list and its unseen counter, a swipe that closes a row and a tap that marks a row
 * read and opens its page. Finally it checks that dismissing the sheet marks the unseen rows as
 * seen, both on the server and in stored data. The counts follow the seed: seven rows once 8 is
 * closed, with the counter starting at 5.
 */
package com.selleria.worktracker.ui.dialogs.bottomsheet

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.selleria.worktracker.AppTest
import com.selleria.worktracker.R
import com.selleria.worktracker.io.db.data.Notification
import com.selleria.worktracker.io.db.data.NotificationStatus
import com.selleria.worktracker.io.interactor.GetNotificationsInteractor
import com.selleria.worktracker.io.interactor.LoadNotificationsInteractor
import com.selleria.worktracker.io.interactor.LoadState
import com.selleria.worktracker.io.interactor.PutNotificationStatusInteractor
import com.selleria.worktracker.ui.pages.PagesActivity
import io.reactivex.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NotificationBottomFragmentTest : AppTest() {

    /**
     * Reads a notification's status from the backend state under its lock; first throws if no
     * notification has that id.
     */
    private fun serverStatus(id: Long) =
        synchronized(backend.state()) { backend.state().notifications.first { it.notification_id == id }.notification_status }

    @Test
    fun listsTheOpenNotificationsASwipeClosesOneAndATapOpensItsTarget() {
        loginWorker()
        var loaded = false
        // Loading must finish before the sheet opens, so the local store holds the seed; the
        // subscription only records when the FINISHED state arrives.
        get<LoadNotificationsInteractor>().getData(LoadNotificationsInteractor.Params(null))
            .subscribe { loaded = it.state == LoadState.FINISHED }
        waitFor { loaded }
        // Closing 8 first leaves seven open notifications, the item count the sheet has to reach.
        get<PutNotificationStatusInteractor>().single(PutNotificationStatusInteractor.Params(8, NotificationStatus.CLOSED)).await()

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        NotificationBottomFragment.show(activity.supportFragmentManager)
        val sheet = { activity.supportFragmentManager.findFragmentByTag("NotificationsBottomFragment")?.view }
        waitFor { sheet()?.findViewById<RecyclerView>(R.id.notificationList)?.adapter?.itemCount == 7 }
        val list = sheet()!!.findViewById<RecyclerView>(R.id.notificationList)!!
        val counter = sheet()!!.findViewById<TextView>(R.id.txtNotificationsCounter)!!
        assertEquals("5", counter.text)

        // a swipe on the first row, the newest open one (7, unseen): the sheet's own swipe callback
        val swipe = ItemTouchHelper::class.java.getDeclaredField("mCallback")
            .apply { isAccessible = true }.get(list.getItemDecorationAt(0)) as ItemTouchHelper.Callback
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // a frame lays the rows out
        // The helper is taken as the list's first item decoration, and its private mCallback is
        // read by reflection, so the swipe runs the sheet's own onSwiped without a touch gesture.
        swipe.onSwiped(list.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.LEFT)
        // The swipe must close 7 on the server, drop the list to six rows and lower the counter
        // from 5 to 4.
        waitFor { serverStatus(7) == "closed" }
        waitFor { list.adapter!!.itemCount == 6 }
        assertEquals("4", counter.text)

        // a tap marks it read and opens its target: 6 is a message with news page 2
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // After the swipe, position 0 holds notification 6.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(PagesActivity::class.java.name, page.component!!.className)
        // The extra's default is 0, so a missing page id fails the comparison with 2.
        assertEquals(2L, page.getLongExtra(PagesActivity.KEY_PAGE_ID, 0))
        // Reading 6 lowers the counter again, from 4 to 3.
        waitFor { serverStatus(6) == "read" && counter.text == "3" }

        // closing the sheet marks the unseen ones as seen, and the closed sheet takes no more changes
        val unhandled = mutableListOf<Throwable>()
        // Collects errors that RxJava would otherwise pass to its default handler, so a late
        // update reaching the dismissed sheet ends up in unhandled.
        RxJavaPlugins.setErrorHandler { unhandled += it }
        var stored = emptyList<Notification>()
        // Subscribing to the stored notifications lets the test see the local copies change after
        // the dismissal.
        val stream = get<GetNotificationsInteractor>().getData(GetNotificationsInteractor.Params(null)).subscribe { stored = it }
        (activity.supportFragmentManager.findFragmentByTag("NotificationsBottomFragment") as NotificationBottomFragment).dismiss()
        // 1, 4 and 5 are the unseen rows left; each must reach view_short on the server and then
        // in the stored copies.
        waitFor { listOf(1L, 4L, 5L).all { serverStatus(it) == "view_short" } }
        waitFor { stored.filter { it.id in listOf(1L, 4L, 5L) }.all { it.notificationStatus == "view_short" } }
        stream.dispose()
        // Restores RxJava's default hooks so the handler does not carry over into other tests.
        RxJavaPlugins.reset()
        assertEquals(emptyList<Throwable>(), unhandled)
        // Dismissal leaves the read notification read rather than setting it to view_short.
        assertEquals("read", serverStatus(6))
    }
}
