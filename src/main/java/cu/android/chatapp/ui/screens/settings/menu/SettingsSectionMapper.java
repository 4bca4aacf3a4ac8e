/*
 * Wraps SettingsMenuScreenKt.mapSection as a Kotlin function value; a non-null argument that is
 * not a SettingsSection throws ClassCastException.
 */
package cu.android.chatapp.ui.screens.settings.menu;

import kotlin.jvm.functions.Function1;

public final class SettingsSectionMapper implements Function1 {
   @Override
   public final Object invoke(Object section) {
      return SettingsMenuScreenKt.mapSection((SettingsSection) section);
   }
}
