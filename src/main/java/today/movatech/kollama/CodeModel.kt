/*
 * Wraps a single model name in a value type with data-class equality.
 */
package today.movatech.kollama

data class CodeModel(
    val modelName: String
)
