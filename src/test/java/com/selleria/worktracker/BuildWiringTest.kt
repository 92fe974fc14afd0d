/*
 * Checks under Robolectric that the generated view binding inflates the shipped no-events layout
 * with its own id and string. It also checks that a library's resource id equals the id the app's
 * resource table gives for that name. The Application starts Koin when the runner creates it, so
 * tearDown stops Koin after each test.
 */
package com.selleria.worktracker

import android.view.LayoutInflater
import com.selleria.worktracker.databinding.NoEventsLayoutBinding
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BuildWiringTest {
    // the Application started Koin for this test
    @After
    fun tearDown() = stopKoin()

    @Test
    fun bindingInflatesShippedLayoutWithItsResources() {
        val context = RuntimeEnvironment.getApplication()
        val binding = NoEventsLayoutBinding.inflate(LayoutInflater.from(context))
        assertEquals(R.id.noDataLayout, binding.noDataLayout.id)
        assertEquals(context.getString(R.string.no_events_message), binding.noDataLayout.text.toString())
        // the shipped lifecycle R keeps its id, pinned in the resource table
        assertEquals(androidx.lifecycle.runtime.R.id.view_tree_lifecycle_owner, context.resources.getIdentifier("view_tree_lifecycle_owner", "id", context.packageName))
    }
}
