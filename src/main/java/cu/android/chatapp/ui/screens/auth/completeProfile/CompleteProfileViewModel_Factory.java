/*
 * Builds CompleteProfileViewModel objects from four providers: auth repository, user preferences
 * store, display-name saving use case and a Context. create wraps the providers once. Each get()
 * then reads one value from every provider and hands them, in constructor order, to newInstance,
 * which calls the constructor. No state is kept beyond the provider fields, so each get() yields a
 * new ViewModel.
 */
package cu.android.chatapp.ui.screens.auth.completeProfile;

import android.content.Context;

import cu.android.chatapp.data.local.datastore.UserPreferencesDataStore;
import cu.android.chatapp.domain.repository.AuthRepository;
import cu.android.chatapp.domain.usecase.SaveDisplayNameUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CompleteProfileViewModel_Factory implements Factory<CompleteProfileViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<UserPreferencesDataStore> userPrefsProvider;

  private final Provider<SaveDisplayNameUseCase> saveDisplayNameProvider;

  private final Provider<Context> appContextProvider;

  /**
   * Private; create is the only way to obtain a factory, and the providers are kept unchecked.
   */
  private CompleteProfileViewModel_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<UserPreferencesDataStore> userPrefsProvider,
      Provider<SaveDisplayNameUseCase> saveDisplayNameProvider,
      Provider<Context> appContextProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.saveDisplayNameProvider = saveDisplayNameProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public CompleteProfileViewModel get() {
    // One get() per provider per call, in parameter order; sharing of the returned objects is
    // decided by their bindings, not here.
    return newInstance(authRepositoryProvider.get(), userPrefsProvider.get(), saveDisplayNameProvider.get(), appContextProvider.get());
  }

  public static CompleteProfileViewModel_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<UserPreferencesDataStore> userPrefsProvider,
      Provider<SaveDisplayNameUseCase> saveDisplayNameProvider,
      Provider<Context> appContextProvider) {
    return new CompleteProfileViewModel_Factory(authRepositoryProvider, userPrefsProvider, saveDisplayNameProvider, appContextProvider);
  }

  /**
   * Accepts resolved dependencies, so it can build the ViewModel without going through providers.
   */
  public static CompleteProfileViewModel newInstance(AuthRepository authRepository,
      UserPreferencesDataStore userPrefs, SaveDisplayNameUseCase saveDisplayName,
      Context appContext) {
    return new CompleteProfileViewModel(authRepository, userPrefs, saveDisplayName, appContext);
  }
}
