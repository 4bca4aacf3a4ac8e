/*
 * Wraps a SearchBarState and a CoroutineScope as a no-argument action. Kind 0 forwards to
 * SearchBarDefaults.A, kind 1 to SearchBarKt.k, kind 2 to SearchBarKt.U, and any other kind to
 * SearchBarKt.m0, each with the same state and scope.
 */
package unnamed;

import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class SearchBarActionLambda implements Function0 {
    public final int kind;
    public final SearchBarState state;
    public final CoroutineScope scope;

    /**
     * The general form: the caller picks kind and passes the scope first.
     */
    public SearchBarActionLambda(CoroutineScope coroutineScope, SearchBarState searchBarState, int kind) {
        this.kind = kind;
        this.scope = coroutineScope;
        this.state = searchBarState;
    }

    /**
     * Shorthand for kind 0 with the state passed first. It is equivalent to the three-argument
     * constructor called with kind 0.
     */
    public SearchBarActionLambda(SearchBarState searchBarState, CoroutineScope coroutineScope) {
        this.kind = 0;
        this.state = searchBarState;
        this.scope = coroutineScope;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each branch receives the state before the scope, whichever constructor built the lambda.
        switch (this.kind) {
            case 0:
                return SearchBarDefaults.A(this.state, this.scope);
            case 1:
                return SearchBarKt.k(this.state, this.scope);
            case 2:
                return SearchBarKt.U(this.state, this.scope);
            default:
                return SearchBarKt.m0(this.state, this.scope);
        }
    }
}
