// Stands in for the Kotlin Android Extensions synthetics (removed from Kotlin) of activity_event_detail:
// the views EventDetailActivity uses, looked up by id.
package kotlinx.android.synthetic.main.activity_event_detail

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.selleria.worktracker.R

val Activity.eventDetailToolbar: Toolbar get() = findViewById(R.id.eventDetailToolbar)
val Activity.list: RecyclerView get() = findViewById(R.id.list)
val Activity.eventDate: TextView get() = findViewById(R.id.eventDate)
val Activity.organizationName: TextView get() = findViewById(R.id.organizationName)
val Activity.city: TextView get() = findViewById(R.id.city)
val Activity.address: TextView get() = findViewById(R.id.address)
val Activity.notes: TextView get() = findViewById(R.id.notes)
val Activity.notesLayout: View get() = findViewById(R.id.notesLayout)
val Activity.roleName: TextView get() = findViewById(R.id.roleName)
val Activity.floatingBtnCall: View get() = findViewById(R.id.floatingBtnCall)
