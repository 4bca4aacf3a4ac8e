/*
 * Pairs a language with the selection callback so a UI item can trigger it through a no-argument
 * invoke; caseId 0 routes to onLanguageItemClick, any other value to onLanguageOptionSelect, each
 * receiving the callback and the language.
 */
package unnamed;

import cu.android.chatapp.data.local.datastore.AppLanguage;
import cu.android.chatapp.ui.screens.settings.menu.options.language.LanguageScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LanguageActionDispatcher implements Function0 {
    public final int caseId;
    public final Function1 onLanguageSelected;
    public final AppLanguage language;

    public LanguageActionDispatcher(Function1 onLanguageSelected, AppLanguage language, int caseId) {
        this.caseId = caseId;
        this.onLanguageSelected = onLanguageSelected;
        this.language = language;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return LanguageScreenKt.onLanguageItemClick(this.onLanguageSelected, this.language);
            // Any caseId other than 0, negatives included, ends here.
            default:
                return LanguageScreenKt.onLanguageOptionSelect(this.onLanguageSelected, this.language);
        }
    }
}
