/*
 * Declares the dependency graph as nested Dagger components, with SingletonC as the root and
 * builder modules attaching each child to its parent. SingletonC lists ActivityRetainedC and
 * ServiceC; ActivityRetainedC lists ActivityC and ViewModelC; ActivityC lists FragmentC and ViewC;
 * FragmentC lists ViewWithFragmentC. Each child's Builder is bound to the matching Hilt builder
 * interface, so managers that know only that interface can still create the concrete child from
 * its parent. Each component carries one scope annotation, so a binding with that scope gets one
 * instance per component instance. The view model modules come in pairs: each KeyModule sits in
 * ActivityRetainedC and each BindsModule in ViewModelC.
 */
package cu.android.chatapp;

import cu.android.chatapp.data.transfer.schedule.TransferNotificationEntryPoint;
import cu.android.chatapp.di.TigreChatWorkerFactory;
import cu.android.chatapp.service.XmppConnectionService_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.internal.GeneratedComponent;

import jakarta.inject.Singleton;

/**
 * Serves only as a namespace for the nested modules and components; the private constructor
 * prevents creating instances.
 */
public final class ChatAppApplication_HiltComponents {
  private ChatAppApplication_HiltComponents() {}

  /**
   * Naming ActivityRetainedC in subcomponents makes it a child of whichever component installs
   * this module, here SingletonC; the method below exposes its Builder as
   * ActivityRetainedComponentBuilder.
   */
  @dagger.Module(subcomponents = ActivityRetainedC.class)
  public interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, which makes ActivityC a child of the retained component, so
   * activity bindings can depend on retained-scope ones.
   */
  @dagger.Module(subcomponents = ActivityC.class)
  public interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed by SingletonC, so ServiceC sits directly under the root and sees singleton bindings
   * but nothing from the activity tree.
   */
  @dagger.Module(subcomponents = ServiceC.class)
  public interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed by ActivityC, so ViewC is a child of the activity component and can reach
   * activity-scoped bindings.
   */
  @dagger.Module(subcomponents = ViewC.class)
  public interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed by ActivityC, which makes FragmentC a child of the activity component.
   */
  @dagger.Module(subcomponents = FragmentC.class)
  public interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed by FragmentC, so ViewWithFragmentC hangs under a fragment rather than directly under
   * the activity.
   */
  @dagger.Module(subcomponents = ViewWithFragmentC.class)
  public interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, so each ViewModelC is a child of the retained component rather
   * than of an activity.
   */
  @dagger.Module(subcomponents = ViewModelC.class)
  public interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Each BindsModule adds one view model's binding to this component. This list names the same
   * view models, in the same order, as the KeyModule list on ActivityRetainedC, so adding a view
   * model means adding its module to both lists. The factory reaches these bindings through
   * ViewModelFactoriesEntryPoint, which this component implements.
   */
  @Subcomponent(modules = {
      HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
      cu.android.chatapp.ui.components.ConnectionBannerViewModel_HiltModules.BindsModule.class,
      cu.android.chatapp.ui.components.TransferChipViewModel_HiltModules.BindsModule.class,
      cu.android.chatapp.ui.screens.agenda.AgendaViewModel_HiltModules.BindsModule.class,
      cu.android.chatapp.ui.screens.auth.AuthViewModel_HiltModules.BindsModule.class,
      cu.android.chatapp.ui.screens.auth.completeProfile.CompleteProfileViewModel_HiltModules.BindsModule.class,
      cu.android.chatapp.ui.screens.auth.register.RegisterViewModel_HiltModules.BindsModule.class,
      cu.android.chatapp.ui.screens.auth.register.VerifyViewModel_HiltModules.BindsModule.class,
      cu.android.chatapp.ui.screens.call.CallViewModel_HiltModules.BindsModule.class,
      cu.android.chatapp.ui.screens.call.list.CallListViewModel_HiltModules.BindsModule.class,
      cu.android.chatapp.ui.screens.call.picker.NewCallPickerViewModel_HiltModules.BindsModule.class,
      cu.android.chatapp.ui.screens.chat.detail.ChatViewModel_HiltModules.BindsModule.class,
      cu.android.chatapp.ui.screens.chat.detail.PrivateChatViewModel_HiltModules.BindsModule.class,
      cu.android.chatapp.ui.screens.chat.list.ChatListViewModel_HiltModules.BindsModule.class,
      cu.android.chatapp.ui.screens.contact.add.AddContactViewModel_HiltModules.BindsModule.class,
      cu.android.chatapp.ui.screens.contact.blocked.BlockedContactsViewModel_HiltModules.BindsModule.class,
      cu.android.chatapp.ui.screens.contact.detail.ContactDetailViewModel_HiltModules.BindsModule.class,
      cu.android.chatapp.ui.screens.contact.fingerprint.FingerprintViewModel_HiltModules.BindsModule.class,
      cu.android.chatapp.ui.screens.contact.list.ContactListViewModel_HiltModules.BindsModule.class,
      cu.android.chatapp.ui.screens.contact.search.SearchContactsViewModel_HiltModules.BindsModule.class,
      cu.android.chatapp.ui.screens.forward.ForwardPickerViewModel_HiltModules.BindsModule.class,
      cu.android.chatapp.ui.screens.group.call.GroupCallViewModel_HiltModules.BindsModule.class,
      cu.android.chatapp.ui.screens.group.chat.GroupChatViewModel_HiltModules.BindsModule.class,
      cu.android.chatapp.ui.screens.group.create.CreateGroupViewModel_HiltModules.BindsModule.class,
      cu.android.chatapp.ui.screens.group.info.GroupInfoViewModel_HiltModules.BindsModule.class,
      cu.android.chatapp.ui.screens.group.list.GroupChatListViewModel_HiltModules.BindsModule.class,
      cu.android.chatapp.ui.screens.poll.PollViewModel_HiltModules.BindsModule.class,
      cu.android.chatapp.ui.screens.reminder.CreateReminderViewModel_HiltModules.BindsModule.class,
      cu.android.chatapp.ui.screens.settings.media.AutoDownloadViewModel_HiltModules.BindsModule.class,
      cu.android.chatapp.ui.screens.settings.media.MediaSettingsViewModel_HiltModules.BindsModule.class,
      cu.android.chatapp.ui.screens.settings.media.TransferListViewModel_HiltModules.BindsModule.class,
      cu.android.chatapp.ui.screens.settings.menu.SettingsMenuViewModel_HiltModules.BindsModule.class,
      cu.android.chatapp.ui.screens.settings.menu.options.appearance.AppearanceViewModel_HiltModules.BindsModule.class,
      cu.android.chatapp.ui.screens.settings.menu.options.language.LanguageViewModel_HiltModules.BindsModule.class,
      cu.android.chatapp.ui.screens.settings.menu.options.permissions.PermissionViewModel_HiltModules.BindsModule.class,
      cu.android.chatapp.ui.screens.settings.menu.options.privacy.PrivacyViewModel_HiltModules.BindsModule.class,
      cu.android.chatapp.ui.screens.settings.profile.EditProfileViewModel_HiltModules.BindsModule.class,
      cu.android.chatapp.ui.screens.settings.profile.ProfileViewModel_HiltModules.BindsModule.class,
      cu.android.chatapp.ui.search.GlobalSearchViewModel_HiltModules.BindsModule.class,
      cu.android.chatapp.ui.share.ShareTargetViewModel_HiltModules.BindsModule.class,
      cu.android.chatapp.ui.shell.BadgesViewModel_HiltModules.BindsModule.class
  })
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // The builder interfaces declare nothing of their own; all their methods come from the
    // inherited Hilt builder type, and @Subcomponent.Builder marks each one as the way to create
    // its component.
    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * The modules of ActivityC attach FragmentC and ViewC below it and supply activity bindings and
   * default view model factories. ActivityC implements MainActivity_GeneratedInjector, the type
   * that Hilt_MainActivity casts its component to before injecting.
   */
  @Subcomponent(modules = {
      FragmentCBuilderModule.class,
      ViewCBuilderModule.class,
      HiltWrapper_ActivityModule.class,
      HiltWrapper_DefaultViewModelFactories_ActivityModule.class
  })
  @ActivityScoped
  public abstract static class ActivityC implements MainActivity_GeneratedInjector, ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Reached through the ActivityComponentBuilderEntryPoint that ActivityRetainedC implements,
    // which is how an activity's manager creates this component from the retained one.
    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * The single module of FragmentC attaches ViewWithFragmentC; its entry points expose the
   * fragment view model factory and the builder for views inside the fragment.
   */
  @Subcomponent(modules = {
      ViewWithFragmentCBuilderModule.class
  })
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Obtained through FragmentComponentBuilderEntryPoint, which ActivityC implements.
    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Has no modules of its own; all its bindings come from FragmentC and the components above it.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Obtained through ViewWithFragmentComponentBuilderEntryPoint, which FragmentC implements.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Has the same scope annotation as ViewWithFragmentC but sits on a separate branch directly
   * under ActivityC, so it cannot see fragment bindings.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Obtained through ViewComponentBuilderEntryPoint, which ActivityC implements.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * The lifecycle module, the SavedStateHandle module and the view model key modules here serve
   * everything beneath this component. Because it is the parent of both ActivityC and ViewModelC,
   * an instance scoped to it is shared by an activity and that activity's view models. The
   * retained manager keeps this component across activity recreation.
   */
  @Subcomponent(modules = {
      ActivityCBuilderModule.class,
      ViewModelCBuilderModule.class,
      HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
      HiltWrapper_ActivitySavedStateHandleModule.class,
      cu.android.chatapp.ui.components.ConnectionBannerViewModel_HiltModules.KeyModule.class,
      cu.android.chatapp.ui.components.TransferChipViewModel_HiltModules.KeyModule.class,
      cu.android.chatapp.ui.screens.agenda.AgendaViewModel_HiltModules.KeyModule.class,
      cu.android.chatapp.ui.screens.auth.AuthViewModel_HiltModules.KeyModule.class,
      cu.android.chatapp.ui.screens.auth.completeProfile.CompleteProfileViewModel_HiltModules.KeyModule.class,
      cu.android.chatapp.ui.screens.auth.register.RegisterViewModel_HiltModules.KeyModule.class,
      cu.android.chatapp.ui.screens.auth.register.VerifyViewModel_HiltModules.KeyModule.class,
      cu.android.chatapp.ui.screens.call.CallViewModel_HiltModules.KeyModule.class,
      cu.android.chatapp.ui.screens.call.list.CallListViewModel_HiltModules.KeyModule.class,
      cu.android.chatapp.ui.screens.call.picker.NewCallPickerViewModel_HiltModules.KeyModule.class,
      cu.android.chatapp.ui.screens.chat.detail.ChatViewModel_HiltModules.KeyModule.class,
      cu.android.chatapp.ui.screens.chat.detail.PrivateChatViewModel_HiltModules.KeyModule.class,
      cu.android.chatapp.ui.screens.chat.list.ChatListViewModel_HiltModules.KeyModule.class,
      cu.android.chatapp.ui.screens.contact.add.AddContactViewModel_HiltModules.KeyModule.class,
      cu.android.chatapp.ui.screens.contact.blocked.BlockedContactsViewModel_HiltModules.KeyModule.class,
      cu.android.chatapp.ui.screens.contact.detail.ContactDetailViewModel_HiltModules.KeyModule.class,
      cu.android.chatapp.ui.screens.contact.fingerprint.FingerprintViewModel_HiltModules.KeyModule.class,
      cu.android.chatapp.ui.screens.contact.list.ContactListViewModel_HiltModules.KeyModule.class,
      cu.android.chatapp.ui.screens.contact.search.SearchContactsViewModel_HiltModules.KeyModule.class,
      cu.android.chatapp.ui.screens.forward.ForwardPickerViewModel_HiltModules.KeyModule.class,
      cu.android.chatapp.ui.screens.group.call.GroupCallViewModel_HiltModules.KeyModule.class,
      cu.android.chatapp.ui.screens.group.chat.GroupChatViewModel_HiltModules.KeyModule.class,
      cu.android.chatapp.ui.screens.group.create.CreateGroupViewModel_HiltModules.KeyModule.class,
      cu.android.chatapp.ui.screens.group.info.GroupInfoViewModel_HiltModules.KeyModule.class,
      cu.android.chatapp.ui.screens.group.list.GroupChatListViewModel_HiltModules.KeyModule.class,
      cu.android.chatapp.ui.screens.poll.PollViewModel_HiltModules.KeyModule.class,
      cu.android.chatapp.ui.screens.reminder.CreateReminderViewModel_HiltModules.KeyModule.class,
      cu.android.chatapp.ui.screens.settings.media.AutoDownloadViewModel_HiltModules.KeyModule.class,
      cu.android.chatapp.ui.screens.settings.media.MediaSettingsViewModel_HiltModules.KeyModule.class,
      cu.android.chatapp.ui.screens.settings.media.TransferListViewModel_HiltModules.KeyModule.class,
      cu.android.chatapp.ui.screens.settings.menu.SettingsMenuViewModel_HiltModules.KeyModule.class,
      cu.android.chatapp.ui.screens.settings.menu.options.appearance.AppearanceViewModel_HiltModules.KeyModule.class,
      cu.android.chatapp.ui.screens.settings.menu.options.language.LanguageViewModel_HiltModules.KeyModule.class,
      cu.android.chatapp.ui.screens.settings.menu.options.permissions.PermissionViewModel_HiltModules.KeyModule.class,
      cu.android.chatapp.ui.screens.settings.menu.options.privacy.PrivacyViewModel_HiltModules.KeyModule.class,
      cu.android.chatapp.ui.screens.settings.profile.EditProfileViewModel_HiltModules.KeyModule.class,
      cu.android.chatapp.ui.screens.settings.profile.ProfileViewModel_HiltModules.KeyModule.class,
      cu.android.chatapp.ui.search.GlobalSearchViewModel_HiltModules.KeyModule.class,
      cu.android.chatapp.ui.share.ShareTargetViewModel_HiltModules.KeyModule.class,
      cu.android.chatapp.ui.shell.BadgesViewModel_HiltModules.KeyModule.class
  })
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Obtained through the retained-component builder entry point that SingletonC implements.
    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Has no modules; it implements XmppConnectionService_GeneratedInjector, so a service whose
   * component is cast to that interface gets its fields injected from here.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements XmppConnectionService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * Obtained through ServiceComponentBuilderEntryPoint, which SingletonC implements.
     */
    @Subcomponent.Builder
    public interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Root component: ApplicationContextModule carries the Application that Hilt_ChatAppApplication
   * passes in, and the app's di modules supply the singleton bindings shared by every child. It
   * carries both the jakarta and the javax Singleton annotations, so bindings scoped with either
   * are accepted. Its interfaces let the application inject itself and hand out ActivityRetainedC
   * and ServiceC builders. They also expose what TransferNotificationEntryPoint and
   * WorkerDependencies declare, for code that is not itself injected.
   */
  @Component(modules = {
      ApplicationContextModule.class,
      HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
      ActivityRetainedCBuilderModule.class,
      ServiceCBuilderModule.class,
      cu.android.chatapp.di.AuthEndpointModule.class,
      cu.android.chatapp.di.AuthRefreshModule.class,
      cu.android.chatapp.di.CallHistoryModule.class,
      cu.android.chatapp.di.CoroutineScopeModule.class,
      cu.android.chatapp.di.DatabaseModule.class,
      cu.android.chatapp.di.MediaBindingsModule.class,
      cu.android.chatapp.di.MediaModule.class,
      cu.android.chatapp.di.NetworkModule.class,
      cu.android.chatapp.di.PrivacyModule.class,
      cu.android.chatapp.di.RepositoryModule.class,
      cu.android.chatapp.di.TransferModule.class,
      cu.android.chatapp.di.XmppModule.class
  })
  @Singleton
  @javax.inject.Singleton
  public abstract static class SingletonC implements ChatAppApplication_GeneratedInjector,
      TransferNotificationEntryPoint,
      TigreChatWorkerFactory.WorkerDependencies,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }
}
