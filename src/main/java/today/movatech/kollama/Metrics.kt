package today.movatech.kollama

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Timings (nanoseconds) and token counts of a finished reply.
 */
@Serializable
data class Metrics(
    @SerialName("total_duration") val totalDuration: Long,
    @SerialName("load_duration") val loadDuration: Long,
    @SerialName("prompt_eval_count") val promptEvalCount: Int,
    @SerialName("prompt_eval_duration") val promptEvalDuration: Long,
    @SerialName("eval_count") val evalCount: Int,
    @SerialName("eval_duration") val evalDuration: Long,
)
