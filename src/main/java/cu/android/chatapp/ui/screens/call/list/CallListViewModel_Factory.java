/*
 * Builds CallListViewModel instances for Dagger from four providers: call history repository, call
 * manager, contact repository and context. Each get() call asks every provider for a value and
 * passes them to newInstance in the constructor's parameter order. The private constructor leaves
 * the static create method as the way to obtain a factory. newInstance also lets a caller build
 * the view model directly from values it already holds.
 */
package cu.android.chatapp.ui.screens.call.list;

import android.content.Context;

import cu.android.chatapp.data.remote.CallManager;
import cu.android.chatapp.domain.repository.CallHistoryRepository;
import cu.android.chatapp.domain.repository.ContactRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CallListViewModel_Factory implements Factory<CallListViewModel> {
  // Provides the CallHistoryRepository that the view model receives as its first argument, named
  // repository.
  private final Provider<CallHistoryRepository> repositoryProvider;

  private final Provider<CallManager> callManagerProvider;

  private final Provider<ContactRepository> contactRepositoryProvider;

  // Supplies the Context passed to the view model's appContext parameter.
  private final Provider<Context> appContextProvider;

  // The constructor only stores the providers and resolves nothing, so building a factory is cheap
  // and does not require the dependencies to exist yet.
  private CallListViewModel_Factory(Provider<CallHistoryRepository> repositoryProvider,
      Provider<CallManager> callManagerProvider,
      Provider<ContactRepository> contactRepositoryProvider, Provider<Context> appContextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.callManagerProvider = callManagerProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public CallListViewModel get() {
    // The four values are fetched left to right and must stay in the same order as newInstance's
    // parameters, since swapping same-typed arguments would still compile.
    return newInstance(repositoryProvider.get(), callManagerProvider.get(), contactRepositoryProvider.get(), appContextProvider.get());
  }

  public static CallListViewModel_Factory create(
      Provider<CallHistoryRepository> repositoryProvider,
      Provider<CallManager> callManagerProvider,
      Provider<ContactRepository> contactRepositoryProvider, Provider<Context> appContextProvider) {
    return new CallListViewModel_Factory(repositoryProvider, callManagerProvider, contactRepositoryProvider, appContextProvider);
  }

  public static CallListViewModel newInstance(CallHistoryRepository repository,
      CallManager callManager, ContactRepository contactRepository, Context appContext) {
    return new CallListViewModel(repository, callManager, contactRepository, appContext);
  }
}
