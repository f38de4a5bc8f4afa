/*
 * Describes each row of a developer settings list as a sealed set of data classes, so a renderer
 * can handle every kind exhaustively. Rows carry display text and a current value, plus a callback
 * or the DashboardViewModel that receives changes.
 */
package app.devsettings2

public sealed interface SettingsItem {

  public data class CrashButton(public open val crashAction: Function0<Unit>) : SettingsItem {
  }

  /**
   * Data-class equality also compares the callback and the view model, not only the text fields.
   */
  public data class DropDownList(public val title: String, public val optionList: List<String>, public val selectedText: String, public val onDropDownSelected: Function0<Unit>, public val lifecycleOwner: DashboardViewModel) : SettingsItem {
  }

  public data class FeatureFlag(public val headerTitle: String, public val switchTitle: String, public val switchState: Boolean, public val viewModel: DashboardViewModel) : SettingsItem {
  }

  public data class SettingsHeader(public open val title: String) : SettingsItem {
  }

  public data class SettingsHeaderWithClick(public open val title: String, public open val action: Function0<Unit>) : SettingsItem {
  }

  public data class Switch(public open val title: String, public open val viewModel: DashboardViewModel, public open val state: Boolean) : SettingsItem {
  }
}
