/*
 * Exposes a read-only Region value to code holding an implementation.
 */
package region

interface RegionHolder {
    val region: Region
}
