/*
 * DiffUtil callback for RewardListItem lists. Two items count as the same when they share a
 * concrete class, contents are compared with equals, and the change payload is the new item
 * itself.
 */
package app.onboarding

import androidx.recyclerview.widget.DiffUtil
import app.rewards.RewardListItem

object ItemDiffCallback : DiffUtil.ItemCallback<RewardListItem>() {

    override fun areItemsTheSame(oldItem: RewardListItem, newItem: RewardListItem): Boolean {
        return oldItem::class.java == newItem::class.java
    }

    override fun areContentsTheSame(oldItem: RewardListItem, newItem: RewardListItem): Boolean =
        oldItem == newItem

    override fun getChangePayload(oldItem: RewardListItem, newItem: RewardListItem): Any = newItem
}
