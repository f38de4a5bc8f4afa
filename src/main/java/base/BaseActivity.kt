package base

/**
 * The app's activities. Screens name their light or dark look by one of several hooks; each hook
 * falls through to the next, ending in [themeMode].
 */
abstract class BaseActivity : ThemedActivity() {

    typealias ThemeMode = ThemedActivity.ThemeMode
    typealias ThemeStyle = ThemeMode
    typealias SystemBarStyle = ThemeMode
    typealias StatusBarStyle = ThemeMode
    typealias Appearance = ThemeMode

    override val themeMode: ThemeMode? get() = userAppearance()

    open fun userAppearance(): Appearance? = getStatusBarStyle()

    open fun getStatusBarStyle(): StatusBarStyle? = getSystemBarStyle()

    open fun getSystemBarStyle(): SystemBarStyle? = themeStyle()

    open fun themeStyle(): ThemeStyle? = null
}
