/*
 * Captures the arguments of ten different composable calls in one function object and replays the
 * chosen one when invoke receives a Composer and changed flags. Four constructors fix variants 0,
 * 1, 5 and 9, and a generic constructor takes the variant from its caller. Every constructor fills
 * the same four Object slots, but what each slot means changes with the variant. invoke casts each
 * slot back to the type its branch needs. The slots must therefore be filled in the order that the
 * chosen variant reads them, or the cast fails at invoke time rather than at construction.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.CheckboxColors;
import androidx.compose.material.CheckboxKt;
import androidx.compose.material.IconButtonKt;
import androidx.compose.material.SwitchColors;
import androidx.compose.material.SwitchKt;
import androidx.compose.material3.RadioButtonColors;
import androidx.compose.material3.RadioButtonKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldDefaults;
import androidx.compose.material3.TooltipState;
import androidx.compose.material3.internal.BasicEdgeToEdgeDialog_androidKt;
import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;
import androidx.navigation.NavDestination;

import cu.android.chatapp.domain.model.ChatBadges;
import cu.android.chatapp.ui.components.bar.MainBottomBarKt;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeSwitchFactory implements Function2 {
   // Selects which composable invoke dispatches to.
   public final int variant;
   /**
    * Holds the callback or leading object: onDismiss for 0, a TooltipState for 1, a NavDestination
    * for 5, TextFieldDefaults for 9, and the generic constructor's callback otherwise.
    */
   public final Object primary;
   /**
    * firstFlag and secondFlag are the two boolean arguments of every target, though their
    * positions in the call vary by branch.
    */
   public final boolean firstFlag;
   public final boolean secondFlag;
   /**
    * Holds the Modifier in every variant except 9, where it holds an InteractionSource.
    */
   public final Object secondary;
   /**
    * tertiary and quaternary change type per branch; for example, branch 2 reads an interaction
    * source and then colors, while branch 3 reads colors and then an interaction source.
    */
   public final Object tertiary;
   public final Object quaternary;
   /**
    * changedFlags and defaultFlags are forwarded unchanged to every target; only the Composer and
    * the changed value come from invoke.
    */
   public final int changedFlags;
   public final int defaultFlags;

   /**
    * Fixes variant 9; the default branch reads these slots as TextFieldDefaults,
    * InteractionSource, TextFieldColors and Shape.
    */
   public ComposeSwitchFactory(TextFieldDefaults defaults, boolean firstFlag, boolean secondFlag, InteractionSource source, TextFieldColors colors, Shape shape, int changedFlags, int defaultFlags) {
      this.variant = 9;
      this.primary = defaults;
      this.firstFlag = firstFlag;
      this.secondFlag = secondFlag;
      this.secondary = source;
      this.tertiary = colors;
      this.quaternary = shape;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      int variant = this.variant;
      Object quaternary = this.quaternary;
      Object tertiary = this.tertiary;
      Object secondary = this.secondary;
      Object primary = this.primary;
      // Only 0 through 8 have their own branch; 9 and any other value reach the default branch,
      // which treats the slots as text-field arguments.
      switch (variant) {
         case 0: {
            Function0 onDismiss = (Function0)primary;
            Modifier modifier = (Modifier)secondary;
            DialogProperties properties = (DialogProperties)tertiary;
            Function3 content = (Function3)quaternary;
            Composer composer = (Composer)composerArg;
            int changedValue = (Integer)changed;
            return BasicEdgeToEdgeDialog_androidKt.d(onDismiss, modifier, properties, this.firstFlag, this.secondFlag, content, this.changedFlags, this.defaultFlags, composer, changedValue);
         }
         case 1: {
            // Reads the MutableState from tertiary and the Modifier from secondary, then passes
            // firstFlag ahead of the state, following that constructor's parameter order.
            TooltipState state = (TooltipState)primary;
            MutableState mutableState = (MutableState)tertiary;
            Modifier modifier = (Modifier)secondary;
            Function2 content = (Function2)quaternary;
            Composer composer = (Composer)composerArg;
            int changedValue = (Integer)changed;
            return BasicTooltipKt.f(this.firstFlag, state, mutableState, this.secondFlag, modifier, content, this.changedFlags, this.defaultFlags, composer, changedValue);
         }
         case 2: {
            // Branches 2, 3, 4, 6, 7 and 8 can only be reached through the generic constructor,
            // which puts its callback in primary and its Modifier in secondary.
            Function1 onCheckedChange = (Function1)primary;
            Modifier modifier = (Modifier)secondary;
            MutableInteractionSource source = (MutableInteractionSource)tertiary;
            CheckboxColors colors = (CheckboxColors)quaternary;
            Composer composer = (Composer)composerArg;
            int changedValue = (Integer)changed;
            return CheckboxKt.e(this.firstFlag, onCheckedChange, modifier, this.secondFlag, source, colors, this.changedFlags, this.defaultFlags, composer, changedValue);
         }
         // The material and material3 checkboxes keep colors and interaction source in opposite
         // slots: branch 2 takes the source from tertiary, and this branch takes it from
         // quaternary.
         case 3: {
            Function1 onCheckedChange = (Function1)primary;
            Modifier modifier = (Modifier)secondary;
            androidx.compose.material3.CheckboxColors colors = (androidx.compose.material3.CheckboxColors)tertiary;
            MutableInteractionSource source = (MutableInteractionSource)quaternary;
            Composer composer = (Composer)composerArg;
            int changedValue = (Integer)changed;
            return androidx.compose.material3.CheckboxKt.f(this.firstFlag, onCheckedChange, modifier, this.secondFlag, colors, source, this.changedFlags, this.defaultFlags, composer, changedValue);
         }
         case 4: {
            Function1 onCheckedChange = (Function1)primary;
            Modifier modifier = (Modifier)secondary;
            MutableInteractionSource source = (MutableInteractionSource)tertiary;
            Function2 content = (Function2)quaternary;
            Composer composer = (Composer)composerArg;
            int changedValue = (Integer)changed;
            return IconButtonKt.a(this.firstFlag, onCheckedChange, modifier, this.secondFlag, source, content, this.changedFlags, this.defaultFlags, composer, changedValue);
         }
         case 5: {
            // Keeps the modifier in secondary but passes it fifth, after onNavigate and badges,
            // following the argument order of renderMainBottomBarContent.
            NavDestination destination = (NavDestination)primary;
            Function1 onNavigate = (Function1)tertiary;
            ChatBadges badges = (ChatBadges)quaternary;
            Modifier modifier = (Modifier)secondary;
            Composer composer = (Composer)composerArg;
            int changedValue = (Integer)changed;
            return MainBottomBarKt.renderMainBottomBarContent(destination, this.firstFlag, onNavigate, badges, modifier, this.secondFlag, this.changedFlags, this.defaultFlags, composer, changedValue);
         }
         case 6: {
            Function0 onClick = (Function0)primary;
            Modifier modifier = (Modifier)secondary;
            RadioButtonColors colors = (RadioButtonColors)tertiary;
            MutableInteractionSource source = (MutableInteractionSource)quaternary;
            Composer composer = (Composer)composerArg;
            int changedValue = (Integer)changed;
            return RadioButtonKt.a(this.firstFlag, onClick, modifier, this.secondFlag, colors, source, this.changedFlags, this.defaultFlags, composer, changedValue);
         }
         // As with the checkboxes, branch 6 reads colors before the source, while this branch
         // reads the source before colors.
         case 7: {
            Function0 onClick = (Function0)primary;
            Modifier modifier = (Modifier)secondary;
            MutableInteractionSource source = (MutableInteractionSource)tertiary;
            androidx.compose.material.RadioButtonColors colors = (androidx.compose.material.RadioButtonColors)quaternary;
            Composer composer = (Composer)composerArg;
            int changedValue = (Integer)changed;
            return androidx.compose.material.RadioButtonKt.a(this.firstFlag, onClick, modifier, this.secondFlag, source, colors, this.changedFlags, this.defaultFlags, composer, changedValue);
         }
         case 8: {
            Function1 onCheckedChange = (Function1)primary;
            Modifier modifier = (Modifier)secondary;
            MutableInteractionSource source = (MutableInteractionSource)tertiary;
            SwitchColors colors = (SwitchColors)quaternary;
            Composer composer = (Composer)composerArg;
            int changedValue = (Integer)changed;
            return SwitchKt.d(this.firstFlag, onCheckedChange, modifier, this.secondFlag, source, colors, this.changedFlags, this.defaultFlags, composer, changedValue);
         }
         // Besides variant 9, any out-of-range value given to the generic constructor also lands
         // here, and the casts below then need text-field arguments in the slots.
         default: {
            TextFieldDefaults defaults = (TextFieldDefaults)primary;
            InteractionSource source = (InteractionSource)secondary;
            TextFieldColors colors = (TextFieldColors)tertiary;
            Shape shape = (Shape)quaternary;
            Composer composer = (Composer)composerArg;
            int changedValue = (Integer)changed;
            // TextFieldDefaults.f is static and receives the stored defaults instance as its first
            // argument.
            return TextFieldDefaults.f(defaults, this.firstFlag, this.secondFlag, source, colors, shape, this.changedFlags, this.defaultFlags, composer, changedValue);
         }
      }
   }

   /**
    * Fixes variant 5; stores onNavigate and badges in tertiary and quaternary, keeps the Modifier
    * in secondary, and receives secondFlag last.
    */
   public ComposeSwitchFactory(NavDestination destination, boolean firstFlag, Function1 onNavigate, ChatBadges badges, Modifier modifier, boolean secondFlag, int changedFlags, int defaultFlags) {
      this.variant = 5;
      this.primary = destination;
      this.firstFlag = firstFlag;
      this.tertiary = onNavigate;
      this.quaternary = badges;
      this.secondary = modifier;
      this.secondFlag = secondFlag;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   /**
    * Fixes variant 0, storing the content lambda in quaternary.
    */
   public ComposeSwitchFactory(Function0 onDismiss, Modifier modifier, DialogProperties properties, boolean firstFlag, boolean secondFlag, Function3 content, int changedFlags, int defaultFlags) {
      this.variant = 0;
      this.primary = onDismiss;
      this.secondary = modifier;
      this.tertiary = properties;
      this.firstFlag = firstFlag;
      this.secondFlag = secondFlag;
      this.quaternary = content;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   /**
    * Fixes variant 1; the leading boolean becomes firstFlag and is passed ahead of the tooltip
    * state.
    */
   public ComposeSwitchFactory(boolean firstFlag, TooltipState state, MutableState mutableState, boolean secondFlag, Modifier modifier, Function2 content, int changedFlags, int defaultFlags) {
      this.variant = 1;
      this.firstFlag = firstFlag;
      this.primary = state;
      this.tertiary = mutableState;
      this.secondFlag = secondFlag;
      this.secondary = modifier;
      this.quaternary = content;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   /**
    * Generic form for variants 2, 3, 4, 6, 7 and 8; it accepts any kotlin.Function so that a
    * Function0 or a Function1 callback fits, and the caller must supply third and fourth in the
    * slot order its branch casts.
    */
   public ComposeSwitchFactory(boolean firstFlag, Function callback, Modifier modifier, boolean secondFlag, Object third, Object fourth, int changedFlags, int defaultFlags, int variant) {
      this.variant = variant;
      this.firstFlag = firstFlag;
      this.primary = callback;
      this.secondary = modifier;
      this.secondFlag = secondFlag;
      this.tertiary = third;
      this.quaternary = fourth;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }
}
