/*
 * Builds the app's dependency graph. A Builder collects the modules and creates SingletonCImpl.
 * From it, child components (retained-activity, activity, fragment, view, view-with-fragment,
 * ViewModel, service) are created on demand, and each keeps references to its ancestors so it can
 * reach their providers. Objects come from SwitchingProvider classes that map an integer id to one
 * construction expression. Wrapping a provider in DoubleCheck.provider memoizes its first result
 * for the life of the owning component, while unwrapped providers and private factory methods
 * build on every request. ViewModels are created by class name through a map whose keys must match
 * the activity's key set.
 */
package com.jalretia.chats.application;

import android.app.Activity;
import android.app.Service;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.jalretia.chats.common.NetworkInterceptor;
import com.jalretia.chats.components.MessageCaption;
import com.jalretia.chats.components.MessageCaption_MembersInjector;
import com.jalretia.chats.components.MessageComposer;
import com.jalretia.chats.components.MessageComposer_MembersInjector;
import com.jalretia.chats.components.chatsavatar.AvatarView;
import com.jalretia.chats.components.chatsavatar.AvatarView_MembersInjector;
import com.jalretia.chats.components.mainappbar.MainAppBar;
import com.jalretia.chats.components.mainappbar.MainAppBar_MembersInjector;
import com.jalretia.chats.components.message.attachment.MessageAttachment;
import com.jalretia.chats.components.message.attachment.MessageAttachment_MembersInjector;
import com.jalretia.chats.components.message.bubble.MessageBubble;
import com.jalretia.chats.components.message.bubble.MessageBubble_MembersInjector;
import com.jalretia.chats.components.ongoingmeeting.OngoingMeetingViewModel;
import com.jalretia.chats.components.ongoingmeeting.OngoingMeetingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalretia.chats.data.ChatsRepositoryImpl;
import com.jalretia.chats.data.NotificationRepositoryImpl;
import com.jalretia.chats.data.local.AttachmentDao;
import com.jalretia.chats.data.local.ChatsDatabase;
import com.jalretia.chats.data.local.MessageDao;
import com.jalretia.chats.data.local.PreferencesDao;
import com.jalretia.chats.data.local.RealmManager;
import com.jalretia.chats.data.local.RoomDao;
import com.jalretia.chats.data.local.UserDao;
import com.jalretia.chats.data.local.meetings.MeetingParticipantsLocalDataSource;
import com.jalretia.chats.data.local.meetings.MeetingsLocalDataSource;
import com.jalretia.chats.data.remote.call.CallApi;
import com.jalretia.chats.data.remote.call.CallRemoteDataSource;
import com.jalretia.chats.data.remote.chats.ChatsApi;
import com.jalretia.chats.data.remote.chats.ChatsRemoteDataSource;
import com.jalretia.chats.data.remote.meetings.MeetingsApi;
import com.jalretia.chats.data.remote.meetings.MeetingsRemoteDataSource;
import com.jalretia.chats.data.remote.notification.NotificationApi;
import com.jalretia.chats.data.remote.notification.NotificationRemoteDataSource;
import com.jalretia.chats.data.remote.zimbra.ZimbraDataSource;
import com.jalretia.chats.data.remote.zimbra.ZimbraRemoteDataSource;
import com.jalretia.chats.data.services.call.audio.AudioManager;
import com.jalretia.chats.data.services.call.peer.PeerService;
import com.jalretia.chats.data.services.call.rtc.RtcMediaService;
import com.jalretia.chats.data.services.call.rtc.RtcService;
import com.jalretia.chats.data.services.notifications.ChatsMessagingService;
import com.jalretia.chats.data.services.notifications.ChatsMessagingService_MembersInjector;
import com.jalretia.chats.data.services.notifications.NotificationManager;
import com.jalretia.chats.data.services.notifications.NotificationParser;
import com.jalretia.chats.data.services.notifications.NotificationService;
import com.jalretia.chats.data.services.session.SessionService;
import com.jalretia.chats.data.services.ws.WSManager;
import com.jalretia.chats.data.services.ws.WSParser;
import com.jalretia.chats.data.services.xmpp.RosterService;
import com.jalretia.chats.data.services.xmpp.XMPPConnectionProvider;
import com.jalretia.chats.data.services.xmpp.XMPPManager;
import com.jalretia.chats.data.services.xmpp.XMPPParser;
import com.jalretia.chats.di.app.AppModule;
import com.jalretia.chats.di.app.AppModule_FirebaseMessagingFactory;
import com.jalretia.chats.di.app.AppModule_GsonFactory;
import com.jalretia.chats.di.app.AppModule_NotificationServiceFactory;
import com.jalretia.chats.di.app.AppModule_SessionServiceFactory;
import com.jalretia.chats.di.app.DatabaseModule;
import com.jalretia.chats.di.app.DatabaseModule_ChatsRepositoryFactory;
import com.jalretia.chats.di.app.DatabaseModule_DataBaseFactory;
import com.jalretia.chats.di.app.DatabaseModule_MeetingParticipantsLocalDataSourceFactory;
import com.jalretia.chats.di.app.DatabaseModule_MeetingsLocalDataSourceFactory;
import com.jalretia.chats.di.app.DatabaseModule_MeetingsRepositoryFactory;
import com.jalretia.chats.di.app.DatabaseModule_RealmConfigurationFactory;
import com.jalretia.chats.di.app.DatabaseModule_RealmManagerFactory;
import com.jalretia.chats.di.app.DatabaseModule_RoomsRepositoryFactory;
import com.jalretia.chats.di.app.call.CallModule;
import com.jalretia.chats.di.app.call.CallModule_CallApiFactory;
import com.jalretia.chats.di.app.call.CallModule_CallRemoteDataSourceFactory;
import com.jalretia.chats.di.app.call.CallModule_CallRepositoryFactory;
import com.jalretia.chats.di.app.call.CallModule_PeerAudioServiceFactory;
import com.jalretia.chats.di.app.call.CallModule_PeerConnectionFactoryFactory;
import com.jalretia.chats.di.app.call.CallModule_PeerVideoInServiceFactory;
import com.jalretia.chats.di.app.call.CallModule_PeerWebcamServiceFactory;
import com.jalretia.chats.di.app.call.CallModule_ProvideEglContextFactory;
import com.jalretia.chats.di.app.call.CallModule_RtcMediaServiceFactory;
import com.jalretia.chats.di.app.call.CallModule_RtcServiceFactory;
import com.jalretia.chats.di.app.network.NetworkModule;
import com.jalretia.chats.di.app.network.NetworkModule_ChatsApiFactory;
import com.jalretia.chats.di.app.network.NetworkModule_HeaderInterceptorFactory;
import com.jalretia.chats.di.app.network.NetworkModule_MeetingApiFactory;
import com.jalretia.chats.di.app.network.NetworkModule_MeetingsRemoteDataSourceFactory;
import com.jalretia.chats.di.app.network.NetworkModule_NotificationApiFactory;
import com.jalretia.chats.di.app.network.NetworkModule_RetrofitClientFactory;
import com.jalretia.chats.di.app.network.NetworkModule_RetrofitFactory;
import com.jalretia.chats.di.app.network.NetworkModule_WsClientFactory;
import com.jalretia.chats.di.app.network.NetworkModule_WsManagerFactory;
import com.jalretia.chats.di.app.network.NetworkModule_ZimbraApiFactory;
import com.jalretia.chats.di.app.network.NetworkModule_ZimbraRemoteDataSourceFactory;
import com.jalretia.chats.di.app.preferences.PreferencesModule;
import com.jalretia.chats.di.app.preferences.PreferencesModule_PreferencesManagerFactory;
import com.jalretia.chats.di.app.preferences.PreferencesModule_SharedPreferencesFactory;
import com.jalretia.chats.di.app.preferences.PreferencesModule_ThemePreferencesFactory;
import com.jalretia.chats.domain.repositories.CallRepository;
import com.jalretia.chats.domain.repositories.ChatsRepository;
import com.jalretia.chats.domain.repositories.MeetingsRepository;
import com.jalretia.chats.domain.repositories.RoomsRepository;
import com.jalretia.chats.domain.usecases.call.GetOngoingCallUseCase;
import com.jalretia.chats.domain.usecases.call.LeaveCallUseCase;
import com.jalretia.chats.domain.usecases.call.OpenCallUserCase;
import com.jalretia.chats.domain.usecases.call.SetCallVisibleMediasUseCase;
import com.jalretia.chats.domain.usecases.call.StartCallUseCase;
import com.jalretia.chats.domain.usecases.call.SwitchCallCameraUseCase;
import com.jalretia.chats.domain.usecases.call.ToggleCallMicrophoneUseCase;
import com.jalretia.chats.domain.usecases.call.ToggleCallWebcamUseCase;
import com.jalretia.chats.domain.usecases.meeting.FetchMeetingsUseCase;
import com.jalretia.chats.screens.MainActivity;
import com.jalretia.chats.screens.MainActivity_MembersInjector;
import com.jalretia.chats.screens.attachmentspicker.AttachmentPickerBottomSheetFragment;
import com.jalretia.chats.screens.attachmentspicker.AttachmentPickerViewModel;
import com.jalretia.chats.screens.attachmentspicker.AttachmentPickerViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalretia.chats.screens.common.activities.BaseActivity;
import com.jalretia.chats.screens.common.activities.BaseActivity_MembersInjector;
import com.jalretia.chats.screens.common.bottomsheetfragment.BaseBottomSheetFragment;
import com.jalretia.chats.screens.common.fragments.BaseFragment;
import com.jalretia.chats.screens.common.fragments.BaseFragment_MembersInjector;
import com.jalretia.chats.screens.common.fragments.BaseViewBindingFragment_MembersInjector;
import com.jalretia.chats.screens.developer.DeveloperHomeFragment;
import com.jalretia.chats.screens.developer.DeveloperHomeViewModel;
import com.jalretia.chats.screens.developer.DeveloperHomeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalretia.chats.screens.developer.devotheraccount.OtherAccountFragment;
import com.jalretia.chats.screens.developer.devotheraccount.OtherAccountViewModel;
import com.jalretia.chats.screens.developer.devotheraccount.OtherAccountViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalretia.chats.screens.imagepicker.ImagePickerBottomSheetFragment;
import com.jalretia.chats.screens.imagepicker.ImagePickerViewModel;
import com.jalretia.chats.screens.imagepicker.ImagePickerViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalretia.chats.screens.memberactions.MemberActionsBottomSheetFragment;
import com.jalretia.chats.screens.memberactions.MemberActionsViewModel;
import com.jalretia.chats.screens.memberactions.MemberActionsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalretia.chats.screens.messageactions.MessageActionsBottomSheetFragment;
import com.jalretia.chats.screens.messageactions.MessageActionsViewModel;
import com.jalretia.chats.screens.messageactions.MessageActionsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalretia.chats.screens.room.RoomFragment;
import com.jalretia.chats.screens.room.RoomFragment_MembersInjector;
import com.jalretia.chats.screens.room.RoomViewModel;
import com.jalretia.chats.screens.room.RoomViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalretia.chats.screens.roomcreateedit.RoomCreateEditFragment;
import com.jalretia.chats.screens.roomcreateedit.RoomCreateEditFragment_MembersInjector;
import com.jalretia.chats.screens.roomcreateedit.RoomCreateEditViewModel;
import com.jalretia.chats.screens.roomcreateedit.RoomCreateEditViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalretia.chats.screens.roomdetails.RoomDetailsFragment;
import com.jalretia.chats.screens.roomdetails.RoomDetailsFragment_MembersInjector;
import com.jalretia.chats.screens.roomdetails.RoomDetailsViewModel;
import com.jalretia.chats.screens.roomdetails.RoomDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalretia.chats.screens.roomdetails.RoomLinkBottomSheetFragment;
import com.jalretia.chats.screens.roomslist.RoomsListFragment;
import com.jalretia.chats.screens.roomslist.RoomsListFragment_MembersInjector;
import com.jalretia.chats.screens.roomslist.RoomsListViewModel;
import com.jalretia.chats.screens.roomslist.RoomsListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalretia.chats.screens.searchlist.SearchFragment;
import com.jalretia.chats.screens.searchlist.SearchFragment_MembersInjector;
import com.jalretia.chats.screens.searchlist.SearchViewModel;
import com.jalretia.chats.screens.searchlist.SearchViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalretia.chats.screens.settings.SettingsActivity;
import com.jalretia.chats.screens.settings.SettingsFragment;
import com.jalretia.chats.screens.settings.SettingsFragment_MembersInjector;
import com.jalretia.chats.screens.settings.SettingsViewModel;
import com.jalretia.chats.screens.settings.SettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalretia.chats.screens.settings.ThemeFragment;
import com.jalretia.chats.screens.settings.ThemeFragment_MembersInjector;
import com.jalretia.chats.screens.settings.conversation.SettingsConversationFragment;
import com.jalretia.chats.screens.settings.conversation.SettingsConversationViewModel;
import com.jalretia.chats.screens.settings.conversation.SettingsConversationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalretia.chats.screens.settings.hiddeninformation.HiddenInformationFragment;
import com.jalretia.chats.screens.settings.hiddeninformation.HiddenInformationViewModel;
import com.jalretia.chats.screens.settings.hiddeninformation.HiddenInformationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalretia.chats.screens.settings.meeting.SettingsMeetingFragment;
import com.jalretia.chats.screens.settings.meeting.SettingsMeetingViewModel;
import com.jalretia.chats.screens.settings.meeting.SettingsMeetingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalretia.chats.screens.uploadpreview.UploadPreviewFragment;
import com.jalretia.chats.screens.uploadpreview.UploadPreviewFragment_MembersInjector;
import com.jalretia.chats.screens.uploadpreview.UploadPreviewViewModel;
import com.jalretia.chats.screens.uploadpreview.UploadPreviewViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalretia.chats.screens.userpage.UserPageFragment;
import com.jalretia.chats.screens.userpage.UserPageFragment_MembersInjector;
import com.jalretia.chats.screens.userpage.UserPageViewModel;
import com.jalretia.chats.screens.userpage.UserPageViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalretia.chats.screens.userslist.UsersListActivity;
import com.jalretia.chats.screens.userslist.UsersListFragment;
import com.jalretia.chats.screens.userslist.UsersListFragment_MembersInjector;
import com.jalretia.chats.screens.userslist.UsersListViewModel;
import com.jalretia.chats.screens.userslist.UsersListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalretia.chats.screens.videocall.VideocallActivity;
import com.jalretia.chats.screens.videocall.VideocallActivity_MembersInjector;
import com.jalretia.chats.screens.videocall.VideocallFragment;
import com.jalretia.chats.screens.videocall.VideocallFragment_MembersInjector;
import com.jalretia.chats.screens.videocall.VideocallViewModel;
import com.jalretia.chats.screens.videocall.VideocallViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalretia.chats.screens.videocall.recordinginfo.VideocallRecordingInfoFragment;
import com.jalretia.chats.screens.videocall.streamactions.VideocallStreamActionsFragment;
import com.jalretia.chats.screens.virtualroommemberactions.VirtualRoomMemberActionsBottomSheetFragment;
import com.jalretia.chats.screens.virtualroommemberactions.VirtualRoomMemberActionsViewModel;
import com.jalretia.chats.screens.virtualroommemberactions.VirtualRoomMemberActionsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalretia.chats.screens.virtualroomslist.VirtualRoomsListFragment;
import com.jalretia.chats.screens.virtualroomslist.VirtualRoomsListViewModel;
import com.jalretia.chats.screens.virtualroomslist.VirtualRoomsListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalretia.chats.screens.virtualroomslist.info.VirtualRoomsActionBottomSheetFragment;
import com.jalretia.chats.screens.virtualroomslist.info.VirtualRoomsActionViewModel;
import com.jalretia.chats.screens.virtualroomslist.info.VirtualRoomsActionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalretia.chats.screens.waitingroom.WaitingRoomFragment;
import com.jalretia.chats.screens.waitingroom.WaitingRoomViewModel;
import com.jalretia.chats.screens.waitingroom.WaitingRoomViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalretia.chats.screens.workspaces.WorkspacesListFragment;
import com.jalretia.chats.screens.workspaces.WorkspacesListFragment_MembersInjector;
import com.jalretia.chats.utils.DownloadManager;
import com.jalretia.chats.utils.FileUtils;
import com.jalretia.chats.utils.FirebaseUtils;
import com.jalretia.chats.utils.ImageLoader;
import com.jalretia.chats.utils.RealPathUtils;
import com.jalretia.chats.utils.UploadManager;
import com.jalretia.zextrasauth.EventBus;
import com.jalretia.zextrasauth.ZxAuth;
import com.jalretia.zextrasauth.data.AuthRepository;
import com.jalretia.zextrasauth.data.local.JalretiaAccountDao;
import com.jalretia.zextrasauth.data.remote.auth.AuthApi;
import com.jalretia.zextrasauth.data.remote.auth.AuthRemoteDataSource;
import com.jalretia.zextrasauth.data.remote.zimbra.ZimbraApi;
import com.jalretia.zextrasauth.di.AppModule_AuthApiFactory;
import com.jalretia.zextrasauth.di.AppModule_RetrofitClientFactory;
import com.jalretia.zextrasauth.di.AppModule_RetrofitFactory;
import com.jalretia.zextrasauth.di.AppModule_ZimbraApiFactory;
import com.jalretia.zextrasauth.di.AuthRepositoryModule;
import com.jalretia.zextrasauth.di.AuthRepositoryModule_AuthRepositoryFactory;
import com.jalretia.zextrasauth.screens.ZxAuthActivity;
import com.jalretia.zextrasauth.screens.ZxAuthViewModel;
import com.jalretia.zextrasauth.screens.ZxAuthViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalretia.zextrasauth.screens.account.AccountFragment;
import com.jalretia.zextrasauth.screens.account.AccountFragment_MembersInjector;
import com.jalretia.zextrasauth.screens.account.AccountViewModel;
import com.jalretia.zextrasauth.screens.account.AccountViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalretia.zextrasauth.screens.email.EmailFragment;
import com.jalretia.zextrasauth.screens.email.EmailViewModel;
import com.jalretia.zextrasauth.screens.email.EmailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalretia.zextrasauth.screens.qrscanner.QRScannerActivity;
import com.jalretia.zextrasauth.screens.qrscanner.QRScannerViewModel;
import com.jalretia.zextrasauth.screens.qrscanner.QRScannerViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalretia.zextrasauth.screens.signingin.SigningInFragment;
import com.jalretia.zextrasauth.screens.signingin.SigningInViewModel;
import com.jalretia.zextrasauth.screens.signingin.SigningInViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalretia.zextrasauth.screens.startup.StartupFragment;
import com.jalretia.zextrasauth.screens.startup.StartupViewModel;
import com.jalretia.zextrasauth.screens.startup.StartupViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalretia.zextrasauth.screens.twofactors.TwoFactorsLoginActivity;
import com.jalretia.zextrasauth.screens.twofactors.TwoFactorsLoginActivity_MembersInjector;
import com.jalretia.zextrasauth.screens.twofactors.TwoFactorsViewModel;
import com.jalretia.zextrasauth.screens.twofactors.TwoFactorsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalretia.zextrasauth.utils.CryptUtils;
import com.jalretia.zextrasauth.utils.DeviceUtils;
import com.jalretia.zextrasauth.utils.LockScreenUtils;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.webrtc.EglBase;
import org.webrtc.PeerConnectionFactory;

import retrofit2.Retrofit;

/**
 * Only builder() is reachable from outside because the constructor is private; the component
 * implementations and their builders are all private nested classes created from it.
 */
public final class DaggerChatsApplication_HiltComponents_SingletonC {
  private DaggerChatsApplication_HiltComponents_SingletonC() {
  }

  /**
   * Returns a fresh Builder on each call. Nothing is shared between two builders, so building
   * twice yields two independent graphs, each with its own memoized singletons.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects module instances before the singleton component exists. Each setter rejects null
   * through checkNotNull, which throws NullPointerException, and returns this for chaining.
   * Calling a setter twice keeps the last value.
   */
  public static final class Builder {
    /**
     * Module slots may stay null until build(), which substitutes a default instance for every
     * slot except applicationContextModule.
     */
    private AppModule appModule;

    private ApplicationContextModule applicationContextModule;

    private AuthRepositoryModule authRepositoryModule;

    /**
     * Holds the auth-package AppModule under a separate name, because two distinct classes are
     * both called AppModule. The overloaded appModule setters choose the slot by the argument's
     * static type.
     */
    private com.jalretia.zextrasauth.di.AppModule appModule2;

    private CallModule callModule;

    private DatabaseModule databaseModule;

    private NetworkModule networkModule;

    private PreferencesModule preferencesModule;

    private Builder() {
    }

    /**
     * Accepts the FragmentGetContextFix wrapper module only to null-check it. The instance is not
     * stored, so passing one does not change the built graph.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    /**
     * Setter for the chats AppModule. Because the auth overload below has the same name, a bare
     * null argument would be ambiguous and not compile without a cast.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Builder authRepositoryModule(AuthRepositoryModule authRepositoryModule) {
      this.authRepositoryModule = Preconditions.checkNotNull(authRepositoryModule);
      return this;
    }

    /**
     * Overload for the auth AppModule. It writes appModule2, which later feeds the auth Retrofit,
     * AuthApi, ZimbraApi and the auth Gson.
     */
    public Builder appModule(com.jalretia.zextrasauth.di.AppModule appModule) {
      this.appModule2 = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder callModule(CallModule callModule) {
      this.callModule = Preconditions.checkNotNull(callModule);
      return this;
    }

    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder preferencesModule(PreferencesModule preferencesModule) {
      this.preferencesModule = Preconditions.checkNotNull(preferencesModule);
      return this;
    }

    /**
     * Fills each unset optional module with an instance from its no-argument constructor. The
     * defaults are written back into the Builder's fields, so calling build() again on the same
     * Builder reuses those module objects in the second graph.
     */
    public ChatsApplication_HiltComponents.SingletonC build() {
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (appModule2 == null) {
        this.appModule2 = new com.jalretia.zextrasauth.di.AppModule();
      }
      // Has no default. checkBuilderRequirement throws IllegalStateException when
      // applicationContextModule was never set, because preferences, the database, device
      // utilities, the call stack and several ViewModels all read the context it wraps.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (authRepositoryModule == null) {
        this.authRepositoryModule = new AuthRepositoryModule();
      }
      if (callModule == null) {
        this.callModule = new CallModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (preferencesModule == null) {
        this.preferencesModule = new PreferencesModule();
      }
      // The argument order must match the SingletonCImpl constructor: the chats AppModule, then
      // the auth AppModule, then the remaining modules in alphabetical order of their type names.
      return new SingletonCImpl(appModule, appModule2, applicationContextModule, authRepositoryModule, callModule, databaseModule, networkModule, preferencesModule);
    }
  }

  /**
   * Needs only the parent singleton, so build() works without any setter. Each build() returns a
   * new retained component with its own memoized lifecycle provider.
   */
  private static final class ActivityRetainedCBuilder implements ChatsApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ChatsApplication_HiltComponents.ActivityRetainedC build() {
      // The component is constructed here and not cached by the builder, so two build() calls give
      // two separate retained components.
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * Binds one Activity into a new activity component. Activity components created from the same
   * retained component share that parent, and the ViewModel builders they hand out are parented by
   * it.
   */
  private static final class ActivityCBuilder implements ChatsApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ChatsApplication_HiltComponents.ActivityC build() {
      // Throws IllegalStateException if activity(...) was not called. The stored activity later
      // becomes the context for the activity-scoped ImageLoader.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Carries the full ancestor chain, so the fragment component can read singleton providers and
   * the host activity's memoized ImageLoader provider directly, without lookups.
   */
  private static final class FragmentCBuilder implements ChatsApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // A null fragment fails immediately with NullPointerException rather than at build(). An
      // unset fragment fails in build() with IllegalStateException.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public ChatsApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Used for views whose host is a fragment. It carries the fragment component as well as the
   * activity and retained components above it.
   */
  private static final class ViewWithFragmentCBuilder implements ChatsApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ChatsApplication_HiltComponents.ViewWithFragmentC build() {
      // The view is checked and passed on, but ViewWithFragmentCImpl does not keep the View it
      // receives.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Used for views hosted by an activity without a fragment between them. The resulting component
   * reaches activityCImpl but has no fragment component.
   */
  private static final class ViewCBuilder implements ChatsApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ChatsApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * ViewModel components hang off the retained component, not the activity component. Their
   * providers can therefore reach singletons and the retained lifecycle, but not the
   * activity-scoped ImageLoader or the Activity.
   */
  private static final class ViewModelCBuilder implements ChatsApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Stored here and handed to the ViewModelCImpl constructor, where it is kept and shared by
      // every ViewModel case that takes a SavedStateHandle.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ChatsApplication_HiltComponents.ViewModelC build() {
      // Both inputs are mandatory and are checked in this order, so a missing SavedStateHandle is
      // reported before a missing ViewModelLifecycle.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * The singleton is the only parent, so a service component can reach application-wide bindings
   * but nothing at activity or ViewModel level.
   */
  private static final class ServiceCBuilder implements ChatsApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public ChatsApplication_HiltComponents.ServiceC build() {
      // Throws IllegalStateException if service(...) was not called. ServiceCImpl accepts the
      // Service but does not store it.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Holds its four ancestors but declares no inject methods and no providers. A view created under
   * a fragment therefore receives nothing through this component itself.
   */
  private static final class ViewWithFragmentCImpl extends ChatsApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * One is created per fragment through FragmentCBuilder. It owns no providers: inject methods
   * pull singletons from singletonCImpl and the ImageLoader from activityCImpl. All fragments
   * created under one activity component therefore receive the same ImageLoader instance.
   */
  private static final class FragmentCImpl extends ChatsApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegates to the host activity, so ViewModels requested by a fragment resolve against the
     * same key set and the same retained component as the activity's own.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Each call starts a new builder. Passing fragmentCImpl keeps the fragment in the chain for
      // views created under it.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    @Override
    public void injectBaseFragment(BaseFragment baseFragment) {
      // Public inject entry points forward to private helpers that write the fields and return the
      // instance. The return value is ignored here.
      injectBaseFragment2(baseFragment);
    }

    @Override
    public void injectDeveloperHomeFragment(DeveloperHomeFragment developerHomeFragment) {
      injectDeveloperHomeFragment2(developerHomeFragment);
    }

    @Override
    public void injectOtherAccountFragment(OtherAccountFragment otherAccountFragment) {
      injectOtherAccountFragment2(otherAccountFragment);
    }

    @Override
    public void injectRoomFragment(RoomFragment roomFragment) {
      injectRoomFragment2(roomFragment);
    }

    @Override
    public void injectRoomCreateEditFragment(RoomCreateEditFragment roomCreateEditFragment) {
      injectRoomCreateEditFragment2(roomCreateEditFragment);
    }

    @Override
    public void injectRoomDetailsFragment(RoomDetailsFragment roomDetailsFragment) {
      injectRoomDetailsFragment2(roomDetailsFragment);
    }

    /**
     * The body is empty: no members are injected for this bottom sheet, so the call leaves the
     * fragment as it was.
     */
    @Override
    public void injectRoomLinkBottomSheetFragment(RoomLinkBottomSheetFragment roomLinkBottomSheetFragment) {
    }

    @Override
    public void injectRoomsListFragment(RoomsListFragment roomsListFragment) {
      injectRoomsListFragment2(roomsListFragment);
    }

    @Override
    public void injectSearchFragment(SearchFragment searchFragment) {
      injectSearchFragment2(searchFragment);
    }

    @Override
    public void injectSettingsFragment(SettingsFragment settingsFragment) {
      injectSettingsFragment2(settingsFragment);
    }

    @Override
    public void injectThemeFragment(ThemeFragment themeFragment) {
      injectThemeFragment2(themeFragment);
    }

    @Override
    public void injectSettingsConversationFragment(
        SettingsConversationFragment settingsConversationFragment) {
      injectSettingsConversationFragment2(settingsConversationFragment);
    }

    @Override
    public void injectHiddenInformationFragment(
        HiddenInformationFragment hiddenInformationFragment) {
      injectHiddenInformationFragment2(hiddenInformationFragment);
    }

    @Override
    public void injectSettingsMeetingFragment(SettingsMeetingFragment settingsMeetingFragment) {
      injectSettingsMeetingFragment2(settingsMeetingFragment);
    }

    @Override
    public void injectUploadPreviewFragment(UploadPreviewFragment uploadPreviewFragment) {
      injectUploadPreviewFragment2(uploadPreviewFragment);
    }

    @Override
    public void injectUserPageFragment(UserPageFragment userPageFragment) {
      injectUserPageFragment2(userPageFragment);
    }

    @Override
    public void injectUsersListFragment(UsersListFragment usersListFragment) {
      injectUsersListFragment2(usersListFragment);
    }

    @Override
    public void injectVideocallFragment(VideocallFragment videocallFragment) {
      injectVideocallFragment2(videocallFragment);
    }

    /**
     * Also empty: this fragment type receives no injected members from the component.
     */
    @Override
    public void injectVideocallRecordingInfoFragment(
        VideocallRecordingInfoFragment videocallRecordingInfoFragment) {
    }

    @Override
    public void injectVideocallStreamActionsFragment(
        VideocallStreamActionsFragment videocallStreamActionsFragment) {
    }

    @Override
    public void injectVirtualRoomsListFragment(
        VirtualRoomsListFragment virtualRoomsListFragment) {
      injectVirtualRoomsListFragment2(virtualRoomsListFragment);
    }

    @Override
    public void injectWaitingRoomFragment(WaitingRoomFragment waitingRoomFragment) {
      injectWaitingRoomFragment2(waitingRoomFragment);
    }

    @Override
    public void injectWorkspacesListFragment(WorkspacesListFragment workspacesListFragment) {
      injectWorkspacesListFragment2(workspacesListFragment);
    }

    @Override
    public void injectAccountFragment(AccountFragment accountFragment) {
      injectAccountFragment2(accountFragment);
    }

    @Override
    public void injectEmailFragment(EmailFragment emailFragment) {
      injectEmailFragment2(emailFragment);
    }

    /**
     * Empty as well. Any field this fragment expects from injection stays unset, because nothing
     * here writes to it.
     */
    @Override
    public void injectSigningInFragment(SigningInFragment signingInFragment) {
    }

    @Override
    public void injectStartupFragment(StartupFragment startupFragment) {
      injectStartupFragment2(startupFragment);
    }

    /**
     * This and the following bottom-sheet entry points have empty bodies. Their ViewModels still
     * come through the ViewModel map, not through member injection.
     */
    @Override
    public void injectMemberActionsBottomSheetFragment(
        MemberActionsBottomSheetFragment memberActionsBottomSheetFragment) {
    }

    @Override
    public void injectAttachmentPickerBottomSheetFragment(
        AttachmentPickerBottomSheetFragment attachmentPickerBottomSheetFragment) {
    }

    @Override
    public void injectImagePickerBottomSheetFragment(
        ImagePickerBottomSheetFragment imagePickerBottomSheetFragment) {
    }

    @Override
    public void injectMessageActionsBottomSheetFragment(
        MessageActionsBottomSheetFragment messageActionsBottomSheetFragment) {
    }

    @Override
    public void injectVirtualRoomMemberActionsBottomSheetFragment(
        VirtualRoomMemberActionsBottomSheetFragment virtualRoomMemberActionsBottomSheetFragment) {
    }

    @Override
    public void injectVirtualRoomsActionBottomSheetFragment(
        VirtualRoomsActionBottomSheetFragment virtualRoomsActionBottomSheetFragment) {
    }

    @Override
    public void injectBaseBottomSheetFragment(
        BaseBottomSheetFragment baseBottomSheetFragment) {
    }

    /**
     * realmManagerProvider is DoubleCheck-wrapped, so every fragment receives the same
     * RealmManager. That manager was built once from the memoized RealmConfiguration.
     */
    private BaseFragment injectBaseFragment2(BaseFragment instance) {
      BaseFragment_MembersInjector.injectRealmManager(instance, singletonCImpl.realmManagerProvider.get());
      return instance;
    }

    /**
     * The RealmManager field is written through the view-binding base class's injector. Which base
     * injector a helper uses follows the fragment's superclass.
     */
    private DeveloperHomeFragment injectDeveloperHomeFragment2(DeveloperHomeFragment instance) {
      BaseViewBindingFragment_MembersInjector.injectRealmManager(instance, singletonCImpl.realmManagerProvider.get());
      return instance;
    }

    private OtherAccountFragment injectOtherAccountFragment2(OtherAccountFragment instance) {
      BaseViewBindingFragment_MembersInjector.injectRealmManager(instance, singletonCImpl.realmManagerProvider.get());
      return instance;
    }

    /**
     * The base-class field is written first, then the subclass field. PreferencesDao comes from
     * the memoized preferencesManagerProvider, so it is the same object used throughout the graph.
     */
    private RoomFragment injectRoomFragment2(RoomFragment instance) {
      BaseFragment_MembersInjector.injectRealmManager(instance, singletonCImpl.realmManagerProvider.get());
      RoomFragment_MembersInjector.injectPreferencesDao(instance, singletonCImpl.preferencesManagerProvider.get());
      return instance;
    }

    /**
     * ImageLoader comes from the activity component, not the singleton. It is memoized per
     * activity and built with that activity as its context.
     */
    private RoomCreateEditFragment injectRoomCreateEditFragment2(
        RoomCreateEditFragment instance) {
      BaseViewBindingFragment_MembersInjector.injectRealmManager(instance, singletonCImpl.realmManagerProvider.get());
      RoomCreateEditFragment_MembersInjector.injectPreferencesDao(instance, singletonCImpl.preferencesManagerProvider.get());
      RoomCreateEditFragment_MembersInjector.injectImageLoader(instance, activityCImpl.imageLoaderProvider.get());
      return instance;
    }

    private RoomDetailsFragment injectRoomDetailsFragment2(RoomDetailsFragment instance) {
      BaseViewBindingFragment_MembersInjector.injectRealmManager(instance, singletonCImpl.realmManagerProvider.get());
      RoomDetailsFragment_MembersInjector.injectImageLoader(instance, activityCImpl.imageLoaderProvider.get());
      RoomDetailsFragment_MembersInjector.injectPreferencesDao(instance, singletonCImpl.preferencesManagerProvider.get());
      return instance;
    }

    /**
     * Two writes per fragment, and both values are memoized singletons, so this fragment shares
     * its RealmManager and PreferencesDao with every other injected class.
     */
    private RoomsListFragment injectRoomsListFragment2(RoomsListFragment instance) {
      BaseViewBindingFragment_MembersInjector.injectRealmManager(instance, singletonCImpl.realmManagerProvider.get());
      RoomsListFragment_MembersInjector.injectPreferencesDao(instance, singletonCImpl.preferencesManagerProvider.get());
      return instance;
    }

    private SearchFragment injectSearchFragment2(SearchFragment instance) {
      BaseFragment_MembersInjector.injectRealmManager(instance, singletonCImpl.realmManagerProvider.get());
      SearchFragment_MembersInjector.injectPreferencesDao(instance, singletonCImpl.preferencesManagerProvider.get());
      return instance;
    }

    /**
     * SessionService is memoized. The first fragment or activity to request it triggers its
     * construction, unless the application injection has already done so.
     */
    private SettingsFragment injectSettingsFragment2(SettingsFragment instance) {
      BaseViewBindingFragment_MembersInjector.injectRealmManager(instance, singletonCImpl.realmManagerProvider.get());
      SettingsFragment_MembersInjector.injectPreferencesDao(instance, singletonCImpl.preferencesManagerProvider.get());
      SettingsFragment_MembersInjector.injectSessionService(instance, singletonCImpl.sessionServiceProvider.get());
      return instance;
    }

    private ThemeFragment injectThemeFragment2(ThemeFragment instance) {
      BaseViewBindingFragment_MembersInjector.injectRealmManager(instance, singletonCImpl.realmManagerProvider.get());
      ThemeFragment_MembersInjector.injectPreferencesDao(instance, singletonCImpl.preferencesManagerProvider.get());
      return instance;
    }

    private SettingsConversationFragment injectSettingsConversationFragment2(
        SettingsConversationFragment instance) {
      BaseViewBindingFragment_MembersInjector.injectRealmManager(instance, singletonCImpl.realmManagerProvider.get());
      return instance;
    }

    private HiddenInformationFragment injectHiddenInformationFragment2(
        HiddenInformationFragment instance) {
      BaseViewBindingFragment_MembersInjector.injectRealmManager(instance, singletonCImpl.realmManagerProvider.get());
      return instance;
    }

    private SettingsMeetingFragment injectSettingsMeetingFragment2(
        SettingsMeetingFragment instance) {
      BaseViewBindingFragment_MembersInjector.injectRealmManager(instance, singletonCImpl.realmManagerProvider.get());
      return instance;
    }

    /**
     * Gets no RealmManager. FileUtils comes from the unscoped fileUtils() helper and RealPathUtils
     * from a direct constructor, so this fragment gets fresh instances of both while
     * PreferencesDao stays shared.
     */
    private UploadPreviewFragment injectUploadPreviewFragment2(UploadPreviewFragment instance) {
      UploadPreviewFragment_MembersInjector.injectFileUtils(instance, singletonCImpl.fileUtils());
      UploadPreviewFragment_MembersInjector.injectRealPathUtils(instance, new RealPathUtils());
      UploadPreviewFragment_MembersInjector.injectPreferencesDao(instance, singletonCImpl.preferencesManagerProvider.get());
      return instance;
    }

    /**
     * ImageLoader is activity-scoped while PreferencesDao is application-wide. Replacing a
     * fragment keeps the loader only while the activity component lives.
     */
    private UserPageFragment injectUserPageFragment2(UserPageFragment instance) {
      BaseViewBindingFragment_MembersInjector.injectRealmManager(instance, singletonCImpl.realmManagerProvider.get());
      UserPageFragment_MembersInjector.injectImageLoader(instance, activityCImpl.imageLoaderProvider.get());
      UserPageFragment_MembersInjector.injectPreferencesDao(instance, singletonCImpl.preferencesManagerProvider.get());
      return instance;
    }

    /**
     * roomDaoProvider is not memoized: each injection builds a new RoomDao around the shared
     * RealmManager.
     */
    private UsersListFragment injectUsersListFragment2(UsersListFragment instance) {
      BaseViewBindingFragment_MembersInjector.injectRealmManager(instance, singletonCImpl.realmManagerProvider.get());
      UsersListFragment_MembersInjector.injectRoomDao(instance, singletonCImpl.roomDaoProvider.get());
      UsersListFragment_MembersInjector.injectPreferencesDao(instance, singletonCImpl.preferencesManagerProvider.get());
      return instance;
    }

    /**
     * provideEglContextProvider is memoized, so this fragment holds the same EglBase.Context
     * instance that every PeerConnectionFactory and RtcMediaService in the graph was built with.
     */
    private VideocallFragment injectVideocallFragment2(VideocallFragment instance) {
      BaseViewBindingFragment_MembersInjector.injectRealmManager(instance, singletonCImpl.realmManagerProvider.get());
      VideocallFragment_MembersInjector.injectEglContext(instance, singletonCImpl.provideEglContextProvider.get());
      return instance;
    }

    private VirtualRoomsListFragment injectVirtualRoomsListFragment2(
        VirtualRoomsListFragment instance) {
      BaseViewBindingFragment_MembersInjector.injectRealmManager(instance, singletonCImpl.realmManagerProvider.get());
      return instance;
    }

    private WaitingRoomFragment injectWaitingRoomFragment2(WaitingRoomFragment instance) {
      BaseViewBindingFragment_MembersInjector.injectRealmManager(instance, singletonCImpl.realmManagerProvider.get());
      return instance;
    }

    private WorkspacesListFragment injectWorkspacesListFragment2(
        WorkspacesListFragment instance) {
      BaseViewBindingFragment_MembersInjector.injectRealmManager(instance, singletonCImpl.realmManagerProvider.get());
      WorkspacesListFragment_MembersInjector.injectPreferencesDao(instance, singletonCImpl.preferencesManagerProvider.get());
      return instance;
    }

    /**
     * ZxAuth is the memoized singleton. preferencesDao() here is the auth-package PreferencesDao,
     * created from the application context on each call, not the chats PreferencesDao used by the
     * other fragments.
     */
    private AccountFragment injectAccountFragment2(AccountFragment instance) {
      AccountFragment_MembersInjector.injectZxAuth(instance, singletonCImpl.zxAuthProvider.get());
      AccountFragment_MembersInjector.injectPreferencesDao(instance, singletonCImpl.preferencesDao());
      return instance;
    }

    private EmailFragment injectEmailFragment2(EmailFragment instance) {
      // Uses the auth package's BaseFragment injector, whose only member is DeviceUtils.
      // deviceUtils() builds a new instance per call.
      com.jalretia.zextrasauth.screens.base.BaseFragment_MembersInjector.injectDeviceUtils(instance, singletonCImpl.deviceUtils());
      return instance;
    }

    private StartupFragment injectStartupFragment2(StartupFragment instance) {
      com.jalretia.zextrasauth.screens.base.BaseFragment_MembersInjector.injectDeviceUtils(instance, singletonCImpl.deviceUtils());
      return instance;
    }
  }

  /**
   * Component for custom views hosted directly by an activity. Like the fragment component it has
   * no providers: views get the activity's memoized ImageLoader and the singleton preferences,
   * while FileUtils and the unmemoized DAOs are rebuilt for each view.
   */
  private static final class ViewCImpl extends ChatsApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public void injectMessageCaption(MessageCaption messageCaption) {
      injectMessageCaption2(messageCaption);
    }

    @Override
    public void injectMessageComposer(MessageComposer messageComposer) {
      injectMessageComposer2(messageComposer);
    }

    @Override
    public void injectAvatarView(AvatarView avatarView) {
      injectAvatarView2(avatarView);
    }

    @Override
    public void injectMainAppBar(MainAppBar mainAppBar) {
      injectMainAppBar2(mainAppBar);
    }

    @Override
    public void injectMessageAttachment(MessageAttachment messageAttachment) {
      injectMessageAttachment2(messageAttachment);
    }

    @Override
    public void injectMessageBubble(MessageBubble messageBubble) {
      injectMessageBubble2(messageBubble);
    }

    /**
     * Three inputs with three lifetimes: FileUtils is new for this view, ImageLoader is shared per
     * activity, and PreferencesDao is shared application-wide.
     */
    private MessageCaption injectMessageCaption2(MessageCaption instance) {
      MessageCaption_MembersInjector.injectFileUtils(instance, singletonCImpl.fileUtils());
      MessageCaption_MembersInjector.injectImageLoader(instance, activityCImpl.imageLoaderProvider.get());
      MessageCaption_MembersInjector.injectPreferencesDao(instance, singletonCImpl.preferencesManagerProvider.get());
      return instance;
    }

    private MessageComposer injectMessageComposer2(MessageComposer instance) {
      MessageComposer_MembersInjector.injectPreferencesDao(instance, singletonCImpl.preferencesManagerProvider.get());
      return instance;
    }

    private AvatarView injectAvatarView2(AvatarView instance) {
      AvatarView_MembersInjector.injectPreferencesDao(instance, singletonCImpl.preferencesManagerProvider.get());
      return instance;
    }

    /**
     * userDaoProvider is unmemoized, so each app bar gets its own UserDao over the shared
     * RealmManager.
     */
    private MainAppBar injectMainAppBar2(MainAppBar instance) {
      MainAppBar_MembersInjector.injectUserDao(instance, singletonCImpl.userDaoProvider.get());
      MainAppBar_MembersInjector.injectPreferencesDao(instance, singletonCImpl.preferencesManagerProvider.get());
      return instance;
    }

    /**
     * AttachmentDao is new per injection, as is FileUtils. UploadManager and DownloadManager are
     * memoized singletons, so every attachment view talks to the same two managers. ImageLoader is
     * per activity.
     */
    private MessageAttachment injectMessageAttachment2(MessageAttachment instance) {
      MessageAttachment_MembersInjector.injectAttachmentDao(instance, singletonCImpl.attachmentDaoProvider.get());
      MessageAttachment_MembersInjector.injectPreferencesDao(instance, singletonCImpl.preferencesManagerProvider.get());
      MessageAttachment_MembersInjector.injectUploadManager(instance, singletonCImpl.uploadManagerProvider.get());
      MessageAttachment_MembersInjector.injectDownloadManager(instance, singletonCImpl.downloadManagerProvider.get());
      MessageAttachment_MembersInjector.injectFileUtils(instance, singletonCImpl.fileUtils());
      MessageAttachment_MembersInjector.injectImageLoader(instance, activityCImpl.imageLoaderProvider.get());
      return instance;
    }

    /**
     * MessageDao is rebuilt per bubble, and its construction also builds a new RoomDao and
     * UserDao. UploadManager is the shared memoized instance.
     */
    private MessageBubble injectMessageBubble2(MessageBubble instance) {
      MessageBubble_MembersInjector.injectPreferencesDao(instance, singletonCImpl.preferencesManagerProvider.get());
      MessageBubble_MembersInjector.injectMessageDao(instance, singletonCImpl.messageDaoProvider.get());
      MessageBubble_MembersInjector.injectUploadManager(instance, singletonCImpl.uploadManagerProvider.get());
      return instance;
    }
  }

  /**
   * One per activity instance. It owns the only activity-scoped binding, ImageLoader, and is the
   * parent of fragment and view components. The ViewModel builders it returns are parented by the
   * retained component instead.
   */
  private static final class ActivityCImpl extends ChatsApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Kept as a field because the ImageLoader SwitchingProvider reads it when get() runs, not when
     * the provider is created.
     */
    private final Activity activity;

    private final ActivityCImpl activityCImpl = this;

    private Provider<ImageLoader> imageLoaderProvider;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activity = activityParam;

      // Runs after the fields are assigned, so the SwitchingProvider receives a fully set
      // activityCImpl. No ImageLoader is built here; construction waits for the first get().
      initialize(activityParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final Activity activityParam) {
      // DoubleCheck makes the first get() build the ImageLoader and later gets on this activity
      // component return that same object. Without it, each fragment and view would get its own
      // loader.
      this.imageLoaderProvider = DoubleCheck.provider(new SwitchingProvider<ImageLoader>(singletonCImpl, activityRetainedCImpl, activityCImpl, 0));
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Pairs the ViewModel key set with a new ViewModelCBuilder. Hilt's factory checks a
      // requested class name against the keys and uses the builder to create a ViewModelCImpl
      // whose map supplies the instance.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Each KeyModule provide() contributes one class-name string, 31 in all. These must stay in
      // step with the 31 entries of ViewModelCImpl.getHiltViewModelMap. ImmutableSet.of drops a
      // duplicate key silently, so a repeated entry would not show up here.
      return ImmutableSet.<String>of(AccountViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AttachmentPickerViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DeveloperHomeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EmailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HiddenInformationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ImagePickerViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MemberActionsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MessageActionsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OngoingMeetingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OtherAccountViewModel_HiltModules_KeyModule_ProvideFactory.provide(), QRScannerViewModel_HiltModules_KeyModule_ProvideFactory.provide(), RoomCreateEditViewModel_HiltModules_KeyModule_ProvideFactory.provide(), RoomDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), RoomViewModel_HiltModules_KeyModule_ProvideFactory.provide(), RoomsListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SearchViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SettingsConversationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SettingsMeetingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SigningInViewModel_HiltModules_KeyModule_ProvideFactory.provide(), StartupViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TwoFactorsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UploadPreviewViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UserPageViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UsersListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), VideocallViewModel_HiltModules_KeyModule_ProvideFactory.provide(), VirtualRoomMemberActionsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), VirtualRoomsActionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), VirtualRoomsListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), WaitingRoomViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ZxAuthViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Returns a new builder on every call, so each ViewModel gets its own ViewModelCImpl and its
      // own SavedStateHandle.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // The activity passes itself, which is what gives every fragment component a path to this
      // activity's ImageLoader provider.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    @Override
    public void injectBaseActivity(BaseActivity baseActivity) {
      injectBaseActivity2(baseActivity);
    }

    @Override
    public void injectSettingsActivity(SettingsActivity settingsActivity) {
      injectSettingsActivity2(settingsActivity);
    }

    @Override
    public void injectUsersListActivity(UsersListActivity usersListActivity) {
      injectUsersListActivity2(usersListActivity);
    }

    @Override
    public void injectVideocallActivity(VideocallActivity videocallActivity) {
      injectVideocallActivity2(videocallActivity);
    }

    @Override
    public void injectZxAuthActivity(ZxAuthActivity zxAuthActivity) {
      injectZxAuthActivity2(zxAuthActivity);
    }

    @Override
    public void injectQRScannerActivity(QRScannerActivity qrScannerActivity) {
      injectQRScannerActivity2(qrScannerActivity);
    }

    @Override
    public void injectTwoFactorsLoginActivity(
        TwoFactorsLoginActivity twoFactorsLoginActivity) {
      injectTwoFactorsLoginActivity2(twoFactorsLoginActivity);
    }

    /**
     * Members are written superclass first: BaseActivity's RealmManager and NotificationManager,
     * then MainActivity's SessionService and PreferencesDao. notificationManagerProvider is not
     * memoized, so each activity receives its own NotificationManager.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      BaseActivity_MembersInjector.injectRealmManager(instance, singletonCImpl.realmManagerProvider.get());
      BaseActivity_MembersInjector.injectNotificationManager(instance, singletonCImpl.notificationManagerProvider.get());
      MainActivity_MembersInjector.injectSessionService(instance, singletonCImpl.sessionServiceProvider.get());
      MainActivity_MembersInjector.injectPreferencesDao(instance, singletonCImpl.preferencesManagerProvider.get());
      return instance;
    }

    /**
     * SettingsActivity and UsersListActivity below receive exactly these two writes, so they add
     * no members of their own.
     */
    private BaseActivity injectBaseActivity2(BaseActivity instance) {
      BaseActivity_MembersInjector.injectRealmManager(instance, singletonCImpl.realmManagerProvider.get());
      BaseActivity_MembersInjector.injectNotificationManager(instance, singletonCImpl.notificationManagerProvider.get());
      return instance;
    }

    private SettingsActivity injectSettingsActivity2(SettingsActivity instance) {
      BaseActivity_MembersInjector.injectRealmManager(instance, singletonCImpl.realmManagerProvider.get());
      BaseActivity_MembersInjector.injectNotificationManager(instance, singletonCImpl.notificationManagerProvider.get());
      return instance;
    }

    private UsersListActivity injectUsersListActivity2(UsersListActivity instance) {
      BaseActivity_MembersInjector.injectRealmManager(instance, singletonCImpl.realmManagerProvider.get());
      BaseActivity_MembersInjector.injectNotificationManager(instance, singletonCImpl.notificationManagerProvider.get());
      return instance;
    }

    /**
     * Only the use case is written, so no RealmManager or NotificationManager is set here.
     * getOngoingCallUseCaseProvider is unmemoized, so each activity gets a new use case over the
     * singleton repositories.
     */
    private VideocallActivity injectVideocallActivity2(VideocallActivity instance) {
      VideocallActivity_MembersInjector.injectGetOngoingCallUseCase(instance, singletonCImpl.getOngoingCallUseCaseProvider.get());
      return instance;
    }

    /**
     * Uses the auth package's base-activity injector. authRepository() calls the module factory
     * with freshly built data sources, account DAO and lock-screen helper on each call, over the
     * memoized AuthApi and ZimbraApi.
     */
    private ZxAuthActivity injectZxAuthActivity2(ZxAuthActivity instance) {
      com.jalretia.zextrasauth.screens.base.BaseActivity_MembersInjector.injectAuthRepository(instance, singletonCImpl.authRepository());
      com.jalretia.zextrasauth.screens.base.BaseActivity_MembersInjector.injectDeviceUtils(instance, singletonCImpl.deviceUtils());
      return instance;
    }

    private QRScannerActivity injectQRScannerActivity2(QRScannerActivity instance) {
      com.jalretia.zextrasauth.screens.base.BaseActivity_MembersInjector.injectAuthRepository(instance, singletonCImpl.authRepository());
      com.jalretia.zextrasauth.screens.base.BaseActivity_MembersInjector.injectDeviceUtils(instance, singletonCImpl.deviceUtils());
      return instance;
    }

    private TwoFactorsLoginActivity injectTwoFactorsLoginActivity2(
        TwoFactorsLoginActivity instance) {
      com.jalretia.zextrasauth.screens.base.BaseActivity_MembersInjector.injectAuthRepository(instance, singletonCImpl.authRepository());
      com.jalretia.zextrasauth.screens.base.BaseActivity_MembersInjector.injectDeviceUtils(instance, singletonCImpl.deviceUtils());
      // After the two base members, the subclass gets ZxAuth, which is memoized and shared with
      // XMPPManager, WSManager and SessionService.
      TwoFactorsLoginActivity_MembersInjector.injectZxAuth(instance, singletonCImpl.zxAuthProvider.get());
      return instance;
    }

    /**
     * Activity-level provider: the id chooses which binding get() builds. Only id 0 exists here;
     * any other id throws AssertionError, which exposes an id handed out in initialize that has no
     * case.
     */
    @SuppressWarnings("unchecked")
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.jalretia.chats.utils.ImageLoader 
          // The ImageLoader is built from the Activity itself, so this binding can only live in a
          // component that holds an activity. FileUtils is fresh, while PreferencesDao is the
          // singleton.
          return (T) new ImageLoader(activityCImpl.activity, singletonCImpl.fileUtils(), singletonCImpl.preferencesManagerProvider.get());

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * One is created per ViewModel request through ViewModelCBuilder, and it holds that request's
   * SavedStateHandle. All 31 providers are created in initialize but are only light wrappers; only
   * the provider looked up by class name is invoked. None is memoized, so each get() constructs a
   * new ViewModel.
   */
  private static final class ViewModelCImpl extends ChatsApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Read by the SwitchingProvider cases that take a handle, so the ViewModel built by this
     * component receives exactly the handle supplied to ViewModelCBuilder.
     */
    private final SavedStateHandle savedStateHandle;

    private final ViewModelCImpl viewModelCImpl = this;

    private Provider<AccountViewModel> accountViewModelProvider;

    private Provider<AttachmentPickerViewModel> attachmentPickerViewModelProvider;

    private Provider<DeveloperHomeViewModel> developerHomeViewModelProvider;

    private Provider<EmailViewModel> emailViewModelProvider;

    private Provider<HiddenInformationViewModel> hiddenInformationViewModelProvider;

    private Provider<ImagePickerViewModel> imagePickerViewModelProvider;

    private Provider<MemberActionsViewModel> memberActionsViewModelProvider;

    private Provider<MessageActionsViewModel> messageActionsViewModelProvider;

    private Provider<OngoingMeetingViewModel> ongoingMeetingViewModelProvider;

    private Provider<OtherAccountViewModel> otherAccountViewModelProvider;

    private Provider<QRScannerViewModel> qRScannerViewModelProvider;

    private Provider<RoomCreateEditViewModel> roomCreateEditViewModelProvider;

    private Provider<RoomDetailsViewModel> roomDetailsViewModelProvider;

    private Provider<RoomViewModel> roomViewModelProvider;

    private Provider<RoomsListViewModel> roomsListViewModelProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

    private Provider<SettingsConversationViewModel> settingsConversationViewModelProvider;

    private Provider<SettingsMeetingViewModel> settingsMeetingViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<SigningInViewModel> signingInViewModelProvider;

    private Provider<StartupViewModel> startupViewModelProvider;

    private Provider<TwoFactorsViewModel> twoFactorsViewModelProvider;

    private Provider<UploadPreviewViewModel> uploadPreviewViewModelProvider;

    private Provider<UserPageViewModel> userPageViewModelProvider;

    private Provider<UsersListViewModel> usersListViewModelProvider;

    private Provider<VideocallViewModel> videocallViewModelProvider;

    private Provider<VirtualRoomMemberActionsViewModel> virtualRoomMemberActionsViewModelProvider;

    private Provider<VirtualRoomsActionViewModel> virtualRoomsActionViewModelProvider;

    private Provider<VirtualRoomsListViewModel> virtualRoomsListViewModelProvider;

    private Provider<WaitingRoomViewModel> waitingRoomViewModelProvider;

    private Provider<ZxAuthViewModel> zxAuthViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;

      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * These helpers are unscoped: each call wraps the memoized CallRepository in a new use case.
     * Two ViewModels therefore never share a use-case object, even though they share the
     * repository.
     */
    private ToggleCallMicrophoneUseCase toggleCallMicrophoneUseCase() {
      return new ToggleCallMicrophoneUseCase(singletonCImpl.callRepositoryProvider.get());
    }

    /**
     * Needs both repositories. The first meetingsRepositoryProvider.get() constructs
     * MeetingsRepository, which first builds WSManager and, through its parser, XMPPManager.
     */
    private LeaveCallUseCase leaveCallUseCase() {
      return new LeaveCallUseCase(singletonCImpl.callRepositoryProvider.get(), singletonCImpl.meetingsRepositoryProvider.get());
    }

    private ToggleCallWebcamUseCase toggleCallWebcamUseCase() {
      return new ToggleCallWebcamUseCase(singletonCImpl.callRepositoryProvider.get());
    }

    private SwitchCallCameraUseCase switchCallCameraUseCase() {
      return new SwitchCallCameraUseCase(singletonCImpl.callRepositoryProvider.get());
    }

    private SetCallVisibleMediasUseCase setCallVisibleMediasUseCase() {
      // Three singleton inputs: the meetings repository, the call repository and the chats
      // PreferencesDao. The use case itself is rebuilt per call.
      return new SetCallVisibleMediasUseCase(singletonCImpl.meetingsRepositoryProvider.get(), singletonCImpl.callRepositoryProvider.get(), singletonCImpl.preferencesManagerProvider.get());
    }

    /**
     * Built anew for each caller. VirtualRoomsActionViewModel and VirtualRoomsListViewModel each
     * call this helper and get separate instances.
     */
    private OpenCallUserCase openCallUserCase() {
      return new OpenCallUserCase(singletonCImpl.meetingsRepositoryProvider.get(), singletonCImpl.callRepositoryProvider.get());
    }

    private StartCallUseCase startCallUseCase() {
      return new StartCallUseCase(singletonCImpl.meetingsRepositoryProvider.get(), singletonCImpl.callRepositoryProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Ids 0 to 30 match the cases in this component's SwitchingProvider.get. Each field needs
      // its own id, because two fields sharing an id would build the same ViewModel class.
      this.accountViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.attachmentPickerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.developerHomeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.emailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.hiddenInformationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.imagePickerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.memberActionsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.messageActionsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.ongoingMeetingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.otherAccountViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.qRScannerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.roomCreateEditViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.roomDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.roomViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.roomsListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.searchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.settingsConversationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.settingsMeetingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.settingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.signingInViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.startupViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.twoFactorsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.uploadPreviewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.userPageViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.usersListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.videocallViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.virtualRoomMemberActionsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.virtualRoomsActionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.virtualRoomsListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.waitingRoomViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.zxAuthViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are fully qualified class names and must equal the strings from
      // ActivityCImpl.getViewModelKeys. The raw Provider casts let typed providers sit in a
      // Provider<ViewModel> map. The size of 31 only presizes the builder, and build() throws
      // IllegalArgumentException on a repeated key. The map is rebuilt per call over the same
      // provider objects.
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(31).put("com.jalretia.zextrasauth.screens.account.AccountViewModel", ((Provider) accountViewModelProvider)).put("com.jalretia.chats.screens.attachmentspicker.AttachmentPickerViewModel", ((Provider) attachmentPickerViewModelProvider)).put("com.jalretia.chats.screens.developer.DeveloperHomeViewModel", ((Provider) developerHomeViewModelProvider)).put("com.jalretia.zextrasauth.screens.email.EmailViewModel", ((Provider) emailViewModelProvider)).put("com.jalretia.chats.screens.settings.hiddeninformation.HiddenInformationViewModel", ((Provider) hiddenInformationViewModelProvider)).put("com.jalretia.chats.screens.imagepicker.ImagePickerViewModel", ((Provider) imagePickerViewModelProvider)).put("com.jalretia.chats.screens.memberactions.MemberActionsViewModel", ((Provider) memberActionsViewModelProvider)).put("com.jalretia.chats.screens.messageactions.MessageActionsViewModel", ((Provider) messageActionsViewModelProvider)).put("com.jalretia.chats.components.ongoingmeeting.OngoingMeetingViewModel", ((Provider) ongoingMeetingViewModelProvider)).put("com.jalretia.chats.screens.developer.devotheraccount.OtherAccountViewModel", ((Provider) otherAccountViewModelProvider)).put("com.jalretia.zextrasauth.screens.qrscanner.QRScannerViewModel", ((Provider) qRScannerViewModelProvider)).put("com.jalretia.chats.screens.roomcreateedit.RoomCreateEditViewModel", ((Provider) roomCreateEditViewModelProvider)).put("com.jalretia.chats.screens.roomdetails.RoomDetailsViewModel", ((Provider) roomDetailsViewModelProvider)).put("com.jalretia.chats.screens.room.RoomViewModel", ((Provider) roomViewModelProvider)).put("com.jalretia.chats.screens.roomslist.RoomsListViewModel", ((Provider) roomsListViewModelProvider)).put("com.jalretia.chats.screens.searchlist.SearchViewModel", ((Provider) searchViewModelProvider)).put("com.jalretia.chats.screens.settings.conversation.SettingsConversationViewModel", ((Provider) settingsConversationViewModelProvider)).put("com.jalretia.chats.screens.settings.meeting.SettingsMeetingViewModel", ((Provider) settingsMeetingViewModelProvider)).put("com.jalretia.chats.screens.settings.SettingsViewModel", ((Provider) settingsViewModelProvider)).put("com.jalretia.zextrasauth.screens.signingin.SigningInViewModel", ((Provider) signingInViewModelProvider)).put("com.jalretia.zextrasauth.screens.startup.StartupViewModel", ((Provider) startupViewModelProvider)).put("com.jalretia.zextrasauth.screens.twofactors.TwoFactorsViewModel", ((Provider) twoFactorsViewModelProvider)).put("com.jalretia.chats.screens.uploadpreview.UploadPreviewViewModel", ((Provider) uploadPreviewViewModelProvider)).put("com.jalretia.chats.screens.userpage.UserPageViewModel", ((Provider) userPageViewModelProvider)).put("com.jalretia.chats.screens.userslist.UsersListViewModel", ((Provider) usersListViewModelProvider)).put("com.jalretia.chats.screens.videocall.VideocallViewModel", ((Provider) videocallViewModelProvider)).put("com.jalretia.chats.screens.virtualroommemberactions.VirtualRoomMemberActionsViewModel", ((Provider) virtualRoomMemberActionsViewModelProvider)).put("com.jalretia.chats.screens.virtualroomslist.info.VirtualRoomsActionViewModel", ((Provider) virtualRoomsActionViewModelProvider)).put("com.jalretia.chats.screens.virtualroomslist.VirtualRoomsListViewModel", ((Provider) virtualRoomsListViewModelProvider)).put("com.jalretia.chats.screens.waitingroom.WaitingRoomViewModel", ((Provider) waitingRoomViewModelProvider)).put("com.jalretia.zextrasauth.screens.ZxAuthViewModel", ((Provider) zxAuthViewModelProvider)).build();
    }

    /**
     * Same switch-by-id scheme as the other components. It also holds viewModelCImpl, so cases can
     * read the SavedStateHandle and call the per-ViewModel use-case helpers.
     */
    @SuppressWarnings("unchecked")
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.jalretia.zextrasauth.screens.account.AccountViewModel 
          // Gets the auth-package PreferencesDao, freshly built from the application context, not
          // the chats PreferencesDao most other ViewModels receive.
          return (T) new AccountViewModel(singletonCImpl.preferencesDao());

          case 1: // com.jalretia.chats.screens.attachmentspicker.AttachmentPickerViewModel 
          // Has no graph dependencies: RealPathUtils is constructed directly, so no singleton is
          // touched when this ViewModel is built.
          return (T) new AttachmentPickerViewModel(new RealPathUtils());

          case 2: // com.jalretia.chats.screens.developer.DeveloperHomeViewModel 
          // XMPPManager and WSManager are memoized, but if this is the first request their
          // construction pulls in ZxAuth, AuthRepository, the XMPP parser and the WS parser.
          return (T) new DeveloperHomeViewModel(singletonCImpl.sessionServiceProvider.get(), singletonCImpl.xMPPManagerProvider.get(), singletonCImpl.wsManagerProvider.get());

          case 3: // com.jalretia.zextrasauth.screens.email.EmailViewModel 
          // Depends only on the SavedStateHandle, so it can be built without building any other
          // binding.
          return (T) new EmailViewModel(viewModelCImpl.savedStateHandle);

          case 4: // com.jalretia.chats.screens.settings.hiddeninformation.HiddenInformationViewModel 
          return (T) new HiddenInformationViewModel(singletonCImpl.preferencesManagerProvider.get());

          case 5: // com.jalretia.chats.screens.imagepicker.ImagePickerViewModel 
          return (T) new ImagePickerViewModel(viewModelCImpl.savedStateHandle);

          case 6: // com.jalretia.chats.screens.memberactions.MemberActionsViewModel 
          return (T) new MemberActionsViewModel(singletonCImpl.roomDaoProvider.get(), singletonCImpl.preferencesManagerProvider.get(), singletonCImpl.chatsRepository(), viewModelCImpl.savedStateHandle);

          case 7: // com.jalretia.chats.screens.messageactions.MessageActionsViewModel 
          return (T) new MessageActionsViewModel(singletonCImpl.roomDaoProvider.get(), singletonCImpl.messageDaoProvider.get(), singletonCImpl.preferencesManagerProvider.get(), viewModelCImpl.savedStateHandle);

          case 8: // com.jalretia.chats.components.ongoingmeeting.OngoingMeetingViewModel 
          // The ongoing-call use case comes through its unmemoized provider. The microphone and
          // leave-call use cases come from the per-call helpers, so this ViewModel owns three new
          // use cases over shared repositories.
          return (T) new OngoingMeetingViewModel(singletonCImpl.getOngoingCallUseCaseProvider.get(), viewModelCImpl.toggleCallMicrophoneUseCase(), viewModelCImpl.leaveCallUseCase());

          case 9: // com.jalretia.chats.screens.developer.devotheraccount.OtherAccountViewModel 
          return (T) new OtherAccountViewModel(singletonCImpl.sessionServiceProvider.get(), singletonCImpl.preferencesManagerProvider.get());

          case 10: // com.jalretia.zextrasauth.screens.qrscanner.QRScannerViewModel 
          return (T) new QRScannerViewModel(singletonCImpl.authRepository());

          case 11: // com.jalretia.chats.screens.roomcreateedit.RoomCreateEditViewModel 
          return (T) new RoomCreateEditViewModel(singletonCImpl.roomDaoProvider.get(), singletonCImpl.preferencesManagerProvider.get(), singletonCImpl.chatsRepository(), singletonCImpl.userDaoProvider.get(), singletonCImpl.sessionServiceProvider.get(), viewModelCImpl.savedStateHandle);

          case 12: // com.jalretia.chats.screens.roomdetails.RoomDetailsViewModel 
          // Receives the application context from ApplicationContextModule, not an activity,
          // because no activity is reachable from a ViewModel component. roomsRepository() and
          // chatsRepository() each go through their module factory on this call.
          return (T) new RoomDetailsViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.roomDaoProvider.get(), singletonCImpl.preferencesManagerProvider.get(), singletonCImpl.chatsRepository(), singletonCImpl.roomsRepository(), viewModelCImpl.savedStateHandle);

          case 13: // com.jalretia.chats.screens.room.RoomViewModel 
          // Ten inputs. The DAO providers build new DAOs, the repositories come from module
          // factories, XMPPManager and SessionService are shared singletons, and the
          // SavedStateHandle is last.
          return (T) new RoomViewModel(singletonCImpl.roomsRepository(), singletonCImpl.userDaoProvider.get(), singletonCImpl.roomDaoProvider.get(), singletonCImpl.messageDaoProvider.get(), singletonCImpl.preferencesManagerProvider.get(), singletonCImpl.chatsRepository(), singletonCImpl.xMPPManagerProvider.get(), singletonCImpl.sessionServiceProvider.get(), singletonCImpl.getOngoingCallUseCaseProvider.get(), viewModelCImpl.savedStateHandle);

          case 14: // com.jalretia.chats.screens.roomslist.RoomsListViewModel 
          return (T) new RoomsListViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.sessionServiceProvider.get(), singletonCImpl.roomsRepository(), singletonCImpl.getOngoingCallUseCaseProvider.get(), singletonCImpl.preferencesManagerProvider.get());

          case 15: // com.jalretia.chats.screens.searchlist.SearchViewModel 
          // zimbraDataSource() comes from the NetworkModule factory over the chats ZimbraApi. It
          // is a different route from the ZimbraRemoteDataSource built directly by singleton id
          // 18.
          return (T) new SearchViewModel(singletonCImpl.zimbraDataSource(), singletonCImpl.chatsRepository(), singletonCImpl.preferencesManagerProvider.get(), singletonCImpl.roomDaoProvider.get(), singletonCImpl.messageDaoProvider.get(), viewModelCImpl.savedStateHandle);

          case 16: // com.jalretia.chats.screens.settings.conversation.SettingsConversationViewModel 
          return (T) new SettingsConversationViewModel(singletonCImpl.preferencesManagerProvider.get());

          case 17: // com.jalretia.chats.screens.settings.meeting.SettingsMeetingViewModel 
          return (T) new SettingsMeetingViewModel(singletonCImpl.preferencesManagerProvider.get());

          case 18: // com.jalretia.chats.screens.settings.SettingsViewModel 
          return (T) new SettingsViewModel(singletonCImpl.userDaoProvider.get(), singletonCImpl.preferencesManagerProvider.get());

          case 19: // com.jalretia.zextrasauth.screens.signingin.SigningInViewModel 
          // eventBusProvider is memoized, so this ViewModel holds the same EventBus instance that
          // ZxAuth was built with.
          return (T) new SigningInViewModel(singletonCImpl.authRepository(), singletonCImpl.eventBusProvider.get(), singletonCImpl.preferencesDao(), viewModelCImpl.savedStateHandle);

          case 20: // com.jalretia.zextrasauth.screens.startup.StartupViewModel 
          // Uses the auth module's Gson, which the auth AppModule produces from the module alone.
          // The chats Gson would also require UserDao and RealmManager.
          return (T) new StartupViewModel(singletonCImpl.authRepository(), com.jalretia.zextrasauth.di.AppModule_GsonFactory.gson(singletonCImpl.appModule2), viewModelCImpl.savedStateHandle);

          case 21: // com.jalretia.zextrasauth.screens.twofactors.TwoFactorsViewModel 
          return (T) new TwoFactorsViewModel(singletonCImpl.authRepository());

          case 22: // com.jalretia.chats.screens.uploadpreview.UploadPreviewViewModel 
          // UploadManager is the shared singleton, so uploads started here are visible to the
          // attachment and bubble views injected with the same manager.
          return (T) new UploadPreviewViewModel(singletonCImpl.uploadManagerProvider.get(), singletonCImpl.fileUtils(), viewModelCImpl.savedStateHandle);

          case 23: // com.jalretia.chats.screens.userpage.UserPageViewModel 
          return (T) new UserPageViewModel(singletonCImpl.userDaoProvider.get(), singletonCImpl.preferencesManagerProvider.get(), singletonCImpl.chatsRepository());

          case 24: // com.jalretia.chats.screens.userslist.UsersListViewModel 
          return (T) new UsersListViewModel(singletonCImpl.chatsRepository(), singletonCImpl.zimbraDataSource(), singletonCImpl.preferencesManagerProvider.get(), viewModelCImpl.savedStateHandle);

          case 25: // com.jalretia.chats.screens.videocall.VideocallViewModel 
          // Eight inputs: one use case from the unmemoized provider, five from the per-call
          // helpers, plus the memoized AudioManager and PreferencesDao. Every VideocallViewModel
          // gets its own five use-case objects.
          return (T) new VideocallViewModel(singletonCImpl.getOngoingCallUseCaseProvider.get(), viewModelCImpl.toggleCallMicrophoneUseCase(), viewModelCImpl.toggleCallWebcamUseCase(), viewModelCImpl.switchCallCameraUseCase(), viewModelCImpl.leaveCallUseCase(), viewModelCImpl.setCallVisibleMediasUseCase(), singletonCImpl.audioManagerProvider.get(), singletonCImpl.preferencesManagerProvider.get());

          case 26: // com.jalretia.chats.screens.virtualroommemberactions.VirtualRoomMemberActionsViewModel 
          return (T) new VirtualRoomMemberActionsViewModel(singletonCImpl.roomDaoProvider.get(), singletonCImpl.preferencesManagerProvider.get(), singletonCImpl.chatsRepository(), viewModelCImpl.savedStateHandle);

          case 27: // com.jalretia.chats.screens.virtualroomslist.info.VirtualRoomsActionViewModel 
          // The SavedStateHandle is the first argument here, unlike most cases. Keep the order in
          // step with the constructor when editing.
          return (T) new VirtualRoomsActionViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.preferencesManagerProvider.get(), singletonCImpl.chatsRepository(), singletonCImpl.roomsRepository(), viewModelCImpl.openCallUserCase());

          case 28: // com.jalretia.chats.screens.virtualroomslist.VirtualRoomsListViewModel 
          return (T) new VirtualRoomsListViewModel(singletonCImpl.sessionServiceProvider.get(), singletonCImpl.roomsRepository(), singletonCImpl.getOngoingCallUseCaseProvider.get(), viewModelCImpl.openCallUserCase());

          case 29: // com.jalretia.chats.screens.waitingroom.WaitingRoomViewModel 
          // startCallUseCase() builds a fresh use case over the memoized meetings and call
          // repositories.
          return (T) new WaitingRoomViewModel(singletonCImpl.roomDaoProvider.get(), singletonCImpl.userDaoProvider.get(), singletonCImpl.preferencesManagerProvider.get(), viewModelCImpl.startCallUseCase(), viewModelCImpl.savedStateHandle);

          case 30: // com.jalretia.zextrasauth.screens.ZxAuthViewModel 
          return (T) new ZxAuthViewModel(singletonCImpl.authRepository());

          // Reached only for an id that initialize never hands out. AssertionError reports the
          // offending number.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Component for Android services. Its only inject target is the messaging service, and the
   * Service passed to the constructor is not stored.
   */
  private static final class ServiceCImpl extends ChatsApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }

    @Override
    public void injectChatsMessagingService(ChatsMessagingService chatsMessagingService) {
      injectChatsMessagingService2(chatsMessagingService);
    }

    private ChatsMessagingService injectChatsMessagingService2(ChatsMessagingService instance) {
      // firebaseUtilsProvider is unmemoized, so each service injection builds a new FirebaseUtils.
      // It in turn gets a NotificationService from its unmemoized provider and the memoized
      // FirebaseMessaging.
      ChatsMessagingService_MembersInjector.injectFirebaseUtils(instance, singletonCImpl.firebaseUtilsProvider.get());
      return instance;
    }
  }

  /**
   * One retained component is created per ActivityRetainedCBuilder.build(). It is the parent of
   * activity components and of ViewModel components, and its only binding is the retained
   * lifecycle.
   */
  private static final class ActivityRetainedCImpl extends ChatsApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // The DoubleCheck wrapper gives this component exactly one ActivityRetainedLifecycle.
      // Repeated getActivityRetainedLifecycle calls return the object made on the first call.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Passes itself as the retained parent, so every activity component built from here shares
      // this component's lifecycle.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    @SuppressWarnings("unchecked")
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // The lifecycle object comes from Hilt's lifecycle module. Being memoized above, it is
          // created at most once per retained component.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Application-wide component. The constructor stores the eight modules, then initialize wires 45
   * providers, ids 0 to 44, none of which builds anything until its first get(). Memoized
   * providers give one instance per graph; the rest, and the private helper methods, build on each
   * request.
   */
  private static final class SingletonCImpl extends ChatsApplication_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    private final PreferencesModule preferencesModule;

    private final NetworkModule networkModule;

    private final AppModule appModule;

    private final DatabaseModule databaseModule;

    private final AuthRepositoryModule authRepositoryModule;

    /**
     * The auth-package module is kept apart from appModule. Its Gson, Retrofit, OkHttpClient,
     * AuthApi and ZimbraApi factories all take it as their first argument.
     */
    private final com.jalretia.zextrasauth.di.AppModule appModule2;

    private final CallModule callModule;

    private final SingletonCImpl singletonCImpl = this;

    private Provider<AttachmentDao> attachmentDaoProvider;

    private Provider<AudioManager> audioManagerProvider;

    private Provider<AuthApi> authApiProvider;

    private Provider<CallRepository> callRepositoryProvider;

    private Provider<ChatsRepositoryImpl> chatsRepositoryImplProvider;

    private Provider<ChatsDatabase> dataBaseProvider;

    private Provider<DownloadManager> downloadManagerProvider;

    private Provider<EventBus> eventBusProvider;

    private Provider<FetchMeetingsUseCase> fetchMeetingsUseCaseProvider;

    private Provider<FirebaseMessaging> firebaseMessagingProvider;

    private Provider<FirebaseUtils> firebaseUtilsProvider;

    private Provider<GetOngoingCallUseCase> getOngoingCallUseCaseProvider;

    private Provider<MeetingsRepository> meetingsRepositoryProvider;

    private Provider<MessageDao> messageDaoProvider;

    private Provider<NotificationManager> notificationManagerProvider;

    private Provider<NotificationParser> notificationParserProvider;

    private Provider<NotificationRepositoryImpl> notificationRepositoryImplProvider;

    private Provider<NotificationService> notificationServiceProvider;

    private Provider<PeerService> peerAudioServiceProvider;

    private Provider<PeerService> peerVideoInServiceProvider;

    private Provider<PeerService> peerWebcamServiceProvider;

    /**
     * Provider of the chats PreferencesDao. Its name differs from the type, and it is the binding
     * most other cases and inject methods read.
     */
    private Provider<PreferencesDao> preferencesManagerProvider;

    private Provider<EglBase.Context> provideEglContextProvider;

    private Provider<RealmConfiguration> realmConfigurationProvider;

    private Provider<RealmManager> realmManagerProvider;

    /**
     * Three OkHttpClient bindings exist: this one backs the chats Retrofit,
     * retrofitClientProvider2 backs the auth Retrofit, and wsClientProvider is built without an
     * interceptor argument.
     */
    private Provider<OkHttpClient> retrofitClientProvider;

    private Provider<OkHttpClient> retrofitClientProvider2;

    /**
     * Two Retrofit bindings: this one serves ChatsApi, NotificationApi, MeetingsApi, CallApi and
     * the chats ZimbraApi, while retrofitProvider2 serves AuthApi and the auth ZimbraApi.
     */
    private Provider<Retrofit> retrofitProvider;

    private Provider<Retrofit> retrofitProvider2;

    private Provider<RoomDao> roomDaoProvider;

    private Provider<RosterService> rosterServiceProvider;

    private Provider<RtcMediaService> rtcMediaServiceProvider;

    private Provider<RtcService> rtcServiceProvider;

    private Provider<SessionService> sessionServiceProvider;

    private Provider<SharedPreferences> sharedPreferencesProvider;

    private Provider<SharedPreferences> themePreferencesProvider;

    private Provider<UploadManager> uploadManagerProvider;

    private Provider<UserDao> userDaoProvider;

    private Provider<OkHttpClient> wsClientProvider;

    private Provider<WSManager> wsManagerProvider;

    private Provider<XMPPConnectionProvider> xMPPConnectionProvider;

    private Provider<XMPPManager> xMPPManagerProvider;

    private Provider<ZimbraApi> zimbraApiProvider;

    private Provider<ZimbraRemoteDataSource> zimbraRemoteDataSourceProvider;

    private Provider<ZxAuth> zxAuthProvider;

    private SingletonCImpl(AppModule appModuleParam,
        com.jalretia.zextrasauth.di.AppModule appModuleParam2,
        ApplicationContextModule applicationContextModuleParam,
        AuthRepositoryModule authRepositoryModuleParam, CallModule callModuleParam,
        DatabaseModule databaseModuleParam, NetworkModule networkModuleParam,
        PreferencesModule preferencesModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      this.preferencesModule = preferencesModuleParam;
      this.networkModule = networkModuleParam;
      this.appModule = appModuleParam;
      this.databaseModule = databaseModuleParam;
      this.authRepositoryModule = authRepositoryModuleParam;
      this.appModule2 = appModuleParam2;
      this.callModule = callModuleParam;


      // Called after every module field is set, because SwitchingProvider cases read modules
      // through singletonCImpl when get() runs.
      initialize(appModuleParam, appModuleParam2, applicationContextModuleParam, authRepositoryModuleParam, callModuleParam, databaseModuleParam, networkModuleParam, preferencesModuleParam);

    }

    /**
     * Builds a new auth-package PreferencesDao from the application context on each call. The
     * chats PreferencesDao, FirebaseUtils, ZxAuth and the auth data sources each receive a
     * distinct instance over the same context.
     */
    private com.jalretia.zextrasauth.data.local.PreferencesDao preferencesDao() {
      return new com.jalretia.zextrasauth.data.local.PreferencesDao(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Consumed by case 7. Because that client is memoized, in practice one interceptor is built,
     * reading the chats PreferencesDao.
     */
    private NetworkInterceptor networkInterceptor() {
      return NetworkModule_HeaderInterceptorFactory.headerInterceptor(networkModule, preferencesManagerProvider.get());
    }

    /**
     * Unlike the auth Gson, this one needs UserDao and RealmManager. Building the chats Retrofit
     * therefore also builds RealmConfiguration and RealmManager when they do not exist yet.
     */
    private Gson gson() {
      return AppModule_GsonFactory.gson(appModule, userDaoProvider.get(), realmManagerProvider.get());
    }

    private NotificationApi notificationApi() {
      return NetworkModule_NotificationApiFactory.notificationApi(networkModule, retrofitProvider.get());
    }

    /**
     * Not memoized: each call wraps a new NotificationApi from the NetworkModule factory over the
     * memoized chats Retrofit.
     */
    private NotificationRemoteDataSource notificationRemoteDataSource() {
      return new NotificationRemoteDataSource(notificationApi());
    }

    /**
     * Unscoped: each call builds a FileUtils around a new RealPathUtils and the shared chats
     * PreferencesDao. It is called from many inject methods and cases, so instances multiply per
     * request.
     */
    private FileUtils fileUtils() {
      return new FileUtils(new RealPathUtils(), preferencesManagerProvider.get());
    }

    private ChatsApi chatsApi() {
      return NetworkModule_ChatsApiFactory.chatsApi(networkModule, retrofitProvider.get());
    }

    /**
     * Each call builds a new data source over a ChatsApi freshly obtained from the module, both
     * backed by the single memoized chats Retrofit.
     */
    private ChatsRemoteDataSource chatsRemoteDataSource() {
      return new ChatsRemoteDataSource(chatsApi());
    }

    /**
     * The 2 suffix separates this chats ZimbraApi from the auth ZimbraApi bound by
     * zimbraApiProvider. Both types share the simple name ZimbraApi.
     */
    private com.jalretia.chats.data.remote.zimbra.ZimbraApi zimbraApi2() {
      return NetworkModule_ZimbraApiFactory.zimbraApi(networkModule, retrofitProvider.get());
    }

    private XMPPParser xMPPParser() {
      // Called only while building XMPPManager, which is memoized, so one parser results. It takes
      // an unmemoized ChatsRepositoryImpl, distinct from objects returned by chatsRepository().
      return new XMPPParser(roomDaoProvider.get(), messageDaoProvider.get(), userDaoProvider.get(), preferencesManagerProvider.get(), realmManagerProvider.get(), chatsRepositoryImplProvider.get());
    }

    private DeviceUtils deviceUtils() {
      return new DeviceUtils(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private com.jalretia.zextrasauth.utils.NetworkInterceptor networkInterceptor2() {
      // The auth interceptor depends on a new DeviceUtils and a new auth PreferencesDao. It is
      // consumed by the memoized auth OkHttpClient in case 25.
      return new com.jalretia.zextrasauth.utils.NetworkInterceptor(deviceUtils(), preferencesDao());
    }

    private AuthRemoteDataSource authRemoteDataSource() {
      // Uses the memoized AuthApi, so repeated calls create new data sources over one API object.
      return new AuthRemoteDataSource(authApiProvider.get(), preferencesDao());
    }

    private com.jalretia.zextrasauth.data.remote.zimbra.ZimbraRemoteDataSource zimbraRemoteDataSource() {
      // The auth-package data source, named in full to avoid the chats ZimbraRemoteDataSource from
      // provider id 18. It pairs the auth ZimbraApi with the auth Gson.
      return new com.jalretia.zextrasauth.data.remote.zimbra.ZimbraRemoteDataSource(zimbraApiProvider.get(), com.jalretia.zextrasauth.di.AppModule_GsonFactory.gson(appModule2));
    }

    private JalretiaAccountDao jalretiaAccountDao() {
      // Builds a new account DAO per call, with a new CryptUtils and a new auth PreferencesDao,
      // over the application context.
      return new JalretiaAccountDao(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), preferencesDao(), new CryptUtils());
    }

    private LockScreenUtils lockScreenUtils() {
      return new LockScreenUtils(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private AuthRepository authRepository() {
      // Each call builds five new collaborators before passing them to the module factory. Every
      // AuthRepository requester, including ZxAuth at construction, triggers this chain.
      return AuthRepositoryModule_AuthRepositoryFactory.authRepository(authRepositoryModule, authRemoteDataSource(), zimbraRemoteDataSource(), preferencesDao(), jalretiaAccountDao(), lockScreenUtils());
    }

    private ChatsRepository chatsRepository() {
      // Routes through DatabaseModule and returns the ChatsRepository interface.
      // ChatsRepositoryImpl provider id 16 calls the constructor directly with the same kinds of
      // inputs, so the two routes produce separate objects.
      return DatabaseModule_ChatsRepositoryFactory.chatsRepository(databaseModule, roomDaoProvider.get(), userDaoProvider.get(), attachmentDaoProvider.get(), preferencesManagerProvider.get(), chatsRemoteDataSource());
    }

    private MeetingsLocalDataSource meetingsLocalDataSource() {
      // Reads the memoized ChatsDatabase, so every local data source sees the same database object
      // even though the data source itself is rebuilt per call.
      return DatabaseModule_MeetingsLocalDataSourceFactory.meetingsLocalDataSource(databaseModule, dataBaseProvider.get());
    }

    private WSParser wSParser() {
      // Called only from case 28. It requests XMPPManager, so building WSManager first builds
      // XMPPManager if it does not exist yet.
      return new WSParser(roomDaoProvider.get(), userDaoProvider.get(), preferencesManagerProvider.get(), chatsRepository(), realmManagerProvider.get(), meetingsLocalDataSource(), xMPPManagerProvider.get());
    }

    private MeetingParticipantsLocalDataSource meetingParticipantsLocalDataSource() {
      return DatabaseModule_MeetingParticipantsLocalDataSourceFactory.meetingParticipantsLocalDataSource(databaseModule, dataBaseProvider.get());
    }

    private MeetingsApi meetingsApi() {
      return NetworkModule_MeetingApiFactory.meetingApi(networkModule, retrofitProvider.get());
    }

    private MeetingsRemoteDataSource meetingsRemoteDataSource() {
      return NetworkModule_MeetingsRemoteDataSourceFactory.meetingsRemoteDataSource(networkModule, meetingsApi());
    }

    private PeerConnectionFactory peerConnectionFactory() {
      // Nothing here caches the result: cases 38, 40, 41 and 42 each call this, so the module
      // method runs once per consumer. All calls share the memoized EGL context.
      return CallModule_PeerConnectionFactoryFactory.peerConnectionFactory(callModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideEglContextProvider.get());
    }

    private CallApi callApi() {
      return CallModule_CallApiFactory.callApi(callModule, retrofitProvider.get());
    }

    private CallRemoteDataSource callRemoteDataSource() {
      // New per call. Both RtcService and CallRepository call it, so they hold different data
      // sources over the same memoized Retrofit.
      return CallModule_CallRemoteDataSourceFactory.callRemoteDataSource(callModule, callApi());
    }

    private RoomsRepository roomsRepository() {
      // Reads the memoized MeetingsRepository, so every RoomsRepository built by this helper
      // shares one meetings repository.
      return DatabaseModule_RoomsRepositoryFactory.roomsRepository(databaseModule, roomDaoProvider.get(), meetingsRepositoryProvider.get(), preferencesManagerProvider.get());
    }

    private ZimbraDataSource zimbraDataSource() {
      // Returns the ZimbraDataSource interface via NetworkModule, built from the chats
      // PreferencesDao and the chats ZimbraApi on each call.
      return NetworkModule_ZimbraRemoteDataSourceFactory.zimbraRemoteDataSource(networkModule, preferencesManagerProvider.get(), zimbraApi2());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam,
        final com.jalretia.zextrasauth.di.AppModule appModuleParam2,
        final ApplicationContextModule applicationContextModuleParam,
        final AuthRepositoryModule authRepositoryModuleParam, final CallModule callModuleParam,
        final DatabaseModule databaseModuleParam, final NetworkModule networkModuleParam,
        final PreferencesModule preferencesModuleParam) {
      // Assignment order here does not decide construction order. SwitchingProviders read sibling
      // providers through singletonCImpl only when get() runs, and nothing in the constructor
      // calls get(). What matters is that all 45 fields are set before outside code makes its
      // first request.
      this.sharedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(singletonCImpl, 1));
      // Two SharedPreferences bindings with ids 1 and 2 are kept apart by field. Case 0 receives
      // both, in the order general preferences then theme preferences.
      this.themePreferencesProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(singletonCImpl, 2));
      this.preferencesManagerProvider = DoubleCheck.provider(new SwitchingProvider<PreferencesDao>(singletonCImpl, 0));
      this.retrofitClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 7));
      this.realmConfigurationProvider = DoubleCheck.provider(new SwitchingProvider<RealmConfiguration>(singletonCImpl, 10));
      this.realmManagerProvider = DoubleCheck.provider(new SwitchingProvider<RealmManager>(singletonCImpl, 9));
      // Not wrapped in DoubleCheck, so every get() constructs a new UserDao. The same holds for
      // the other bare SwitchingProvider assignments in this method.
      this.userDaoProvider = new SwitchingProvider<>(singletonCImpl, 8);
      this.retrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 6));
      this.notificationRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 5);
      this.notificationManagerProvider = new SwitchingProvider<>(singletonCImpl, 11);
      this.roomDaoProvider = new SwitchingProvider<>(singletonCImpl, 13);
      this.notificationParserProvider = new SwitchingProvider<>(singletonCImpl, 12);
      // Unmemoized: each get() calls the AppModule factory again, which receives Providers rather
      // than built objects for its four dependencies.
      this.notificationServiceProvider = new SwitchingProvider<>(singletonCImpl, 4);
      this.firebaseMessagingProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseMessaging>(singletonCImpl, 14));
      this.firebaseUtilsProvider = new SwitchingProvider<>(singletonCImpl, 3);
      this.attachmentDaoProvider = new SwitchingProvider<>(singletonCImpl, 17);
      this.chatsRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 16);
      this.zimbraRemoteDataSourceProvider = new SwitchingProvider<>(singletonCImpl, 18);
      this.messageDaoProvider = new SwitchingProvider<>(singletonCImpl, 19);
      this.xMPPConnectionProvider = DoubleCheck.provider(new SwitchingProvider<XMPPConnectionProvider>(singletonCImpl, 21));
      this.retrofitClientProvider2 = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 25));
      this.retrofitProvider2 = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 24));
      this.authApiProvider = DoubleCheck.provider(new SwitchingProvider<AuthApi>(singletonCImpl, 23));
      this.zimbraApiProvider = DoubleCheck.provider(new SwitchingProvider<ZimbraApi>(singletonCImpl, 26));
      this.eventBusProvider = DoubleCheck.provider(new SwitchingProvider<EventBus>(singletonCImpl, 27));
      this.zxAuthProvider = DoubleCheck.provider(new SwitchingProvider<ZxAuth>(singletonCImpl, 22));
      this.xMPPManagerProvider = DoubleCheck.provider(new SwitchingProvider<XMPPManager>(singletonCImpl, 20));
      this.wsClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 29));
      this.dataBaseProvider = DoubleCheck.provider(new SwitchingProvider<ChatsDatabase>(singletonCImpl, 30));
      this.wsManagerProvider = DoubleCheck.provider(new SwitchingProvider<WSManager>(singletonCImpl, 28));
      this.rosterServiceProvider = new SwitchingProvider<>(singletonCImpl, 31);
      this.uploadManagerProvider = DoubleCheck.provider(new SwitchingProvider<UploadManager>(singletonCImpl, 32));
      this.meetingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MeetingsRepository>(singletonCImpl, 34));
      this.fetchMeetingsUseCaseProvider = new SwitchingProvider<>(singletonCImpl, 33);
      this.provideEglContextProvider = DoubleCheck.provider(new SwitchingProvider<EglBase.Context>(singletonCImpl, 39));
      this.peerAudioServiceProvider = DoubleCheck.provider(new SwitchingProvider<PeerService>(singletonCImpl, 38));
      this.peerWebcamServiceProvider = DoubleCheck.provider(new SwitchingProvider<PeerService>(singletonCImpl, 40));
      this.peerVideoInServiceProvider = DoubleCheck.provider(new SwitchingProvider<PeerService>(singletonCImpl, 41));
      this.rtcServiceProvider = DoubleCheck.provider(new SwitchingProvider<RtcService>(singletonCImpl, 37));
      this.rtcMediaServiceProvider = DoubleCheck.provider(new SwitchingProvider<RtcMediaService>(singletonCImpl, 42));
      this.callRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CallRepository>(singletonCImpl, 36));
      this.getOngoingCallUseCaseProvider = new SwitchingProvider<>(singletonCImpl, 35);
      // Memoized: the first get() builds SessionService, and later requests from the application,
      // activities, fragments and ViewModels share it.
      this.sessionServiceProvider = DoubleCheck.provider(new SwitchingProvider<SessionService>(singletonCImpl, 15));
      this.downloadManagerProvider = DoubleCheck.provider(new SwitchingProvider<DownloadManager>(singletonCImpl, 43));
      this.audioManagerProvider = DoubleCheck.provider(new SwitchingProvider<AudioManager>(singletonCImpl, 44));
    }

    @Override
    public void injectChatsApplication(ChatsApplication chatsApplication) {
      // Entry point used for the application object. It forwards to the private helper that writes
      // the five members.
      injectChatsApplication2(chatsApplication);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // The set is empty, so no module contributes a value to this Hilt flag.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call creates a new retained-component builder parented by this singleton.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Usually the first request into the graph. preferencesManagerProvider.get() builds both
     * SharedPreferences and the chats PreferencesDao. sessionServiceProvider.get() builds
     * SessionService from 17 Providers, so its dependencies are not built until it calls them.
     * notificationServiceProvider is unmemoized, so the application's NotificationService comes
     * from a separate factory call than FirebaseUtils'.
     */
    private ChatsApplication injectChatsApplication2(ChatsApplication instance) {
      ChatsApplication_MembersInjector.injectPreferencesDao(instance, preferencesManagerProvider.get());
      ChatsApplication_MembersInjector.injectFirebaseUtils(instance, firebaseUtilsProvider.get());
      ChatsApplication_MembersInjector.injectFileUtils(instance, fileUtils());
      ChatsApplication_MembersInjector.injectSessionService(instance, sessionServiceProvider.get());
      ChatsApplication_MembersInjector.injectNotificationService(instance, notificationServiceProvider.get());
      return instance;
    }

    /**
     * Holds only the component and an id, and fetches every dependency through singletonCImpl when
     * get() runs. The id is compared in the switch and is independent of declaration or assignment
     * order.
     */
    @SuppressWarnings("unchecked")
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.jalretia.chats.data.local.PreferencesDao 
          // Combines both SharedPreferences bindings with a new auth-package PreferencesDao.
          // Building the chats preferences therefore also touches the auth preference store.
          return (T) PreferencesModule_PreferencesManagerFactory.preferencesManager(singletonCImpl.preferencesModule, singletonCImpl.sharedPreferencesProvider.get(), singletonCImpl.themePreferencesProvider.get(), singletonCImpl.preferencesDao());

          case 1: // android.content.SharedPreferences 
          // Uses the Application object from provideApplication, where most other bindings use the
          // context from provideContext.
          return (T) PreferencesModule_SharedPreferencesFactory.sharedPreferences(singletonCImpl.preferencesModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 2: // android.content.SharedPreferences 
          return (T) PreferencesModule_ThemePreferencesFactory.themePreferences(singletonCImpl.preferencesModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 3: // com.jalretia.chats.utils.FirebaseUtils 
          // Built per request, since the provider is unmemoized. It takes a NotificationService
          // from the unmemoized provider and the memoized FirebaseMessaging.
          return (T) new FirebaseUtils(singletonCImpl.notificationServiceProvider.get(), singletonCImpl.firebaseMessagingProvider.get(), singletonCImpl.preferencesManagerProvider.get(), singletonCImpl.preferencesDao());

          case 4: // com.jalretia.chats.data.services.notifications.NotificationService 
          // Receives Providers for the repository, manager, preferences and parser, so none of
          // them is built here. Ids 5, 11 and 12 are unmemoized, so each get() on them constructs
          // a new object.
          return (T) AppModule_NotificationServiceFactory.notificationService(singletonCImpl.appModule, singletonCImpl.notificationRepositoryImplProvider, singletonCImpl.notificationManagerProvider, singletonCImpl.preferencesManagerProvider, singletonCImpl.notificationParserProvider);

          case 5: // com.jalretia.chats.data.NotificationRepositoryImpl 
          // New per get(). Its NotificationRemoteDataSource and NotificationApi are also rebuilt
          // over the shared chats Retrofit.
          return (T) new NotificationRepositoryImpl(singletonCImpl.preferencesManagerProvider.get(), singletonCImpl.notificationRemoteDataSource());

          case 6: // retrofit2.Retrofit 
          // Needs the memoized client and the chats Gson, which in turn builds Realm setup when it
          // does not exist yet.
          return (T) NetworkModule_RetrofitFactory.retrofit(singletonCImpl.networkModule, singletonCImpl.retrofitClientProvider.get(), singletonCImpl.gson());

          case 7: // okhttp3.OkHttpClient 
          // Memoized through DoubleCheck, so one chats client is built, carrying the interceptor
          // from networkInterceptor().
          return (T) NetworkModule_RetrofitClientFactory.retrofitClient(singletonCImpl.networkModule, singletonCImpl.networkInterceptor());

          case 8: // com.jalretia.chats.data.local.UserDao 
          return (T) new UserDao(singletonCImpl.realmManagerProvider.get(), singletonCImpl.preferencesManagerProvider.get());

          case 9: // com.jalretia.chats.data.local.RealmManager 
          // Uses the memoized configuration, so the single RealmManager is tied to the one
          // RealmConfiguration from DatabaseModule.
          return (T) DatabaseModule_RealmManagerFactory.realmManager(singletonCImpl.databaseModule, singletonCImpl.realmConfigurationProvider.get());

          case 10: // io.realm.RealmConfiguration 
          return (T) DatabaseModule_RealmConfigurationFactory.realmConfiguration(singletonCImpl.databaseModule);

          case 11: // com.jalretia.chats.data.services.notifications.NotificationManager 
          // No dependencies. Being unmemoized, every activity injection gets its own
          // NotificationManager.
          return (T) new NotificationManager();

          case 12: // com.jalretia.chats.data.services.notifications.NotificationParser 
          // Built anew on each get() from NotificationService's parser provider. It gets a new
          // RoomDao and UserDao over the shared RealmManager.
          return (T) new NotificationParser(singletonCImpl.roomDaoProvider.get(), singletonCImpl.userDaoProvider.get(), singletonCImpl.preferencesManagerProvider.get(), singletonCImpl.realmManagerProvider.get());

          case 13: // com.jalretia.chats.data.local.RoomDao 
          return (T) new RoomDao(singletonCImpl.realmManagerProvider.get());

          case 14: // com.google.firebase.messaging.FirebaseMessaging 
          return (T) AppModule_FirebaseMessagingFactory.firebaseMessaging(singletonCImpl.appModule);

          case 15: // com.jalretia.chats.data.services.session.SessionService 
          // Seventeen Providers plus the AppModule are passed in, so SessionService construction
          // builds nothing else. The memoized ones hand back shared instances when it later calls
          // get(); the unmemoized ones build new objects.
          return (T) AppModule_SessionServiceFactory.sessionService(singletonCImpl.appModule, singletonCImpl.chatsRepositoryImplProvider, singletonCImpl.zimbraRemoteDataSourceProvider, singletonCImpl.userDaoProvider, singletonCImpl.roomDaoProvider, singletonCImpl.messageDaoProvider, singletonCImpl.attachmentDaoProvider, singletonCImpl.realmManagerProvider, singletonCImpl.preferencesManagerProvider, singletonCImpl.xMPPManagerProvider, singletonCImpl.wsManagerProvider, singletonCImpl.rosterServiceProvider, singletonCImpl.firebaseUtilsProvider, singletonCImpl.zxAuthProvider, singletonCImpl.uploadManagerProvider, singletonCImpl.notificationServiceProvider, singletonCImpl.fetchMeetingsUseCaseProvider, singletonCImpl.getOngoingCallUseCaseProvider);

          case 16: // com.jalretia.chats.data.ChatsRepositoryImpl 
          // Direct constructor with the same inputs as the DatabaseModule route in
          // chatsRepository(). The XMPP parser and DownloadManager take this type, while
          // ViewModels take the interface.
          return (T) new ChatsRepositoryImpl(singletonCImpl.roomDaoProvider.get(), singletonCImpl.userDaoProvider.get(), singletonCImpl.attachmentDaoProvider.get(), singletonCImpl.preferencesManagerProvider.get(), singletonCImpl.chatsRemoteDataSource());

          case 17: // com.jalretia.chats.data.local.AttachmentDao 
          return (T) new AttachmentDao(singletonCImpl.realmManagerProvider.get());

          case 18: // com.jalretia.chats.data.remote.zimbra.ZimbraRemoteDataSource 
          // The chats data source, built from the chats PreferencesDao and the chats ZimbraApi.
          // SessionService receives it through a Provider.
          return (T) new ZimbraRemoteDataSource(singletonCImpl.preferencesManagerProvider.get(), singletonCImpl.zimbraApi2());

          case 19: // com.jalretia.chats.data.local.MessageDao 
          // Each MessageDao brings its own new RoomDao and UserDao, all sharing the single
          // RealmManager.
          return (T) new MessageDao(singletonCImpl.realmManagerProvider.get(), singletonCImpl.roomDaoProvider.get(), singletonCImpl.userDaoProvider.get());

          case 20: // com.jalretia.chats.data.services.xmpp.XMPPManager 
          // Memoized. Its first build also builds XMPPConnectionProvider, the XMPP parser and
          // ZxAuth, which brings AuthRepository and EventBus along.
          return (T) new XMPPManager(singletonCImpl.xMPPConnectionProvider.get(), singletonCImpl.xMPPParser(), singletonCImpl.roomDaoProvider.get(), singletonCImpl.messageDaoProvider.get(), singletonCImpl.preferencesManagerProvider.get(), singletonCImpl.realmManagerProvider.get(), singletonCImpl.zxAuthProvider.get());

          case 21: // com.jalretia.chats.data.services.xmpp.XMPPConnectionProvider 
          return (T) new XMPPConnectionProvider(singletonCImpl.preferencesManagerProvider.get());

          case 22: // com.jalretia.zextrasauth.ZxAuth 
          // Memoized and built from a new auth PreferencesDao, a new AuthRepository and the shared
          // EventBus. SigningInViewModel gets that same EventBus object.
          return (T) new ZxAuth(singletonCImpl.preferencesDao(), singletonCImpl.authRepository(), singletonCImpl.eventBusProvider.get());

          case 23: // com.jalretia.zextrasauth.data.remote.auth.AuthApi 
          // Served by the auth Retrofit at id 24, not the chats Retrofit.
          return (T) AppModule_AuthApiFactory.authApi(singletonCImpl.appModule2, singletonCImpl.retrofitProvider2.get());

          case 24: // retrofit2.Retrofit 
          // The argument order differs from case 6: Gson comes before the client. Edits must
          // follow each module method's own signature.
          return (T) AppModule_RetrofitFactory.retrofit(singletonCImpl.appModule2, com.jalretia.zextrasauth.di.AppModule_GsonFactory.gson(singletonCImpl.appModule2), singletonCImpl.retrofitClientProvider2.get());

          case 25: // okhttp3.OkHttpClient 
          // Memoized auth client built around networkInterceptor2(), so the auth interceptor is
          // constructed once.
          return (T) AppModule_RetrofitClientFactory.retrofitClient(singletonCImpl.appModule2, singletonCImpl.networkInterceptor2());

          case 26: // com.jalretia.zextrasauth.data.remote.zimbra.ZimbraApi 
          return (T) AppModule_ZimbraApiFactory.zimbraApi(singletonCImpl.appModule2, singletonCImpl.retrofitProvider2.get());

          case 27: // com.jalretia.zextrasauth.EventBus 
          return (T) new EventBus();

          case 28: // com.jalretia.chats.data.services.ws.WSManager 
          // Memoized. The first build makes the WS client and the WS parser, and the parser build
          // requests XMPPManager.
          return (T) NetworkModule_WsManagerFactory.wsManager(singletonCImpl.networkModule, singletonCImpl.wsClientProvider.get(), singletonCImpl.preferencesManagerProvider.get(), singletonCImpl.wSParser(), singletonCImpl.zxAuthProvider.get());

          case 29: // okhttp3.OkHttpClient 
          // Takes only the module: no interceptor or preferences are passed to this client, unlike
          // the other two OkHttpClient bindings.
          return (T) NetworkModule_WsClientFactory.wsClient(singletonCImpl.networkModule);

          case 30: // com.jalretia.chats.data.local.ChatsDatabase 
          // Memoized database built from the application context. Both meetings local data sources
          // read this single instance.
          return (T) DatabaseModule_DataBaseFactory.dataBase(singletonCImpl.databaseModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 31: // com.jalretia.chats.data.services.xmpp.RosterService 
          // Unmemoized, so each get() makes a new RosterService. All of them share the memoized
          // XMPPConnectionProvider and RealmManager.
          return (T) new RosterService(singletonCImpl.xMPPConnectionProvider.get(), singletonCImpl.userDaoProvider.get(), singletonCImpl.realmManagerProvider.get());

          case 32: // com.jalretia.chats.utils.UploadManager 
          // Memoized, so the views, ViewModels and SessionService that take UploadManager share
          // one object.
          return (T) new UploadManager(singletonCImpl.preferencesManagerProvider.get(), singletonCImpl.messageDaoProvider.get(), singletonCImpl.attachmentDaoProvider.get(), singletonCImpl.userDaoProvider.get(), singletonCImpl.fileUtils());

          case 33: // com.jalretia.chats.domain.usecases.meeting.FetchMeetingsUseCase 
          return (T) new FetchMeetingsUseCase(singletonCImpl.meetingsRepositoryProvider.get());

          case 34: // com.jalretia.chats.domain.repositories.MeetingsRepository 
          // Memoized. Building it requires WSManager, so the first meetings request can cascade
          // into XMPPManager and ZxAuth construction.
          return (T) DatabaseModule_MeetingsRepositoryFactory.meetingsRepository(singletonCImpl.databaseModule, singletonCImpl.wsManagerProvider.get(), singletonCImpl.meetingsLocalDataSource(), singletonCImpl.meetingParticipantsLocalDataSource(), singletonCImpl.meetingsRemoteDataSource(), singletonCImpl.preferencesManagerProvider.get());

          case 35: // com.jalretia.chats.domain.usecases.call.GetOngoingCallUseCase 
          // New on each get(), with a fresh chatsRepository() and a new RoomDao. The call and
          // meetings repositories are the shared singletons.
          return (T) new GetOngoingCallUseCase(singletonCImpl.roomDaoProvider.get(), singletonCImpl.chatsRepository(), singletonCImpl.callRepositoryProvider.get(), singletonCImpl.meetingsRepositoryProvider.get(), singletonCImpl.preferencesManagerProvider.get());

          case 36: // com.jalretia.chats.domain.repositories.CallRepository 
          // Memoized. Its construction builds RtcService, RtcMediaService, a new
          // CallRemoteDataSource and, if needed, WSManager.
          return (T) CallModule_CallRepositoryFactory.callRepository(singletonCImpl.callModule, singletonCImpl.rtcServiceProvider.get(), singletonCImpl.rtcMediaServiceProvider.get(), singletonCImpl.callRemoteDataSource(), singletonCImpl.wsManagerProvider.get());

          case 37: // com.jalretia.chats.data.services.call.rtc.RtcService 
          // The three PeerService bindings at ids 38, 40 and 41 are passed in the order audio,
          // webcam, video-in. Mixing them up would compile, since they share a type.
          return (T) CallModule_RtcServiceFactory.rtcService(singletonCImpl.callModule, singletonCImpl.peerAudioServiceProvider.get(), singletonCImpl.peerWebcamServiceProvider.get(), singletonCImpl.peerVideoInServiceProvider.get(), singletonCImpl.callRemoteDataSource(), singletonCImpl.wsManagerProvider.get());

          case 38: // com.jalretia.chats.data.services.call.peer.PeerService 
          return (T) CallModule_PeerAudioServiceFactory.peerAudioService(singletonCImpl.callModule, singletonCImpl.peerConnectionFactory());

          case 39: // org.webrtc.EglBase.Context 
          // Memoized, so a single EGL context is handed to every PeerConnectionFactory,
          // RtcMediaService and the video-call fragment.
          return (T) CallModule_ProvideEglContextFactory.provideEglContext(singletonCImpl.callModule);

          case 40: // com.jalretia.chats.data.services.call.peer.PeerService 
          return (T) CallModule_PeerWebcamServiceFactory.peerWebcamService(singletonCImpl.callModule, singletonCImpl.peerConnectionFactory());

          case 41: // com.jalretia.chats.data.services.call.peer.PeerService 
          return (T) CallModule_PeerVideoInServiceFactory.peerVideoInService(singletonCImpl.callModule, singletonCImpl.peerConnectionFactory());

          case 42: // com.jalretia.chats.data.services.call.rtc.RtcMediaService 
          // Receives the audio and webcam PeerServices, the same memoized instances given to
          // RtcService, plus its own peerConnectionFactory() call.
          return (T) CallModule_RtcMediaServiceFactory.rtcMediaService(singletonCImpl.callModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideEglContextProvider.get(), singletonCImpl.peerConnectionFactory(), singletonCImpl.peerAudioServiceProvider.get(), singletonCImpl.peerWebcamServiceProvider.get());

          case 43: // com.jalretia.chats.utils.DownloadManager 
          // Memoized. It takes an unmemoized ChatsRepositoryImpl and a fresh FileUtils at the time
          // of its first build.
          return (T) new DownloadManager(singletonCImpl.realmManagerProvider.get(), singletonCImpl.chatsRepositoryImplProvider.get(), singletonCImpl.fileUtils());

          case 44: // com.jalretia.chats.data.services.call.audio.AudioManager 
          return (T) new AudioManager();

          // Reached only for an id no field was given. AssertionError reports the number so the
          // missing case can be found.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
