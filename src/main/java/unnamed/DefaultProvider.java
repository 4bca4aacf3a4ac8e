/*
 * A no-argument factory whose result depends only on classId. Ids 0 to 15 forward to the matching
 * settingsMenuLambda method, and 16 to 18 produce Shapes instances. Ids 19 to 28 each call one
 * helper from the share, sheet, navigation, permission, snackbar, span and surface code. The class
 * holds no other state, so a given instance always draws from the same source.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuProviderKt;
import androidx.compose.material.SnackbarHostKt;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.ShapesKt;
import androidx.compose.material3.SheetDefaultsKt;
import androidx.compose.material3.ShortNavigationBarKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.ui.text.SpanStyleKt;

import com.mohamedrejeb.richeditor.ui.material3.ShapesExtKt;

import cu.android.chatapp.ui.components.permissions.SmartPermissionFlow;
import cu.android.chatapp.ui.navigation.ShareTargetRoute;
import cu.android.chatapp.ui.screens.settings.menu.SettingsMenuScreenKt;
import cu.android.chatapp.ui.share.ShareTargetScreenKt;

import kotlin.jvm.functions.Function0;

public final class DefaultProvider implements Function0 {
   public final int classId;

   /**
    * No range check is made here, so any value outside 0 to 28, negatives included, later reaches
    * the default branch.
    */
   public DefaultProvider(int classId) {
      this.classId = classId;
   }

   @Override
   public final Object invoke() {
      switch(classId) {
         case 0:
            return SettingsMenuScreenKt.settingsMenuLambda0();
         case 1:
            return SettingsMenuScreenKt.settingsMenuLambda1();
         case 2:
            return SettingsMenuScreenKt.settingsMenuLambda2();
         case 3:
            return SettingsMenuScreenKt.settingsMenuLambda3();
         case 4:
            return SettingsMenuScreenKt.settingsMenuLambda4();
         case 5:
            return SettingsMenuScreenKt.settingsMenuLambda5();
         case 6:
            return SettingsMenuScreenKt.settingsMenuLambda6();
         case 7:
            return SettingsMenuScreenKt.settingsMenuLambda7();
         case 8:
            return SettingsMenuScreenKt.settingsMenuLambda8();
         case 9:
            return SettingsMenuScreenKt.settingsMenuLambda9();
         case 10:
            return SettingsMenuScreenKt.settingsMenuLambda10();
         case 11:
            return SettingsMenuScreenKt.settingsMenuLambda11();
         case 12:
            return SettingsMenuScreenKt.settingsMenuLambda12();
         case 13:
            return SettingsMenuScreenKt.settingsMenuLambda13();
         case 14:
            return SettingsMenuScreenKt.settingsMenuLambda14();
         case 15:
            return SettingsMenuScreenKt.settingsMenuLambda15();
         case 16: {
            int shapesExtValue = ShapesExtKt.a;
            // Builds a new Shapes object on every call, unlike the branches that return whatever
            // their helper supplies.
            return new Shapes(null, null, null, null, null, 31, null);
         }
         // Case 17 uses the material3 ShapesKt, while case 18 uses the androidx.compose.material
         // ShapesKt. These are distinct classes that share a simple name.
         case 17:
            return ShapesKt.a();
         case 18:
            return androidx.compose.material.ShapesKt.a();
         case 19:
            return ShareTargetRoute.createUrisSerializer();
         case 20:
            return ShareTargetScreenKt.shareTargetScreenLambda();
         case 21:
            return SheetDefaultsKt.u();
         case 22:
            return SheetDefaultsKt.d();
         case 23:
            return ShortNavigationBarKt.a();
         case 24:
            return SmartPermissionFlow.noOp();
         // Cases 25 and 26 likewise differ only by package: the material SnackbarHostKt first,
         // then the material3 one.
         case 25:
            return SnackbarHostKt.g();
         case 26:
            return androidx.compose.material3.SnackbarHostKt.d();
         case 27:
            return SpanStyleKt.a();
         case 28:
            return SurfaceKt.h();
         // The default branch serves classId 29 and every other value not listed above.
         default:
            return TextContextMenuProviderKt.a();
      }
   }
}
