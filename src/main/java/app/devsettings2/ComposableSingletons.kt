/*
 * Holds two composable content lambdas, built once and reused: the crash button label and the
 * profile_dev string resource text.
 */
package app.devsettings2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.garletra.india.R

internal object ComposableSingletons {

  public val crashButtonContent: @Composable RowScope.() -> Unit = {
    Text("Crash The App")
  }

  public val profileDevButtonContent: @Composable () -> Unit = {
    ResourceText(R.string.profile_dev)
  }
}
