/*
 * A Compose lambda with three constructors, each of which fixes the selector: the decoration
 * constructor with a container lambda sets 0, the decoration constructor with a container shape
 * sets 1, and the call screen constructor sets 2. The generic slots keep each constructor's values
 * until invoke casts them back. invoke then forwards them, with the call's Composer and
 * changed-flags Integer, to TextFieldDefaults.a, TextFieldDefaults.f or
 * VoiceCallScreenKt.composeActiveCallContent. Since the fields are final and each constructor
 * writes both the selector and its own slot layout, the selector always matches the layout it was
 * built with.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.TextFieldColors;
import androidx.compose.material.TextFieldDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.input.VisualTransformation;

import cu.android.chatapp.data.remote.webrtc.AudioRoute;
import cu.android.chatapp.domain.model.CallState;
import cu.android.chatapp.ui.screens.call.voicecall.VoiceCallScreenKt;

import java.util.Set;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldSwitchFunction2 implements Function2 {
  /**
   * selector is never passed in; whichever constructor ran sets it to 0, 1 or 2.
   */
  public final int selector;
  // The slot fields hold different types depending on which constructor set them
  public final Object scope;
  public final String text;
  public final Object slotD;
  public final Object slotJ;
  /**
   * intArg1 is the fifth parameter of the call constructor but a trailing int in both decoration
   * constructors; every branch forwards it, just at a different position.
   */
  public final int intArg1;
  public final boolean flagE;
  public final boolean flagF;
  public final Object slotK;
  public final Object slotL;
  public final boolean flagI;
  /**
   * slotM is typed Function, the supertype of both Function0 and Function2: the call constructor
   * stores the accept callback here, while the decoration constructors store the trailing icon.
   */
  public final Function slotM;
  /**
   * slotV holds the container lambda for selector 0, the container shape for 1, and the decline
   * callback for 2.
   */
  public final Object slotV;
  public final Object slotG;
  public final Object slotH;
  public final Object slotN;
  public final Object slotP;
  public final int intArg2;
  public final int intArg3;

  /**
   * This constructor sets selector 2, and the default branch of invoke reads its layout: slotD
   * holds the status text and slotJ the CallState.
   */
  public TextFieldSwitchFunction2(BoxScope scope, String text, String slotD, CallState slotJ, int intArg1, boolean flagE, boolean flagF, AudioRoute slotK, Set slotL, boolean flagI, Function0 slotM, Function0 slotV, Function1 slotG, Function0 slotH, Function0 slotN, Function0 slotP, int intArg2, int intArg3) {
    this.selector = 2;
    this.scope = scope;
    this.text = text;
    this.slotD = slotD;
    this.slotJ = slotJ;
    this.intArg1 = intArg1;
    this.flagE = flagE;
    this.flagF = flagF;
    this.slotK = slotK;
    this.slotL = slotL;
    this.flagI = flagI;
    this.slotM = slotM;
    this.slotV = slotV;
    this.slotG = slotG;
    this.slotH = slotH;
    this.slotN = slotN;
    this.slotP = slotP;
    this.intArg2 = intArg2;
    this.intArg3 = intArg3;
  }

  @Override
  public final Object invoke(Object first, Object second) {
    // Each field is read once into a local, and each branch then casts the shared slots back to
    // the types its constructor stored.
    final int selector = this.selector;
    final Object slotP = this.slotP;
    final Object slotN = this.slotN;
    final Object slotH = this.slotH;
    final Object slotG = this.slotG;
    final Object slotV = this.slotV;
    final Function slotM = this.slotM;
    final Object slotL = this.slotL;
    final Object slotK = this.slotK;
    final Object slotJ = this.slotJ;
    final Object slotD = this.slotD;
    final Object scope = this.scope;
    switch (selector) {
      case 0: {
        final TextFieldDefaults defaults = (TextFieldDefaults) scope;
        // For selector 0, slotJ, slotK, slotL and slotM hold the label, placeholder, leading icon
        // and trailing icon lambdas, and slotV holds the container lambda, which is passed after
        // contentPadding.
        final Function2 innerTextField = (Function2) slotD;
        final VisualTransformation visualTransformation = (VisualTransformation) slotG;
        final InteractionSource interactionSource = (InteractionSource) slotH;
        final Function2 label = (Function2) slotJ;
        final Function2 placeholder = (Function2) slotK;
        final Function2 leadingIcon = (Function2) slotL;
        final Function2 trailingIcon = (Function2) slotM;
        final TextFieldColors colors = (TextFieldColors) slotN;
        final PaddingValues contentPadding = (PaddingValues) slotP;
        final Function2 container = (Function2) slotV;
        final Composer composer = (Composer) first;
        final int changed = (Integer) second;
        return TextFieldDefaults.a(defaults, text, innerTextField, flagE, flagF, visualTransformation, interactionSource, flagI, label, placeholder, leadingIcon, trailingIcon, colors, contentPadding, container, intArg1, intArg2, intArg3, composer, changed);
      }
      case 1: {
        final TextFieldDefaults defaults = (TextFieldDefaults) scope;
        final Function2 innerTextField = (Function2) slotD;
        final VisualTransformation visualTransformation = (VisualTransformation) slotG;
        final InteractionSource interactionSource = (InteractionSource) slotH;
        final Function2 label = (Function2) slotJ;
        final Function2 placeholder = (Function2) slotK;
        final Function2 leadingIcon = (Function2) slotL;
        final Function2 trailingIcon = (Function2) slotM;
        // Selector 1 differs from 0 only in slotV: it is a Shape passed before colors instead of a
        // lambda passed after contentPadding, matching the parameter order of TextFieldDefaults.f.
        final Shape containerShape = (Shape) slotV;
        final TextFieldColors colors = (TextFieldColors) slotN;
        final PaddingValues contentPadding = (PaddingValues) slotP;
        final Composer composer = (Composer) first;
        final int changed = (Integer) second;
        return TextFieldDefaults.f(defaults, text, innerTextField, flagE, flagF, visualTransformation, interactionSource, flagI, label, placeholder, leadingIcon, trailingIcon, containerShape, colors, contentPadding, intArg1, intArg2, intArg3, composer, changed);
      }
      // Default handles selector 2, the only other value any constructor sets.
      default: {
        final BoxScope boxScope = (BoxScope) scope;
        final String callStatus = (String) slotD;
        final CallState callState = (CallState) slotJ;
        final AudioRoute audioRoute = (AudioRoute) slotK;
        // availableRoutes is passed on as a raw Set, and its element type is not checked here.
        final Set availableRoutes = (Set) slotL;
        final Function0 onAcceptCallClicked = (Function0) slotM;
        final Function0 onDeclineCallClicked = (Function0) slotV;
        final Function1 onMuteToggle = (Function1) slotG;
        final Function0 onSpeakerToggle = (Function0) slotH;
        final Function0 onMoreOptionsClicked = (Function0) slotN;
        final Function0 onEndCallClicked = (Function0) slotP;
        final Composer composer = (Composer) first;
        final int changed = (Integer) second;
        // The boolean flags keep their own fields in every layout; here flagE and flagF sit
        // between intArg1 and audioRoute, and flagI comes right after availableRoutes.
        return VoiceCallScreenKt.composeActiveCallContent(boxScope, text, callStatus, callState, intArg1, flagE, flagF, audioRoute, availableRoutes, flagI, onAcceptCallClicked, onDeclineCallClicked, onMuteToggle, onSpeakerToggle, onMoreOptionsClicked, onEndCallClicked, intArg2, intArg3, composer, changed);
      }
    }
  }

  /**
   * The selector 0 constructor takes the container lambda for slotV as its last object argument,
   * after contentPadding.
   */
  public TextFieldSwitchFunction2(TextFieldDefaults scope, String text, Function2 slotD, boolean flagE, boolean flagF, VisualTransformation slotG, InteractionSource slotH, boolean flagI, Function2 slotJ, Function2 slotK, Function2 slotL, Function2 slotM, TextFieldColors slotN, PaddingValues slotP, Function2 slotV, int intArg1, int intArg2, int intArg3) {
    this.selector = 0;
    this.scope = scope;
    this.text = text;
    this.slotD = slotD;
    this.flagE = flagE;
    this.flagF = flagF;
    this.slotG = slotG;
    this.slotH = slotH;
    this.flagI = flagI;
    this.slotJ = slotJ;
    this.slotK = slotK;
    this.slotL = slotL;
    this.slotM = slotM;
    this.slotN = slotN;
    this.slotP = slotP;
    this.slotV = slotV;
    this.intArg1 = intArg1;
    this.intArg2 = intArg2;
    this.intArg3 = intArg3;
  }

  /**
   * The selector 1 constructor takes a Shape for slotV ahead of colors and otherwise has the same
   * parameters as the selector 0 constructor.
   */
  public TextFieldSwitchFunction2(TextFieldDefaults scope, String text, Function2 slotD, boolean flagE, boolean flagF, VisualTransformation slotG, InteractionSource slotH, boolean flagI, Function2 slotJ, Function2 slotK, Function2 slotL, Function2 slotM, Shape slotV, TextFieldColors slotN, PaddingValues slotP, int intArg1, int intArg2, int intArg3) {
    this.selector = 1;
    this.scope = scope;
    this.text = text;
    this.slotD = slotD;
    this.flagE = flagE;
    this.flagF = flagF;
    this.slotG = slotG;
    this.slotH = slotH;
    this.flagI = flagI;
    this.slotJ = slotJ;
    this.slotK = slotK;
    this.slotL = slotL;
    this.slotM = slotM;
    this.slotV = slotV;
    this.slotN = slotN;
    this.slotP = slotP;
    this.intArg1 = intArg1;
    this.intArg2 = intArg2;
    this.intArg3 = intArg3;
  }
}
