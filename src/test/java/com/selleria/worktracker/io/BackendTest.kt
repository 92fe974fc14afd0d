package com.selleria.worktracker.io

import androidx.room.Room
import com.selleria.worktracker.AppTest
import com.selleria.worktracker.io.interactor.LoginInteractor
import com.selleria.worktracker.io.db.room.RoomDB
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Before
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

/**
 * The app's Koin graph against the backend stand-in, with an in-memory RoomDB that the test thread
 * may query directly; main-thread deliveries run on the delivering thread.
 */
abstract class BackendTest : AppTest() {
    protected lateinit var db: RoomDB

    @Before
    fun useInMemoryDb() {
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        db = Room.inMemoryDatabaseBuilder(context, RoomDB::class.java).allowMainThreadQueries().build()
        loadKoinModules(module(override = true) { single { db } })
    }

    @After
    fun closeDb() {
        RxAndroidPlugins.reset()
        db.close()
    }

    protected fun login(username: String = "worker", password: String = "secret") =
        get<LoginInteractor>().single(LoginInteractor.Params(username, password)).blockingGet()
}
