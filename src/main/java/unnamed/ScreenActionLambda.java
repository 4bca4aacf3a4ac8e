/*
 * Pairs one captured object with a boolean and, when invoked, forwards both to one of five static
 * helpers chosen by kind, casting target to the type that helper expects. ConnectionPoolImpl.d
 * takes the object first, while the other helpers take the flag first.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter;
import androidx.compose.material.pullrefresh.PullRefreshIndicatorKt;
import androidx.compose.material.pullrefresh.PullRefreshState;
import androidx.compose.material3.AppBarKt;
import androidx.room.coroutines.ConnectionPoolImpl;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class ScreenActionLambda implements Function0 {

	public final int kind;
	/**
	 * The runtime type must match kind: ScrollState for 0, MutableSharedFlow for 1,
	 * ConnectionPoolImpl for 2, LegacyPlatformTextInputServiceAdapter for 3 and PullRefreshState
	 * otherwise.
	 */
	public final Object target;
	public final boolean flag;

	/**
	 * Fixes kind at 2, so ConnectionPoolImpl callers need no index.
	 */
	public ScreenActionLambda(ConnectionPoolImpl source, boolean flag) {
		super();
		kind = 2;
		target = source;
		this.flag = flag;
	}

	@Override
	public final Object invoke() {
		switch (kind) {
			case 0: {
				return AppBarKt.i(
					flag,
					(ScrollState)target
				);
			}
			case 1: {
				return BasicTextFieldKt.k(
					flag,
					(MutableSharedFlow)target
				);
			}
			case 2: {
				return ConnectionPoolImpl.d(
					(ConnectionPoolImpl)target,
					flag
				);
			}
			case 3: {
				return CoreTextFieldKt.o(
					flag,
					(LegacyPlatformTextInputServiceAdapter)target
				);
			}
			default: {
				return PullRefreshIndicatorKt.g(
					flag,
					(PullRefreshState)target
				);
			}
		}
	}

	/**
	 * The caller must pass a kind whose branch expects source's type; a mismatch fails only in
	 * invoke.
	 */
	public ScreenActionLambda(boolean value, Object source, int kind) {
		super();
		this.kind = kind;
		flag = value;
		target = source;
	}
}
