/*
 * Lists the two regions, UK and CEX, that RegionHolder exposes.
 */
package region

enum class Region {
    UK, CEX
}
