/*
 * Packs the arguments of either a Material floating action button or a settings menu item into
 * shared Object and long fields, so one class serves as the content function for both. Each
 * constructor fixes classId and fills the slots that invoke later casts back: leading, primary,
 * secondary and style hold a Modifier, interaction source, Shape and elevation for the button, or
 * an icon, two strings and a Color for the menu item. The two long values, content, onClick and
 * both flag ints pass through uncast.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.FloatingActionButtonElevation;
import androidx.compose.material.FloatingActionButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;

import cu.android.chatapp.ui.screens.settings.menu.SettingsMenuScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FabContentLambda implements Function2 {
    // Selects the floating action button (0) or the settings menu item.
    public final int classId;
    /**
     * The slot's type depends on classId; casting it to the other branch's type throws
     * ClassCastException.
     */
    public final Object leading;
    public final Object primary;
    public final Object secondary;
    /**
     * Passed as the first long argument in both branches.
     */
    public final long backgroundColor;
    public final long contentColor;
    public final Object style;
    public final Function2 content;
    public final Function0 onClick;
    public final int changedFlags;
    /**
     * Passed right after changedFlags, unchanged, in both branches.
     */
    public final int defaultFlags;

    /**
     * Menu item constructor: classId 1, with the click callback stored after content to match the
     * parameter order of renderSettingsMenuItem.
     */
    public FabContentLambda(ImageVector imageVector, String str, String str2, long j, long j2, Color color, Function2 function2, Function0 function0, int i, int i2) {
        this.classId = 1;
        this.leading = imageVector;
        this.primary = str;
        this.secondary = str2;
        this.backgroundColor = j;
        this.contentColor = j2;
        this.style = color;
        this.content = function2;
        this.onClick = function0;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                // These casts must mirror the slot assignment in the button constructor.
                Modifier modifier = (Modifier) this.leading;
                MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) this.primary;
                Shape shape = (Shape) this.secondary;
                FloatingActionButtonElevation floatingActionButtonElevation = (FloatingActionButtonElevation) this.style;
                // onClick goes first here, unlike the menu item call, where it follows content.
                return FloatingActionButtonKt.a(this.onClick, modifier, mutableInteractionSource, shape, this.backgroundColor, this.contentColor, floatingActionButtonElevation, this.content, this.changedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                ImageVector imageVector = (ImageVector) this.leading;
                String str = (String) this.primary;
                String str2 = (String) this.secondary;
                Color color = (Color) this.style;
                return SettingsMenuScreenKt.renderSettingsMenuItem(imageVector, str, str2, this.backgroundColor, this.contentColor, color, this.content, this.onClick, this.changedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Button constructor: onClick comes first and classId is 0. Its slot order differs from the
     * menu item constructor, so each constructor must fill every slot that its branch of invoke
     * reads.
     */
    public FabContentLambda(Function0 function0, Modifier modifier, MutableInteractionSource mutableInteractionSource, Shape shape, long j, long j2, FloatingActionButtonElevation floatingActionButtonElevation, Function2 function2, int i, int i2) {
        this.classId = 0;
        this.onClick = function0;
        this.leading = modifier;
        this.primary = mutableInteractionSource;
        this.secondary = shape;
        this.backgroundColor = j;
        this.contentColor = j2;
        this.style = floatingActionButtonElevation;
        this.content = function2;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }
}
