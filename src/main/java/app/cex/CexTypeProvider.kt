/*
 * Supplies a region holder whose region is always Region.CEX.
 */
package app.cex

import region.Region
import region.RegionHolder

class CexTypeProvider : RegionHolder {
    override val region: Region
        get() = Region.CEX
}
