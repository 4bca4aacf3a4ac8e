/*
 * Composable callback serving eleven unrelated targets: contact detail, global search, a month
 * grid, poll and reminder bubbles, a reminder action row, registration, a settings item, a
 * scaffold, swipe-to-dismiss and a voice recording bar. Each constructor fills six shared Object
 * slots and two ints, and sets caseIndex either to a fixed value or from its last parameter.
 * invoke() casts the slots back to the types its branch expects and forwards them with the
 * composer and new mask. Which slot holds a value differs by constructor, so any change to a
 * constructor must be matched in its case in invoke.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material.DismissState;
import androidx.compose.material.SwipeToDismissKt;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.vector.ImageVector;

import cu.android.chatapp.domain.model.Poll;
import cu.android.chatapp.domain.model.Reminder;
import cu.android.chatapp.ui.components.GlobalSearchOverlayKt;
import cu.android.chatapp.ui.components.VoiceRecordingBarKt;
import cu.android.chatapp.ui.conversation.ConversationPolicy;
import cu.android.chatapp.ui.conversation.MessageBackedRow;
import cu.android.chatapp.ui.conversation.PollBubblesKt;
import cu.android.chatapp.ui.conversation.PollRow;
import cu.android.chatapp.ui.conversation.ReminderBubblesKt;
import cu.android.chatapp.ui.conversation.ReminderRow;
import cu.android.chatapp.ui.navigation.ContactSource;
import cu.android.chatapp.ui.screens.agenda.MonthGridKt;
import cu.android.chatapp.ui.screens.auth.register.RegisterScreenKt;
import cu.android.chatapp.ui.screens.auth.register.RegisterUiState;
import cu.android.chatapp.ui.screens.contact.detail.ContactDetailScreenKt;
import cu.android.chatapp.ui.screens.contact.detail.ContactDetailViewModel;
import cu.android.chatapp.ui.screens.settings.menu.SettingsMenuScreenKt;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.StateFlow;

public final
class ScreenComposableLambda2 implements Function2 {
	/**
	 * Not always a compose mask: the case 1 constructor stores its second int here, and invoke
	 * passes it to the search call right after the query.
	 */
	public final int changedBits;
	/**
	 * Holds a Modifier in only some cases; in cases 1, 3, 6 and 7 it carries a Function0, PollRow,
	 * ReminderRow or Function2.
	 */
	public final Object modifier;
	public final Object firstArg;
	public final Object secondArg;
	public final Object thirdArg;
	public final Object fourthArg;
	public final Object fifthArg;
	public final int defaultBits;
	// Selects which composable invoke() restarts; the slots are reused per case.
	public final int caseIndex;

	/**
	 * Fixed to case 7; the slots receive the Function2, Function3, two Function2s, WindowInsets
	 * and Function2 in the order that case 7 casts them back.
	 */
	public ScreenComposableLambda2(int changedBits, Function2 override, Function3 initialTitle, Function2 action, Function2 snackbarHost, WindowInsets initialNavigationIcon, Function2 fab, int defaultBits) {
		this.caseIndex = 7;
		this.changedBits = changedBits;
		this.modifier = override;
		this.firstArg = initialTitle;
		this.secondArg = action;
		this.thirdArg = snackbarHost;
		this.fourthArg = initialNavigationIcon;
		this.fifthArg = fab;
		this.defaultBits = defaultBits;
	}

	/**
	 * Fixed to case 9: the dismiss state goes to firstArg, the Set to secondArg, the thresholds to
	 * thirdArg and the two content lambdas to fourthArg and fifthArg, matching the casts in case
	 * 9.
	 */
	public ScreenComposableLambda2(DismissState dismissState, Modifier initialModifier, Set set, Function1 thresholds, Function3 backgroundContent, Function3 content, int changedBits, int defaultBits) {
		this.caseIndex = 9;
		this.firstArg = dismissState;
		this.modifier = initialModifier;
		this.secondArg = set;
		this.thirdArg = thresholds;
		this.fourthArg = backgroundContent;
		this.fifthArg = content;
		this.changedBits = changedBits;
		this.defaultBits = defaultBits;
	}

	/**
	 * Serves cases 3 and 6, which the caller chooses through index: the row goes into the modifier
	 * slot and the string into firstArg, where both branches read the contact id. Any other index
	 * would make invoke cast these slots to types they may not hold.
	 */
	public ScreenComposableLambda2(MessageBackedRow initialModifier, ConversationPolicy initialTitle, Object selectedOptionIndex, List fab, String contentDescription, Function2 value, int initialChangedBits, int defaultBits, int index) {
		this.caseIndex = index;
		this.modifier = initialModifier;
		this.secondArg = initialTitle;
		this.thirdArg = selectedOptionIndex;
		this.fourthArg = fab;
		this.firstArg = contentDescription;
		this.fifthArg = value;
		this.changedBits = initialChangedBits;
		this.defaultBits = defaultBits;
	}

	/**
	 * Takes Object slots so that one signature fits targets with different argument types, such as
	 * case 0 and the default branch, both of which read a Function0 from fourthArg. The seventh
	 * argument becomes changedBits and the eighth becomes defaultBits, which is the reverse of
	 * what their parameter names suggest.
	 */
	public ScreenComposableLambda2(Modifier initialModifier, Object initialTitle, Object selectedOptionIndex, Object converter, Function0 expanded, Object onOptionClick, int defaultBits, int initialChangedBits, int index) {
		this.caseIndex = index;
		this.modifier = initialModifier;
		this.firstArg = initialTitle;
		this.secondArg = selectedOptionIndex;
		this.thirdArg = converter;
		this.fourthArg = expanded;
		this.fifthArg = onOptionClick;
		this.changedBits = defaultBits;
		this.defaultBits = initialChangedBits;
	}

	/**
	 * Fixed to case 4; the second parameter goes to thirdArg and the third to secondArg, and case
	 * 4 reads them back crossed the same way, so the register content still receives them in
	 * constructor order.
	 */
	public ScreenComposableLambda2(RegisterUiState registrationError, Function1 registrationSuccess, Function1 success, Function0 error, Function0 registrationError2, Modifier value, int newSuccess, int error2) {
		this.caseIndex = 4;
		this.firstArg = registrationError;
		this.thirdArg = registrationSuccess;
		this.secondArg = success;
		this.fourthArg = error;
		this.fifthArg = registrationError2;
		this.modifier = value;
		this.changedBits = newSuccess;
		this.defaultBits = error2;
	}

	/**
	 * Fixed to case 5; the slots are filled out of order (first ImageVector in secondArg,
	 * Function0 in fourthArg, second ImageVector in fifthArg), and case 5 reads them so the row
	 * gets the arguments in constructor order.
	 */
	public ScreenComposableLambda2(ImageVector imageVector, String mimeType, String name, Modifier initialModifier, ImageVector messageId, Function0 status, int initialChangedBits, int defaultBits) {
		this.caseIndex = 5;
		this.secondArg = imageVector;
		this.firstArg = mimeType;
		this.thirdArg = name;
		this.modifier = initialModifier;
		this.fifthArg = messageId;
		this.fourthArg = status;
		this.changedBits = initialChangedBits;
		this.defaultBits = defaultBits;
	}

	/**
	 * Fixed to case 8; like the case 5 constructor it swaps fourthArg and fifthArg, and case 8
	 * swaps them back, so the settings item receives the four strings and the Function0 in
	 * constructor order.
	 */
	public ScreenComposableLambda2(String query, String query2, String selectedModel, Modifier initialModifier, String selectedInterface, Function0 selectedDevice, int initialChangedBits, int defaultBits) {
		this.caseIndex = 8;
		this.firstArg = query;
		this.secondArg = query2;
		this.thirdArg = selectedModel;
		this.modifier = initialModifier;
		this.fifthArg = selectedInterface;
		this.fourthArg = selectedDevice;
		this.changedBits = initialChangedBits;
		this.defaultBits = defaultBits;
	}

	/**
	 * Fixed to case 1; the second int becomes changedBits, and the fifth argument, a Function0,
	 * sits in the modifier slot.
	 */
	public ScreenComposableLambda2(String query, int newQuery, Function1 initialOnMonthClick, Function0 onSelectDate, Function0 list, Function0 set, FocusRequester tabs, int defaultBits) {
		this.caseIndex = 1;
		this.firstArg = query;
		this.changedBits = newQuery;
		this.thirdArg = initialOnMonthClick;
		this.fourthArg = onSelectDate;
		this.modifier = list;
		this.secondArg = set;
		this.fifthArg = tabs;
		this.defaultBits = defaultBits;
	}

	/**
	 * Fixed to case 2; the LocalDate goes to fourthArg and the first Function1 to thirdArg, which
	 * case 2 reads so that the month grid gets them in constructor order.
	 */
	public ScreenComposableLambda2(YearMonth currentMonth, List daysWithMessages, LocalDate dayCounts, Function1 selectedDate, Function1 offset, Modifier currentMonth1, int newDaysWithMessages, int dayCounts1) {
		this.caseIndex = 2;
		this.firstArg = currentMonth;
		this.secondArg = daysWithMessages;
		this.fourthArg = dayCounts;
		this.thirdArg = selectedDate;
		this.fifthArg = offset;
		this.modifier = currentMonth1;
		this.changedBits = newDaysWithMessages;
		this.defaultBits = dayCounts1;
	}

	@Override
	public Object invoke(Object p0Name, Object p1Name) {
		int caseIndex = this.caseIndex;
		final int changedBits = this.changedBits;
		final Object modifier = this.modifier;
		final Object firstArg = this.firstArg;
		final Object secondArg = this.secondArg;
		final Object thirdArg = this.thirdArg;
		final Object fourthArg = this.fourthArg;
		final Object fifthArg = this.fifthArg;
		final int defaultBits = this.defaultBits;
		switch (caseIndex) {
			case 0 : {
				Modifier modifier2 = (Modifier) modifier;
				String contactId = (String) firstArg;
				ContactSource source = (ContactSource) secondArg;
				Function1 onContactClick = (Function1) thirdArg;
				Function0 onMessageClick = (Function0) fourthArg;
				ContactDetailViewModel viewModel = (ContactDetailViewModel) fifthArg;
				Composer composer = (Composer) p0Name;
				int newChangedBits = (Integer) p1Name;
				return ContactDetailScreenKt.recomposeContactDetailScreen(modifier2, contactId, source, onContactClick, onMessageClick, viewModel, changedBits, defaultBits, composer, newChangedBits);
			}
			case 1 : {
				String query = (String) firstArg;
				Function1 onQueryChange = (Function1) thirdArg;
				Function0 onDismiss = (Function0) fourthArg;
				Function0 onTypeSelected = (Function0) modifier;
				Function0 onSelectDate = (Function0) secondArg;
				FocusRequester focusRequest = (FocusRequester) fifthArg;
				Composer composer = (Composer) p0Name;
				int newChangedBits = (Integer) p1Name;
				// changedBits is passed second here, right after the query, rather than after all
				// the slot values as in most branches.
				return GlobalSearchOverlayKt.recomposeGlobalSearchOverlay(query, changedBits, onQueryChange, onDismiss, onTypeSelected, onSelectDate, focusRequest, defaultBits, composer, newChangedBits);
			}
			case 2 : {
				YearMonth currentMonth = (YearMonth) firstArg;
				List daysWithMessages = (List) secondArg;
				LocalDate selectedDate = (LocalDate) fourthArg;
				Function1 onSelectDate = (Function1) thirdArg;
				Function1 offset = (Function1) fifthArg;
				Modifier modifier2 = (Modifier) modifier;
				Composer composer = (Composer) p0Name;
				int newChangedBits = (Integer) p1Name;
				return MonthGridKt.recomposeMonthGrid(currentMonth, daysWithMessages, selectedDate, onSelectDate, offset, modifier2, changedBits, defaultBits, composer, newChangedBits);
			}
			// Cases 3 and 6 share one slot layout: a row in the modifier slot, then policy, item,
			// list, the contact id from firstArg and a Function2 callback; only the row, item and
			// target types differ.
			case 3 : {
				PollRow item = (PollRow) modifier;
				ConversationPolicy convPolicy = (ConversationPolicy) secondArg;
				Poll poll = (Poll) thirdArg;
				List results = (List) fourthArg;
				String contactId = (String) firstArg;
				Function2 onVote = (Function2) fifthArg;
				Composer composer = (Composer) p0Name;
				int newChangedBits = (Integer) p1Name;
				return PollBubblesKt.recomposePollBubble(item, convPolicy, poll, results, contactId, onVote, changedBits, defaultBits, composer, newChangedBits);
			}
			case 4 : {
				RegisterUiState uiState = (RegisterUiState) firstArg;
				Function1 onEmailChanged = (Function1) thirdArg;
				Function1 onPasswordChanged = (Function1) secondArg;
				Function0 onLoginClicked = (Function0) fourthArg;
				Function0 onRegisterClicked = (Function0) fifthArg;
				Modifier modifier2 = (Modifier) modifier;
				Composer composer = (Composer) p0Name;
				int newChangedBits = (Integer) p1Name;
				return RegisterScreenKt.updateRegisterContent(uiState, onEmailChanged, onPasswordChanged, onLoginClicked, onRegisterClicked, modifier2, changedBits, defaultBits, composer, newChangedBits);
			}
			case 5 : {
				ImageVector img = (ImageVector) secondArg;
				String description = (String) firstArg;
				String modifierOverride = (String) thirdArg;
				Modifier modifier2 = (Modifier) modifier;
				ImageVector trailingIcon = (ImageVector) fifthArg;
				Function0 onClick = (Function0) fourthArg;
				Composer composer = (Composer) p0Name;
				int newChangedBits = (Integer) p1Name;
				return ReminderBubblesKt.recomposeReminderActionRow(img, description, modifierOverride, modifier2, trailingIcon, onClick, changedBits, defaultBits, composer, newChangedBits);
			}
			case 6 : {
				ReminderRow item = (ReminderRow) modifier;
				ConversationPolicy convPolicy = (ConversationPolicy) secondArg;
				Reminder reminder = (Reminder) thirdArg;
				List results = (List) fourthArg;
				String contactId = (String) firstArg;
				Function2 onRespond = (Function2) fifthArg;
				Composer composer = (Composer) p0Name;
				int newChangedBits = (Integer) p1Name;
				return ReminderBubblesKt.recomposeReminderBubble(item, convPolicy, reminder, results, contactId, onRespond, changedBits, defaultBits, composer, newChangedBits);
			}
			case 7 : {
				Function2 topBar = (Function2) modifier;
				Function3 snackbarHost = (Function3) firstArg;
				Function2 fab = (Function2) secondArg;
				Function2 floatingSlot = (Function2) thirdArg;
				WindowInsets insets = (WindowInsets) fourthArg;
				Function2 dropdownSlot = (Function2) fifthArg;
				Composer composer = (Composer) p0Name;
				int newChangedBits = (Integer) p1Name;
				// The only branch that passes changedBits first, ahead of all six slot values.
				return ScaffoldKt.d(changedBits, topBar, snackbarHost, fab, floatingSlot, insets, dropdownSlot, defaultBits, composer, newChangedBits);
			}
			case 8 : {
				String headline = (String) firstArg;
				String supportingText = (String) secondArg;
				String leadingIcon = (String) thirdArg;
				Modifier modifier2 = (Modifier) modifier;
				String trailingContent = (String) fifthArg;
				Function0 onClick = (Function0) fourthArg;
				Composer composer = (Composer) p0Name;
				int newChangedBits = (Integer) p1Name;
				return SettingsMenuScreenKt.recomposeSettingsMenuItem(headline, supportingText, leadingIcon, modifier2, trailingContent, onClick, changedBits, defaultBits, composer, newChangedBits);
			}
			case 9 : {
				DismissState state = (DismissState) firstArg;
				Modifier modifier2 = (Modifier) modifier;
				Set dismissThresholds = (Set) secondArg;
				Function1 thresholds = (Function1) thirdArg;
				Function3 backgroundContent = (Function3) fourthArg;
				Function3 content = (Function3) fifthArg;
				Composer composer = (Composer) p0Name;
				int newChangedBits = (Integer) p1Name;
				return SwipeToDismissKt.f(state, modifier2, dismissThresholds, thresholds, backgroundContent, content, changedBits, defaultBits, composer, newChangedBits);
			}
			// Reached by any index outside 0 to 9. As in case 0, the modifier slot is cast to
			// Modifier and passed first.
			default: {
				StateFlow contactProfileFlow = (StateFlow) firstArg;
				StateFlow visibleContactsFlow = (StateFlow) secondArg;
				StateFlow selectionState = (StateFlow) thirdArg;
				Function0 onCancel = (Function0) fourthArg;
				Function0 onDismiss = (Function0) fifthArg;
				Modifier modifier2 = (Modifier) modifier;
				Composer composer = (Composer) p0Name;
				int newChangedBits2 = (Integer) p1Name;
				return VoiceRecordingBarKt.voiceRecordingBarContent(modifier2, contactProfileFlow, visibleContactsFlow, selectionState, onCancel, onDismiss, changedBits, defaultBits, composer, newChangedBits2);
			}
		}
	}
}
