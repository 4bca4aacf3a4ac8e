/*
 * Exposes a File as a Dagger binding, obtained from MediaModule.provideFilesDir with the Context
 * from contextProvider. The Context is looked up again on every get, and a null File from the
 * module is rejected with NullPointerException.
 */
package cu.android.chatapp.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.io.File;

public final class MediaModule_ProvideFilesDirFactory implements Factory<File> {
  private final Provider<Context> contextProvider;

  private MediaModule_ProvideFilesDirFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    return provideFilesDir(contextProvider.get());
  }

  public static MediaModule_ProvideFilesDirFactory create(Provider<Context> contextProvider) {
    return new MediaModule_ProvideFilesDirFactory(contextProvider);
  }

  public static File provideFilesDir(Context context) {
    return Preconditions.checkNotNullFromProvides(MediaModule.INSTANCE.provideFilesDir(context));
  }
}
