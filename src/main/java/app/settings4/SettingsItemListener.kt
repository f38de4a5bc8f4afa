/*
 * Receives row clicks; only the logout row passes a ProgressListener.
 */
package app.settings4

interface SettingsItemListener {
    fun onItemClicked(item: SettingsItem, listener: ProgressListener? = null)
}
