/*
 * Holds the subject line and message body for sharing rewards.
 */
package app.offers4

data class ShareRewardsShareTexts(val subject: String, val message: String)
