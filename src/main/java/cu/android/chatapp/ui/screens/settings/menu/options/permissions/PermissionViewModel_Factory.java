/*
 * Dagger factory for PermissionViewModel. create stores an Application provider, and get reads it
 * and passes the value to newInstance, which calls the constructor.
 */
package cu.android.chatapp.ui.screens.settings.menu.options.permissions;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PermissionViewModel_Factory implements Factory<PermissionViewModel> {
  private final Provider<Application> appProvider;

  private PermissionViewModel_Factory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public PermissionViewModel get() {
    // The provider is read on each call rather than at creation, so each call yields a new view
    // model.
    return newInstance(appProvider.get());
  }

  public static PermissionViewModel_Factory create(Provider<Application> appProvider) {
    return new PermissionViewModel_Factory(appProvider);
  }

  public static PermissionViewModel newInstance(Application app) {
    return new PermissionViewModel(app);
  }
}
