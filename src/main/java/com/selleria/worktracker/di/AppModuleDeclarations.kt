/*
 * Fills a Koin Module with the app's definitions. Every entry pairs a type with a definition
 * object that resolves its own dependencies from the scope when an instance is requested; the
 * Context given to the constructor goes only to the Resources definition. Entries declared with
 * factory build a new instance on each get, entries declared with single build one instance on
 * first get and reuse it, and entries marked setIsViewModel are served through Android's ViewModel
 * machinery. Dependencies are looked up only when an instance is made, so registration order here
 * is not significant. A type no loaded module declares surfaces as a Koin exception at that get,
 * not at startup.
 */
package com.selleria.worktracker.di

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.selleria.worktracker.feature.timesheet.domain.DeleteTimesheetUseCase
import com.selleria.worktracker.feature.timesheet.source.TimesheetDataSource
import com.selleria.worktracker.io.db.dao.ComplianceDao
import com.selleria.worktracker.io.db.dao.ComplianceRequirementDao
import com.selleria.worktracker.io.interactor.AssignFromCreateShiftInteractor
import com.selleria.worktracker.io.interactor.CreateFavouriteInteractor
import com.selleria.worktracker.io.interactor.CreateShiftInteractor
import com.selleria.worktracker.io.interactor.FetchAppVersionsInteractor
import com.selleria.worktracker.io.interactor.FetchAvailabilityInteractor
import com.selleria.worktracker.io.interactor.FetchCreateShiftsInteractor
import com.selleria.worktracker.io.interactor.FetchEventInteractor
import com.selleria.worktracker.io.interactor.FetchEventMyInteractor
import com.selleria.worktracker.io.interactor.FetchEventsInteractor
import com.selleria.worktracker.io.interactor.FetchEventsMyInteractor
import com.selleria.worktracker.io.interactor.FetchNotificationsInteractor
import com.selleria.worktracker.io.interactor.FetchOrganizationsInteractor
import com.selleria.worktracker.io.interactor.FetchPageDetailInteractor
import com.selleria.worktracker.io.interactor.FetchPagesInteractor
import com.selleria.worktracker.io.interactor.FetchProfileInteractor
import com.selleria.worktracker.io.interactor.FetchRolesInteractor
import com.selleria.worktracker.io.interactor.FetchShiftCreateDataInteractor
import com.selleria.worktracker.io.interactor.FetchSubLocationInteractor
import com.selleria.worktracker.io.interactor.GetAllEventsAllDataInteractor
import com.selleria.worktracker.io.interactor.GetAllShiftsInteractor
import com.selleria.worktracker.io.interactor.GetNotificationsInteractor
import com.selleria.worktracker.io.interactor.GetRolesInteractor
import com.selleria.worktracker.io.interactor.LoadAvailabilityInteractor
import com.selleria.worktracker.io.interactor.LoadCachedPagesInteractor
import com.selleria.worktracker.io.interactor.LoadEventAllDataInteractor
import com.selleria.worktracker.io.interactor.LoadEventMyAllDataInteractor
import com.selleria.worktracker.io.interactor.LoadNotificationsInteractor
import com.selleria.worktracker.io.interactor.LoadSubstatusInteractor
import com.selleria.worktracker.io.interactor.LoadTimesheetDistanceInteractor
import com.selleria.worktracker.io.interactor.LoginInteractor
import com.selleria.worktracker.io.interactor.LogoutInteractor
import com.selleria.worktracker.io.interactor.PostFillTimesheetInteractor
import com.selleria.worktracker.io.interactor.PutNotificationStatusInteractor
import com.selleria.worktracker.io.interactor.PutTimesheetStatusInteractor
import com.selleria.worktracker.io.interactor.RawResponseInteractor
import com.selleria.worktracker.io.interactor.SendNotificationReceivedInteractor
import com.selleria.worktracker.io.interactor.SyncAllEventsInteractor
import com.selleria.worktracker.io.interactor.SyncAllEventsMyInteractor
import com.selleria.worktracker.io.interactor.UpdateAvailabilityInteractor
import com.selleria.worktracker.io.interactor.UpdateLocationInteractor
import com.selleria.worktracker.io.interactor.UploadFilledTimesheetsInteractor
import com.selleria.worktracker.io.mapper.AvailabilityMapper
import com.selleria.worktracker.io.mapper.EventMapper
import com.selleria.worktracker.io.mapper.FavouritesMapper
import com.selleria.worktracker.io.mapper.NotificationMapper
import com.selleria.worktracker.io.mapper.OrgLocationMapper
import com.selleria.worktracker.io.mapper.OrganizationMapper
import com.selleria.worktracker.io.mapper.RoleMapper
import com.selleria.worktracker.io.mapper.ShiftMapper
import com.selleria.worktracker.io.mapper.SubstatusMapper
import com.selleria.worktracker.io.mapper.TimesheetMapper
import com.selleria.worktracker.io.retrofit.Api
import com.selleria.worktracker.io.retrofit.interceptor.AuthInterceptor
import com.selleria.worktracker.io.retrofit.interceptor.CacheInterceptor
import com.selleria.worktracker.io.retrofit.interceptor.LogInterceptor
import com.selleria.worktracker.io.retrofit.interceptor.UserAgentInterceptor
import com.selleria.worktracker.io.source.ComplianceDataSource
import com.selleria.worktracker.io.source.FavouritesDataSource
import com.selleria.worktracker.io.source.LocalTakeSelfieDataSource
import com.selleria.worktracker.io.usecase.AddFavouriteUseCase
import com.selleria.worktracker.io.usecase.ApproveComplianceUseCase
import com.selleria.worktracker.io.usecase.FetchFavouritesInteractor
import com.selleria.worktracker.io.usecase.GetFavouritesUseCase
import com.selleria.worktracker.io.usecase.ObserveComplianceUseCase
import com.selleria.worktracker.io.usecase.ObserveFavouritesInteractor
import com.selleria.worktracker.io.usecase.RefreshComplianceUseCase
import com.selleria.worktracker.io.usecase.RemoveFavouriteUseCase
import com.selleria.worktracker.io.usecase.SendComplianceAttachmentUseCase
import com.selleria.worktracker.io.usecase.ShouldShowNewAppVersionDialogUseCase
import com.selleria.worktracker.ui.common.BaseViewModel
import com.selleria.worktracker.ui.compliance.viewmodel.ComplianceApproveViewModel
import com.selleria.worktracker.ui.compliance.viewmodel.ComplianceViewModel
import com.selleria.worktracker.ui.compliance.viewmodel.PickAttachmentViewModel
import com.selleria.worktracker.ui.dashboard.DashboardViewModel
import com.selleria.worktracker.ui.login.LoginPresenter
import com.selleria.worktracker.ui.menu.MenuViewModel
import com.selleria.worktracker.ui.settings.viewmodel.CreateFavoriteViewModel
import com.selleria.worktracker.ui.settings.viewmodel.FavouritesViewModel
import com.selleria.worktracker.ui.timesheet.FilledTimesheetMapper
import com.selleria.worktracker.ui.timesheet.presenter.FillTimesheetViewModel
import com.selleria.worktracker.utils.DistanceUtils

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import org.koin.androidx.viewmodel.dsl.setIsViewModel
import org.koin.core.module.Module

/**
 * Implements Function1 so it can be invoked with the Module built by Koin's module DSL. In
 * WorkTrackerApp the held context is the application object.
 */
internal class AppModuleDeclarations(private val context: Context) : Function1<Module, Unit> {
    /**
     * Each it.apply block adds exactly one definition to the receiving module. The null first
     * argument means no qualifier, matching the get<T>(null, null) calls inside the definitions.
     * Removing a block makes every get of that type throw, whether direct or through another
     * definition, unless another loaded module declares the same type.
     */
    override fun invoke(it: Module) {
        it.apply {
            // Registered as factory, so FirebaseCrashlyticsDefinition runs on every get, and each
            // caller receives whatever that call returns rather than an instance Koin holds.
            factory<FirebaseCrashlytics>(null, definition = FirebaseCrashlyticsDefinition)
        }

        it.apply {
            // AppModuleResourcesFactory is constructed once, here, around the constructor's
            // context. As a factory definition it is still invoked again for every Resources
            // lookup.
            factory<Resources>(null, definition = AppModuleResourcesFactory(context))
        }

        it.apply {
            // setIsViewModel flags the definition so Koin's Android ViewModel lookups accept it.
            // Those lookups create the object through the owner's ViewModelProvider, so one
            // instance outlives configuration changes of that owner, while a plain get of this
            // factory builds a new one each time.
            factory<DashboardViewModel>(null, definition = DashboardViewModelFactory).setIsViewModel()
        }

        it.apply {
            factory<MenuViewModel>(null, definition = MenuViewModelFactory).setIsViewModel()
        }

        it.apply {
            factory<PickAttachmentViewModel>(null, definition = PickAttachmentViewModelFactory).setIsViewModel()
        }

        it.apply {
            factory<FavouritesViewModel>(null, definition = FavouritesViewModelDefinition).setIsViewModel()
        }

        it.apply {
            factory<ComplianceApproveViewModel>(null, definition = ComplianceApproveViewModelDefinition).setIsViewModel()
        }

        it.apply {
            // LoginPresenter is a plain factory without the ViewModel flag, so every injection
            // gets a fresh presenter with no ViewModel lifetime. Each presenter nevertheless
            // receives the same LoginInteractor, because that type is registered as a single
            // below.
            factory<LoginPresenter>(null, definition = LoginPresenterDefinition)
        }

        it.apply {
            factory<FillTimesheetViewModel>(null, definition = FillTimesheetViewModelDefinition).setIsViewModel()
        }

        it.apply {
            // Registered under the base type itself, so a lookup for BaseViewModel gets what
            // BaseViewModelDefinition builds. The subclasses above are found only by their own
            // declared types, since Koin matches the class given to factory.
            factory<BaseViewModel>(null, definition = BaseViewModelDefinition).setIsViewModel()
        }

        it.apply {
            factory<ComplianceViewModel>(null, definition = ComplianceViewModelDefinition).setIsViewModel()
        }

        it.apply {
            factory<CreateFavoriteViewModel>(null, definition = CreateFavoriteViewModelDefinition).setIsViewModel()
        }

        it.apply {
            // Singles start here. Koin calls the definition on the first get only, then hands the
            // same instance to every later caller for as long as the container lives.
            single<UploadFilledTimesheetsInteractor>(null, definition = UploadFilledTimesheetsInteractorDefinition)
        }

        it.apply {
            single<LoginInteractor>(null, definition = LoginInteractorDefinition)
        }

        it.apply {
            single<FetchAvailabilityInteractor>(null, definition = FetchAvailabilityInteractorDefinition)
        }

        it.apply {
            single<FetchNotificationsInteractor>(null, definition = FetchNotificationsInteractorDefinition)
        }

        it.apply {
            single<LoadSubstatusInteractor>(null, definition = LoadSubstatusInteractorDefinition)
        }

        it.apply {
            single<FetchEventsInteractor>(null, definition = FetchEventsInteractorDefinition)
        }

        it.apply {
            single<FetchEventInteractor>(null, definition = FetchEventInteractorDefinition)
        }

        it.apply {
            single<FetchEventsMyInteractor>(null, definition = FetchEventsMyInteractorDefinition)
        }

        it.apply {
            single<FetchEventMyInteractor>(null, definition = FetchEventMyInteractorDefinition)
        }

        it.apply {
            single<SyncAllEventsMyInteractor>(null, definition = SyncAllEventsMyInteractorFactory)
        }

        it.apply {
            single<SyncAllEventsInteractor>(null, definition = SyncAllEventsInteractorFactory)
        }

        it.apply {
            single<LoadAvailabilityInteractor>(null, definition = LoadAvailabilityInteractorFactory)
        }

        it.apply {
            single<LoadEventMyAllDataInteractor>(null, definition = LoadEventMyAllDataInteractorFactory)
        }

        it.apply {
            single<LoadEventAllDataInteractor>(null, definition = LoadEventAllDataInteractorFactory)
        }

        it.apply {
            single<LoadNotificationsInteractor>(null, definition = LoadNotificationsInteractorFactory)
        }

        it.apply {
            single<GetAllEventsAllDataInteractor>(null, definition = GetAllEventsAllDataInteractorFactory)
        }

        it.apply {
            single<GetAllShiftsInteractor>(null, definition = GetAllShiftsInteractorFactory)
        }

        it.apply {
            single<GetNotificationsInteractor>(null, definition = GetNotificationsInteractorFactory)
        }

        it.apply {
            single<FetchProfileInteractor>(null, definition = FetchProfileInteractorFactory)
        }

        it.apply {
            single<FetchRolesInteractor>(null, definition = FetchRolesInteractorFactory)
        }

        it.apply {
            // FetchShiftCreateDataInteractorFactory builds a new interactor per invocation, but
            // single means Koin invokes it once. Its first get also resolves Api, which in turn
            // builds Gson and the OkHttpClient if nothing requested them earlier.
            single<FetchShiftCreateDataInteractor>(null, definition = FetchShiftCreateDataInteractorFactory)
        }

        it.apply {
            single<GetRolesInteractor>(null, definition = GetRolesInteractorFactory)
        }

        it.apply {
            single<CreateShiftInteractor>(null, definition = CreateShiftInteractorFactory)
        }

        it.apply {
            single<AssignFromCreateShiftInteractor>(null, definition = AssignFromCreateShiftInteractorFactory)
        }

        it.apply {
            single<FetchCreateShiftsInteractor>(null, definition = FetchCreateShiftsInteractorFactory)
        }

        it.apply {
            single<RawResponseInteractor>(null, definition = RawResponseInteractorFactory)
        }

        it.apply {
            single<UpdateAvailabilityInteractor>(null, definition = UpdateAvailabilityInteractorFactory)
        }

        it.apply {
            single<PutTimesheetStatusInteractor>(null, definition = PutTimesheetStatusInteractorFactory)
        }

        it.apply {
            single<UpdateLocationInteractor>(null, definition = UpdateLocationInteractorFactory)
        }

        it.apply {
            single<PutNotificationStatusInteractor>(null, definition = PutNotificationStatusInteractorFactory)
        }

        it.apply {
            single<SendNotificationReceivedInteractor>(null, definition = SendNotificationReceivedInteractorFactory)
        }

        it.apply {
            single<LogoutInteractor>(null, definition = LogoutInteractorFactory)
        }

        it.apply {
            single<FetchOrganizationsInteractor>(null, definition = FetchOrganizationsInteractorFactory)
        }

        it.apply {
            single<FetchSubLocationInteractor>(null, definition = FetchSubLocationInteractorFactory)
        }

        it.apply {
            single<FetchPagesInteractor>(null, definition = FetchPagesInteractorFactory)
        }

        it.apply {
            single<LoadCachedPagesInteractor>(null, definition = LoadCachedPagesInteractorFactory)
        }

        it.apply {
            single<FetchPageDetailInteractor>(null, definition = FetchPageDetailInteractorFactory)
        }

        it.apply {
            single<PostFillTimesheetInteractor>(null, definition = PostFillTimesheetInteractorFactory)
        }

        it.apply {
            single<LoadTimesheetDistanceInteractor>(null, definition = LoadTimesheetDistanceInteractorFactory)
        }

        it.apply {
            single<FetchAppVersionsInteractor>(null, definition = FetchAppVersionsInteractorFactory)
        }

        it.apply {
            // The data sources are singles, so any state they keep is shared by every interactor,
            // use case and ViewModel that resolves them.
            single<ComplianceDataSource>(null, definition = ComplianceDataSourceFactory)
        }

        it.apply {
            single<FavouritesDataSource>(null, definition = FavouritesDataSourceFactory)
        }

        it.apply {
            single<LocalTakeSelfieDataSource>(null, definition = LocalTakeSelfieDataSourceFactory)
        }

        it.apply {
            single<TimesheetDataSource>(null, definition = TimesheetDataSourceFactory)
        }

        it.apply {
            // ContentResolverFactory runs on each get, and nothing here stores the resolver it
            // returns.
            factory<ContentResolver>(null, definition = ContentResolverFactory)
        }

        it.apply {
            // The use cases and favourite interactors that follow are factories. Every get builds
            // a new object, yet any single that object resolves internally is still the shared
            // instance.
            factory<DeleteTimesheetUseCase>(null, definition = DeleteTimesheetUseCaseFactory)
        }

        it.apply {
            factory<ShouldShowNewAppVersionDialogUseCase>(null, definition = ShouldShowNewAppVersionDialogUseCaseFactory)
        }

        it.apply {
            factory<ObserveComplianceUseCase>(null, definition = ObserveComplianceUseCaseFactory)
        }

        it.apply {
            factory<RefreshComplianceUseCase>(null, definition = RefreshComplianceUseCaseFactory)
        }

        it.apply {
            factory<SendComplianceAttachmentUseCase>(null, definition = SendComplianceAttachmentUseCaseDefinition)
        }

        it.apply {
            factory<ApproveComplianceUseCase>(null, definition = ApproveComplianceUseCaseDefinition)
        }

        it.apply {
            factory<GetFavouritesUseCase>(null, definition = GetFavouritesUseCaseDefinition)
        }

        it.apply {
            // Unlike the interactors declared with single above, these three favourite interactors
            // are factories, so two callers never share one instance.
            factory<CreateFavouriteInteractor>(null, definition = CreateFavouriteInteractorDefinition)
        }

        it.apply {
            factory<ObserveFavouritesInteractor>(null, definition = ObserveFavouritesInteractorDefinition)
        }

        it.apply {
            factory<FetchFavouritesInteractor>(null, definition = FetchFavouritesInteractorDefinition)
        }

        it.apply {
            factory<AddFavouriteUseCase>(null, definition = AddFavouriteUseCaseDefinition)
        }

        it.apply {
            factory<RemoveFavouriteUseCase>(null, definition = RemoveFavouriteUseCaseDefinition)
        }

        it.apply {
            // The compliance DAOs are singles, so Koin keeps one instance of each once it is first
            // requested.
            single<ComplianceDao>(null, definition = ComplianceDaoDefinition)
        }

        it.apply {
            single<ComplianceRequirementDao>(null, definition = ComplianceRequirementDaoDefinition)
        }

        it.apply {
            // Mappers are singles. FavouritesMapperDefinition, for example, resolves RoomDB once,
            // on the mapper's first get, and that mapper is reused afterwards.
            // NotificationMapperDefinition needs nothing from the scope.
            single<AvailabilityMapper>(null, definition = AvailabilityMapperDefinition)
        }

        it.apply {
            single<EventMapper>(null, definition = EventMapperDefinition)
        }

        it.apply {
            single<ShiftMapper>(null, definition = ShiftMapperDefinition)
        }

        it.apply {
            single<TimesheetMapper>(null, definition = TimesheetMapperDefinition)
        }

        it.apply {
            single<OrganizationMapper>(null, definition = OrganizationMapperDefinition)
        }

        it.apply {
            single<FavouritesMapper>(null, definition = FavouritesMapperDefinition)
        }

        it.apply {
            single<OrgLocationMapper>(null, definition = OrgLocationMapperDefinition)
        }

        it.apply {
            single<RoleMapper>(null, definition = RoleMapperDefinition)
        }

        it.apply {
            single<NotificationMapper>(null, definition = NotificationMapperDefinition)
        }

        it.apply {
            single<SubstatusMapper>(null, definition = SubstatusMapperDefinition)
        }

        it.apply {
            // FilledTimesheetMapper and DistanceUtils, registered next, both resolve the unnamed
            // AuthPrefs when first built, so that first get throws if no loaded module supplies
            // it.
            single<FilledTimesheetMapper>(null, definition = FilledTimesheetMapperDefinition)
        }

        it.apply {
            single<DistanceUtils>(null, definition = DistanceUtilsDefinition)
        }

        it.apply {
            // This one lenient Gson feeds ApiDefinition's converter, so changing its settings
            // changes how every Api JSON body is parsed, along with any other class resolving
            // Gson.
            single<Gson>(null, definition = GsonDefinition)
        }

        it.apply {
            // Registration order here has no effect on interceptor order. OkHttpClientDefinition
            // fixes that order by the sequence of its addInterceptor calls, so any reordering
            // belongs there.
            single<UserAgentInterceptor>(null, definition = UserAgentInterceptorDefinition)
        }

        it.apply {
            // AuthInterceptor receives the AuthPrefs instance resolved when it is first built. As
            // a single it is never rebuilt, so the shared client runs that same interceptor object
            // for every request.
            single<AuthInterceptor>(null, definition = AuthInterceptorDefinition)
        }

        it.apply {
            single<CacheInterceptor>(null, definition = CacheInterceptorDefinition)
        }

        it.apply {
            single<LogInterceptor>(null, definition = LogInterceptorDefinition)
        }

        it.apply {
            // As a single, the logging level is shared state: a setLevel call on the resolved
            // instance at runtime would change logging for every request of the shared client.
            single<HttpLoggingInterceptor>(null, definition = HttpLoggingInterceptorDefinition)
        }

        it.apply {
            // One OkHttpClient is shared, so its connection pool, disk cache and interceptor chain
            // are common to all Api calls. Its first get pulls the Context registered by
            // androidContext in WorkTrackerApp, together with the five interceptors.
            single<OkHttpClient>(null, definition = OkHttpClientDefinition)
        }

        it.apply {
            // Api is a single over that client. Its base URL is read from the worktracker.api.url
            // system property once, on first get, so setting the property afterwards has no effect
            // while this container lives.
            single<Api>(null, definition = ApiDefinition)
        }
    }
}
