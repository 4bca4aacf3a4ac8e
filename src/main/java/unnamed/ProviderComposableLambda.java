/*
 * Composable callback shared by three targets that take the same modifier, content lambda and
 * stored mask, in DefaultTextContextMenuDropdownProvider_androidKt,
 * PlatformDefaultTextContextMenuProviders_androidKt and SheetDefaultsKt. When invoked, it unpacks
 * the Composer and the new mask and forwards all five values to the target that caseIndex picks.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.internal.PlatformDefaultTextContextMenuProviders_androidKt;
import androidx.compose.material3.SheetDefaultsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final
class ProviderComposableLambda implements Function2 {
	public final int changedBits;
	public final Modifier modifier;
	public final Function2 content;
	// Selects which composable invoke() restarts.
	public final int caseIndex;

	/**
	 * changedBits is the third parameter here but the first declared field; assignment is by name,
	 * so the stored values do not depend on either order.
	 */
	public ProviderComposableLambda(Modifier modifier, Function2 content, int changedBits, int index) {
		this.caseIndex = index;
		this.modifier = modifier;
		this.content = content;
		this.changedBits = changedBits;
	}

	@Override
	public Object invoke(Object p0, Object p1) {
		int caseIndex = this.caseIndex;
		final Modifier modifier = this.modifier;
		final Function2 content = this.content;
		final int changedBits = this.changedBits;
		// 0 and 1 are matched explicitly; 2 and every other value, negatives included, reach the
		// SheetDefaultsKt branch.
		switch (caseIndex) {
			case 0 : {
				Composer composer = (Composer) p0;
				int newChangedBits = (Integer) p1;
				return DefaultTextContextMenuDropdownProvider_androidKt.i(modifier, content, changedBits, composer, newChangedBits);
			}
			case 1 : {
				Composer composer = (Composer) p0;
				int newChangedBits = (Integer) p1;
				return PlatformDefaultTextContextMenuProviders_androidKt.a(modifier, content, changedBits, composer, newChangedBits);
			}
			default: {
				Composer composer = (Composer) p0;
				int newChangedBits = (Integer) p1;
				return SheetDefaultsKt.c(modifier, content, changedBits, composer, newChangedBits);
			}
		}
	}
}
