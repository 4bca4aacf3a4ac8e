/*
 * Injection contract that SingletonC implements, so the application can inject its own fields.
 */
package cu.android.chatapp;

public interface ChatAppApplication_GeneratedInjector {
  void injectChatAppApplication(ChatAppApplication chatAppApplication);
}
