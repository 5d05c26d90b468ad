package diff

/**
 * A list item that DifferCallback can compare with another. Without a payload the adapter rebinds
 * the whole row.
 */
interface DiffItem {
    fun areItemsTheSame(data: DiffItem): Boolean

    fun areContentsTheSame(data: DiffItem): Boolean

    fun getChangePayload(data: DiffItem): Any? = null
}
