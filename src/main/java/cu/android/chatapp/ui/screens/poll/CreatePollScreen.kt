/*
 * Builds a Compose form for writing a poll question and between two and ten answer options for one
 * chat. The question and the option list live in remembered local state, and the list starts with
 * two blank entries. Submitting passes the chat id, the question and only the non-blank options to
 * the view model's createPoll. The screen reads createState for loading, error and success, and
 * calls onCreated when success turns true.
 */
package cu.android.chatapp.ui.screens.poll

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import cu.android.chatapp.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreatePollScreen(chatId: String, onBack: () -> Unit, onCreated: () -> Unit, model: PollViewModel = hiltViewModel()) {
    val uiState by model.createState.collectAsStateWithLifecycle()
    var question by remember { mutableStateOf("") }
    // A snapshot state list makes edits, additions and removals recompose the rows. The two blank
    // entries match the minimum of two options.
    val options = remember { mutableStateListOf("", "") }
    
    // Keyed on isSuccess, so the effect re-runs only when that flag changes rather than calling
    // onCreated on every recomposition.
    LaunchedEffect(uiState.isSuccess) { 
        if (uiState.isSuccess) { 
            onCreated() 
        } 
    }
    
    Scaffold(
        topBar = { TopAppBar(title = { Text(stringResource(R.string.create_poll)) }, navigationIcon = { IconButton(onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) } }) }
    ) { padding ->
        Column(Modifier.fillMaxSize().imePadding().padding(padding).padding(16.dp).verticalScroll(rememberScrollState())) {
            OutlinedTextField(
                value = question, onValueChange = { question = it }, Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.poll_question_hint)) },
                singleLine = true
            )
            Spacer(Modifier.height(16.dp))
            Text(stringResource(R.string.poll_options), style = MaterialTheme.typography.titleSmall)
            Spacer(Modifier.height(8.dp))
            
            // The loop index both writes edits back into the list and numbers the label, so the
            // third row is labelled with 3.
            options.forEachIndexed { idx, opt ->
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    OutlinedTextField(
                        value = opt, onValueChange = { options[idx] = it }, Modifier.weight(1f),
                        label = { Text(stringResource(R.string.poll_option_hint, idx + 1)) },
                        singleLine = true
                    )
                    // The remove button is hidden at two rows, so the form never drops below two
                    // option fields.
                    if (options.size > 2) {
                        IconButton(onClick = { options.removeAt(idx) }) { 
                            Icon(Icons.Default.Close, null) 
                        }
                    }
                }
                Spacer(Modifier.height(8.dp))
            }
            
            // The add button disappears once the tenth row exists, capping the form at ten
            // options.
            if (options.size < 10) {
                Button(onClick = { options.add("") }, Modifier.fillMaxWidth()) { 
                    Icon(Icons.Default.Add, null)
                    Text(stringResource(R.string.add_option)) 
                }
            }
            
            Spacer(Modifier.height(24.dp))
            // The button is enabled only with a non-blank question, at least two non-blank
            // options, and no request loading. For example, options "Yes", " ", "No" count as two
            // and send "Yes" and "No"; blank entries are dropped but text is not trimmed.
            Button(
                onClick = { model.createPoll(chatId, question, options.filter { it.isNotBlank() }) },
                Modifier.fillMaxWidth(),
                enabled = question.isNotBlank() && options.count { it.isNotBlank() } >= 2 && !uiState.isLoading
            ) { 
                Text(stringResource(R.string.create_poll)) 
            }
            
            // Any non-null error message is shown in the error colour below the submit button.
            uiState.error?.let { 
                Spacer(Modifier.height(12.dp))
                Text(it, color = MaterialTheme.colorScheme.error) 
            }
        }
    }
}
