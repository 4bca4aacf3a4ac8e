/*
 * Gives Dagger a dependency-free factory for SearchContactsViewModel: create() hands out one
 * shared factory, and each get() builds a new view model.
 */
package cu.android.chatapp.ui.screens.contact.search;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SearchContactsViewModel_Factory implements Factory<SearchContactsViewModel> {
  @Override
  public SearchContactsViewModel get() {
    return newInstance();
  }

  public static SearchContactsViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchContactsViewModel newInstance() {
    return new SearchContactsViewModel();
  }

  // Lazy holder: INSTANCE is built when create() first reads it.
  public static final class InstanceHolder {
    static final SearchContactsViewModel_Factory INSTANCE = new SearchContactsViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
