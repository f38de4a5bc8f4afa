package app.storefinder3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.view.isVisible
import com.airbnb.lottie.LottieAnimationView
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.core.Observable
import storefinder.R

/**
 * A thin wrapper around [ViewGroup] which provides features to manage the state of it, inflating the correct [View] when particular states
 * are set, and reporting when the view height changes
 * @param [container] that hosts the state views -- can be null, in which case no views are shown and no heights are reported
 * @param [expectedStates] a listing of states which need to have their views loaded ahead of time -- can be null if no states need to be
 * pre-loaded. If states are not pre-loaded, they will not be accessible via this [LoadingStateContainer]
 */
class LoadingStateContainer(container: ViewGroup?, expectedStates: Array<PageState>?) {
    /**
     * Nullable so release() can drop the reference. Every later use goes through a null check.
     */
    private var container: ViewGroup? = container
    private val loadedStates: HashMap<PageState, View> = hashMapOf()
    private var heightSubject: PublishSubject<Int>? = PublishSubject.create()
    private var loadingAnimation: LottieAnimationView? = null
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { publishContainerHeight() }

    init {
        // Every view is inflated and bound here, up front. show() can display only states passed
        // in expectedStates.
        expectedStates?.takeIf { container != null }?.forEach { state ->
            val view = inflateState(state)
            bindState(view, state)
            loadedStates[state] = view
        }
        // Height is republished on every global layout pass, so observers see both size and
        // visibility changes.
        container?.let { viewGroup ->
            viewGroup.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        }
    }

    /**
     * Look up a [PageState] of a given [Class] that was loaded as a pre-loaded state
     * @param [stateType] to look up, which should match a concrete state type passed as part of the expected states -- must be in the [PageState] hierarchy
     * @return [PageState] implementation that matches requested type
     * @throws [NullPointerException] if the expected [stateType] was not found
     */
    private fun findLoadedState(stateType: Class<out PageState>): PageState {
        // Returns the first key that is an instance of stateType. If several expected states share
        // a type, HashMap order decides which one is returned.
        return loadedStates.keys.firstOrNull { stateType.isInstance(it) } ?: throw NullPointerException("State of type $stateType was not found.")
    }

    private fun inflateState(state: PageState): View {
        // attachToRoot is false, so the view joins the container only when show() calls addView.
        return LayoutInflater.from(container?.context).inflate(state.layout, container, false)
    }

    private fun bindState(view: View, state: PageState) {
        when (state) {
            is PageState.LoadingState -> bindLoadingState(view, state)
            is PageState.ErrorState -> bindErrorState(view, state)
            is PageState.ContentState -> bindContentState(view, state)
        }
    }

    private fun bindErrorState(view: View, state: PageState.ErrorState) {
        view.findViewById<TextView>(R.id.error_retry).setOnClickListener(state.listener)
    }

    private fun bindLoadingState(view: View, state: PageState.LoadingState) {
        view.findViewById<TextView>(R.id.loading_message).setText(state.loadingMessage)
        // Kept so show() and hide() can start and stop it. With several Loading states, the last
        // one bound wins.
        loadingAnimation = view.findViewById(R.id.loading_animation)
    }

    private fun bindContentState(view: View, state: PageState.ContentState) {
        view.findViewById<TextView>(R.id.content_heading).setText(state.heading)
        view.findViewById<TextView>(R.id.content_primary).setText(state.primary)
    }

    /**
     * Take the current height of this [ViewGroup] (or -1 while it is not visible) and provide it as an emission to the [heightSubject]
     */
    private fun publishContainerHeight() {
        // A container that is not VISIBLE emits -1; a visible one 300 px tall emits 300.
        container?.let { view ->
            heightSubject?.onNext(if (view.isVisible) view.height else -1)
        }
    }

    /**
     * Rejects only the -1 hidden marker. Null counts as known.
     */
    private fun isHeightKnown(integer: Int?): Boolean {
        return integer == null || integer != -1
    }

    /**
     * Sets the loading animation to be either playing or stopped
     */
    private fun setLoadingAnimationPlaying(isPlaying: Boolean) {
        if (isPlaying) {
            loadingAnimation?.playAnimation()
        } else {
            loadingAnimation?.cancelAnimation()
        }
    }

    /**
     * Clears rxjava bindings and references to all views
     */
    fun release() {
        // After this, height publishing does nothing. show() throws, because no loaded states
        // remain.
        heightSubject = null
        loadingAnimation = null
        container?.viewTreeObserver?.let { observer ->
            if (observer.isAlive) observer.removeOnGlobalLayoutListener(layoutListener)
        }
        container = null
        loadedStates.clear()
    }

    /**
     * Hides the [container] view, removing all of it's children and setting it to gone
     */
    fun hide() {
        // Children are removed so a later show() can re-add a preloaded view; addView throws if
        // the view still has a parent.
        container?.apply {
            visibility = View.GONE
            removeAllViews()
        }
        setLoadingAnimationPlaying(false)
    }

    /**
     * Observes the height of the container
     */
    fun observeContainerHeight(): Observable<Int> {
        // Emits container heights, dropping the -1 hidden marker through isHeightKnown.
        return heightSubject?.distinctUntilChanged()?.filter(::isHeightKnown) as Observable<Int>
    }

    /**
     * Shows the container, and displays the pre-loaded view of the [PageState] that matches [stateType]
     */
    fun show(stateType: Class<out PageState>) {

        findLoadedState(stateType).let { state ->
            container?.apply {
                visibility = View.VISIBLE
                // Clearing first leaves exactly one state view and avoids re-adding a view that is
                // already a child.
                removeAllViews()
                addView(loadedStates[state])
            }
            // The animation plays only while a Loading state is shown and stops for any other
            // state.
            setLoadingAnimationPlaying(state is PageState.LoadingState)
        }
    }
}
