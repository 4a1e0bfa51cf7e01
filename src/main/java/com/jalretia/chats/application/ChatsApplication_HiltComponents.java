/*
 * Builds the Dagger component tree for the app, with SingletonC as its root. Each
 * @Module(subcomponents = ...) interface attaches one child component and binds that child's
 * Builder to the matching Hilt builder type. The tree is SingletonC → ActivityRetainedC →
 * ActivityC → FragmentC → ViewWithFragmentC. ViewModelC also sits under ActivityRetainedC, ViewC
 * under ActivityC and ServiceC under SingletonC. A child sees every binding of its ancestors but
 * none from its siblings or descendants. The builder entry points implemented on each component
 * hand out the child builders that these modules bind.
 */
package com.jalretia.chats.application;

import com.jalretia.chats.components.MessageCaption_GeneratedInjector;
import com.jalretia.chats.components.MessageComposer_GeneratedInjector;
import com.jalretia.chats.components.chatsavatar.AvatarView_GeneratedInjector;
import com.jalretia.chats.components.mainappbar.MainAppBar_GeneratedInjector;
import com.jalretia.chats.components.message.attachment.MessageAttachment_GeneratedInjector;
import com.jalretia.chats.components.message.bubble.MessageBubble_GeneratedInjector;
import com.jalretia.chats.components.ongoingmeeting.OngoingMeetingViewModel_HiltModules;
import com.jalretia.chats.data.services.notifications.ChatsMessagingService_GeneratedInjector;
import com.jalretia.chats.di.activity.ActivityModule;
import com.jalretia.chats.di.app.AppModule;
import com.jalretia.chats.di.app.DatabaseModule;
import com.jalretia.chats.di.app.call.CallModule;
import com.jalretia.chats.di.app.network.NetworkModule;
import com.jalretia.chats.di.app.preferences.PreferencesModule;
import com.jalretia.chats.screens.MainActivity_GeneratedInjector;
import com.jalretia.chats.screens.attachmentspicker.AttachmentPickerBottomSheetFragment_GeneratedInjector;
import com.jalretia.chats.screens.attachmentspicker.AttachmentPickerViewModel_HiltModules;
import com.jalretia.chats.screens.common.activities.BaseActivity_GeneratedInjector;
import com.jalretia.chats.screens.common.bottomsheetfragment.BaseBottomSheetFragment_GeneratedInjector;
import com.jalretia.chats.screens.common.fragments.BaseFragment_GeneratedInjector;
import com.jalretia.chats.screens.developer.DeveloperHomeFragment_GeneratedInjector;
import com.jalretia.chats.screens.developer.DeveloperHomeViewModel_HiltModules;
import com.jalretia.chats.screens.developer.devotheraccount.OtherAccountFragment_GeneratedInjector;
import com.jalretia.chats.screens.developer.devotheraccount.OtherAccountViewModel_HiltModules;
import com.jalretia.chats.screens.imagepicker.ImagePickerBottomSheetFragment_GeneratedInjector;
import com.jalretia.chats.screens.imagepicker.ImagePickerViewModel_HiltModules;
import com.jalretia.chats.screens.memberactions.MemberActionsBottomSheetFragment_GeneratedInjector;
import com.jalretia.chats.screens.memberactions.MemberActionsViewModel_HiltModules;
import com.jalretia.chats.screens.messageactions.MessageActionsBottomSheetFragment_GeneratedInjector;
import com.jalretia.chats.screens.messageactions.MessageActionsViewModel_HiltModules;
import com.jalretia.chats.screens.room.RoomFragment_GeneratedInjector;
import com.jalretia.chats.screens.room.RoomViewModel_HiltModules;
import com.jalretia.chats.screens.roomcreateedit.RoomCreateEditFragment_GeneratedInjector;
import com.jalretia.chats.screens.roomcreateedit.RoomCreateEditViewModel_HiltModules;
import com.jalretia.chats.screens.roomdetails.RoomDetailsFragment_GeneratedInjector;
import com.jalretia.chats.screens.roomdetails.RoomDetailsViewModel_HiltModules;
import com.jalretia.chats.screens.roomdetails.RoomLinkBottomSheetFragment_GeneratedInjector;
import com.jalretia.chats.screens.roomslist.RoomsListFragment_GeneratedInjector;
import com.jalretia.chats.screens.roomslist.RoomsListViewModel_HiltModules;
import com.jalretia.chats.screens.searchlist.SearchFragment_GeneratedInjector;
import com.jalretia.chats.screens.searchlist.SearchViewModel_HiltModules;
import com.jalretia.chats.screens.settings.SettingsActivity_GeneratedInjector;
import com.jalretia.chats.screens.settings.SettingsFragment_GeneratedInjector;
import com.jalretia.chats.screens.settings.SettingsViewModel_HiltModules;
import com.jalretia.chats.screens.settings.ThemeFragment_GeneratedInjector;
import com.jalretia.chats.screens.settings.conversation.SettingsConversationFragment_GeneratedInjector;
import com.jalretia.chats.screens.settings.conversation.SettingsConversationViewModel_HiltModules;
import com.jalretia.chats.screens.settings.hiddeninformation.HiddenInformationFragment_GeneratedInjector;
import com.jalretia.chats.screens.settings.hiddeninformation.HiddenInformationViewModel_HiltModules;
import com.jalretia.chats.screens.settings.meeting.SettingsMeetingFragment_GeneratedInjector;
import com.jalretia.chats.screens.settings.meeting.SettingsMeetingViewModel_HiltModules;
import com.jalretia.chats.screens.uploadpreview.UploadPreviewFragment_GeneratedInjector;
import com.jalretia.chats.screens.uploadpreview.UploadPreviewViewModel_HiltModules;
import com.jalretia.chats.screens.userpage.UserPageFragment_GeneratedInjector;
import com.jalretia.chats.screens.userpage.UserPageViewModel_HiltModules;
import com.jalretia.chats.screens.userslist.UsersListActivity_GeneratedInjector;
import com.jalretia.chats.screens.userslist.UsersListFragment_GeneratedInjector;
import com.jalretia.chats.screens.userslist.UsersListViewModel_HiltModules;
import com.jalretia.chats.screens.videocall.VideocallActivity_GeneratedInjector;
import com.jalretia.chats.screens.videocall.VideocallFragment_GeneratedInjector;
import com.jalretia.chats.screens.videocall.VideocallViewModel_HiltModules;
import com.jalretia.chats.screens.videocall.recordinginfo.VideocallRecordingInfoFragment_GeneratedInjector;
import com.jalretia.chats.screens.videocall.streamactions.VideocallStreamActionsFragment_GeneratedInjector;
import com.jalretia.chats.screens.virtualroommemberactions.VirtualRoomMemberActionsBottomSheetFragment_GeneratedInjector;
import com.jalretia.chats.screens.virtualroommemberactions.VirtualRoomMemberActionsViewModel_HiltModules;
import com.jalretia.chats.screens.virtualroomslist.VirtualRoomsListFragment_GeneratedInjector;
import com.jalretia.chats.screens.virtualroomslist.VirtualRoomsListViewModel_HiltModules;
import com.jalretia.chats.screens.virtualroomslist.info.VirtualRoomsActionBottomSheetFragment_GeneratedInjector;
import com.jalretia.chats.screens.virtualroomslist.info.VirtualRoomsActionViewModel_HiltModules;
import com.jalretia.chats.screens.waitingroom.WaitingRoomFragment_GeneratedInjector;
import com.jalretia.chats.screens.waitingroom.WaitingRoomViewModel_HiltModules;
import com.jalretia.chats.screens.workspaces.WorkspacesListFragment_GeneratedInjector;
import com.jalretia.zextrasauth.di.AuthRepositoryModule;
import com.jalretia.zextrasauth.screens.ZxAuthActivity_GeneratedInjector;
import com.jalretia.zextrasauth.screens.ZxAuthViewModel_HiltModules;
import com.jalretia.zextrasauth.screens.account.AccountFragment_GeneratedInjector;
import com.jalretia.zextrasauth.screens.account.AccountViewModel_HiltModules;
import com.jalretia.zextrasauth.screens.email.EmailFragment_GeneratedInjector;
import com.jalretia.zextrasauth.screens.email.EmailViewModel_HiltModules;
import com.jalretia.zextrasauth.screens.qrscanner.QRScannerActivity_GeneratedInjector;
import com.jalretia.zextrasauth.screens.qrscanner.QRScannerViewModel_HiltModules;
import com.jalretia.zextrasauth.screens.signingin.SigningInFragment_GeneratedInjector;
import com.jalretia.zextrasauth.screens.signingin.SigningInViewModel_HiltModules;
import com.jalretia.zextrasauth.screens.startup.StartupFragment_GeneratedInjector;
import com.jalretia.zextrasauth.screens.startup.StartupViewModel_HiltModules;
import com.jalretia.zextrasauth.screens.twofactors.TwoFactorsLoginActivity_GeneratedInjector;
import com.jalretia.zextrasauth.screens.twofactors.TwoFactorsViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Only a holder for the nested component types. It keeps no state, and all dependency wiring lives
 * in the annotations on the nested types.
 */
public final class ChatsApplication_HiltComponents {
  /**
   * The private constructor stops anything outside this class from creating an instance of the
   * holder.
   */
  private ChatsApplication_HiltComponents() {
  }

  @Singleton
  @Component(
      modules = {
          AppModule.class,
          com.jalretia.zextrasauth.di.AppModule.class,
          ApplicationContextModule.class,
          AuthRepositoryModule.class,
          CallModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          DatabaseModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          NetworkModule.class,
          PreferencesModule.class
      }
  )
  public static abstract class SingletonC implements ChatsApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Makes ActivityRetainedC a child of the component that installs this module, which is
   * SingletonC. It also puts ActivityRetainedC.Builder into SingletonC's graph.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Attaches ServiceC directly to SingletonC. Services therefore get singleton-level bindings plus
   * ServiceC's own, but no activity, fragment or view model bindings.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Lets code that knows only ServiceComponentBuilder build a ServiceC. It backs the
     * ServiceComponentManager builder entry point on SingletonC.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Component for services. Its one injector interface is the one for ChatsMessagingService. It
   * installs no modules, so everything that service has injected must be bound in SingletonC.
   */
  @Subcomponent
  public static abstract class ServiceC implements ChatsMessagingService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * Builder type for ServiceC. Extending ServiceComponentBuilder is what lets
     * ServiceCBuilderModule bind it under that library type.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Installed in ActivityRetainedC rather than SingletonC, so each ActivityC is a child of an
   * ActivityRetainedC. Activities can therefore reach its bindings, including those from the view
   * model key modules.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Supplies the ActivityComponentBuilder that ActivityRetainedC exposes through
     * ActivityComponentManager's builder entry point.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, which makes ViewModelC a sibling of ActivityC rather than its
   * child. View models can use activity-retained and singleton bindings but never activity,
   * fragment or view ones.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Makes ViewModelComponentBuilder available in ActivityRetainedC and every descendant,
     * including ActivityC. This alias compiles only because ViewModelC.Builder extends that type.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Activity-retained component, the parent of both ActivityC and ViewModelC. Each
   * *_HiltModules.KeyModule listed here pairs with the BindsModule for the same view model in
   * ViewModelC, and the two lists cover the same 31 view models. When adding or removing a view
   * model, change both lists together. The ActivityRetainedComponentManager lifecycle module sits
   * beside them and backs the ActivityRetainedLifecycle entry point this class implements.
   */
  @Subcomponent(
      modules = {
          AccountViewModel_HiltModules.KeyModule.class,
          AttachmentPickerViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          DeveloperHomeViewModel_HiltModules.KeyModule.class,
          EmailViewModel_HiltModules.KeyModule.class,
          HiddenInformationViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          ImagePickerViewModel_HiltModules.KeyModule.class,
          MemberActionsViewModel_HiltModules.KeyModule.class,
          MessageActionsViewModel_HiltModules.KeyModule.class,
          OngoingMeetingViewModel_HiltModules.KeyModule.class,
          OtherAccountViewModel_HiltModules.KeyModule.class,
          QRScannerViewModel_HiltModules.KeyModule.class,
          RoomCreateEditViewModel_HiltModules.KeyModule.class,
          RoomDetailsViewModel_HiltModules.KeyModule.class,
          RoomViewModel_HiltModules.KeyModule.class,
          RoomsListViewModel_HiltModules.KeyModule.class,
          SearchViewModel_HiltModules.KeyModule.class,
          SettingsConversationViewModel_HiltModules.KeyModule.class,
          SettingsMeetingViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          SigningInViewModel_HiltModules.KeyModule.class,
          StartupViewModel_HiltModules.KeyModule.class,
          TwoFactorsViewModel_HiltModules.KeyModule.class,
          UploadPreviewViewModel_HiltModules.KeyModule.class,
          UserPageViewModel_HiltModules.KeyModule.class,
          UsersListViewModel_HiltModules.KeyModule.class,
          VideocallViewModel_HiltModules.KeyModule.class,
          VirtualRoomMemberActionsViewModel_HiltModules.KeyModule.class,
          VirtualRoomsActionViewModel_HiltModules.KeyModule.class,
          VirtualRoomsListViewModel_HiltModules.KeyModule.class,
          WaitingRoomViewModel_HiltModules.KeyModule.class,
          ZxAuthViewModel_HiltModules.KeyModule.class
      }
  )
  public static abstract class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Builder for ActivityRetainedC. SingletonC hands it out through its activity-retained builder
    // entry point.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Per-view-model component. Its modules are the BindsModule halves of the view models whose
   * KeyModule halves sit in ActivityRetainedC, plus the module behind HiltViewModelFactory.
   * Because it implements ViewModelFactoriesEntryPoint, the view model bindings are read from a
   * ViewModelC instance. That instance can see only ActivityRetainedC and SingletonC bindings
   * besides its own.
   */
  @Subcomponent(
      modules = {
          AccountViewModel_HiltModules.BindsModule.class,
          AttachmentPickerViewModel_HiltModules.BindsModule.class,
          DeveloperHomeViewModel_HiltModules.BindsModule.class,
          EmailViewModel_HiltModules.BindsModule.class,
          HiddenInformationViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          ImagePickerViewModel_HiltModules.BindsModule.class,
          MemberActionsViewModel_HiltModules.BindsModule.class,
          MessageActionsViewModel_HiltModules.BindsModule.class,
          OngoingMeetingViewModel_HiltModules.BindsModule.class,
          OtherAccountViewModel_HiltModules.BindsModule.class,
          QRScannerViewModel_HiltModules.BindsModule.class,
          RoomCreateEditViewModel_HiltModules.BindsModule.class,
          RoomDetailsViewModel_HiltModules.BindsModule.class,
          RoomViewModel_HiltModules.BindsModule.class,
          RoomsListViewModel_HiltModules.BindsModule.class,
          SearchViewModel_HiltModules.BindsModule.class,
          SettingsConversationViewModel_HiltModules.BindsModule.class,
          SettingsMeetingViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          SigningInViewModel_HiltModules.BindsModule.class,
          StartupViewModel_HiltModules.BindsModule.class,
          TwoFactorsViewModel_HiltModules.BindsModule.class,
          UploadPreviewViewModel_HiltModules.BindsModule.class,
          UserPageViewModel_HiltModules.BindsModule.class,
          UsersListViewModel_HiltModules.BindsModule.class,
          VideocallViewModel_HiltModules.BindsModule.class,
          VirtualRoomMemberActionsViewModel_HiltModules.BindsModule.class,
          VirtualRoomsActionViewModel_HiltModules.BindsModule.class,
          VirtualRoomsListViewModel_HiltModules.BindsModule.class,
          WaitingRoomViewModel_HiltModules.BindsModule.class,
          ZxAuthViewModel_HiltModules.BindsModule.class
      }
  )
  public static abstract class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Builder for ViewModelC, exposed as ViewModelComponentBuilder through
    // ViewModelCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * One ActivityC type serves all eight activity classes whose injectors it implements. A binding
   * installed here is therefore visible to every one of those activities, not just one.
   * ActivityModule is the app's own activity-level module. FragmentCBuilderModule and
   * ViewCBuilderModule make the fragment and view components its children, and they back the
   * FragmentComponentBuilder and ViewComponentBuilder entry points listed below.
   */
  @Subcomponent(
      modules = {
          ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public static abstract class ActivityC implements MainActivity_GeneratedInjector,
      BaseActivity_GeneratedInjector,
      SettingsActivity_GeneratedInjector,
      UsersListActivity_GeneratedInjector,
      VideocallActivity_GeneratedInjector,
      ZxAuthActivity_GeneratedInjector,
      QRScannerActivity_GeneratedInjector,
      TwoFactorsLoginActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Builder for ActivityC. ActivityRetainedC supplies it through the ActivityComponentBuilder
    // binding in ActivityCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Makes FragmentC a child of ActivityC. Fragment injection can then use activity,
   * activity-retained and singleton bindings as well as its own.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Backs ActivityC's FragmentComponentBuilderEntryPoint. Without this binding the entry point
     * has no provider and the Dagger build fails.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Makes ViewC a child of ActivityC, not of FragmentC. Views built through it see activity
   * bindings but no fragment bindings; views that need a fragment go through ViewWithFragmentC
   * instead.
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Backs ActivityC's ViewComponentBuilderEntryPoint with the ViewC builder.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Fragment-level component shared by every fragment and bottom sheet whose injector it
   * implements, so a binding installed here applies to all of them. Its only module attaches
   * ViewWithFragmentC, which backs the ViewWithFragmentComponentBuilderEntryPoint.
   * DefaultViewModelFactories.FragmentEntryPoint lets fragments obtain their default view model
   * factories from this component.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  public static abstract class FragmentC implements AttachmentPickerBottomSheetFragment_GeneratedInjector,
      BaseBottomSheetFragment_GeneratedInjector,
      BaseFragment_GeneratedInjector,
      DeveloperHomeFragment_GeneratedInjector,
      OtherAccountFragment_GeneratedInjector,
      ImagePickerBottomSheetFragment_GeneratedInjector,
      MemberActionsBottomSheetFragment_GeneratedInjector,
      MessageActionsBottomSheetFragment_GeneratedInjector,
      RoomFragment_GeneratedInjector,
      RoomCreateEditFragment_GeneratedInjector,
      RoomDetailsFragment_GeneratedInjector,
      RoomLinkBottomSheetFragment_GeneratedInjector,
      RoomsListFragment_GeneratedInjector,
      SearchFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector,
      ThemeFragment_GeneratedInjector,
      SettingsConversationFragment_GeneratedInjector,
      HiddenInformationFragment_GeneratedInjector,
      SettingsMeetingFragment_GeneratedInjector,
      UploadPreviewFragment_GeneratedInjector,
      UserPageFragment_GeneratedInjector,
      UsersListFragment_GeneratedInjector,
      VideocallFragment_GeneratedInjector,
      VideocallRecordingInfoFragment_GeneratedInjector,
      VideocallStreamActionsFragment_GeneratedInjector,
      VirtualRoomMemberActionsBottomSheetFragment_GeneratedInjector,
      VirtualRoomsListFragment_GeneratedInjector,
      VirtualRoomsActionBottomSheetFragment_GeneratedInjector,
      WaitingRoomFragment_GeneratedInjector,
      WorkspacesListFragment_GeneratedInjector,
      AccountFragment_GeneratedInjector,
      EmailFragment_GeneratedInjector,
      SigningInFragment_GeneratedInjector,
      StartupFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Builder for FragmentC, bound as FragmentComponentBuilder by FragmentCBuilderModule inside
    // ActivityC.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Installed only in FragmentC, so a ViewWithFragmentC can exist only beneath a fragment
   * component. It can then reach that fragment's bindings as well as the activity's.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Provides the ViewWithFragmentComponentBuilder that FragmentC returns through
     * ViewComponentManager's entry point.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * View-level component for the six custom views whose injectors it implements. It installs no
   * modules, so everything those views need must be bound in ActivityC or one of its ancestors.
   */
  @Subcomponent
  public static abstract class ViewC implements MessageCaption_GeneratedInjector,
      MessageComposer_GeneratedInjector,
      AvatarView_GeneratedInjector,
      MainAppBar_GeneratedInjector,
      MessageAttachment_GeneratedInjector,
      MessageBubble_GeneratedInjector,
      ViewComponent,
      GeneratedComponent {
    /**
     * Builder for ViewC, aliased to ViewComponentBuilder in ViewCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Component for views that sit under a fragment. It implements no injector interfaces and
   * installs no modules, so it only passes through bindings from FragmentC and its ancestors.
   */
  @Subcomponent
  public static abstract class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Builder for ViewWithFragmentC. As the deepest component in the tree, it has no child
     * builders of its own.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
