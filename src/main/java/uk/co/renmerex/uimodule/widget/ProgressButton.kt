/*
 * Combines a text label and a progress spinner into one clickable frame whose look and
 * clickability follow a three-valued state. Construction inflates a light or dark layout, reads
 * the text, size, drawable, colour and starting state from XML attributes, then applies that
 * state. Each state change goes through setState, which first picks the label from textByState and
 * then sets the visibility, enabled flag and clickability for that state. The enabled override and
 * the wrapped click listener both route through the same state, so clicks reach the caller's
 * listener only in STATE_ENABLED.
 */
package uk.co.renmerex.uimodule.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import uk.co.renmerex.uimodule.R

/**
 * A custom button, with an attached loading spinner.
 */
public class ProgressButton(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {

    private lateinit var buttonText: TextView
    private lateinit var buttonProgressBar: ProgressBar
    private lateinit var state: ButtonState
    /**
     * Maps a state to the string resource shown in it; a state with no entry, such as
     * STATE_LOADING unless one is added, shows no text.
     */
    private val textByState = HashMap<ButtonState, Int>(ButtonState.values().size)

    init {
        applyAttributes(attrs)
    }

    /**
     * A class used to define the button's state
     */
    public enum class ButtonState { STATE_ENABLED, STATE_DISABLED, STATE_LOADING }

    private fun applyAttributes(attributeSet: AttributeSet?) {
        // In the layout editor this only inflates the default layout and returns, so state stays
        // unset until setState is called.
        if (isInEditMode || attributeSet == null) {
            View.inflate(context, R.layout.layout_progress_button, this).also { view ->
                buttonText = view.findViewById(R.id.buttonText)
                buttonProgressBar = view.findViewById(R.id.buttonProgressBar)
            }
            return
        }
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.ProgressButton)

        // When darkTheme is true, the dark variant layout is inflated.
        val view = if (typedArray.getBoolean(R.styleable.ProgressButton_darkTheme, false)) {
            inflate(context, R.layout.layout_progress_button_dark, this)
        } else {
            inflate(context, R.layout.layout_progress_button, this)
        }
        buttonText = view.findViewById(R.id.buttonText)
        buttonProgressBar = view.findViewById(R.id.buttonProgressBar)

        // The -1 and 0 defaults mark attributes that were not given, and the checks below skip
        // those attributes.
        val enabledTextRes = typedArray.getResourceId(R.styleable.ProgressButton_textEnabled, -1)
        val disabledTextRes = typedArray.getResourceId(R.styleable.ProgressButton_textDisabled, -1)
        val textSize = typedArray.getDimensionPixelSize(R.styleable.ProgressButton_android_textSize, -1)
        val drawableRes = typedArray.getResourceId(R.styleable.ProgressButton_android_drawableEnd, 0)
        val drawablePadding = typedArray.getDimension(R.styleable.ProgressButton_android_drawablePadding, 0F)
        // The integer attribute is used as an enum ordinal, so a value of 2 selects STATE_LOADING
        // and a missing value gives STATE_ENABLED.
        state = ButtonState.values()[typedArray.getInt(
            R.styleable.ProgressButton_state,
            ButtonState.STATE_ENABLED.ordinal
        )]
        // State is already assigned here, so if the starting state matches, setTextEnabled applies
        // the label at once.
        if (enabledTextRes != -1) {
            setTextEnabled(enabledTextRes)
        }

        if (disabledTextRes != -1) {
            setTextDisabled(disabledTextRes)
        }

        if (textSize != -1) {
            // getDimensionPixelSize has already converted the size to pixels, so it is set in
            // pixels to avoid scaling it a second time.
            buttonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        }
        if (drawableRes != 0) {
            buttonText.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRes, 0)
            // The float padding is truncated, so 7.8px becomes 7px.
            buttonText.compoundDrawablePadding = drawablePadding.toInt()
        }
        typedArray.getColorStateList(R.styleable.ProgressButton_android_textColor)?.let {
            buttonText.setTextColor(it)
        }
        // Applies text, visibility and clickability for the starting state after all other
        // attributes are set.
        setState(state)
        // Recycled only after every attribute has been read, since the array cannot be used
        // afterwards.
        typedArray.recycle()
    }

    /**
     * Reads state, so it must run only after state has been set. It reapplies the state only when
     * the changed text belongs to the state now shown, and otherwise stores the text for later.
     */
    private fun refreshStateIfCurrent(buttonState: ButtonState) {
        if (state == buttonState) {
            setState(buttonState)
        }
    }

    private fun setButtonTextForState(buttonState: ButtonState) {
        textByState[buttonState]?.let {
            buttonText.setText(it)
        } ?: buttonText.setText(null)
    }

    private fun setIsClickable(clickable: Boolean) {
        isClickable = clickable
        isFocusable = clickable
    }

    /**
     * In the loading state the view stays enabled so it is not drawn as disabled, but it still
     * stops accepting clicks.
     */
    private fun setUpButtonForState(buttonState: ButtonState) {
        when (buttonState) {
            ButtonState.STATE_ENABLED -> {
                buttonText.visibility = VISIBLE
                buttonText.isEnabled = true
                buttonProgressBar.visibility = GONE
                // Calls super to bypass the setEnabled override below, which would loop back into
                // setState.
                super.setEnabled(true)
                setIsClickable(true)
            }
            ButtonState.STATE_DISABLED -> {
                buttonText.visibility = VISIBLE
                buttonText.isEnabled = false
                buttonProgressBar.visibility = GONE
                super.setEnabled(false)
            }
            ButtonState.STATE_LOADING -> {
                buttonText.visibility = GONE
                buttonProgressBar.visibility = VISIBLE
                super.setEnabled(true)
            }
        }
        if (buttonState != ButtonState.STATE_ENABLED) {
            setIsClickable(false)
        }
    }

    /**
     * Maps the boolean to a state, so setEnabled(true) during loading ends the loading state.
     */
    override fun setEnabled(enabled: Boolean) {
        setState(if (enabled) ButtonState.STATE_ENABLED else ButtonState.STATE_DISABLED)
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        // View.setOnClickListener makes the view clickable again, so this state check is what
        // blocks clicks while disabled or loading.
        super.setOnClickListener viewOnClickListener@{
            if (!::state.isInitialized || state != ButtonState.STATE_ENABLED || listener == null) {
                return@viewOnClickListener
            }
            listener.onClick(it)
        }
    }

    /**
     * Set the state of the button while changing the text and a loading indicator.
     *
     * @param state the new [ButtonState]
     */
    public fun setState(state: ButtonState) {
        this.state = state
        // Text is set before the views are shown or hidden.
        setButtonTextForState(this.state)
        setUpButtonForState(this.state)
    }

    /**
     * Set the text when the button is in the [ButtonState.STATE_DISABLED].
     *
     * @param textRes the string resource to be the disabled text.
     */
    public fun setTextDisabled(textRes: Int) {
        textByState[ButtonState.STATE_DISABLED] = textRes
        refreshStateIfCurrent(ButtonState.STATE_DISABLED)
    }

    /**
     * Set the text when the button is in the [ButtonState.STATE_ENABLED].
     *
     * @param textRes the string resource to be the enabled text.
     */
    public fun setTextEnabled(textRes: Int) {
        textByState[ButtonState.STATE_ENABLED] = textRes
        refreshStateIfCurrent(ButtonState.STATE_ENABLED)
    }
}
