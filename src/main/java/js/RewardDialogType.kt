package js

/**
 * The dialogs the rewards tab opens over its list.
 */
enum class RewardDialogType {
    REWARD_ACCEPTED_DIALOG,
    REWARD_SHARE_DIALOG,
    REWARD_RECEIVED_MANUAL_ENTRY_DIALOG,
}
