/*
 * A coroutine WorkManager worker whose work finishes immediately, reporting success and doing
 * nothing else.
 */
package uk.co.renmerex.internationalapp.features.home.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

class AcceptRewardVouchersWorker(
    context: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        return Result.success()
    }
}
