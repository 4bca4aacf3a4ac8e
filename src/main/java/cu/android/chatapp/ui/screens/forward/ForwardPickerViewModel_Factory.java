/*
 * Builds ForwardPickerViewModel for Dagger from two providers, one for GetChatsUseCase and one for
 * ChatRepository. create() stores the providers, and each get() pulls values from both and passes
 * them to newInstance, which calls the constructor; whether those values are new or shared depends
 * on how the providers are scoped.
 */
package cu.android.chatapp.ui.screens.forward;

import cu.android.chatapp.domain.repository.ChatRepository;
import cu.android.chatapp.domain.usecase.GetChatsUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ForwardPickerViewModel_Factory implements Factory<ForwardPickerViewModel> {
  private final Provider<GetChatsUseCase> getChatsUseCaseProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private ForwardPickerViewModel_Factory(Provider<GetChatsUseCase> getChatsUseCaseProvider,
      Provider<ChatRepository> chatRepositoryProvider) {
    this.getChatsUseCaseProvider = getChatsUseCaseProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public ForwardPickerViewModel get() {
    // Arguments are fetched in constructor order: use case first, then repository.
    return newInstance(getChatsUseCaseProvider.get(), chatRepositoryProvider.get());
  }

  public static ForwardPickerViewModel_Factory create(
      Provider<GetChatsUseCase> getChatsUseCaseProvider,
      Provider<ChatRepository> chatRepositoryProvider) {
    return new ForwardPickerViewModel_Factory(getChatsUseCaseProvider, chatRepositoryProvider);
  }

  public static ForwardPickerViewModel newInstance(GetChatsUseCase getChatsUseCase,
      ChatRepository chatRepository) {
    return new ForwardPickerViewModel(getChatsUseCase, chatRepository);
  }
}
