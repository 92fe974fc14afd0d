// Stands in for the Kotlin Android Extensions synthetics (removed from Kotlin) of shifts_tab_filter,
// view form: the views ShiftsFilterFragment uses, looked up by id under a view.
package kotlinx.android.synthetic.main.shifts_tab_filter.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selleria.worktracker.R
import com.selleria.worktracker.ui.common.FilterView

val View.shiftsList: RecyclerView get() = findViewById(R.id.shiftsList)
val View.filterBox: LinearLayout get() = findViewById(R.id.filterBox)
val View.filterApplied: FilterView get() = findViewById(R.id.filterApplied)
val View.filterAssigned: FilterView get() = findViewById(R.id.filterAssigned)
val View.filterRejected: FilterView get() = findViewById(R.id.filterRejected)
val View.filterCancelled: FilterView get() = findViewById(R.id.filterCancelled)
val View.filterPending: FilterView get() = findViewById(R.id.filterPending)
val View.noDataLayout: TextView get() = findViewById(R.id.noDataLayout)
