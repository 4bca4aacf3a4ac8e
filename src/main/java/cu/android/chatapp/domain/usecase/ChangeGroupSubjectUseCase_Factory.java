/*
 * Produces ChangeGroupSubjectUseCase objects that depend on a GroupChatRepository. The provider is
 * stored when the factory is constructed and resolved only when get is called. The repository is
 * therefore looked up late, not when the factory is made.
 */
package cu.android.chatapp.domain.usecase;

import cu.android.chatapp.domain.repository.GroupChatRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChangeGroupSubjectUseCase_Factory implements Factory<ChangeGroupSubjectUseCase> {
  private final Provider<GroupChatRepository> groupChatRepositoryProvider;

  private ChangeGroupSubjectUseCase_Factory(
      Provider<GroupChatRepository> groupChatRepositoryProvider) {
    this.groupChatRepositoryProvider = groupChatRepositoryProvider;
  }

  @Override
  public ChangeGroupSubjectUseCase get() {
    return newInstance(groupChatRepositoryProvider.get());
  }

  public static ChangeGroupSubjectUseCase_Factory create(
      Provider<GroupChatRepository> groupChatRepositoryProvider) {
    return new ChangeGroupSubjectUseCase_Factory(groupChatRepositoryProvider);
  }

  /**
   * Direct construction path for code that already holds a repository; it skips the provider
   * lookup in get.
   */
  public static ChangeGroupSubjectUseCase newInstance(GroupChatRepository groupChatRepository) {
    return new ChangeGroupSubjectUseCase(groupChatRepository);
  }
}
