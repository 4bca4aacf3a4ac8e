/*
 * Builds SearchQuerySanitizer objects, which need no dependencies, so one stateless factory is
 * shared by every caller of create().
 */
package cu.android.chatapp.domain.usecase;

import dagger.internal.Factory;

public final class SearchQuerySanitizer_Factory implements Factory<SearchQuerySanitizer> {
  @Override
  public SearchQuerySanitizer get() {
    return newInstance();
  }

  public static SearchQuerySanitizer_Factory create() {
    // InstanceHolder is initialized on first access, so the shared factory is created lazily and
    // only once, while get() still builds a new sanitizer per call.
    return InstanceHolder.INSTANCE;
  }

  public static SearchQuerySanitizer newInstance() {
    return new SearchQuerySanitizer();
  }

  public static final class InstanceHolder {
    static final SearchQuerySanitizer_Factory INSTANCE = new SearchQuerySanitizer_Factory();

    private InstanceHolder() {}
  }
}
