/*
 * Composable callback shared by a list item and two search bar composables. All three take a
 * content lambda, a modifier, two padding floats and two masks; the remaining values travel in
 * five Object-typed slots whose meaning depends on caseIndex. The eleven-parameter constructor is
 * fixed to case 0, the list item. The twelve-parameter constructor takes the index, and its typed
 * state, shape and colors fit case 1 and the default branch. invoke() casts the slots back for the
 * chosen case and forwards them with the Composer and the new mask.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.ListItemColors;
import androidx.compose.material3.ListItemKt;
import androidx.compose.material3.SearchBarColors;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarScrollBehavior;
import androidx.compose.material3.SearchBarState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.PopupProperties;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final
class SearchBarComposableLambda implements Function2 {
	/**
	 * A SearchBarState in the search bar cases, but a Function2 in case 0, where it becomes the
	 * list item's overlineContent.
	 */
	public final Object state;
	public final Function2 content;
	public final Modifier modifier;
	public final Object shape;
	public final Object colors;
	public final float paddingStart;
	public final float paddingEnd;
	public final int changedBits;
	public final int defaultBits;
	/**
	 * A PopupProperties in case 1, a WindowInsets in the default case and a Function2 in case 0.
	 */
	public final Object insetsOrPopup;
	/**
	 * A Function3 content slot in case 1, a SearchBarScrollBehavior in the default case and a
	 * ListItemColors in case 0.
	 */
	public final Object scrollBehaviorOrSlot;
	// Selects which composable invoke() restarts; the Object slots are reused per case.
	public final int caseIndex;

	/**
	 * The two trailing Object arguments are stored without checks; with index 1 they must be a
	 * PopupProperties and a Function3, and with other nonzero indexes a WindowInsets and a
	 * SearchBarScrollBehavior, otherwise invoke throws at the cast.
	 */
	public SearchBarComposableLambda(SearchBarState initialState, Function2 content, Modifier modifier, Shape shape, SearchBarColors searchBarColors, float paddingStart, float paddingEnd, Object onValueChange, Object onQueryChange, int initialChangedBits, int defaultBits, int index) {
		this.caseIndex = index;
		this.state = initialState;
		this.content = content;
		this.modifier = modifier;
		this.shape = shape;
		this.colors = searchBarColors;
		this.paddingStart = paddingStart;
		this.paddingEnd = paddingEnd;
		this.insetsOrPopup = onValueChange;
		this.scrollBehaviorOrSlot = onQueryChange;
		this.changedBits = initialChangedBits;
		this.defaultBits = defaultBits;
	}

	/**
	 * Fixed to case 0; the four Function2 values and the ListItemColors reach ListItemKt.a in the
	 * order they are passed here, right after content and modifier.
	 */
	public SearchBarComposableLambda(Function2 content, Modifier modifier, Function2 aSection, Function2 shape, Function2 colors, Function2 clock, ListItemColors searchBarTopAppBar, float paddingStart, float paddingEnd, int initialChangedBits, int defaultBits) {
		this.caseIndex = 0;
		this.content = content;
		this.modifier = modifier;
		this.state = aSection;
		this.shape = shape;
		this.colors = colors;
		this.insetsOrPopup = clock;
		this.scrollBehaviorOrSlot = searchBarTopAppBar;
		this.paddingStart = paddingStart;
		this.paddingEnd = paddingEnd;
		this.changedBits = initialChangedBits;
		this.defaultBits = defaultBits;
	}

	@Override
	public Object invoke(Object p0, Object p1) {
		int caseIndex = this.caseIndex;
		final Object state = this.state;
		final Function2 content = this.content;
		final Modifier modifier = this.modifier;
		final Object shape = this.shape;
		final Object colors = this.colors;
		final float paddingStart = this.paddingStart;
		final float paddingEnd = this.paddingEnd;
		final int changedBits = this.changedBits;
		final int defaultBits = this.defaultBits;
		final Object insetsOrPopup = this.insetsOrPopup;
		final Object scrollBehaviorOrSlot = this.scrollBehaviorOrSlot;
		switch (caseIndex) {
			case 0 : {
				Function2 overlineContent = (Function2) state;
				Function2 supportingContent = (Function2) shape;
				Function2 leadingContent = (Function2) colors;
				Function2 trailingContent = (Function2) insetsOrPopup;
				ListItemColors listItemColors = (ListItemColors) scrollBehaviorOrSlot;
				Composer composer = (Composer) p0;
				int newChangedBits = (Integer) p1;
				return ListItemKt.a(content, modifier, overlineContent, supportingContent, leadingContent, trailingContent, listItemColors, paddingStart, paddingEnd, changedBits, defaultBits, composer, newChangedBits);
			}
			case 1 : {
				SearchBarState state2 = (SearchBarState) state;
				Shape shape2 = (Shape) shape;
				SearchBarColors colors2 = (SearchBarColors) colors;
				PopupProperties popupProperties = (PopupProperties) insetsOrPopup;
				Function3 content2 = (Function3) scrollBehaviorOrSlot;
				Composer composer = (Composer) p0;
				int newChangedBits = (Integer) p1;
				return SearchBarKt.N(state2, content, modifier, shape2, colors2, paddingStart, paddingEnd, popupProperties, content2, changedBits, defaultBits, composer, newChangedBits);
			}
			default: {
				SearchBarState state2 = (SearchBarState) state;
				Shape shape2 = (Shape) shape;
				SearchBarColors colors2 = (SearchBarColors) colors;
				WindowInsets windowInsets = (WindowInsets) insetsOrPopup;
				SearchBarScrollBehavior scrollBehavior = (SearchBarScrollBehavior) scrollBehaviorOrSlot;
				Composer composer = (Composer) p0;
				int newChangedBits = (Integer) p1;
				// Same argument order as case 1 except for the last two slots; every index other
				// than 0 or 1 lands here.
				return SearchBarKt.I(state2, content, modifier, shape2, colors2, paddingStart, paddingEnd, windowInsets, scrollBehavior, changedBits, defaultBits, composer, newChangedBits);
			}
		}
	}
}
