/*
 * Shows one onboarding page from the OnboardingPageDetails that newInstance puts in its arguments.
 * onViewCreated reads those details and binds one of two page kinds. A contentful page gets a
 * background parsed from a colour string and an image loaded by Glide from a URL. A default page
 * gets a colour resource and either a drawable or a Lottie animation. The animation view is paused
 * and resumed with the fragment and cancelled when its view is destroyed.
 */
package onboarding3

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import databinding.OnboardingPageBinding
import uk.co.renmerex.welcomemodule.onboarding.model.OnboardingPageDetails
import uk.co.renmerex.welcomemodule.onboarding.model.OnboardingPageDetails.ContentfulOnboardingPageDetails
import uk.co.renmerex.welcomemodule.onboarding.model.OnboardingPageDetails.DefaultOnboardingPageDetails

class PageFragment : Fragment() {
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private var _binding: OnboardingPageBinding? = null
    private val binding: OnboardingPageBinding
        get() = _binding
            ?: throw IllegalArgumentException("Cannot access binding outside of onCreateView & onDestroyView as it will be null")


    private fun bindContentfulPage(details: ContentfulOnboardingPageDetails) {
        // Color.parseColor accepts forms such as #RRGGBB and throws IllegalArgumentException for a
        // string it cannot parse.
        binding.root.setBackgroundColor(Color.parseColor(details.pageBackgroundColor))
        // Glide is tied to this fragment, so the load is dropped when the fragment goes away.
        Glide.with(this).load(details.imageUrl).into(binding.onboardingImageView)
        binding.heading.text = details.pageHeadingText
        binding.description.text = details.pageSubHeadingText
    }

    private fun bindDefaultPage(details: DefaultOnboardingPageDetails) {
        binding.root.setBackgroundColor(ContextCompat.getColor(requireContext(), details.backgroundColorRes))
        val animationRes = details.animationRes

        // Exactly one of the two views is visible: the animation when animationRes is set,
        // otherwise the image.
        binding.onboardingImageView.isVisible = animationRes == null
        binding.onboardingAnimationView.isVisible = animationRes != null

        // The drawable is set even when the image view is hidden because an animation is shown.
        details.drawableRes?.let { binding.onboardingImageView.setImageResource(it) }

        // The images folder is set before setAnimation so that Lottie can find the images the
        // animation refers to.
        details.animationRes?.let { lottieRes ->
            binding.onboardingAnimationView.setImageAssetsFolder(details.animationImagesPath)
            binding.onboardingAnimationView.setAnimation(lottieRes)
            binding.onboardingAnimationView.playAnimation()
            binding.onboardingAnimationView.repeatCount = details.repeatCount
        }

        binding.heading.text = details.title
        binding.description.text = details.description
    }

    private fun bindPage(details: OnboardingPageDetails) {
        when (details) {
            is ContentfulOnboardingPageDetails -> bindContentfulPage(details)
            is DefaultOnboardingPageDetails -> bindDefaultPage(details)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = OnboardingPageBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The animation is cancelled while the binding is still available, before it is cleared.
        binding.onboardingAnimationView.cancelAnimation()
        _binding = null
    }

    /**
     * Pausing and resuming follow the fragment, so the animation only plays while this page is
     * resumed.
     */
    override fun onPause() {
        super.onPause()
        binding.onboardingAnimationView.pauseAnimation()
    }

    override fun onResume() {
        super.onResume()
        binding.onboardingAnimationView.resumeAnimation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the fragment was created without newInstance, since the details are then
        // missing.
        val details = arguments?.getParcelable<OnboardingPageDetails>(ARG_PAGE_DETAILS)
            ?: throw IllegalArgumentException("Required value was null.")
        bindPage(details)
    }

    companion object PageFragmentCompanion {
        private const val ARG_PAGE_DETAILS = "ARG_PAGE_DETAILS"

        /**
         * The details are stored as a parcelable in the arguments, so they survive the fragment
         * being recreated.
         */
        fun newInstance(pageDetails: OnboardingPageDetails): PageFragment = PageFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_PAGE_DETAILS, pageDetails) }
        }
    }
}
