/*
 * Builds ShareTargetViewModel instances for Dagger. create stores providers for GetChatsUseCase
 * and SendSharedContentUseCase. Each get call takes one instance from each provider and passes
 * them to newInstance, which calls the ShareTargetViewModel constructor directly.
 */
package cu.android.chatapp.ui.share;

import cu.android.chatapp.domain.usecase.GetChatsUseCase;
import cu.android.chatapp.domain.usecase.SendSharedContentUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ShareTargetViewModel_Factory implements Factory<ShareTargetViewModel> {
  private final Provider<GetChatsUseCase> getChatsUseCaseProvider;

  private final Provider<SendSharedContentUseCase> sendSharedContentProvider;

  private ShareTargetViewModel_Factory(Provider<GetChatsUseCase> getChatsUseCaseProvider,
      Provider<SendSharedContentUseCase> sendSharedContentProvider) {
    this.getChatsUseCaseProvider = getChatsUseCaseProvider;
    this.sendSharedContentProvider = sendSharedContentProvider;
  }

  @Override
  public ShareTargetViewModel get() {
    // The providers are read on every call rather than once in the constructor, so each binding's
    // scope decides whether use cases are shared. The argument order must match the constructor's
    // parameters.
    return newInstance(getChatsUseCaseProvider.get(), sendSharedContentProvider.get());
  }

  public static ShareTargetViewModel_Factory create(
      Provider<GetChatsUseCase> getChatsUseCaseProvider,
      Provider<SendSharedContentUseCase> sendSharedContentProvider) {
    return new ShareTargetViewModel_Factory(getChatsUseCaseProvider, sendSharedContentProvider);
  }

  public static ShareTargetViewModel newInstance(GetChatsUseCase getChatsUseCase,
      SendSharedContentUseCase sendSharedContent) {
    return new ShareTargetViewModel(getChatsUseCase, sendSharedContent);
  }
}
