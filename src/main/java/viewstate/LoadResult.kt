/*
 * Outcomes of a load: in progress, nothing found, or failed with its exception.
 */
package viewstate

sealed class LoadResult {
    object Loading : LoadResult()
    object Empty : LoadResult()
    class Failure(val exception: Exception) : LoadResult()
}
