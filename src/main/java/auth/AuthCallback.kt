package auth

/**
 * Receives the outcome of an authentication attempt.
 */
interface AuthCallback {

    /**
     * Only onError carries data; onCancel and onSuccess report no details.
     */
    fun onError(e: Exception)
    fun onCancel()
    fun onSuccess()
}
