/*
 * Builds NewCallPickerViewModel instances for Dagger from three providers: the contacts use case,
 * the call manager and a Context. Each get() call resolves all three and hands them to newInstance
 * in the constructor's order. The constructor is private, so factories come only from create.
 * newInstance lets a caller construct the view model from values it already holds.
 */
package cu.android.chatapp.ui.screens.call.picker;

import android.content.Context;

import cu.android.chatapp.data.remote.CallManager;
import cu.android.chatapp.domain.usecase.GetContactsUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NewCallPickerViewModel_Factory implements Factory<NewCallPickerViewModel> {
  private final Provider<GetContactsUseCase> getContactsUseCaseProvider;

  private final Provider<CallManager> callManagerProvider;

  private final Provider<Context> contextProvider;

  // Only stores the providers; nothing is resolved until get() runs.
  private NewCallPickerViewModel_Factory(Provider<GetContactsUseCase> getContactsUseCaseProvider,
      Provider<CallManager> callManagerProvider, Provider<Context> contextProvider) {
    this.getContactsUseCaseProvider = getContactsUseCaseProvider;
    this.callManagerProvider = callManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public NewCallPickerViewModel get() {
    // Values are fetched in the constructor's order: use case, call manager, then context.
    return newInstance(getContactsUseCaseProvider.get(), callManagerProvider.get(), contextProvider.get());
  }

  public static NewCallPickerViewModel_Factory create(
      Provider<GetContactsUseCase> getContactsUseCaseProvider,
      Provider<CallManager> callManagerProvider, Provider<Context> contextProvider) {
    return new NewCallPickerViewModel_Factory(getContactsUseCaseProvider, callManagerProvider, contextProvider);
  }

  public static NewCallPickerViewModel newInstance(GetContactsUseCase getContactsUseCase,
      CallManager callManager, Context context) {
    return new NewCallPickerViewModel(getContactsUseCase, callManager, context);
  }
}
