/*
 * Renders SettingsItem rows in a RecyclerView, with one layout and view holder for each item
 * subtype. getItemViewType maps an item to a ViewTypes constant. onCreateViewHolder inflates the
 * binding for that constant, and onBindViewHolder casts the item to the subtype its holder
 * expects. Clicks go to the shared SettingsItemListener, and only the logout row passes itself as
 * a ProgressListener so the handler can show its loading state. List updates are diffed with
 * SettingsItemDiffCallback.
 */
package app.settings4

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.settings.ViewTypes
import app.settings.databinding.LogoutItemBinding
import app.settings.databinding.SettingsCardItemBinding
import app.settings.databinding.TitleItemBinding
import app.settings.databinding.UpdateAvailableItemBinding

class SettingsAdapter(
    private val listener: SettingsItemListener
) : ListAdapter<SettingsItem, RecyclerView.ViewHolder>(SettingsItemDiffCallback) {

    /**
     * The when is an exhaustive expression over the sealed SettingsItem subtypes, so a new subtype
     * will not compile until it gets a view type here.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is SettingsItem.LogoutItem -> ViewTypes.LOGOUT
        is SettingsItem.SettingsCardItem -> ViewTypes.CARD
        is SettingsItem.TitleItem -> ViewTypes.TITLE
        is SettingsItem.UpdateAvailableItem -> ViewTypes.UPDATE_AVAILABLE
    }

    /**
     * The holder was created for this position's view type, so each cast matches the item's
     * subtype; a holder of any other type is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is LogoutViewHolder) {
            holder.bind(item as SettingsItem.LogoutItem, listener)
        } else if (holder is SettingsCardViewHolder) {
            holder.bind(item as SettingsItem.SettingsCardItem, listener)
        } else if (holder is TitleViewHolder) {
            holder.bind(item as SettingsItem.TitleItem)
        } else if (holder is UpdateAvailableViewHolder) {
            holder.bind(item as SettingsItem.UpdateAvailableItem, listener)
        }
    }

    /**
     * viewType comes from getItemViewType, and an unmatched value throws, so a new ViewTypes
     * constant needs a branch here as well.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ViewTypes.LOGOUT -> LogoutViewHolder(LogoutItemBinding.inflate(inflater, parent, false))
            ViewTypes.CARD -> SettingsCardViewHolder(
                SettingsCardItemBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            ViewTypes.TITLE -> TitleViewHolder(TitleItemBinding.inflate(inflater, parent, false))
            ViewTypes.UPDATE_AVAILABLE -> UpdateAvailableViewHolder(
                UpdateAvailableItemBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            else -> throw IllegalArgumentException("🛑 Unknown itemViewType $viewType")
        }
    }

    /**
     * Logout row. On click it passes itself to the listener, so the handler can later toggle its
     * loading state through setLoading.
     */
    class LogoutViewHolder(private val binding: LogoutItemBinding) :
        RecyclerView.ViewHolder(binding.root),
        ProgressListener {

        fun bind(item: SettingsItem.LogoutItem, listener: SettingsItemListener) {
            binding.versionText.text = item.versionNameAndBuildInfo
            binding.logoutButton.setOnClickListener { listener.onItemClicked(item, this) }
        }

        /**
         * Ignores the Context and only updates the row's views.
         */
        override fun setLoading(loading: Boolean, context: Context) = setLoadingState(loading)

        /**
         * While loading, the button is disabled and the progress view replaces the icon; when
         * loading ends, the reverse happens.
         */
        private fun setLoadingState(loading: Boolean) {
            binding.logoutButton.isEnabled = !loading
            binding.logoutProgress.visibility = if (loading) View.VISIBLE else View.GONE
            binding.logoutIcon.visibility = if (loading) View.GONE else View.VISIBLE
        }
    }

    class SettingsCardViewHolder(private val binding: SettingsCardItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SettingsItem.SettingsCardItem, listener: SettingsItemListener) {
            binding.title.setText(item.title)
            binding.title.setOnClickListener { listener.onItemClicked(item) }
        }
    }

    class TitleViewHolder(private val binding: TitleItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SettingsItem.TitleItem) {
            binding.title.setText(item.title)
        }
    }

    class UpdateAvailableViewHolder(private val binding: UpdateAvailableItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The dot and update button are shown only when updateAvailable is true; the click
         * listener is set either way, but a GONE button receives no clicks.
         */
        fun bind(item: SettingsItem.UpdateAvailableItem, listener: SettingsItemListener) {
            binding.title.text = item.title
            binding.versionAvailableNotificationDot.visibility =
                if (item.updateAvailable) View.VISIBLE else View.GONE
            binding.updateVersion.visibility = if (item.updateAvailable) View.VISIBLE else View.GONE
            binding.updateVersion.setOnClickListener { listener.onItemClicked(item) }
        }
    }
}
