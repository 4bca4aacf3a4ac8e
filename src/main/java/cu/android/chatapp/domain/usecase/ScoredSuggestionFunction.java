package cu.android.chatapp.domain.usecase;

import kotlin.jvm.functions.Function1;

// Sort-key selector for scored suggestions; mode 0 picks the distance key, any other the occurrence key.
public final class ScoredSuggestionFunction implements Function1 {
    public final int mode;

    public ScoredSuggestionFunction(int i) {
        this.mode = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Any non-zero mode falls through to the occurrence key. The argument must be a
        // SearchSuggestionEngine.Scored, or the cast throws.
        switch (this.mode) {
            case 0:
                return Integer.valueOf(((SearchSuggestionEngine.Scored) obj).getDistance());
            default:
                return Long.valueOf(-((SearchSuggestionEngine.Scored) obj).getOccurrences());
        }
    }
}
