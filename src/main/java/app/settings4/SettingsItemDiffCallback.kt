/*
 * Items count as the same row when their subtypes match, so any two SettingsCardItems do. Contents
 * are compared with equals, and the new item is the change payload.
 */
package app.settings4

import androidx.recyclerview.widget.DiffUtil

object SettingsItemDiffCallback : DiffUtil.ItemCallback<SettingsItem>() {

    override fun areItemsTheSame(oldItem: SettingsItem, newItem: SettingsItem) =
        oldItem::class == newItem::class

    override fun areContentsTheSame(oldItem: SettingsItem, newItem: SettingsItem) =
        oldItem == newItem

    override fun getChangePayload(oldItem: SettingsItem, newItem: SettingsItem) = newItem
}
