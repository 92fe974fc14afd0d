package com.selleria.worktracker.di

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.selleria.worktracker.feature.timesheet.domain.DeleteTimesheetUseCase
import com.selleria.worktracker.feature.timesheet.source.TimesheetDataSource
import com.selleria.worktracker.io.db.dao.ComplianceDao
import com.selleria.worktracker.io.db.dao.ComplianceRequirementDao
import com.selleria.worktracker.io.db.prefs.AuthPrefs
import com.selleria.worktracker.io.db.prefs.FcmPrefs
import com.selleria.worktracker.io.db.prefs.GlobalPrefs
import com.selleria.worktracker.io.db.room.RoomDB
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
import com.selleria.worktracker.io.interactor.FetchShiftCreateDateInteractor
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
import com.selleria.worktracker.io.retrofit.RefreshProcessor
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
import com.selleria.worktracker.ui.availableshifts.AvailableShiftsPresenter
import com.selleria.worktracker.ui.common.BaseViewModel
import com.selleria.worktracker.ui.common.UploadTimesheetPartViewModelImpl
import com.selleria.worktracker.ui.compliance.viewmodel.ComplianceApproveViewModel
import com.selleria.worktracker.ui.compliance.viewmodel.ComplianceViewModel
import com.selleria.worktracker.ui.compliance.viewmodel.PickAttachmentViewModel
import com.selleria.worktracker.ui.dashboard.DashboardViewModel
import com.selleria.worktracker.ui.events.EventListPresenter
import com.selleria.worktracker.ui.events.detail.EventDetailViewModel
import com.selleria.worktracker.ui.login.LoginPresenter
import com.selleria.worktracker.ui.menu.MenuViewModel
import com.selleria.worktracker.ui.pages.PagesPresenter
import com.selleria.worktracker.ui.settings.viewmodel.CreateFavoriteViewModel
import com.selleria.worktracker.ui.settings.viewmodel.FavouritesViewModel
import com.selleria.worktracker.ui.shifts.CreateShiftViewModel
import com.selleria.worktracker.ui.shifts.ShiftListViewModel
import com.selleria.worktracker.ui.timesheet.FilledTimesheetMapper
import com.selleria.worktracker.ui.timesheet.presenter.FillTimesheetViewModel
import com.selleria.worktracker.utils.DistanceUtils
import com.selleria.worktracker.utils.bitmap.AnalyzeBitmap

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import org.koin.androidx.viewmodel.dsl.setIsViewModel
import org.koin.core.module.Module

internal class AppModuleAppModuleClosure(private val context: Context) : Function1<Module, Unit> {
    override fun invoke(it: Module) {
        it.apply {
            factory<FirebaseAnalytics>(null, definition = AppModuleAppModuleClosure1x1(context))
        }

        it.apply {
            factory<FirebaseCrashlytics>(null, definition = AppModuleAppModuleClosure1x2)
        }

        it.apply {
            factory<Resources>(null, definition = AppModuleAppModuleClosure1x3(context))
        }

        it.apply {
            factory<DashboardViewModel>(null, definition = AppModuleAppModuleClosure1x4).setIsViewModel()
        }

        it.apply {
            factory<MenuViewModel>(null, definition = AppModuleAppModuleClosure1x5).setIsViewModel()
        }

        it.apply {
            factory<PickAttachmentViewModel>(null, definition = AppModuleAppModuleClosure1x6).setIsViewModel()
        }

        it.apply {
            factory<FavouritesViewModel>(null, definition = AppModuleAppModuleClosure1x7).setIsViewModel()
        }

        it.apply {
            factory<ComplianceApproveViewModel>(null, definition = AppModuleAppModuleClosure1x8).setIsViewModel()
        }

        it.apply {
            factory<LoginPresenter>(null, definition = AppModuleAppModuleClosure1x9)
        }

        it.apply {
            factory<EventListPresenter>(null, definition = AppModuleAppModuleClosure1x10)
        }

        it.apply {
            factory<EventDetailViewModel>(null, definition = AppModuleAppModuleClosure1x11).setIsViewModel()
        }

        it.apply {
            factory<UploadTimesheetPartViewModelImpl>(null, definition = AppModuleAppModuleClosure1x12)
        }

        it.apply {
            factory<ShiftListViewModel>(null, definition = AppModuleAppModuleClosure1x13).setIsViewModel()
        }

        it.apply {
            factory<CreateShiftViewModel>(null, definition = AppModuleAppModuleClosure1x14).setIsViewModel()
        }

        it.apply {
            factory<AvailableShiftsPresenter>(null, definition = AppModuleAppModuleClosure1x15)
        }

        it.apply {
            factory<PagesPresenter>(null, definition = AppModuleAppModuleClosure1x16)
        }

        it.apply {
            factory<FillTimesheetViewModel>(null, definition = AppModuleAppModuleClosure1x17).setIsViewModel()
        }

        it.apply {
            factory<BaseViewModel>(null, definition = AppModuleAppModuleClosure1x18).setIsViewModel()
        }

        it.apply {
            factory<ComplianceViewModel>(null, definition = AppModuleAppModuleClosure1x19).setIsViewModel()
        }

        it.apply {
            factory<CreateFavoriteViewModel>(null, definition = AppModuleAppModuleClosure1x20).setIsViewModel()
        }

        it.apply {
            single<UploadFilledTimesheetsInteractor>(null, definition = AppModuleAppModuleClosure1x21)
        }

        it.apply {
            single<LoginInteractor>(null, definition = AppModuleAppModuleClosure1x22)
        }

        it.apply {
            single<FetchAvailabilityInteractor>(null, definition = AppModuleAppModuleClosure1x23)
        }

        it.apply {
            single<FetchNotificationsInteractor>(null, definition = AppModuleAppModuleClosure1x24)
        }

        it.apply {
            single<LoadSubstatusInteractor>(null, definition = AppModuleAppModuleClosure1x25)
        }

        it.apply {
            single<FetchEventsInteractor>(null, definition = AppModuleAppModuleClosure1x26)
        }

        it.apply {
            single<FetchEventInteractor>(null, definition = AppModuleAppModuleClosure1x27)
        }

        it.apply {
            single<FetchEventsMyInteractor>(null, definition = AppModuleAppModuleClosure1x28)
        }

        it.apply {
            single<FetchEventMyInteractor>(null, definition = AppModuleAppModuleClosure1x29)
        }

        it.apply {
            single<SyncAllEventsMyInteractor>(null, definition = AppModuleAppModuleClosure1x30)
        }

        it.apply {
            single<SyncAllEventsInteractor>(null, definition = AppModuleAppModuleClosure1x31)
        }

        it.apply {
            single<LoadAvailabilityInteractor>(null, definition = AppModuleAppModuleClosure1x32)
        }

        it.apply {
            single<LoadEventMyAllDataInteractor>(null, definition = AppModuleAppModuleClosure1x33)
        }

        it.apply {
            single<LoadEventAllDataInteractor>(null, definition = AppModuleAppModuleClosure1x34)
        }

        it.apply {
            single<LoadNotificationsInteractor>(null, definition = AppModuleAppModuleClosure1x35)
        }

        it.apply {
            single<GetAllEventsAllDataInteractor>(null, definition = AppModuleAppModuleClosure1x36)
        }

        it.apply {
            single<GetAllShiftsInteractor>(null, definition = AppModuleAppModuleClosure1x37)
        }

        it.apply {
            single<GetNotificationsInteractor>(null, definition = AppModuleAppModuleClosure1x38)
        }

        it.apply {
            single<FetchProfileInteractor>(null, definition = AppModuleAppModuleClosure1x39)
        }

        it.apply {
            single<FetchRolesInteractor>(null, definition = AppModuleAppModuleClosure1x40)
        }

        it.apply {
            single<FetchShiftCreateDateInteractor>(null, definition = AppModuleAppModuleClosure1x41)
        }

        it.apply {
            single<GetRolesInteractor>(null, definition = AppModuleAppModuleClosure1x42)
        }

        it.apply {
            single<CreateShiftInteractor>(null, definition = AppModuleAppModuleClosure1x43)
        }

        it.apply {
            single<AssignFromCreateShiftInteractor>(null, definition = AppModuleAppModuleClosure1x44)
        }

        it.apply {
            single<FetchCreateShiftsInteractor>(null, definition = AppModuleAppModuleClosure1x45)
        }

        it.apply {
            single<RawResponseInteractor>(null, definition = AppModuleAppModuleClosure1x46)
        }

        it.apply {
            single<UpdateAvailabilityInteractor>(null, definition = AppModuleAppModuleClosure1x47)
        }

        it.apply {
            single<PutTimesheetStatusInteractor>(null, definition = AppModuleAppModuleClosure1x48)
        }

        it.apply {
            single<UpdateLocationInteractor>(null, definition = AppModuleAppModuleClosure1x49)
        }

        it.apply {
            single<PutNotificationStatusInteractor>(null, definition = AppModuleAppModuleClosure1x50)
        }

        it.apply {
            single<SendNotificationReceivedInteractor>(null, definition = AppModuleAppModuleClosure1x51)
        }

        it.apply {
            single<LogoutInteractor>(null, definition = AppModuleAppModuleClosure1x52)
        }

        it.apply {
            single<FetchOrganizationsInteractor>(null, definition = AppModuleAppModuleClosure1x53)
        }

        it.apply {
            single<FetchSubLocationInteractor>(null, definition = AppModuleAppModuleClosure1x54)
        }

        it.apply {
            single<FetchPagesInteractor>(null, definition = AppModuleAppModuleClosure1x55)
        }

        it.apply {
            single<LoadCachedPagesInteractor>(null, definition = AppModuleAppModuleClosure1x56)
        }

        it.apply {
            single<FetchPageDetailInteractor>(null, definition = AppModuleAppModuleClosure1x57)
        }

        it.apply {
            single<PostFillTimesheetInteractor>(null, definition = AppModuleAppModuleClosure1x58)
        }

        it.apply {
            single<LoadTimesheetDistanceInteractor>(null, definition = AppModuleAppModuleClosure1x59)
        }

        it.apply {
            single<FetchAppVersionsInteractor>(null, definition = AppModuleAppModuleClosure1x60)
        }

        it.apply {
            single<ComplianceDataSource>(null, definition = AppModuleAppModuleClosure1x61)
        }

        it.apply {
            single<FavouritesDataSource>(null, definition = AppModuleAppModuleClosure1x62)
        }

        it.apply {
            single<LocalTakeSelfieDataSource>(null, definition = AppModuleAppModuleClosure1x63)
        }

        it.apply {
            single<TimesheetDataSource>(null, definition = AppModuleAppModuleClosure1x64)
        }

        it.apply {
            factory<ContentResolver>(null, definition = AppModuleAppModuleClosure1x65)
        }

        it.apply {
            factory<DeleteTimesheetUseCase>(null, definition = AppModuleAppModuleClosure1x66)
        }

        it.apply {
            factory<ShouldShowNewAppVersionDialogUseCase>(null, definition = AppModuleAppModuleClosure1x67)
        }

        it.apply {
            factory<ObserveComplianceUseCase>(null, definition = AppModuleAppModuleClosure1x68)
        }

        it.apply {
            factory<RefreshComplianceUseCase>(null, definition = AppModuleAppModuleClosure1x69)
        }

        it.apply {
            factory<SendComplianceAttachmentUseCase>(null, definition = AppModuleAppModuleClosure1x70)
        }

        it.apply {
            factory<ApproveComplianceUseCase>(null, definition = AppModuleAppModuleClosure1x71)
        }

        it.apply {
            factory<GetFavouritesUseCase>(null, definition = AppModuleAppModuleClosure1x72)
        }

        it.apply {
            factory<CreateFavouriteInteractor>(null, definition = AppModuleAppModuleClosure1x73)
        }

        it.apply {
            factory<ObserveFavouritesInteractor>(null, definition = AppModuleAppModuleClosure1x74)
        }

        it.apply {
            factory<FetchFavouritesInteractor>(null, definition = AppModuleAppModuleClosure1x75)
        }

        it.apply {
            factory<AddFavouriteUseCase>(null, definition = AppModuleAppModuleClosure1x76)
        }

        it.apply {
            factory<RemoveFavouriteUseCase>(null, definition = AppModuleAppModuleClosure1x77)
        }

        it.apply {
            single<ComplianceDao>(null, definition = AppModuleAppModuleClosure1x78)
        }

        it.apply {
            single<ComplianceRequirementDao>(null, definition = AppModuleAppModuleClosure1x79)
        }

        it.apply {
            single<AvailabilityMapper>(null, definition = AppModuleAppModuleClosure1x80)
        }

        it.apply {
            single<EventMapper>(null, definition = AppModuleAppModuleClosure1x81)
        }

        it.apply {
            single<ShiftMapper>(null, definition = AppModuleAppModuleClosure1x82)
        }

        it.apply {
            single<TimesheetMapper>(null, definition = AppModuleAppModuleClosure1x83)
        }

        it.apply {
            single<OrganizationMapper>(null, definition = AppModuleAppModuleClosure1x84)
        }

        it.apply {
            single<FavouritesMapper>(null, definition = AppModuleAppModuleClosure1x85)
        }

        it.apply {
            single<OrgLocationMapper>(null, definition = AppModuleAppModuleClosure1x86)
        }

        it.apply {
            single<RoleMapper>(null, definition = AppModuleAppModuleClosure1x87)
        }

        it.apply {
            single<NotificationMapper>(null, definition = AppModuleAppModuleClosure1x88)
        }

        it.apply {
            single<SubstatusMapper>(null, definition = AppModuleAppModuleClosure1x89)
        }

        it.apply {
            single<FilledTimesheetMapper>(null, definition = AppModuleAppModuleClosure1x90)
        }

        it.apply {
            single<DistanceUtils>(null, definition = AppModuleAppModuleClosure1x91)
        }

        it.apply {
            single<Gson>(null, definition = AppModuleAppModuleClosure1x92)
        }

        it.apply {
            single<UserAgentInterceptor>(null, definition = AppModuleAppModuleClosure1x93)
        }

        it.apply {
            single<AuthInterceptor>(null, definition = AppModuleAppModuleClosure1x94)
        }

        it.apply {
            single<CacheInterceptor>(null, definition = AppModuleAppModuleClosure1x95)
        }

        it.apply {
            single<LogInterceptor>(null, definition = AppModuleAppModuleClosure1x96)
        }

        it.apply {
            single<HttpLoggingInterceptor>(null, definition = AppModuleAppModuleClosure1x97)
        }

        it.apply {
            single<OkHttpClient>(null, definition = AppModuleAppModuleClosure1x98)
        }

        it.apply {
            single<Api>(null, definition = AppModuleAppModuleClosure1x99)
        }

        it.apply {
            single<RoomDB>(null, definition = AppModuleAppModuleClosure1x100(context))
        }

        it.apply {
            factory<RefreshProcessor>(null, definition = AppModuleAppModuleClosure1x101)
        }

        it.apply {
            single<AuthPrefs>(null, definition = AppModuleAppModuleClosure1x102(context))
        }

        it.apply {
            single<FcmPrefs>(null, definition = AppModuleAppModuleClosure1x103(context))
        }

        it.apply {
            single<GlobalPrefs>(null, definition = AppModuleAppModuleClosure1x104(context))
        }

        it.apply {
            single<AnalyzeBitmap>(null, definition = AppModuleAppModuleClosure1x105)
        }
    }
}
