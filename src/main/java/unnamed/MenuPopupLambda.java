/*
 * Holds a full argument set for a menu call and replays it when Compose calls this Function2 with
 * a Composer and an Integer. The same nine captured values go to one of two library functions with
 * the same class name, the material3 AndroidMenu_androidKt.j or the material
 * AndroidMenu_androidKt.a, chosen by kind. The two branches differ only in their call target.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupProperties;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MenuPopupLambda implements Function2 {

	/**
	 * Supplied by the caller rather than fixed by the constructor; 0 selects the material3
	 * function and any other value selects the material one.
	 */
	public final int kind;
	public final boolean enabled;
	public final Function0 onDismissRequest;
	public final Modifier modifier;
	public final long offset;
	public final ScrollState scrollState;
	public final PopupProperties popupProperties;
	public final Function3 content;
	public final int tag;
	/**
	 * tag and flags pass through unchanged as the two int arguments placed before the Composer.
	 */
	public final int flags;

	public MenuPopupLambda(boolean enabled, Function0 onDismissRequest, Modifier modifier, long offset, ScrollState scrollState, PopupProperties popupProperties, Function3 content, int tag, int flags, int kind) {
		super();
		this.kind = kind;
		this.enabled = enabled;
		this.onDismissRequest = onDismissRequest;
		this.modifier = modifier;
		this.offset = offset;
		this.scrollState = scrollState;
		this.popupProperties = popupProperties;
		this.content = content;
		this.tag = tag;
		this.flags = flags;
	}

	@Override
	public final Object invoke(Object o, Object o1) {
		switch (this.kind) {
			case 0: {
				return AndroidMenu_androidKt.j(
					this.enabled,
					this.onDismissRequest,
					this.modifier,
					this.offset,
					this.scrollState,
					this.popupProperties,
					this.content,
					this.tag,
					this.flags,
					(Composer)o,
					((Integer)o1).intValue()
				);
			}
			default: {
				// Fully qualified because the imported class with this simple name is the
				// material3 one.
				return androidx.compose.material.AndroidMenu_androidKt.a(
					this.enabled,
					this.onDismissRequest,
					this.modifier,
					this.offset,
					this.scrollState,
					this.popupProperties,
					this.content,
					this.tag,
					this.flags,
					(Composer)o,
					((Integer)o1).intValue()
				);
			}
		}
	}
}
