/*
 * Wraps a MediaFeatureFlags instance in a MediaFeatureFlagsFacade. get resolves the flags from
 * flagsProvider and passes them to MediaModule.provideMediaFeatureFlagsFacade, whose result must
 * be non-null or a NullPointerException is thrown.
 */
package cu.android.chatapp.di;

import cu.android.chatapp.data.transfer.flags.MediaFeatureFlags;
import cu.android.chatapp.data.transfer.flags.MediaFeatureFlagsFacade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MediaModule_ProvideMediaFeatureFlagsFacadeFactory implements Factory<MediaFeatureFlagsFacade> {
  private final Provider<MediaFeatureFlags> flagsProvider;

  private MediaModule_ProvideMediaFeatureFlagsFacadeFactory(
      Provider<MediaFeatureFlags> flagsProvider) {
    this.flagsProvider = flagsProvider;
  }

  @Override
  public MediaFeatureFlagsFacade get() {
    // Nothing is cached here: each get resolves the flags again and calls the module again, so
    // whether facades are shared is decided by the component's scoping.
    return provideMediaFeatureFlagsFacade(flagsProvider.get());
  }

  public static MediaModule_ProvideMediaFeatureFlagsFacadeFactory create(
      Provider<MediaFeatureFlags> flagsProvider) {
    return new MediaModule_ProvideMediaFeatureFlagsFacadeFactory(flagsProvider);
  }

  public static MediaFeatureFlagsFacade provideMediaFeatureFlagsFacade(MediaFeatureFlags flags) {
    return Preconditions.checkNotNullFromProvides(MediaModule.INSTANCE.provideMediaFeatureFlagsFacade(flags));
  }
}
