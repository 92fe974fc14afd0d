// Stands in for the Kotlin Android Extensions synthetics (removed from Kotlin) of activity_event_list:
// the views EventListActivity uses, looked up by id.
package kotlinx.android.synthetic.main.activity_event_list

import android.app.Activity
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selleria.worktracker.R

val Activity.swipeRefreshLayout: SwipeRefreshLayout get() = findViewById(R.id.swipeRefreshLayout)
val Activity.eventsList: RecyclerView get() = findViewById(R.id.eventsList)
val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)
val Activity.noDataLayout: TextView get() = findViewById(R.id.noDataLayout)
