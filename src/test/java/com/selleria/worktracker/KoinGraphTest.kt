/*
 * Builds every root-scope definition of the Koin graph that the manifest's Application starts
 * under Robolectric, and fails on any definition that cannot be resolved.
 */
package com.selleria.worktracker

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class KoinGraphTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun everyDefinitionOfTheStartedAppResolves() {
        assertTrue(RuntimeEnvironment.getApplication() is WorkTrackerApp)
        val koin = KoinContextHandler.get()
        // _modules is Koin's internal set of loaded modules, and flattening their root scopes
        // lists each registered definition once per module.
        val definitions = koin._modules.flatMap { it.rootScope.definitions }
        // 14 in AppModule, 91 in the closure, 8 in the introduction module, each type once
        assertEquals(definitions.size, definitions.map { it.primaryType }.toSet().size)
        // The lower bound catches a graph that loaded fewer modules than the app's, because equal
        // sizes alone would also pass for an empty graph.
        assertTrue(definitions.size >= 113)
        // koin.get by class, with no qualifier and no parameters, builds each definition, and the
        // assertion message is the type's simple name so a failure names it.
        definitions.forEach { definition ->
            assertNotNull(definition.primaryType.simpleName, koin.get<Any>(definition.primaryType, null, null))
        }
    }
}
