package app.dialog

import androidx.annotation.StringRes
import com.garletra.india.R

/**
 * The reward dialogs, each with its title and message.
 */
enum class RewardsDialogType(@StringRes val title: Int, @StringRes val message: Int) {
    REWARDS_RECEIVED_DIALOG(R.string.rewards_received_title, R.string.rewards_received_message)
}
