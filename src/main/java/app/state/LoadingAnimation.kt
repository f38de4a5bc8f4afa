package app.state

import com.airbnb.lottie.LottieAnimationView

/**
 * Runs the loading animation of the order history.
 */
internal fun LottieAnimationView.playLoadingAnimation() = playAnimation()
