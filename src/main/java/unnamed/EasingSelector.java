/*
 * Compose Easing whose transform() passes the fraction unchanged to one of seven easing functions,
 * picked by the caseIndex fixed at construction.
 */
package unnamed;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingFunctionsKt;
import androidx.compose.animation.core.EasingKt;

public final
class EasingSelector implements Easing {
	// Selects which easing function transform() applies.
	public final int caseIndex;

	public EasingSelector(int index) {
		this.caseIndex = index;
	}

	@Override
	public float transform(float initialFraction) {
		int caseIndex = this.caseIndex;
		final float fraction = initialFraction;
		switch (caseIndex) {
			case 0 : {
				return EasingFunctionsKt.a(fraction);
			}
			case 1 : {
				return EasingFunctionsKt.e(fraction);
			}
			case 2 : {
				return EasingFunctionsKt.f(fraction);
			}
			case 3 : {
				return EasingFunctionsKt.b(fraction);
			}
			case 4 : {
				return EasingFunctionsKt.d(fraction);
			}
			case 5 : {
				return EasingFunctionsKt.c(fraction);
			}
			// Any index outside 0 to 5, including negatives, reaches this call instead of
			// throwing.
			default: {
				return EasingKt.a(fraction);
			}
		}
	}
}
