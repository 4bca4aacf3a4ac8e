/*
 * Captures the arguments of one of six composable calls, in BasicTooltipKt,
 * FloatingActionButtonMenuKt, MediaSettingsScreenKt, TimePickerKt and two in PrivacyScreenKt. It
 * replays them when invoked with a Composer and an Integer. Four constructors fill the same five
 * value slots in different orders; two fix kind themselves (4 and 5) and two take it as an
 * argument. invoke tests kind against 0 through 4 in turn, and any other value falls through to
 * the TimePickerKt call.
 */
package unnamed;

import androidx.compose.foundation.BasicTooltipKt;
import androidx.compose.foundation.BasicTooltipState;
import androidx.compose.material3.FloatingActionButtonMenuKt;
import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.window.PopupPositionProvider;

import cu.android.chatapp.domain.model.privacy.PrivacyLevel;
import cu.android.chatapp.domain.model.privacy.PrivacySettings;
import cu.android.chatapp.ui.screens.settings.media.MediaSettingsScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.options.privacy.PrivacyScreenKt;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

public final class ComposableMenuFunction2 implements Function2 {
    /**
     * 0 is BasicTooltipKt.e, 1 FloatingActionButtonMenuKt.r, 2 updateToggleOption, 3
     * showPrivacySettingsCard and 4 privacySettingItemRowContent. Any other value, such as the 5
     * set by the TimePickerColors constructor, takes the final branch.
     */
    public final int kind;

    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final boolean enabled;
    /**
     * Typed only as kotlin.Function so it can hold a Function1, Function2 or Function3. invoke
     * casts it per kind, for example to Function2 for kind 0 and to Function3 for kinds 1 and 5.
     */
    public final Function onSelect;
    public final int changedBits;

    /**
     * Fixes kind 4, so title, icon and level land in the slots that the
     * privacySettingItemRowContent branch reads.
     */
    public ComposableMenuFunction2(String title, ImageVector icon, PrivacyLevel level, Function1 onLevelChange, boolean enabled, int changedBits) {
        this.kind = 4;
        this.primary = title;
        this.secondary = icon;
        this.tertiary = level;
        this.onSelect = onLevelChange;
        this.enabled = enabled;
        this.changedBits = changedBits;
    }

    /**
     * Layout with enabled fourth, matching the kind 0 and kind 2 targets, which take three values
     * before enabled. The caller must pass the matching kind.
     */
    public ComposableMenuFunction2(Object primary, Object secondary, Object tertiary, boolean enabled, Function onSelect, int changedBits, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.changedBits = changedBits;
    }

    /**
     * Layout with enabled second, matching kinds 1 and 3, whose targets take enabled right after
     * the first value and then callbacks. tertiary must be a Function here, which the Function0
     * and Function1 casts in those branches expect.
     */
    public ComposableMenuFunction2(Object primary, boolean enabled, Object secondary, Function tertiary, Function onSelect, int changedBits, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.enabled = enabled;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.onSelect = onSelect;
        this.changedBits = changedBits;
    }

    /**
     * Fixes kind 5. invoke has no test for 5, so it reaches TimePickerKt.Y through the last else,
     * with shape in primary, onClick in secondary and colors in tertiary.
     */
    public ComposableMenuFunction2(boolean enabled, Shape shape, Function0 onClick, TimePickerColors colors, Function3 content, int changedBits) {
        this.kind = 5;
        this.enabled = enabled;
        this.primary = shape;
        this.secondary = onClick;
        this.tertiary = colors;
        this.onSelect = content;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Object result;
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    if (kind != 3) {
                        if (kind != 4) {
                            result = TimePickerKt.Y(this.enabled, (Shape)this.primary, (Function0)this.secondary, (TimePickerColors)this.tertiary, (Function3)this.onSelect, this.changedBits, (Composer)composer, (Integer)changed);
                        } else {
                            result = PrivacyScreenKt.privacySettingItemRowContent((String)this.primary, (ImageVector)this.secondary, (PrivacyLevel)this.tertiary, (Function1)this.onSelect, this.enabled, this.changedBits, (Composer)composer, (Integer)changed);
                        }
                    } else {
                        result = PrivacyScreenKt.showPrivacySettingsCard((PrivacySettings)this.primary, this.enabled, (Function1)this.secondary, (Function1)this.tertiary, (Function1)this.onSelect, this.changedBits, (Composer)composer, (Integer)changed);
                    }
                } else {
                    result = MediaSettingsScreenKt.updateToggleOption((ImageVector)this.primary, (String)this.secondary, (String)this.tertiary, this.enabled, (Function1)this.onSelect, this.changedBits, (Composer)composer, (Integer)changed);
                }
            } else {
                result = FloatingActionButtonMenuKt.r((Modifier)this.primary, this.enabled, (Alignment.Horizontal)this.secondary, (Function0)this.tertiary, (Function3)this.onSelect, this.changedBits, (Composer)composer, (Integer)changed);
            }
        } else {
            result = BasicTooltipKt.e((PopupPositionProvider)this.primary, (BasicTooltipState)this.secondary, (CoroutineScope)this.tertiary, this.enabled, (Function2)this.onSelect, this.changedBits, (Composer)composer, (Integer)changed);
        }
        return result;
    }
}
