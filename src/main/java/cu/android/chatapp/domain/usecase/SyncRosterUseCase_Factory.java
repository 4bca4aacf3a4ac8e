/*
 * Builds SyncRosterUseCase objects around a ContactRepository. The repository provider stays
 * unresolved until get(), which delegates construction to newInstance.
 */
package cu.android.chatapp.domain.usecase;

import cu.android.chatapp.domain.repository.ContactRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SyncRosterUseCase_Factory implements Factory<SyncRosterUseCase> {
  private final Provider<ContactRepository> contactRepositoryProvider;

  private SyncRosterUseCase_Factory(Provider<ContactRepository> contactRepositoryProvider) {
    this.contactRepositoryProvider = contactRepositoryProvider;
  }

  @Override
  public SyncRosterUseCase get() {
    // Every call asks the provider again and returns a new use case, so callers that need one
    // shared instance must hold onto it themselves.
    return newInstance(contactRepositoryProvider.get());
  }

  public static SyncRosterUseCase_Factory create(
      Provider<ContactRepository> contactRepositoryProvider) {
    return new SyncRosterUseCase_Factory(contactRepositoryProvider);
  }

  public static SyncRosterUseCase newInstance(ContactRepository contactRepository) {
    return new SyncRosterUseCase(contactRepository);
  }
}
