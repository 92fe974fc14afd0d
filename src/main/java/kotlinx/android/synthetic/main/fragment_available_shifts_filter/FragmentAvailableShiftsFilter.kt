/*
 * Stands in for the Kotlin Android Extensions synthetics (removed from Kotlin) of
 * fragment_available_shifts_filter: the views AvailableShiftsFilterFragment reaches through itself.
 */
package kotlinx.android.synthetic.main.fragment_available_shifts_filter

import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.selleria.worktracker.R

val Fragment.favourites_dropdown: Spinner get() = requireView().findViewById(R.id.favourites_dropdown)
val Fragment.date_from_button: TextView get() = requireView().findViewById(R.id.date_from_button)
val Fragment.date_to_button: TextView get() = requireView().findViewById(R.id.date_to_button)
