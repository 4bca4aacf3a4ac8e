/*
 * Builds ContactListViewModel instances for Dagger from five use-case providers: contacts, roster
 * sync, favourite toggling, contact deletion and user-profile sync. create() stores the providers,
 * get() resolves each one, and newInstance calls the constructor with the results, so the three
 * methods form a single path from providers to a ViewModel.
 */
package cu.android.chatapp.ui.screens.contact.list;

import cu.android.chatapp.domain.usecase.DeleteContactUseCase;
import cu.android.chatapp.domain.usecase.GetContactsUseCase;
import cu.android.chatapp.domain.usecase.SyncRosterUseCase;
import cu.android.chatapp.domain.usecase.SyncUserProfilesUseCase;
import cu.android.chatapp.domain.usecase.ToggleFavoriteUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ContactListViewModel_Factory implements Factory<ContactListViewModel> {
  private final Provider<GetContactsUseCase> getContactsUseCaseProvider;

  private final Provider<SyncRosterUseCase> syncRosterUseCaseProvider;

  private final Provider<ToggleFavoriteUseCase> toggleFavoriteUseCaseProvider;

  private final Provider<DeleteContactUseCase> deleteContactUseCaseProvider;

  private final Provider<SyncUserProfilesUseCase> syncUserProfilesUseCaseProvider;

  /**
   * The constructor is private. The five providers are stored unresolved, so no use case is
   * obtained until get() is called.
   */
  private ContactListViewModel_Factory(Provider<GetContactsUseCase> getContactsUseCaseProvider,
      Provider<SyncRosterUseCase> syncRosterUseCaseProvider,
      Provider<ToggleFavoriteUseCase> toggleFavoriteUseCaseProvider,
      Provider<DeleteContactUseCase> deleteContactUseCaseProvider,
      Provider<SyncUserProfilesUseCase> syncUserProfilesUseCaseProvider) {
    this.getContactsUseCaseProvider = getContactsUseCaseProvider;
    this.syncRosterUseCaseProvider = syncRosterUseCaseProvider;
    this.toggleFavoriteUseCaseProvider = toggleFavoriteUseCaseProvider;
    this.deleteContactUseCaseProvider = deleteContactUseCaseProvider;
    this.syncUserProfilesUseCaseProvider = syncUserProfilesUseCaseProvider;
  }

  @Override
  public ContactListViewModel get() {
    // Each get() call invokes all five providers once, left to right in the constructor's
    // parameter order, and returns a ViewModel built from those results. The five types differ, so
    // an argument placed in the wrong slot would not compile.
    return newInstance(getContactsUseCaseProvider.get(), syncRosterUseCaseProvider.get(), toggleFavoriteUseCaseProvider.get(), deleteContactUseCaseProvider.get(), syncUserProfilesUseCaseProvider.get());
  }

  /**
   * This method only wraps the providers; nothing is resolved here.
   */
  public static ContactListViewModel_Factory create(
      Provider<GetContactsUseCase> getContactsUseCaseProvider,
      Provider<SyncRosterUseCase> syncRosterUseCaseProvider,
      Provider<ToggleFavoriteUseCase> toggleFavoriteUseCaseProvider,
      Provider<DeleteContactUseCase> deleteContactUseCaseProvider,
      Provider<SyncUserProfilesUseCase> syncUserProfilesUseCaseProvider) {
    return new ContactListViewModel_Factory(getContactsUseCaseProvider, syncRosterUseCaseProvider, toggleFavoriteUseCaseProvider, deleteContactUseCaseProvider, syncUserProfilesUseCaseProvider);
  }

  /**
   * newInstance performs no checks of its own. It passes each use case straight to the ViewModel
   * constructor, so any handling of null arguments is whatever that constructor does.
   */
  public static ContactListViewModel newInstance(GetContactsUseCase getContactsUseCase,
      SyncRosterUseCase syncRosterUseCase, ToggleFavoriteUseCase toggleFavoriteUseCase,
      DeleteContactUseCase deleteContactUseCase, SyncUserProfilesUseCase syncUserProfilesUseCase) {
    return new ContactListViewModel(getContactsUseCase, syncRosterUseCase, toggleFavoriteUseCase, deleteContactUseCase, syncUserProfilesUseCase);
  }
}
