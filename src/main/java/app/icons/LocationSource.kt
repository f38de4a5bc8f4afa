package app.icons

import android.location.Location
import androidx.lifecycle.i_2
import jd.p_2
import x7.d_2

internal interface LocationSource : d_2, i_2 {

    /**
     * Emitted values may be null, so consumers must handle a missing location.
     */
    val location: p_2<Location?>
}
