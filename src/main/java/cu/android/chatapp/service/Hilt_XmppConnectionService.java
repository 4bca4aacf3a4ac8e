/*
 * Lets Hilt inject an XmppConnectionService: onCreate calls inject, which takes the component from
 * a lazily built ServiceComponentManager, casts it to XmppConnectionService_GeneratedInjector and
 * fills the service's fields before Service.onCreate runs.
 */
package cu.android.chatapp.service;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_XmppConnectionService extends Service implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public final ServiceComponentManager componentManager() {
    // Double-checked locking: the volatile field plus the lock ensure a single manager is created
    // even when several threads call this at once.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public void inject() {
    // The flag turns later calls into no-ops, so the fields are assigned at most once per service
    // instance.
    if (!injected) {
      injected = true;
      ((XmppConnectionService_GeneratedInjector) generatedComponent()).injectXmppConnectionService(UnsafeCasts.<XmppConnectionService>unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }
}
