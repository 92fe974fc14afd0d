/*
 * Application subclass that starts the Koin container in onCreate. Android runs onCreate before
 * any activity, service or receiver of the process is created, so their lookups find the
 * definitions.
 */
package com.selleria.worktracker

import android.app.Application
import com.selleria.worktracker.di.AppModule
import com.selleria.worktracker.di.AppModuleDeclarations
import com.selleria.worktracker.feature.introduction.di.introductionModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.dsl.module

/** Starts Koin with the app's three modules; the screens and services resolve everything from it. */
class WorkTrackerApp : Application() {

    override fun onCreate() {
        super.onCreate()
        startKoin {
            // Registers the application as the Context definition, which OkHttpClientDefinition
            // resolves to build the client's disk cache.
            androidContext(this@WorkTrackerApp)
            modules(
                listOf(
                    AppModule.appModule(this@WorkTrackerApp),
                    module { AppModuleDeclarations(this@WorkTrackerApp).invoke(this) },
                    introductionModule
                )
            )
        }
    }
}
