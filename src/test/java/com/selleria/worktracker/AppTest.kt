package com.selleria.worktracker

import android.os.Looper
import backend.BackendStandIn
import com.selleria.worktracker.io.db.prefs.AuthPrefs
import com.selleria.worktracker.io.interactor.FetchProfileInteractor
import com.selleria.worktracker.io.interactor.LoginInteractor
import com.selleria.worktracker.io.retrofit.Api
import io.reactivex.Single
import org.junit.After
import org.junit.Before
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app as Robolectric starts it from the manifest (WorkTrackerApp and its Koin graph), pointed at
 * the backend stand-in through worktracker.api.url before the graph builds its Api.
 */
abstract class AppTest {
    protected val context = RuntimeEnvironment.getApplication()
    protected lateinit var backend: BackendStandIn
    protected val api: Api get() = get()
    protected val authPrefs: AuthPrefs get() = get()

    protected inline fun <reified T : Any> get(): T = KoinContextHandler.get().get()

    @Before
    fun startBackend() {
        backend = BackendStandIn.start(0)
        System.setProperty("worktracker.api.url", backend.baseUrl())
    }

    @After
    fun stopApp() {
        stopKoin()
        backend.stop()
        System.clearProperty("worktracker.api.url")
    }

    /** Logs the seed's worker in and stores the profile, as the login and dashboard screens do. */
    protected fun loginWorker() {
        get<LoginInteractor>().single(LoginInteractor.Params("worker", "secret")).await()
        get<FetchProfileInteractor>().single(FetchProfileInteractor.Params("")).await()
    }

    /** Runs the main looper until [condition] holds while background threads (Room, OkHttp) work. */
    protected fun waitFor(timeoutMs: Long = 5000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "Timed out waiting" }
            Thread.sleep(20)
        }
    }

    /** The value of a Single that delivers on the main thread. */
    protected fun <T : Any> Single<T>.await(): T {
        var value: T? = null
        val disposable = subscribe { it -> value = it }
        waitFor { value != null }
        disposable.dispose()
        return value!!
    }
}
