/*
 * Runs poll operations (create, close, list, vote, read results, rename, active summary) as IQ
 * requests to the server of the signed-in user's domain, and returns each outcome as a `Result`
 * holding one of the nested data classes. Every public method runs on `Dispatchers.IO` and takes
 * the same path: it builds the IQ and sends it through `sendIqAndWait`, which addresses it and
 * hands it to `IqGateway`. A null reply, an error-typed reply, a reply of the wrong class and any
 * thrown exception each become `Result.Error`. The class keeps no mutable state of its own, only
 * the two injected collaborators.
 */
package cu.android.chatapp.data.remote.xmpp

import android.util.Log

import cu.android.chatapp.data.remote.xmpp.extension.survey.ClosePollIq
import cu.android.chatapp.data.remote.xmpp.extension.survey.CreatePollIq
import cu.android.chatapp.data.remote.xmpp.extension.survey.GetActivePollsSummaryIq
import cu.android.chatapp.data.remote.xmpp.extension.survey.GetPollResultsIq
import cu.android.chatapp.data.remote.xmpp.extension.survey.ListPollsIq
import cu.android.chatapp.data.remote.xmpp.extension.survey.SurveyErrorResponse
import cu.android.chatapp.data.remote.xmpp.extension.survey.SurveyIqProvider
import cu.android.chatapp.data.remote.xmpp.extension.survey.UpdatePollIq
import cu.android.chatapp.data.remote.xmpp.extension.survey.VotePollIq
import cu.android.chatapp.domain.Result

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.jivesoftware.smack.packet.IQ
import org.jivesoftware.smack.packet.StandardExtensionElement
import org.jxmpp.jid.impl.JidCreate

/**
 * Capa de servicio que encapsula la ejecución IQ para las encuestas.
 */
@Singleton
class SurveyIqService @Inject constructor(
    private val iqGateway: IqGateway,
    private val userDomainResolver: IqUserDomainResolver
) : SurveyIqGateway {

    /**
     * Shared tag for every `Log` call below, so a warning from `sendIqAndWait` and the failure
     * logs of each operation can be filtered together.
     */
    companion object {
        private const val TAG = "SurveyIqService"
    }

    // ================================================================
    // Data classes para resultados
    // ================================================================

    data class CreatePollResultData(
        val pollId: String,
        val status: String
    )

    /**
     * Same shape as the create result; both fields are copied as they stand from
     * `SurveyIqProvider.ClosePollResult`.
     */
    data class ClosePollResultData(
        val pollId: String,
        val status: String
    )

    /**
     * One entry per poll in a list reply. It carries only the option count, `totalOptions`, not
     * the options, and `createdAt` is passed through unchanged with no unit conversion.
     */
    data class PollSummaryData(
        val pollId: String,
        val title: String,
        val creatorJid: String,
        val status: String,
        val createdAt: Long,
        val totalOptions: Int
    )

    /**
     * Wraps the mapped list; an empty server list gives an empty `polls`, not an error.
     */
    data class ListPollsResultData(
        val polls: List<PollSummaryData>
    )

    /**
     * `code` is copied verbatim from the provider's vote result; this service does not interpret
     * it.
     */
    data class VoteResultData(
        val pollId: String,
        val optionKey: String,
        val code: String
    )

    /**
     * Shared by `getPollResults` and `getActivePollsSummary`, so changing its fields affects both
     * mappings.
     */
    data class OptionResultData(
        val key: String,
        val label: String,
        val votes: Int
    )

    /**
     * Single-poll results: header fields plus one `OptionResultData` per option, in the order the
     * provider listed them.
     */
    data class PollResultsData(
        val pollId: String,
        val title: String,
        val status: String,
        val options: List<OptionResultData>
    )

    /**
     * Unlike `PollSummaryData`, this holds the full per-option vote list rather than a count,
     * because the active summary reply nests options inside each poll.
     */
    data class ActivePollData(
        val pollId: String,
        val title: String,
        val creatorJid: String,
        val status: String,
        val createdAt: Long,
        val options: List<OptionResultData>
    )

    /**
     * Echoes back the poll after a title change; only the title is sent, so `status` reflects what
     * the server reports.
     */
    data class UpdatePollResultData(
        val pollId: String,
        val title: String,
        val status: String
    )

    /**
     * Result of `getActivePollsSummary`; polls keep the order the provider gave.
     */
    data class ActivePollsSummaryResultData(
        val polls: List<ActivePollData>
    )

    /**
     * Turns an error reply into a `SurveyErrorResponse` by trying sources in a fixed order,
     * checked case by case. First comes a stanza error carrying the survey error extension, then a
     * stanza error without it, then a reply the provider already parsed as `SurveyErrorResult`. If
     * none applies it returns null, and callers then fall back to their own operation-specific
     * message.
     */
    private fun extractError(response: IQ): SurveyErrorResponse? {
        // Primero intentar extraer error de StanzaError (cuando type=error)
        val error = response.error
        if (error != null) {
            // The lookup matches both element name and namespace. The safe cast yields null if
            // that element was parsed as some other class, which drops to the generic branch
            // below.
            val errorExt = error.getExtension("error", "surveys:polls:error") as? StandardExtensionElement
            if (errorExt != null) {
                // The `cn` and `m` attributes are handed to `fromAttributes` as they are; how
                // missing attributes are treated is decided there.
                return SurveyErrorResponse.fromAttributes(
                    errorExt.getAttributeValue("cn"),
                    errorExt.getAttributeValue("m")
                )
            }
            // Si no hay extensión, usar la descripción del StanzaError
            return SurveyErrorResponse("INTERNAL_ERROR", error.toString())
        }
        // Fallback: respuesta de error ya parseada por el proveedor
        if (response is SurveyIqProvider.SurveyErrorResult) {
            // Reached only when there is no stanza error object but the provider still produced
            // its error result class.
            return SurveyErrorResponse(response.errorCode, response.errorMessage)
        }
        /**
         * Null means no error detail could be found, not that the reply succeeded.
         */
        return null
    }

    /**
     * Addresses and sends one IQ, returning null when no authenticated domain is known. Otherwise
     * it returns whatever the gateway returns, and callers treat a null from either source as "no
     * response".
     */
    private fun sendIqAndWait(iq: IQ): IQ? {
        // The domain is resolved again on every call, so a change of signed-in account is picked
        // up without rebuilding this singleton.
        val domain = userDomainResolver.resolve() ?: run {
            Log.w(TAG, "No hay dominio del usuario autenticado")
            return null
        }
        // Sets the request's `to` field in place, to the bare domain JID. `JidCreate.bareFrom`
        // throws on a string it cannot parse, and each caller's `catch` turns that into
        // `Result.Error`.
        iq.to = JidCreate.bareFrom(domain)
        return iqGateway.sendIqAndWait(iq)
    }

    /**
     * Sends title, options and participant JIDs in one `CreatePollIq`; success needs a
     * `CreatePollResult` reply, from which only `pollId` and `status` are kept.
     */
    override suspend fun createPoll(
        title: String,
        options: List<CreatePollIq.PollOptionData>,
        participants: List<String>
    ): Result<CreatePollResultData> = withContext(Dispatchers.IO) {
        try {
            val iq = CreatePollIq(title = title, options = options, participants = participants)
            val response = sendIqAndWait(iq)
                ?: return@withContext Result.Error(Exception("Sin respuesta del servidor"))

            // The error check comes before the type check, so an error-typed reply can never be
            // mistaken for success even if the provider built a result object for it.
            if (response.type == IQ.Type.error) {
                val errorResponse = extractError(response)
                val msg = errorResponse?.toHumanReadable() ?: "Error al crear encuesta"
                return@withContext Result.Error(Exception(msg))
            }

            // Only this exact provider class counts as success; any other IQ, such as a bare
            // result, falls through to the unexpected-response error.
            if (response is SurveyIqProvider.CreatePollResult) {
                return@withContext Result.Success(
                    CreatePollResultData(pollId = response.pollId, status = response.status)
                )
            }

            Result.Error(Exception("Respuesta inesperada del servidor"))
        } catch (e: Exception) {
            Log.e(TAG, "createPoll failed", e)
            Result.Error(e)
        }
    }

    /**
     * Same flow as `createPoll`, with `ClosePollIq` and `ClosePollResult`.
     */
    override suspend fun closePoll(pollId: String): Result<ClosePollResultData> = withContext(Dispatchers.IO) {
        try {
            val iq = ClosePollIq(pollId = pollId)
            val response = sendIqAndWait(iq)
                ?: return@withContext Result.Error(Exception("Sin respuesta del servidor"))

            if (response.type == IQ.Type.error) {
                val errorResponse = extractError(response)
                val msg = errorResponse?.toHumanReadable() ?: "Error al cerrar encuesta"
                return@withContext Result.Error(Exception(msg))
            }

            if (response is SurveyIqProvider.ClosePollResult) {
                return@withContext Result.Success(
                    ClosePollResultData(pollId = response.pollId, status = response.status)
                )
            }

            Result.Error(Exception("Respuesta inesperada del servidor"))
        } catch (e: Exception) {
            Log.e(TAG, "closePoll failed", e)
            Result.Error(e)
        }
    }

    /**
     * `status` is passed to `ListPollsIq` unchanged, including null; how a null filter is encoded
     * is left to that IQ class.
     */
    override suspend fun listPolls(status: String?): Result<ListPollsResultData> =
        withContext(Dispatchers.IO) {
            try {
                val iq = ListPollsIq(status = status)
                val response = sendIqAndWait(iq)
                    ?: return@withContext Result.Error(Exception("Sin respuesta del servidor"))

                if (response.type == IQ.Type.error) {
                    val errorResponse = extractError(response)
                    val msg = errorResponse?.toHumanReadable() ?: "Error al listar encuestas"
                    return@withContext Result.Error(Exception(msg))
                }

                if (response is SurveyIqProvider.ListPollsResult) {
                    // Copies each provider entry field by field into `PollSummaryData`, which
                    // keeps provider types out of the returned data.
                    val polls = response.polls.map {
                        PollSummaryData(
                            pollId = it.pollId,
                            title = it.title,
                            creatorJid = it.creatorJid,
                            status = it.status,
                            createdAt = it.createdAt,
                            totalOptions = it.totalOptions
                        )
                    }
                    return@withContext Result.Success(ListPollsResultData(polls = polls))
                }

                Result.Error(Exception("Respuesta inesperada del servidor"))
            } catch (e: Exception) {
                Log.e(TAG, "listPolls failed", e)
                Result.Error(e)
            }
        }

    /**
     * Sends one option key for one poll; the reply's `pollId` and `optionKey` are taken from the
     * server, not copied from the arguments.
     */
    override suspend fun vote(pollId: String, optionKey: String): Result<VoteResultData> =
        withContext(Dispatchers.IO) {
            try {
                val iq = VotePollIq(pollId = pollId, optionKey = optionKey)
                val response = sendIqAndWait(iq)
                    ?: return@withContext Result.Error(Exception("Sin respuesta del servidor"))

                if (response.type == IQ.Type.error) {
                    val errorResponse = extractError(response)
                    val msg = errorResponse?.toHumanReadable() ?: "Error al votar"
                    return@withContext Result.Error(Exception(msg))
                }

                if (response is SurveyIqProvider.VoteResult) {
                    return@withContext Result.Success(
                        VoteResultData(
                            pollId = response.pollId,
                            optionKey = response.optionKey,
                            code = response.code
                        )
                    )
                }

                Result.Error(Exception("Respuesta inesperada del servidor"))
            } catch (e: Exception) {
                Log.e(TAG, "vote failed", e)
                Result.Error(e)
            }
        }

    /**
     * Same flow with `GetPollResultsIq`; a poll with no options yields `PollResultsData` with an
     * empty `options` list.
     */
    override suspend fun getPollResults(pollId: String): Result<PollResultsData> =
        withContext(Dispatchers.IO) {
            try {
                val iq = GetPollResultsIq(pollId = pollId)
                val response = sendIqAndWait(iq)
                    ?: return@withContext Result.Error(Exception("Sin respuesta del servidor"))

                if (response.type == IQ.Type.error) {
                    val errorResponse = extractError(response)
                    val msg = errorResponse?.toHumanReadable() ?: "Error al obtener resultados"
                    return@withContext Result.Error(Exception(msg))
                }

                if (response is SurveyIqProvider.GetPollResultsResult) {
                    // Maps each option to `OptionResultData`; `votes` is copied as an `Int` with
                    // no totals or percentages computed here.
                    val options = response.options.map {
                        OptionResultData(
                            key = it.key,
                            label = it.label,
                            votes = it.votes
                        )
                    }
                    return@withContext Result.Success(
                        PollResultsData(
                            pollId = response.pollId,
                            title = response.title,
                            status = response.status,
                            options = options
                        )
                    )
                }

                Result.Error(Exception("Respuesta inesperada del servidor"))
            } catch (e: Exception) {
                Log.e(TAG, "getPollResults failed", e)
                Result.Error(e)
            }
        }

    /**
     * Only the title can be changed through this call; the returned data echoes what the server
     * reports after the change.
     */
    override suspend fun updatePoll(pollId: String, title: String): Result<UpdatePollResultData> =
        withContext(Dispatchers.IO) {
            try {
                val iq = UpdatePollIq(pollId = pollId, title = title)
                val response = sendIqAndWait(iq)
                    ?: return@withContext Result.Error(Exception("Sin respuesta del servidor"))

                if (response.type == IQ.Type.error) {
                    val errorResponse = extractError(response)
                    val msg = errorResponse?.toHumanReadable() ?: "Error al actualizar encuesta"
                    return@withContext Result.Error(Exception(msg))
                }

                if (response is SurveyIqProvider.UpdatePollResult) {
                    return@withContext Result.Success(
                        UpdatePollResultData(
                            pollId = response.pollId,
                            title = response.title,
                            status = response.status
                        )
                    )
                }

                Result.Error(Exception("Respuesta inesperada del servidor"))
            } catch (e: Exception) {
                Log.e(TAG, "updatePoll failed", e)
                Result.Error(e)
            }
        }

    /**
     * Takes no arguments; the request goes to the same resolved domain as every other operation.
     */
    override suspend fun getActivePollsSummary(): Result<ActivePollsSummaryResultData> =
        withContext(Dispatchers.IO) {
            try {
                val iq = GetActivePollsSummaryIq()
                val response = sendIqAndWait(iq)
                    ?: return@withContext Result.Error(Exception("Sin respuesta del servidor"))

                if (response.type == IQ.Type.error) {
                    val errorResponse = extractError(response)
                    val msg = errorResponse?.toHumanReadable() ?: "Error al obtener resumen"
                    return@withContext Result.Error(Exception(msg))
                }

                if (response is SurveyIqProvider.GetActivePollsSummaryResult) {
                    // Two-level mapping: every poll becomes `ActivePollData` and every nested
                    // option becomes `OptionResultData`. For example, 2 polls with 3 options each
                    // give 2 entries holding 3 options apiece.
                    val polls = response.polls.map { poll ->
                        ActivePollData(
                            pollId = poll.pollId,
                            title = poll.title,
                            creatorJid = poll.creatorJid,
                            status = poll.status,
                            createdAt = poll.createdAt,
                            options = poll.options.map { opt ->
                                OptionResultData(
                                    key = opt.key,
                                    label = opt.label,
                                    votes = opt.votes
                                )
                            }
                        )
                    }
                    return@withContext Result.Success(ActivePollsSummaryResultData(polls = polls))
                }

                // Reached when the reply is neither error-typed nor a
                // `GetActivePollsSummaryResult`.
                Result.Error(Exception("Respuesta inesperada del servidor"))
            } catch (e: Exception) {
                Log.e(TAG, "getActivePollsSummary failed", e)
                Result.Error(e)
            }
        }
}
