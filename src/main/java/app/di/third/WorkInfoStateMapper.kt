/*
 * Turns the state of a WorkManager job into an AppError and logs the state. Because the when is
 * used as an expression over the WorkInfo.State enum, it must cover every constant, and no else
 * branch is present.
 */
package app.di.third

import androidx.work.WorkInfo
import androidx.work.WorkInfo.State.BLOCKED
import androidx.work.WorkInfo.State.CANCELLED
import androidx.work.WorkInfo.State.ENQUEUED
import androidx.work.WorkInfo.State.FAILED
import androidx.work.WorkInfo.State.RUNNING
import androidx.work.WorkInfo.State.SUCCEEDED
import app.error.AppError
import dashboard2.WorkInfoMapper
import logging.Logger

class WorkInfoStateMapper : WorkInfoMapper {

    override fun map(workInfo: WorkInfo): AppError {

        return when (workInfo.state) {
            // Enqueued and running workers are both treated as active and map to Offline.
            ENQUEUED, RUNNING -> onActive(workInfo)
            BLOCKED -> onBlocked(workInfo)
            // A successful worker still maps to an AppError, Generic, because this mapper returns
            // an error value for every state.
            SUCCEEDED -> onSucceeded(workInfo)
            // FAILED, BLOCKED and CANCELLED all map to Retry.
            FAILED -> onFailed(workInfo)
            CANCELLED -> onCancelled(workInfo)
        }
    }

    private fun onFailed(workInfo: WorkInfo): AppError {
        Logger.log("Latest worker state is failed: ${workInfo.state}")
        return AppError.Retry
    }

    private fun onSucceeded(workInfo: WorkInfo): AppError {
        Logger.log("Latest worker state is successful: ${workInfo.state}")
        return AppError.Generic
    }

    private fun onActive(workInfo: WorkInfo): AppError {
        Logger.log("Worker is active. Latest state is either running, enqueued: ${workInfo.state}")
        return AppError.Offline
    }

    private fun onBlocked(workInfo: WorkInfo): AppError {
        Logger.log("Latest worker state is blocked: ${workInfo.state}")
        return AppError.Retry
    }


    private fun onCancelled(workInfo: WorkInfo): AppError {
        Logger.log("Latest worker state is cancelled: ${workInfo.state}")
        return AppError.Retry
    }
}
