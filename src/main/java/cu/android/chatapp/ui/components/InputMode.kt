package cu.android.chatapp.ui.components

/**
 * The message input is in exactly one of these modes at a time.
 */
enum class InputMode {
    TEXT,            // Usuario escribiendo texto
    RECORDING,       // Grabando nota de voz
    VOICE_DRAFT      // Borrador listo para enviar

}
