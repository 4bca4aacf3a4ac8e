/*
 * Acts as a (Composer, Integer) content function for twenty composables across navigation, search,
 * settings, registration and Compose internals, choosing the target by classId and passing two
 * stored Objects plus changed flags. subject and payload are untyped, and each case casts them to
 * what its target takes, so a caller must pair a classId with objects of the matching types. One
 * constructor is fixed to the navigation rail (classId 9); the other two are generic and differ
 * only in where the flags int sits. The Integer argument is passed on boxed rather than unboxed.
 */
package unnamed;

import androidx.compose.animation.core.Transition;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactoryKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.material3.AppBarMenuState;
import androidx.compose.material3.ButtonGroupMenuState;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.ToggleableAppBarItem;
import androidx.compose.material3.ToggleableButtonGroupItem;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.retain.LocalRetainedValuesStoreKt;
import androidx.compose.runtime.retain.RetainedValuesStore;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.ui.graphics.Shape;
import androidx.navigation.compose.DialogHostKt;
import androidx.navigation.compose.NavBackStackEntryProviderKt;

import cu.android.chatapp.data.local.datastore.AppLanguage;
import cu.android.chatapp.domain.model.AuthErrorKey;
import cu.android.chatapp.domain.model.ChatBadges;
import cu.android.chatapp.domain.model.GlobalSearchFilter;
import cu.android.chatapp.domain.model.OmemoDeviceFingerprint;
import cu.android.chatapp.ui.components.GlobalSearchOverlayKt;
import cu.android.chatapp.ui.components.bar.MainNavigationRailKt;
import cu.android.chatapp.ui.conversation.GroupJoinRequestBubbleKt;
import cu.android.chatapp.ui.conversation.GroupJoinRequestRow;
import cu.android.chatapp.ui.navigation.BottomNavRoute;
import cu.android.chatapp.ui.screens.auth.register.RegisterScreenKt;
import cu.android.chatapp.ui.screens.contact.fingerprint.FingerprintScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.options.language.LanguageScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.options.privacy.PrivacyScreenKt;
import cu.android.chatapp.ui.share.ShareTargetScreenKt;
import cu.android.chatapp.ui.share.ShareTargetViewModel;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class NavigationContentLambda2 implements Function2 {
    // Selects which composable the call is forwarded to.
    public final int classId;
    /**
     * Depending on the case, payload becomes the first, second or third argument of the target.
     */
    public final Object payload;
    public final Object subject;
    public final int changedFlags;

    /**
     * Stores route as payload and items as subject, which case 9 casts back in that order.
     */
    public NavigationContentLambda2(BottomNavRoute route, List items, int changedFlags) {
        this.classId = 9;
        this.payload = route;
        this.subject = items;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        int i2 = this.changedFlags;
        Object obj3 = this.payload;
        Object obj4 = this.subject;
        // Most cases pass subject, then payload, then flags; case 9 puts payload first, and cases
        // 6 and 8 put the flags between subject and payload.
        switch (i) {
            case 0:
                // obj2 is cast to Integer but not unboxed, so a null second argument reaches the
                // target as null.
                return DialogHostKt.e((List) obj4, (Collection) obj3, i2, (Composer) obj, (Integer) obj2);
            case 1:
                return FingerprintScreenKt.renderFingerprintItem((OmemoDeviceFingerprint) obj4, (Function3) obj3, i2, (Composer) obj, (Integer) obj2);
            case 2:
                return GlobalSearchOverlayKt.renderSearchFilter((GlobalSearchFilter) obj4, (Function1) obj3, i2, (Composer) obj, (Integer) obj2);
            case 3:
                return GlobalSearchOverlayKt.renderSearchResults((List) obj4, (Function1) obj3, i2, (Composer) obj, (Integer) obj2);
            case 4:
                return GroupJoinRequestBubbleKt.renderJoinRequestBubble((GroupJoinRequestRow) obj4, (Function2) obj3, i2, (Composer) obj, (Integer) obj2);
            case 5:
                return LanguageScreenKt.renderLanguageOption((AppLanguage) obj4, (Function1) obj3, i2, (Composer) obj, (Integer) obj2);
            case 6:
                // payload is passed without a cast, so this case accepts an object of any type.
                return LazyLayoutItemContentFactoryKt.b((LazyLayoutItemProvider) obj4, i2, obj3, (Composer) obj, (Integer) obj2);
            case 7:
                return LocalRetainedValuesStoreKt.a((RetainedValuesStore) obj4, (Function2) obj3, i2, (Composer) obj, (Integer) obj2);
            case 8:
                return MainNavigationRailKt.renderRailItems((ChatBadges) obj4, i2, (BottomNavRoute) obj3, (Composer) obj, (Integer) obj2);
            case 9:
                return MainNavigationRailKt.renderMainNavigationRail((BottomNavRoute) obj3, (List) obj4, i2, (Composer) obj, (Integer) obj2);
            case 10:
                return NavBackStackEntryProviderKt.b((SaveableStateHolder) obj4, (Function2) obj3, i2, (Composer) obj, (Integer) obj2);
            case 11:
                return NavigationDrawerKt.s((DrawerState) obj4, (Function3) obj3, i2, (Composer) obj, (Integer) obj2);
            case 12:
                return NavigationItemKt.v((InteractionSource) obj4, (Shape) obj3, i2, (Composer) obj, (Integer) obj2);
            case 13:
                return PrivacyScreenKt.renderPrivacyOptions((Function0) obj4, (Function1) obj3, i2, (Composer) obj, (Integer) obj2);
            case 14:
                return RegisterScreenKt.renderRegisterError((AuthErrorKey) obj4, (String) obj3, i2, (Composer) obj, (Integer) obj2);
            case 15:
                return SearchBarKt.b0((InteractionSource) obj4, (Function0) obj3, i2, (Composer) obj, (Integer) obj2);
            case 16:
                return ShareTargetScreenKt.renderShareTarget((ShareTargetViewModel.ShareTarget) obj4, (Function0) obj3, i2, (Composer) obj, (Integer) obj2);
            case 17:
                return ToggleableAppBarItem.f((ToggleableAppBarItem) obj4, (AppBarMenuState) obj3, i2, (Composer) obj, (Integer) obj2);
            case 18:
                return ToggleableButtonGroupItem.e((ToggleableButtonGroupItem) obj4, (ButtonGroupMenuState) obj3, i2, (Composer) obj, (Integer) obj2);
            // Every classId from 19 upward, and any negative value, reaches Transition.a.
            default:
                return Transition.a((Transition) obj4, obj3, i2, (Composer) obj, (Integer) obj2);
        }
    }

    /**
     * Generic constructor with the flags int second and classId last, so (subject, 3, payload, 2)
     * routes to case 2 with flags 3.
     */
    public NavigationContentLambda2(Object obj, int i, Object obj2, int i2) {
        this.classId = i2;
        this.subject = obj;
        this.changedFlags = i;
        this.payload = obj2;
    }

    /**
     * Fills the same fields as the previous constructor but takes the flags third; Java chooses
     * between the two by whether the second argument is an int or an Object.
     */
    public NavigationContentLambda2(Object obj, Object obj2, int i, int i2) {
        this.classId = i2;
        this.subject = obj;
        this.payload = obj2;
        this.changedFlags = i;
    }
}
