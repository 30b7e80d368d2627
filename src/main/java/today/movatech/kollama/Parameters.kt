package today.movatech.kollama

import kotlinx.serialization.Serializable

/**
 * A tool function's argument schema.
 */
@Serializable
data class Parameters(val type: String, val properties: Map<String, Property>, val required: List<String>)

/**
 * One argument of a tool function.
 */
@Serializable
data class Property(val type: String, val description: String)
