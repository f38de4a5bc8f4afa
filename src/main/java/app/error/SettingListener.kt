/*
 * Callback contract for receiving a boolean setting value under a string key.
 */
package app.error

interface SettingListener {
    fun setFlag(key: String, value: Boolean)
}
