package token

/**
 * Ways a token check can fail: invalid, missing from storage, or expired.
 */
enum class TokenState {
    INVALID_TOKEN_STATE,

    /**
     * No token found in the storage.
     */
    NO_TOKEN_IN_STORAGE,

    /**
     * Token has expired.
     */
    TOKEN_EXPIRED
}
