/*
 * Turns an already resolved File into a Kotlin Function0<File> through
 * MediaModule.provideFilesDirProvider, so consumers can take the directory as a zero-argument
 * function. get resolves the File binding first and then passes it in. A null function from the
 * module raises NullPointerException.
 */
package cu.android.chatapp.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class MediaModule_ProvideFilesDirProviderFactory implements Factory<Function0<File>> {
  private final Provider<File> filesDirProvider;

  private MediaModule_ProvideFilesDirProviderFactory(Provider<File> filesDirProvider) {
    this.filesDirProvider = filesDirProvider;
  }

  @Override
  public Function0<File> get() {
    return provideFilesDirProvider(filesDirProvider.get());
  }

  public static MediaModule_ProvideFilesDirProviderFactory create(Provider<File> filesDirProvider) {
    return new MediaModule_ProvideFilesDirProviderFactory(filesDirProvider);
  }

  public static Function0<File> provideFilesDirProvider(File filesDir) {
    return Preconditions.checkNotNullFromProvides(MediaModule.INSTANCE.provideFilesDirProvider(filesDir));
  }
}
