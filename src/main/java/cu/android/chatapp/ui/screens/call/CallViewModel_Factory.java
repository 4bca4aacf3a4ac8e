/*
 * Builds CallViewModel instances for Dagger. It holds one Provider for each constructor argument,
 * and each get() call asks every provider for a value and passes the three values to newInstance.
 * The constructor is private, so create is the way to obtain a factory. newInstance lets a caller
 * build the view model from values it has already resolved.
 */
package cu.android.chatapp.ui.screens.call;

import android.app.Application;

import cu.android.chatapp.data.remote.CallManager;
import cu.android.chatapp.domain.repository.ContactRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CallViewModel_Factory implements Factory<CallViewModel> {
  // Providers are stored rather than their values, so no dependency is resolved until get() runs.
  private final Provider<Application> applicationProvider;

  private final Provider<CallManager> callManagerProvider;

  private final Provider<ContactRepository> contactRepositoryProvider;

  private CallViewModel_Factory(Provider<Application> applicationProvider,
      Provider<CallManager> callManagerProvider,
      Provider<ContactRepository> contactRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.callManagerProvider = callManagerProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
  }

  @Override
  public CallViewModel get() {
    // Arguments are fetched in the constructor's order: application, call manager, then contact
    // repository.
    return newInstance(applicationProvider.get(), callManagerProvider.get(), contactRepositoryProvider.get());
  }

  public static CallViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<CallManager> callManagerProvider,
      Provider<ContactRepository> contactRepositoryProvider) {
    return new CallViewModel_Factory(applicationProvider, callManagerProvider, contactRepositoryProvider);
  }

  public static CallViewModel newInstance(Application application, CallManager callManager,
      ContactRepository contactRepository) {
    return new CallViewModel(application, callManager, contactRepository);
  }
}
