/*
 * Supplies a CostaLocation as an RxJava Single, which gives one value or an error.
 */
package app.location2

import io.reactivex.Single
import uk.co.renmerex.coremodule.model.CostaLocation

interface LocationUseCase {

  fun execute(): Single<CostaLocation>
}
