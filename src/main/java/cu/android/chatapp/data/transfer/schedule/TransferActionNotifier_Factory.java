/*
 * Creates TransferActionNotifier objects from a Context and a TransferDao held behind Dagger
 * providers. Each get() resolves both, Context first, and builds a new notifier through
 * newInstance. create is the only way to build the factory itself.
 */
package cu.android.chatapp.data.transfer.schedule;

import android.content.Context;

import cu.android.chatapp.data.local.dao.TransferDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TransferActionNotifier_Factory implements Factory<TransferActionNotifier> {
  private final Provider<Context> contextProvider;

  private final Provider<TransferDao> transferDaoProvider;

  private TransferActionNotifier_Factory(Provider<Context> contextProvider,
      Provider<TransferDao> transferDaoProvider) {
    this.contextProvider = contextProvider;
    this.transferDaoProvider = transferDaoProvider;
  }

  @Override
  public TransferActionNotifier get() {
    return newInstance(contextProvider.get(), transferDaoProvider.get());
  }

  public static TransferActionNotifier_Factory create(Provider<Context> contextProvider,
      Provider<TransferDao> transferDaoProvider) {
    return new TransferActionNotifier_Factory(contextProvider, transferDaoProvider);
  }

  /**
   * Builds the notifier straight from values already in hand, skipping the providers. The notifier
   * receives the Context exactly as passed, with no change such as swapping it for the application
   * context.
   */
  public static TransferActionNotifier newInstance(Context context, TransferDao transferDao) {
    return new TransferActionNotifier(context, transferDao);
  }
}
