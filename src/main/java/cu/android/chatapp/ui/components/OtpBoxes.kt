/*
 * Shows a one-time code as a row of boxes over a transparent BasicTextField that covers the same
 * area and takes the keystrokes. Input is cut down to at most `digits` digits before it reaches
 * `onValueChange`, and the caller passes the result back as `value`. Each box works out its own
 * look from `value`, the field's focus flag and `isError`. An Animatable offset moves the whole
 * row sideways for the error shake, and two previews show a partly filled code and an empty one.
 */
package cu.android.chatapp.ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import cu.android.chatapp.ui.theme.AppCorner
import cu.android.chatapp.ui.theme.ChatAppTheme

/**
 * OTP input rendered as boxes. The user types digits; the box at the current
 * cursor position gets a primary-colored border and the other empty boxes
 * stay neutral. Filled boxes show the digit. [isError] tints the boxes with
 * the error color and triggers a horizontal shake.
 *
 * [digits] sets how many boxes are rendered. The hidden BasicTextField
 * captures keystrokes with `KeyboardType.NumberPassword`.
 */
@Composable
fun OtpBoxes(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    digits: Int = 6,
    enabled: Boolean = true,
    isError: Boolean = false,
) {
    // Attached to the hidden field below, so requesting focus here opens that field for typing.
    val focus = remember { FocusRequester() }
    // Follows the hidden field's focus through onFocusChanged, so the caret box only appears while
    // the field is actually focused.
    val focused = remember { mutableStateOf(false) }
    // Holds the row's horizontal offset, read as dp, and rests at 0.
    val shakeX = remember { Animatable(0f) }

    // Keyed on `isError`, so the block runs again each time the flag changes, but it only animates
    // when the new value is true.
    LaunchedEffect(isError) {
        if (isError) {
            // Seven 50 ms steps, about 350 ms in all, swing the row with shrinking amplitude and
            // end at 0 so it settles back in place.
            listOf(12f, -12f, 8f, -8f, 4f, -4f, 0f).forEach {
                shakeX.animateTo(it, tween(50))
            }
        }
    }

    // The Unit key runs this once when the component enters composition, giving the field focus at
    // once.
    LaunchedEffect(Unit) { focus.requestFocus() }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp),
        contentAlignment = Alignment.Center,
    ) {
        // Row is stretched to fill width so each box can use weight to flex.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .offset(x = shakeX.value.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            repeat(digits) { index ->
                val char = value.getOrNull(index)
                // The caret sits at the first empty index: with value "123" and 6 digits, index 3
                // is next and indexes 4 and 5 show dots. Once value has 6 characters no index
                // matches, so no caret is drawn.
                val isNext = focused.value && index == value.length
                // Error wins over every other state. The caret box and filled boxes share the
                // primary color, and empty boxes get a faded outline.
                val borderColor = when {
                    isError -> MaterialTheme.colorScheme.error
                    isNext -> MaterialTheme.colorScheme.primary
                    char != null -> MaterialTheme.colorScheme.primary
                    else -> MaterialTheme.colorScheme.outline.copy(alpha = 0.5f)
                }
                // Each box gets weight 1, so the boxes split the row's width equally after the 8
                // dp gaps. The clip and the border use the same AppCorner.bar shape so their
                // corners line up.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .clip(AppCorner.bar)
                        .border(
                            width = if (isNext || char != null) 2.dp else 1.dp,
                            color = borderColor,
                            shape = AppCorner.bar,
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    // The first two cases never overlap, because at index == value.length
                    // getOrNull returns null.
                    when {
                        char != null -> Text(
                            text = char.toString(),
                            style = MaterialTheme.typography.headlineSmall.copy(
                                color = if (isError)
                                    MaterialTheme.colorScheme.error
                                else
                                    MaterialTheme.colorScheme.onBackground,
                                fontWeight = FontWeight.Bold,
                            ),
                        )
                        // A 2×22 dp bar stands in for a cursor, since the real field's cursor
                        // brush is transparent.
                        isNext -> Box(
                            modifier = Modifier
                                .size(width = 2.dp, height = 22.dp)
                                .background(
                                    MaterialTheme.colorScheme.primary,
                                    RoundedCornerShape(1.dp),
                                ),
                        )
                        else -> Text(
                            text = "·",
                            style = MaterialTheme.typography.headlineMedium.copy(
                                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f),
                            ),
                        )
                    }
                }
            }
        }
        // Hidden text field that captures the keystrokes; only digits are kept,
        // up to the number of boxes.
        BasicTextField(
            value = value,
            onValueChange = { raw ->
                onValueChange(raw.filter { it.isDigit() }.take(digits))
            },
            modifier = Modifier
                .matchParentSize()
                .focusRequester(focus)
                .onFocusChanged { focused.value = it.isFocused }
                .alpha(0f),
            enabled = enabled,
            textStyle = androidx.compose.ui.text.TextStyle(color = Color.Transparent),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
            singleLine = true,
            cursorBrush = SolidColor(Color.Transparent),
        )
    }
}

/**
 * Three digits fill the first three boxes, and the rest show the caret or dots depending on focus.
 */
@Preview(showBackground = true)
@Composable
private fun OtpBoxesPreview() = ChatAppTheme {
    OtpBoxes(value = "123", onValueChange = {})
}

/**
 * With an empty value, box 0 is the caret position when the field is focused.
 */
@Preview(showBackground = true)
@Composable
private fun OtpBoxesEmptyPreview() = ChatAppTheme {
    OtpBoxes(value = "", onValueChange = {})
}
