/*
 * Turns the child element of a survey IQ response into a typed result object. parse walks the
 * element's whole subtree once, collecting option and poll elements and the attributes of query
 * and error elements. It then picks the result class by namespace, but an error element with a cn
 * attribute takes precedence over any namespace. The nested result classes only hold the parsed
 * values and add nothing when serialized. The list, results and active-summary results carry the
 * ParsedPoll, ParsedOption and ActivePollWithVotes models.
 */
package cu.android.chatapp.data.remote.xmpp.extension.survey

import java.io.IOException
import org.jivesoftware.smack.packet.IQ
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.packet.IqData
import org.jivesoftware.smack.provider.IqProvider
import org.jivesoftware.smack.xml.XmlPullParser
import org.jivesoftware.smack.xml.XmlPullParserException

/**
 * IQ Provider para parsear respuestas IQ de encuestas.
 * Maneja resultados y errores para todos los namespaces surveys:polls:*
 */
class SurveyIqProvider : IqProvider<IQ>() {

    /**
     * The parser starts on the child element's start tag, so namespace and the query values are
     * read from that tag before the loop, which only sees later events. A missing attribute
     * becomes an empty string, zero or a per-namespace default, and a number that fails to parse
     * also becomes zero.
     */
    @Throws(IOException::class, XmlPullParserException::class)
    override fun parse(
        parser: XmlPullParser,
        initialDepth: Int,
        iqData: IqData,
        xmlEnvironment: XmlEnvironment?
    ): IQ {
        // Namespace del elemento; si viene vacío, se toma del atributo xmlns
        val namespace = parser.namespace?.takeUnless { it.isEmpty() }
            ?: parser.getAttributeValue("", "xmlns") ?: ""

        // Options and polls are gathered flat from the whole subtree in document order. Each
        // option is also attached to the most recent poll element before it.
        val options        = mutableListOf<ParsedOption>()
        val polls          = mutableListOf<ParsedPoll>()
        // Kept parallel to polls: each poll element appends exactly one list here, so
        // pollOptions[i] holds the options between polls[i] and the next poll. Options seen before
        // any poll go only into options. Example: poll a, option x, poll b, options y and z gives
        // polls [a, b], pollOptions [[x], [y, z]] and options [x, y, z].
        val pollOptions    = mutableListOf<MutableList<ParsedOption>>()
        var errorCode:     String? = null
        var errorMessage:  String? = null
        // Seeded from the root element. A nested query element later replaces all five values,
        // setting to null any attribute it lacks.
        var queryPollId:   String? = parser.getAttributeValue("", "poll_id")
        var queryTitle:    String? = parser.getAttributeValue("", "title")
        var queryStatus:   String? = parser.getAttributeValue("", "status")
        var queryOptionKey: String? = parser.getAttributeValue("", "option_key")
        var queryCode:     String? = parser.getAttributeValue("", "code")

        // Counts open elements, starting at 1 for the root, and stops once the root's own closing
        // tag has been read, leaving the parser on it. Example: a poll holding one option inside
        // the root goes 1, 2, 3, 2, 1, then the root's end takes it to 0.
        var depth = 1
        var event: XmlPullParser.Event?
        while (depth > 0) {
            event = parser.next()
            when (event) {
                XmlPullParser.Event.START_ELEMENT -> {
                    depth++
                    when (parser.name) {
                        "option" -> ParsedOption(
                            key   = parser.getAttributeValue("", "key") ?: "",
                            label = parser.getAttributeValue("", "label") ?: "",
                            votes = parser.getAttributeValue("", "votes")?.toIntOrNull() ?: 0
                        ).also { options += it; pollOptions.lastOrNull()?.add(it) }
                        "poll" -> polls += ParsedPoll(
                            pollId       = parser.getAttributeValue("", "poll_id") ?: "",
                            title        = parser.getAttributeValue("", "title") ?: "",
                            creatorJid   = parser.getAttributeValue("", "creator_jid") ?: "",
                            status       = parser.getAttributeValue("", "status") ?: "",
                            createdAt    = parser.getAttributeValue("", "created_at")?.toLongOrNull() ?: 0L,
                            totalOptions = parser.getAttributeValue("", "total_options")?.toIntOrNull() ?: 0
                        ).also { pollOptions += mutableListOf<ParsedOption>() }
                        "query" -> {
                            queryPollId    = parser.getAttributeValue("", "poll_id")
                            queryTitle     = parser.getAttributeValue("", "title")
                            queryStatus    = parser.getAttributeValue("", "status")
                            queryOptionKey = parser.getAttributeValue("", "option_key")
                            queryCode      = parser.getAttributeValue("", "code")
                            // attrs adicionales que podrían estar en results
                            parser.getAttributeValue("", "creator_jid")
                            parser.getAttributeValue("", "created_at")
                            parser.getAttributeValue("", "total_options")
                        }
                        "error" -> {
                            // Only cn decides whether an error result is returned below. An error
                            // element without cn leaves errorCode null, and the namespace result
                            // is returned instead. A later error element overwrites an earlier
                            // one.
                            errorCode    = parser.getAttributeValue("", "cn")
                            errorMessage = parser.getAttributeValue("", "m")
                        }
                    }
                }
                XmlPullParser.Event.END_ELEMENT -> depth--
                else -> {}
            }
        }

        // Si hay error, retornar SurveyErrorResult
        if (errorCode != null) {
            // Returned before the namespace switch, so any polls and options collected are
            // dropped.
            return SurveyErrorResult(errorCode, errorMessage ?: "")
        }

        // Retornar el tipo de resultado según el namespace
        return when (namespace) {
            "surveys:polls:create" -> CreatePollResult(
                pollId = queryPollId ?: "",
                status = queryStatus ?: "OPEN"
            )
            // Like vote, this branch matches the request class's own constant, so request and
            // response share one namespace string. A missing status reads as OPEN, as for create,
            // while close defaults to CLOSED.
            UpdatePollIq.NAMESPACE -> UpdatePollResult(
                pollId = queryPollId ?: "",
                title  = queryTitle ?: "",
                status = queryStatus ?: "OPEN"
            )
            "surveys:polls:close" -> ClosePollResult(
                pollId = queryPollId ?: "",
                status = queryStatus ?: "CLOSED"
            )
            "surveys:polls:results" -> GetPollResultsResult(
                pollId  = queryPollId ?: "",
                title   = queryTitle ?: "",
                status  = queryStatus ?: "",
                options = options
            )
            "surveys:polls:active" -> GetActivePollsSummaryResult(
                polls = polls.mapIndexed { i, poll ->
                    ActivePollWithVotes(
                        pollId     = poll.pollId,
                        title      = poll.title,
                        creatorJid = poll.creatorJid,
                        status     = poll.status,
                        createdAt  = poll.createdAt,
                        options    = pollOptions[i]
                    )
                }
            )
            "surveys:polls:list" -> ListPollsResult(polls = polls)
            // A missing code attribute is read as OK.
            VotePollIq.NAMESPACE  -> VoteResult(
                pollId    = queryPollId ?: "",
                optionKey = queryOptionKey ?: "",
                code      = queryCode ?: "OK"
            )
            else -> {
                // Para IQ results sin namespace específico reconocido
                GenericSurveyResult(
                    pollId = queryPollId,
                    title  = queryTitle,
                    status = queryStatus
                )
            }
        }
    }

    // ─── Clases de resultado ────────────────────────────────────────────────

    class SurveyErrorResult(
        val errorCode: String,
        val errorMessage: String
    ) : IQ("error", "surveys:polls:error") {
        /**
         * Element error in namespace surveys:polls:error with IQ type error. Like every result
         * class here, its builder returns bottom untouched, so serializing adds no attributes or
         * children.
         */
        init { type = Type.error }
        override fun getIQChildElementBuilder(
            bottom: IQChildElementXmlStringBuilder
        ) = bottom
    }

    /**
     * Carries the polls without their options, unlike GetActivePollsSummaryResult.
     */
    class ListPollsResult(val polls: List<ParsedPoll>) :
        IQ("query", "surveys:polls:list") {
        init { type = Type.result }
        override fun getIQChildElementBuilder(
            bottom: IQChildElementXmlStringBuilder
        ) = bottom
    }

    class CreatePollResult(val pollId: String, val status: String) :
        IQ("query", "surveys:polls:create") {
        init { type = Type.result }
        override fun getIQChildElementBuilder(
            bottom: IQChildElementXmlStringBuilder
        ) = bottom
    }

    class UpdatePollResult(val pollId: String, val title: String, val status: String) :
        IQ("query", UpdatePollIq.NAMESPACE) {
        init { type = Type.result }
        override fun getIQChildElementBuilder(
            bottom: IQChildElementXmlStringBuilder
        ) = bottom
    }

    class ClosePollResult(val pollId: String, val status: String) :
        IQ("query", "surveys:polls:close") {
        init { type = Type.result }
        override fun getIQChildElementBuilder(
            bottom: IQChildElementXmlStringBuilder
        ) = bottom
    }

    class VoteResult(val pollId: String, val optionKey: String, val code: String) :
        IQ("query", VotePollIq.NAMESPACE) {
        init { type = Type.result }
        override fun getIQChildElementBuilder(
            bottom: IQChildElementXmlStringBuilder
        ) = bottom
    }

    /**
     * options is every option element in the subtree in document order, whether or not a poll
     * element precedes it.
     */
    class GetPollResultsResult(
        val pollId: String,
        val title: String,
        val status: String,
        val options: List<ParsedOption>
    ) : IQ("query", "surveys:polls:results") {
        init { type = Type.result }
        override fun getIQChildElementBuilder(
            bottom: IQChildElementXmlStringBuilder
        ) = bottom
    }

    /**
     * Each entry pairs a poll's fields with the options that followed it; totalOptions from the
     * poll element is not carried over.
     */
    class GetActivePollsSummaryResult(val polls: List<ActivePollWithVotes>) :
        IQ("query", "surveys:polls:active") {
        init { type = Type.result }
        override fun getIQChildElementBuilder(
            bottom: IQChildElementXmlStringBuilder
        ) = bottom
    }

    /**
     * Uses an empty namespace and keeps the query values nullable, so a missing attribute stays
     * distinct from an empty one.
     */
    class GenericSurveyResult(val pollId: String?, val title: String?, val status: String?) :
        IQ("query", "") {
        init { type = Type.result }
        override fun getIQChildElementBuilder(
            bottom: IQChildElementXmlStringBuilder
        ) = bottom
    }

    // ─── Modelos parseados ──────────────────────────────────────────────────

    data class ParsedPoll(
        val pollId: String,
        val title: String,
        val creatorJid: String,
        val status: String,
        val createdAt: Long,
        val totalOptions: Int
    )

    data class ParsedOption(
        val key: String,
        val label: String,
        val votes: Int
    )

    /**
     * Built only for the active namespace, from polls[i] together with pollOptions[i].
     */
    class ActivePollWithVotes(
        val pollId: String,
        val title: String,
        val creatorJid: String,
        val status: String,
        val createdAt: Long,
        val options: List<ParsedOption>
    )
}
