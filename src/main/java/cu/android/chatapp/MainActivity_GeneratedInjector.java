/*
 * Injection contract that ActivityC implements; Hilt_MainActivity casts its component to it.
 */
package cu.android.chatapp;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
