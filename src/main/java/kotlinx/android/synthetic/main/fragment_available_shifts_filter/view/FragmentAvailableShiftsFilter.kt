/*
 * Stands in for the Kotlin Android Extensions synthetics (removed from Kotlin) of
 * fragment_available_shifts_filter, .view form: the views AvailableShiftsFilterFragment reaches
 * through its root view.
 */
package kotlinx.android.synthetic.main.fragment_available_shifts_filter.view

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.selleria.worktracker.R

val View.expiredMessage: TextView get() = findViewById(R.id.expiredMessage)
val View.complianceExpiredLayout: LinearLayout get() = findViewById(R.id.complianceExpiredLayout)
val View.filter_layout: ScrollView get() = findViewById(R.id.filter_layout)
val View.filter_button: Button get() = findViewById(R.id.filter_button)
val View.buttonGoToCompliance: FrameLayout get() = findViewById(R.id.buttonGoToCompliance)
