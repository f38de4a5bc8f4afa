/*
 * Contract for turning a WorkManager WorkInfo into an app error value.
 */
package dashboard2

import androidx.work.WorkInfo
import app.error.AppError

interface WorkInfoMapper {

    fun map(workInfo: WorkInfo): AppError
}
