/*
 * Captures an object and a long, and on invoke hands both to one of five static helpers selected
 * by kind. The helpers are in AndroidTextPaint, DatePickerKt, Http2Connection, RealWebSocket and
 * TextFieldStateKt.
 */
package unnamed;

import androidx.compose.foundation.text.input.TextFieldStateKt;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.platform.AndroidTextPaint;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.ws.RealWebSocket;

public final class TypedArgumentLambda implements Function0 {

	public final int kind;
	/**
	 * Cast in invoke to Brush, Function1, Http2Connection, RealWebSocket or String for kinds 0 to
	 * 3 and the default. The constructor does no checking, so a mismatched pair fails only when
	 * invoked.
	 */
	public final Object target;
	public final long argument;

	public TypedArgumentLambda(Object target, int kind, long argument) {
		super();
		this.kind = kind;
		this.target = target;
		this.argument = argument;
	}

	@Override
	public final Object invoke() {
		switch (this.kind) {
			case 0: {
				return AndroidTextPaint.a(
					(Brush)this.target,
					this.argument
				);
			}
			case 1: {
				return DatePickerKt.p(
					(Function1)this.target,
					this.argument
				);
			}
			case 2: {
				return Http2Connection.i(
					(Http2Connection)this.target,
					this.argument
				);
			}
			case 3: {
				return RealWebSocket.d(
					(RealWebSocket)this.target,
					this.argument
				);
			}
			// Any kind other than 0 to 3 lands here, and that kind needs a String target.
			default: {
				return TextFieldStateKt.a(
					(String)this.target,
					this.argument
				);
			}
		}
	}
}
