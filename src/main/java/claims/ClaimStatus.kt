/*
 * Three claim states, where only EXPIRED counts as expired.
 */
package claims

enum class ClaimStatus {
    CLAIMED,
    EXPIRED,
    UNKNOWN;

    fun isExpired(): Boolean = this == ClaimStatus.EXPIRED
}
