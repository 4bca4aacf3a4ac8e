/*
 * Supplies a TransferRequestValidator that depends on an Xep0363Gateway. get resolves the gateway
 * through gatewayProvider each time and passes it to MediaModule.provideTransferRequestValidator.
 * A null validator throws NullPointerException, so consumers always receive an instance.
 */
package cu.android.chatapp.di;

import cu.android.chatapp.data.transfer.enqueue.TransferRequestValidator;
import cu.android.chatapp.data.transfer.protocol.Xep0363Gateway;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MediaModule_ProvideTransferRequestValidatorFactory implements Factory<TransferRequestValidator> {
  private final Provider<Xep0363Gateway> gatewayProvider;

  /**
   * Private, so code outside the class builds the factory only through create.
   */
  private MediaModule_ProvideTransferRequestValidatorFactory(
      Provider<Xep0363Gateway> gatewayProvider) {
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public TransferRequestValidator get() {
    return provideTransferRequestValidator(gatewayProvider.get());
  }

  public static MediaModule_ProvideTransferRequestValidatorFactory create(
      Provider<Xep0363Gateway> gatewayProvider) {
    return new MediaModule_ProvideTransferRequestValidatorFactory(gatewayProvider);
  }

  public static TransferRequestValidator provideTransferRequestValidator(Xep0363Gateway gateway) {
    return Preconditions.checkNotNullFromProvides(MediaModule.INSTANCE.provideTransferRequestValidator(gateway));
  }
}
