package com.selleria.worktracker.io

import androidx.room.Room
import backend.BackendStandIn
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.selleria.worktracker.io.db.prefs.AuthPrefs
import com.selleria.worktracker.io.db.room.RoomDB
import com.selleria.worktracker.io.interactor.LoginInteractor
import com.selleria.worktracker.io.retrofit.Api
import com.selleria.worktracker.io.retrofit.ApiUtils
import com.selleria.worktracker.io.retrofit.interceptor.AuthInterceptor
import com.selleria.worktracker.io.retrofit.interceptor.CacheInterceptor
import com.selleria.worktracker.io.retrofit.interceptor.LogInterceptor
import com.selleria.worktracker.io.retrofit.interceptor.UserAgentInterceptor
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.After
import org.junit.Before
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Starts the backend stand-in and Koin with the network definitions of di/AppModuleAppModule1_92
 * to 1_99 (the Api pointed at the stand-in through worktracker.api.url), an in-memory RoomDB and
 * AuthPrefs; main-thread deliveries run on the delivering thread.
 */
abstract class BackendTest {
    protected val context = RuntimeEnvironment.getApplication()
    protected lateinit var backend: BackendStandIn
    protected lateinit var db: RoomDB
    protected val api: Api get() = KoinContextHandler.get().get()
    protected val authPrefs: AuthPrefs get() = KoinContextHandler.get().get()

    @Before
    fun startBackend() {
        backend = BackendStandIn.start(0)
        System.setProperty("worktracker.api.url", backend.baseUrl())
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        db = Room.inMemoryDatabaseBuilder(context, RoomDB::class.java).allowMainThreadQueries().build()
        stopKoin() // the Application's graph gives way to these definitions
        startKoin {
            androidContext(context)
            modules(module {
                single { db }
                single { AuthPrefs(context) }
                single<Gson> { GsonBuilder().setLenient().create() }
                single { UserAgentInterceptor(ApiUtils.getUserAgent()) }
                single { AuthInterceptor(get()) }
                single { CacheInterceptor() }
                single { LogInterceptor() }
                single { HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE) }
                single {
                    OkHttpClient.Builder().cache(CacheInterceptor.getCache(get())).addInterceptor(get<UserAgentInterceptor>())
                        .addInterceptor(get<AuthInterceptor>()).addInterceptor(get<CacheInterceptor>()).addInterceptor(get<LogInterceptor>())
                        .addNetworkInterceptor(get<HttpLoggingInterceptor>()).build()
                }
                single {
                    Retrofit.Builder().addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create(get()))
                        .baseUrl(System.getProperty("worktracker.api.url") ?: "https://api.example/api/v2/").client(get()).build()
                        .create(Api::class.java)
                }
            })
        }
    }

    @After
    fun stopBackend() {
        stopKoin()
        RxAndroidPlugins.reset()
        db.close()
        backend.stop()
        System.clearProperty("worktracker.api.url")
    }

    protected fun login(username: String = "worker", password: String = "secret") =
        LoginInteractor(api, authPrefs).single(LoginInteractor.Params(username, password)).blockingGet()
}
