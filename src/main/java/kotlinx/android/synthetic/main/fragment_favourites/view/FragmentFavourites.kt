/*
 * Stands in for the Kotlin Android Extensions synthetics (removed from Kotlin) of fragment_favourites,
 * .view form: the views FavouritesFragment reaches through its root view.
 */
package kotlinx.android.synthetic.main.fragment_favourites.view

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.selleria.worktracker.R

val View.recyclerView: RecyclerView get() = findViewById(R.id.recyclerView)
val View.text_empty_list: TextView get() = findViewById(R.id.text_empty_list)
val View.toolbar: Toolbar get() = findViewById(R.id.toolbar)
val View.imageButtonCreateNew: ImageButton get() = findViewById(R.id.imageButtonCreateNew)
