/*
 * Shows a reward message in an alert dialog built from the enum constant named in its arguments.
 * newInstance stores that name, onCreateDialog reads it back, and the OK button calls the listener
 * set through setListener.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/**
 * A dialog that tells the user about their rewards; its one button closes it.
 */
class RewardsDialog : DialogFragment() {

    /**
     * Hears the dialog close.
     */
    interface Listener {
        fun onClosed() = Unit
    }

    /**
     * Kept only in memory, so it is lost when the dialog is recreated. It must be set again, or OK
     * just closes the dialog.
     */
    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Arguments come from newInstance; a dialog created without them throws here.
        val type = RewardsDialogType.valueOf(requireArguments().getString(ARG_TYPE)!!)
        return AlertDialog.Builder(requireContext())
            .setTitle(type.title)
            .setMessage(type.message)
            .setPositiveButton(android.R.string.ok) { _, _ -> listener?.onClosed() }
            .create()
    }

    companion object {
        private const val ARG_TYPE = "type"

        fun newInstance(type: RewardsDialogType) = RewardsDialog().apply {
            arguments = bundleOf(ARG_TYPE to type.name)
        }
    }
}
