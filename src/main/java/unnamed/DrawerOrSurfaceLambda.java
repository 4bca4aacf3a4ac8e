/*
 * Packs the arguments of one of two composable calls into a Function2 that is later called with a
 * Composer and an Integer. Each constructor fixes kind and stores its arguments in shared fields
 * whose meaning depends on kind, so subject, producer, extra and content are typed loosely and
 * cast back in invoke. The kind-0 constructor targets NavigationDrawerKt.y and the kind-1
 * constructor targets SurfaceKt.i.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.DrawerPredictiveBackState;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorProducer;

import kotlin.Function;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DrawerOrSurfaceLambda implements Function2 {

	/**
	 * Set only by the constructors, to 0 or 1; invoke treats any value other than 0 as the
	 * SurfaceKt form.
	 */
	public final int kind;
	public final Object subject;
	public final boolean flag;
	public final float size;
	public final Object producer;
	public final float elevation;
	public final Object extra;
	public final Function content;

	public DrawerOrSurfaceLambda(DrawerPredictiveBackState subject, boolean flag, float size, FloatProducer producer, float elevation, WindowInsets extra, Function3 content) {
		super();
		kind = 0;
		this.subject = subject;
		this.flag = flag;
		this.size = size;
		this.producer = producer;
		this.elevation = elevation;
		this.extra = extra;
		this.content = content;
	}

	@Override
	public final Object invoke(Object o, Object o1) {
		switch (kind) {
			case 0: {
				return NavigationDrawerKt.y(
					(DrawerPredictiveBackState)this.subject,
					this.flag,
					this.size,
					(FloatProducer)this.producer,
					this.elevation,
					(WindowInsets)this.extra,
					(Function3)this.content,
					(Composer)o,
					((Integer)o1).intValue()
				);
			}
			// These casts hold only for an instance built by the Modifier constructor, and the
			// field order passed here differs from the kind-0 call, with size right after subject.
			default: {
				return SurfaceKt.i(
					(Modifier)this.subject,
					this.size,
					(ColorProducer)this.producer,
					(ColorScheme)this.extra,
					this.flag,
					this.elevation,
					(Function2)this.content,
					(Composer)o,
					((Integer)o1).intValue()
				);
			}
		}
	}

	/**
	 * Fills the same shared fields as the other constructor, but puts a Modifier in subject, a
	 * ColorProducer in producer and a ColorScheme in extra, matching the casts in the default
	 * branch.
	 */
	public DrawerOrSurfaceLambda(Modifier subject, float size, ColorProducer producer, ColorScheme extra, boolean flag, float elevation, Function2 content) {
		super();
		kind = 1;
		this.subject = subject;
		this.size = size;
		this.producer = producer;
		this.extra = extra;
		this.flag = flag;
		this.elevation = elevation;
		this.content = content;
	}
}
