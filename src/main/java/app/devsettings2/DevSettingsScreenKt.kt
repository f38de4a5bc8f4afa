/*
 * Renders a developer settings screen with Jetpack Compose: a top bar plus a themed lazy list
 * built from the view model's LiveData of SettingsItem values. DevSettingsList observes that
 * LiveData and hands each item to SettingItem, which picks a row composable by the item's subtype.
 * Dropdown and toggle rows send user changes back to a DashboardViewModel through onOptionChanged
 * and onSwitchToggled, keyed by the row title. Row text styles are read from the MaterialTheme set
 * up by ThemedContainer, so those rows look as intended only when composed inside it.
 */
package app.devsettings2

import android.annotation.SuppressLint

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.Typography
import androidx.compose.material.darkColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.garletra.india.R

import java.util.Locale

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun DevSettingsScreen(viewModel: DashboardViewModel) {
    // innerPadding is not passed on to the content; the SuppressLint above silences the lint check
    // for that unused parameter.
    Scaffold(
        topBar = {
            ComposableSingletons.profileDevButtonContent()
        },
        content = { innerPadding ->
            ThemedContainer {
                DevSettingsList(viewModel = viewModel)
            }
        }
    )
}

@Composable
fun ThemedContainer(content: @Composable () -> Unit) {
    // The font family is built from the resource on each composition of this container.
    val costaDisplayFontFamily = FontFamily(Font(R.font.costa_display_bold))
    // Only primary, secondary and secondaryVariant are overridden; surface and primaryVariant,
    // read by the text styles below, keep the darkColors defaults.
    val colors = darkColors(
        primary = Color(0xFF6D1F37),
        secondary = Color(0xFFF0F0F0),
        secondaryVariant = Color.Gray
    )
    // h1 is used by headers and clickable header text, body1 by toggle labels and body2 by
    // dropdown labels and choices; button sets a 22sp size; every other style keeps the Typography
    // defaults.
    MaterialTheme(
        colors = colors,
        typography = Typography(
            h1 = TextStyle(
                color = colors.surface,
                fontSize = 14.sp,
                fontFamily = costaDisplayFontFamily
            ),
            body1 = TextStyle(
                fontSize = 14.sp
            ),
            body2 = TextStyle(
                color = colors.surface,
                fontSize = 14.sp
            ),
            button = TextStyle(
                color = colors.primaryVariant,
                fontSize = 22.sp
            )
        ),
        content = content
    )
}

@Composable
private fun DevSettingsList(viewModel: DashboardViewModel) {
    // The starting value is whatever the LiveData already holds, so a loaded list shows on the
    // first frame; a null value becomes an empty list and the column draws nothing.
    val devSettingsTypeList = viewModel.options.observeAsState(viewModel.options.value ?: emptyList())
    LazyColumn {
        // No key is given, so rows are tracked by position and remembered row state such as an
        // open dropdown follows the index, not the item.
        items(devSettingsTypeList.value) { item ->
            SettingItem(item)
        }
    }
}

/**
 * Draws a flat top app bar whose title is the given string resource, upper-cased and centred
 * across the full width on a fixed primary-coloured background.
 */
@Composable
internal fun ResourceText(@StringRes stringRes: Int) {
    TopAppBar(
        title = {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth()
            ) {
                // Upper-casing uses the device's default locale, so the result follows that
                // language's case rules.
                Text(
                    text = stringResource(id = stringRes).uppercase(Locale.getDefault()),
                    color = Color.White,
                    textAlign = TextAlign.Center
                )
            }
        },
        backgroundColor = Color(0xFF6D1F37),
        elevation = 0.dp
    )
}

@Composable
private fun Divider() {
    // The fully qualified name reaches the Material Divider, since this private function has the
    // same simple name.
    androidx.compose.material.Divider(
        modifier = Modifier
            .padding(bottom = 16.dp)
            .fillMaxWidth(),
        color = MaterialTheme.colors.secondaryVariant,
        thickness = 1.dp
    )
}

@Composable
private fun UppercaseText(text: String) {
    Text(
        text = text.uppercase(Locale.getDefault()),
        modifier = Modifier.padding(16.dp),
        style = MaterialTheme.typography.h1
    )
}

@Composable
private fun TextButton(
    text: String,
    onClick: () -> Unit
) {
    // padding is applied before clickable, so only the text bounds inside the 16dp inset respond
    // to taps, not the inset itself.
    Text(
        text = text.uppercase(Locale.getDefault()),
        modifier = Modifier
            .padding(16.dp)
            .clickable {
                onClick()
            },
        style = MaterialTheme.typography.h1
    )
}

@Composable
private fun SettingItem(item: SettingsItem) {
    // Each branch maps one SettingsItem subtype to its row; a FeatureFlag can emit up to three
    // composables into one list entry.
    when (item) {
        is SettingsItem.SettingsHeader -> {
            UppercaseText(text = item.title)
        }

        is SettingsItem.CrashButton -> {
            ActionIcon(
                onClick = { item.crashAction() }
            )
        }

        is SettingsItem.SettingsHeaderWithClick -> {
            TextButton(
                text = item.title,
                onClick = item.action
            )
        }

        is SettingsItem.DropDownList -> {
            // The item's lifecycleOwner is passed as the view model that receives the chosen
            // option.
            DropdownSetting(
                title = item.title,
                variants = item.optionList,
                selected = item.selectedText,
                action = { item.onDropDownSelected() },
                viewModel = item.lifecycleOwner
            )
        }

        is SettingsItem.Switch -> {
            ToggleSetting(
                title = item.title,
                viewModel = item.viewModel,
                state = item.state
            )
        }

        is SettingsItem.FeatureFlag -> {
            // An empty headerTitle draws no header; for example "Payments" draws an upper-cased
            // "PAYMENTS" line above the switch.
            item.headerTitle
                .takeIf { it.isNotEmpty() }
                ?.let { title ->
                UppercaseText(title)
            }
            ToggleSetting(
                title = item.switchTitle,
                viewModel = item.viewModel,
                state = item.switchState
            )
            // Every feature flag entry ends with a divider, which also adds 16dp of space below
            // itself.
            Divider()
        }
    }
}

@Composable
private fun DropdownSetting(
    title: String,
    variants: List<String>,
    selected: String,
    action: () -> Unit,
    viewModel: DashboardViewModel
) {
    // Whether the menu is open lives only in this composition; it resets to closed if the row
    // leaves and re-enters the lazy list.
    var expanded by remember { mutableStateOf(false) }
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp)
    ) {
        val (leftLabel, value) = createRefs()
        Text(
            text = title,
            modifier = Modifier.constrainAs(leftLabel) {
                // The label spans from 8dp past the parent's start up to the value's start;
                // fillToConstraints gives it the width left over, so a long title wraps instead of
                // pushing the value aside.
                end.linkTo(value.start)
                start.linkTo(parent.start, 8.dp)
                width = Dimension.fillToConstraints
            },
            style = MaterialTheme.typography.body2
        )
        Box(
            modifier = Modifier.constrainAs(value) {
                start.linkTo(leftLabel.end)
                end.linkTo(parent.end)
                // Top and bottom linked to the label centre the value vertically against the
                // label, whatever its line count.
                top.linkTo(leftLabel.top)
                bottom.linkTo(leftLabel.bottom)
                // preferredWrapContent sizes the box to its text but lets it shrink if the
                // constraints are narrower.
                width = Dimension.preferredWrapContent
            }
        ) {
            Text(
                text = selected,
                modifier = Modifier
                    .clickable { expanded = true }
                    .align(Alignment.Center),
                style = MaterialTheme.typography.body2
            )
            DropdownMenu(
                expanded = expanded,
                onDismissRequest = { expanded = false },
                modifier = Modifier.padding(16.dp)
            ) {
                // A choice closes the menu first, then reports the title and chosen text to the
                // view model, then runs the item's callback; the title is the only setting
                // identifier sent.
                variants.forEach { variant ->
                    DropdownMenuItem(
                        onClick = {
                            expanded = false
                            viewModel.onOptionChanged(title, variant)
                            action()
                        }
                    ) {
                        Text(
                            text = variant,
                            style = MaterialTheme.typography.body2
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun ActionIcon(onClick: () -> Unit) {
    // A full-width white button showing a warning icon; with a null contentDescription the icon
    // has no spoken label.
    Button(
        onClick = { onClick() },
        modifier = Modifier.fillMaxWidth(),
        colors = ButtonDefaults.buttonColors(backgroundColor = Color.White)
    ) {
        Icon(
            imageVector = Icons.Filled.Warning,
            contentDescription = null
        )
    }
}

@Composable
private fun ToggleSetting(
    title: String,
    viewModel: DashboardViewModel,
    state: Boolean
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp)
    ) {
        val (leftLabel, value) = createRefs()
        Text(
            text = title,
            modifier = Modifier.constrainAs(leftLabel) {
                end.linkTo(value.start)
                start.linkTo(parent.start, 8.dp)
                width = Dimension.fillToConstraints
            },
            style = MaterialTheme.typography.body1
        )
        // Only the unchecked thumb colour is changed; all other switch colours come from
        // SwitchDefaults.
        val colors = SwitchDefaults.colors(
            uncheckedThumbColor = MaterialTheme.colors.secondaryVariant
        )
        // checked is bound to state with no local copy, so a tap only calls onSwitchToggled with
        // the new value and the title; the switch shows the new position once a list with the
        // updated state is observed.
        Switch(
            checked = state,
            onCheckedChange = { enabled ->
                viewModel.onSwitchToggled(enabled, title)
            },
            modifier = Modifier.constrainAs(value) {
                start.linkTo(leftLabel.end)
                end.linkTo(parent.end)
                top.linkTo(leftLabel.top)
                bottom.linkTo(leftLabel.bottom)
            },
            colors = colors
        )
    }
}
