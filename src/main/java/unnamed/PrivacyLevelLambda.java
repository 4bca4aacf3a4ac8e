/*
 * Turns a PrivacyViewModel into a one-argument callback that takes a PrivacyLevel and passes it,
 * together with the view model, to one of three setters in PrivacyScreenKt. kind chooses the
 * setter: 0 picks the first option, 1 the second, and anything else the third.
 */
package unnamed;

import cu.android.chatapp.domain.model.privacy.PrivacyLevel;
import cu.android.chatapp.ui.screens.settings.menu.options.privacy.PrivacyScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.options.privacy.PrivacyViewModel;

import kotlin.jvm.functions.Function1;

public final class PrivacyLevelLambda implements Function1 {

	/**
	 * The value is not validated, so anything below 0 or above 1 reaches setThirdPrivacyOption.
	 */
	public final int kind;
	public final PrivacyViewModel viewModel;

	public PrivacyLevelLambda(PrivacyViewModel viewModel, int kind) {
		super();
		this.kind = kind;
		this.viewModel = viewModel;
	}

	@Override
	public final Object invoke(Object obj) {
		switch (this.kind) {
			case 0: {
				return PrivacyScreenKt.setFirstPrivacyOption(
					this.viewModel,
					(PrivacyLevel)obj
				);
			}
			case 1: {
				return PrivacyScreenKt.setSecondPrivacyOption(
					this.viewModel,
					(PrivacyLevel)obj
				);
			}
			default: {
				return PrivacyScreenKt.setThirdPrivacyOption(
					this.viewModel,
					(PrivacyLevel)obj
				);
			}
		}
	}
}
