// Stand-in for richeditor's normalizeMarkdown, which no served richeditor build has.
package com.mohamedrejeb.richeditor.parser.markdown

/**
 * Normalises editor markdown for sending: CRLF/CR become LF, trailing spaces on each line and
 * trailing blank lines are dropped.
 */
fun String.normalizeMarkdown(): String =
    replace("\r\n", "\n")
        .replace('\r', '\n')
        .lines()
        .joinToString("\n") { it.trimEnd(' ', '\t') }
        .trimEnd('\n')
