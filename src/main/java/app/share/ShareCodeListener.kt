/*
 * SettingListener whose setFlag ignores both the share code and the flag.
 */
package app.share

import app.error.SettingListener

class ShareCodeListener : SettingListener {

    override fun setFlag(shareCode: String, flag: Boolean) {
        //do nothing
    }
}
