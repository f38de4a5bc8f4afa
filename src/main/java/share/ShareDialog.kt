/*
 * newInstance stores the dialog type by its enum name in the fragment's arguments, and
 * onCreateDialog reads it back to pick a title and message. Because the arguments are kept, the
 * choice survives the fragment being recreated. The dialog has one OK button, which closes it.
 */
package share

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.garletra.india.R
import js.RewardDialogType

/**
 * Tells the user about a reward: one they accepted, how sharing works, or one added from a code.
 */
class ShareDialog : DialogFragment() {

    /** Told about the dialog the user saw. */
    interface Listener

    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Needs arguments from newInstance: with none, requireArguments throws, and a missing key
        // becomes an empty name, which valueOf rejects.
        val type = RewardDialogType.valueOf(requireArguments().getString(SHARE_DATA).orEmpty())
        // The accepted and code-entry dialogs share a title and differ only in their message.
        val (title, message) = when (type) {
            RewardDialogType.REWARD_ACCEPTED_DIALOG -> R.string.reward_accepted_title to R.string.reward_accepted_message
            RewardDialogType.REWARD_SHARE_DIALOG -> R.string.how_to_share_title to R.string.how_to_share_text
            RewardDialogType.REWARD_RECEIVED_MANUAL_ENTRY_DIALOG -> R.string.reward_accepted_title to R.string.reward_received_message
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.offers_ok_text, null)
            .create()
    }

    companion object {
        private const val SHARE_DATA = "shareData"

        fun newInstance(shareData: RewardDialogType) = ShareDialog().apply {
            arguments = bundleOf(SHARE_DATA to shareData.name)
        }
    }
}
