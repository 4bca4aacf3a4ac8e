/*
 * Supplies an InlineUploadPolicy that depends on nothing, so the factory keeps no state. get
 * defers to MediaModule.provideInlineUploadPolicy on each call and throws NullPointerException on
 * a null result.
 */
package cu.android.chatapp.di;

import cu.android.chatapp.data.transfer.enqueue.InlineUploadPolicy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaModule_ProvideInlineUploadPolicyFactory implements Factory<InlineUploadPolicy> {
  @Override
  public InlineUploadPolicy get() {
    return provideInlineUploadPolicy();
  }

  public static MediaModule_ProvideInlineUploadPolicyFactory create() {
    // Hands out one shared factory from InstanceHolder, built when that class is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static InlineUploadPolicy provideInlineUploadPolicy() {
    return Preconditions.checkNotNullFromProvides(MediaModule.INSTANCE.provideInlineUploadPolicy());
  }

  public static final class InstanceHolder {
    static final MediaModule_ProvideInlineUploadPolicyFactory INSTANCE = new MediaModule_ProvideInlineUploadPolicyFactory();

    private InstanceHolder() {}
  }
}
