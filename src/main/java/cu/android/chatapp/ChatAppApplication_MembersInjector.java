/*
 * Copies three provider results into ChatAppApplication fields, reading each provider once per
 * injectMembers call. Instances come from the static create method, and the static setters can
 * also be called alone with values already in hand.
 */
package cu.android.chatapp;

import cu.android.chatapp.data.transfer.schedule.TransferActionNotifier;
import cu.android.chatapp.di.TigreChatWorkerFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Sets ChatAppApplication's injected fields: the worker factory, the application scope and the
 * transfer action notifier.
 */
public final class ChatAppApplication_MembersInjector implements MembersInjector<ChatAppApplication> {
  /**
   * Each provider is asked again on every injectMembers call; whether it returns the same object
   * depends on the binding's scope.
   */
  private final Provider<TigreChatWorkerFactory> hiltWorkerFactoryProvider;

  private final Provider<CoroutineScope> appScopeProvider;

  private final Provider<TransferActionNotifier> transferActionNotifierProvider;

  /**
   * Private, so instances come only from create.
   */
  private ChatAppApplication_MembersInjector(Provider<TigreChatWorkerFactory> hiltWorkerFactoryProvider,
      Provider<CoroutineScope> appScopeProvider,
      Provider<TransferActionNotifier> transferActionNotifierProvider) {
    this.hiltWorkerFactoryProvider = hiltWorkerFactoryProvider;
    this.appScopeProvider = appScopeProvider;
    this.transferActionNotifierProvider = transferActionNotifierProvider;
  }

  @Override
  public void injectMembers(ChatAppApplication instance) {
    // Fields are set in this order: worker factory, then scope, then notifier; a provider that
    // throws leaves the later fields unset.
    injectHiltWorkerFactory(instance, hiltWorkerFactoryProvider.get());
    injectAppScope(instance, appScopeProvider.get());
    injectTransferActionNotifier(instance, transferActionNotifierProvider.get());
  }

  public static MembersInjector<ChatAppApplication> create(
      Provider<TigreChatWorkerFactory> hiltWorkerFactoryProvider,
      Provider<CoroutineScope> appScopeProvider,
      Provider<TransferActionNotifier> transferActionNotifierProvider) {
    return new ChatAppApplication_MembersInjector(hiltWorkerFactoryProvider, appScopeProvider, transferActionNotifierProvider);
  }

  /**
   * The annotation records the full name of the target field; the setter assigns the value without
   * any null check.
   */
  @InjectedFieldSignature("cu.android.chatapp.ChatAppApplication.hiltWorkerFactory")
  public static void injectHiltWorkerFactory(ChatAppApplication instance,
      TigreChatWorkerFactory hiltWorkerFactory) {
    instance.hiltWorkerFactory = hiltWorkerFactory;
  }

  @InjectedFieldSignature("cu.android.chatapp.ChatAppApplication.appScope")
  public static void injectAppScope(ChatAppApplication instance, CoroutineScope appScope) {
    instance.appScope = appScope;
  }

  @InjectedFieldSignature("cu.android.chatapp.ChatAppApplication.transferActionNotifier")
  public static void injectTransferActionNotifier(ChatAppApplication instance,
      TransferActionNotifier transferActionNotifier) {
    instance.transferActionNotifier = transferActionNotifier;
  }
}
