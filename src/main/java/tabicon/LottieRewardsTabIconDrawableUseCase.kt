package tabicon

import android.animation.Animator
import android.content.Context
import android.view.View
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.garletra.india.R

/**
 * Builds the rewards tab's animated icon: the selected look when the rewards tab is the selected
 * one, the plain look otherwise. The listener hears the animation end.
 */
class LottieRewardsTabIconDrawableUseCase {

    fun getDrawable(
        tabBar: View,
        selectedTabId: Int?,
        context: Context,
        animationListener: Animator.AnimatorListener,
        rewardsTabId: Int
    ): LottieDrawable {
        val animationRes = if (selectedTabId == rewardsTabId) {
            R.raw.rewards_tab_animation_selected
        } else {
            R.raw.rewards_tab_animation
        }
        return LottieDrawable().apply {
            composition = LottieCompositionFactory.fromRawResSync(context, animationRes).value
            addAnimatorListener(animationListener)
            callback = tabBar
        }
    }
}
