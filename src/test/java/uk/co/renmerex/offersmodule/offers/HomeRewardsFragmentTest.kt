/*
 * Tests HomeRewardsFragment hosted in a bare AppCompatActivity, against the LoyaltyServer that
 * SignedInAccount.signIn starts. Each test signs in, opens the tab, and polls with waitUntil,
 * because vouchers load off the main thread. The After hook closes whichever server is current,
 * including one restarted on the same port. The cases are listing with expired vouchers grouped
 * last, opting into a voucher and decoding the QR image it leads to, the empty view for a freshly
 * enrolled account, retry after the server was down, the six-character rule for reward codes, and
 * the about screen reached from the menu.
 */
package uk.co.renmerex.offersmodule.offers

import android.app.Application
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsService
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.rewards.RewardListItem
import app.rewards3.SignedInAccount
import com.garletra.india.R
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import di.LoyaltyApiFixture
import di.StandInCms
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import loyalty.server.LoyaltyServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import uk.co.renmerex.offersmodule.offersabout.OffersAboutActivity
import uk.co.renmerex.qrcodemodule.QRCodeActivity

@RunWith(RobolectricTestRunner::class)
class HomeRewardsFragmentTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Every test calls signIn first, so stopServer always has a server to close.
     */
    private lateinit var server: LoyaltyServer

    @Before
    fun noCustomTabs() {
        // No browser offers custom tabs here.
        shadowOf(app).declareActionUnbindable(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)
    }

    @After
    fun stopServer() = server.close()

    /** What sign-in leaves behind, against the stand-in loyalty server: the account's content token and its card number. */
    private fun signIn(account: String) {
        // Keeps the running server for enrol, for the retry test's restart and for closing after
        // the test.
        server = SignedInAccount.signIn(account)
    }

    private fun enrol(account: String) {
        // The path is appended straight onto baseUrl, so baseUrl must end with a slash; the
        // request uses the account's bearer token from LoyaltyApiFixture.
        val connection = URL(server.baseUrl + "loyalty/beans").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.setRequestProperty("Authorization", "Bearer ${LoyaltyApiFixture.token(account)}")
        // Reading responseCode sends the POST; 201 means the enrolment was created.
        assertEquals(201, connection.responseCode)
    }

    private fun waitUntil(condition: () -> Boolean) {
        // Waits up to 10,000 ms; takeIf turns false into null so awaitMain keeps waiting, and true
        // ends the wait.
        StandInCms.awaitMain(10_000) { condition().takeIf { it } }
    }

    /** The rewards tab as the home screen hosts it, with the navigation graph's arguments. */
    private fun openTab(): HomeRewardsFragment {
        val fragment = HomeRewardsFragment().apply { arguments = bundleOf("canShowShareGiftOnboarding" to false) }
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).create()
        // The theme is set before the fragment is added, so its views inflate under AppTheme.
        host.get().setTheme(R.style.AppTheme)
        // commitNow adds the fragment at once, so its view exists when this returns.
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // visible() attaches the window, so clicks and layout act on the views as on a screen.
        host.start().resume().visible()
        return fragment
    }

    private fun HomeRewardsFragment.list(): RecyclerView =
        requireView().findViewById<RecyclerView>(R.id.offersRecyclerView).apply {
            // A RecyclerView lays out rows only after measure and layout; the height is large
            // enough that the rows these tests read are all laid out, so getChildAt(i) is row i.
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 4000)
        }

    private fun HomeRewardsFragment.items() = adapter.currentList

    @Test
    fun listsTheAccountsActiveAndExpiredVouchers() {
        signIn(ACCOUNT)
        val tab = openTab()
        waitUntil { tab.items().isNotEmpty() }

        // Headers map to their text and vouchers to "name total active/expired"; any other item
        // type fails the cast.
        val rows = tab.items().map { if (it is RewardListItem.YourOffersHeader) it.text else (it as RewardListItem.CexVoucherItem).run { "$name $total ${if (isExpired) "expired" else "active"}" } }
        // Active vouchers come first, then an "Expired" header, then the expired ones.
        assertEquals(listOf("Your rewards", "Free drink 2 active", "Birthday treat 1 active", "Expired", "Free drink 1 expired"), rows)
        // Child 0 is the header, so child 1 is the first voucher.
        val firstRow = tab.list().getChildAt(1)
        assertEquals("Free drink", firstRow.findViewById<TextView>(R.id.name).text.toString())
        // A total of 2 shows as "2 left".
        assertEquals("2 left", firstRow.findViewById<TextView>(R.id.remainingText).text.toString())
        // Child 4 is the expired voucher, which shows no checkbox and so cannot be picked.
        assertEquals(View.GONE, tab.list().getChildAt(4).findViewById<View>(R.id.checkBox).visibility)
    }

    @Test
    fun tickingAVoucherAndPressingTheButtonOpensItsQrCode() {
        signIn(ACCOUNT)
        val tab = openTab()
        waitUntil { tab.items().isNotEmpty() }

        // Child 2 is the "Birthday treat" voucher; tapping its row opts it in, which the list
        // reflects only after an update.
        tab.list().getChildAt(2).performClick()
        waitUntil { (tab.items()[2] as RewardListItem.CexVoucherItem).isOptedIn }
        tab.requireView().findViewById<View>(R.id.ctaButton).performClick()
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }

        val intent = shadowOf(app).nextStartedActivity
        assertEquals(QRCodeActivity::class.java.name, intent.component?.className)
        val qrScreen = Robolectric.buildActivity(QRCodeActivity::class.java, intent).setup().get()
        val qrImage = qrScreen.findViewById<android.widget.ImageView>(R.id.qrCodeImageView)
        waitUntil { qrImage.drawable != null }
        val bitmap = (qrImage.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        // PURE_BARCODE tells ZXing the image holds only the code, so no searching for it is
        // needed; RGBLuminanceSource reads the ARGB pixels copied above.
        val content = QRCodeReader().decode(
            BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))),
            mapOf(DecodeHintType.PURE_BARCODE to true)
        ).text
        // The decoded content is the account id and the voucher code, joined by a comma.
        assertEquals("$ACCOUNT,BT-0001", content)
        assertEquals("3f2a9c 1e-5b 7d-4e08-9a61-2c4d8e0f7b13", qrScreen.findViewById<TextView>(R.id.cardNumberTextView).text.toString())
    }

    @Test
    fun noVouchersShowsTheEmptyView() {
        signIn(NEW_ACCOUNT)
        // The tab ends on noOffersLayout with an empty list for an account that is enrolled but
        // holds no vouchers.
        enrol(NEW_ACCOUNT)
        val tab = openTab()
        val empty = tab.requireView().findViewById<View>(R.id.noOffersLayout)
        waitUntil { empty.visibility == View.VISIBLE }
        assertTrue(tab.items().isEmpty())
    }

    @Test
    fun retryWithTheServerBackShowsTheVouchers() {
        signIn(ACCOUNT)
        // Keeps the port so the restarted server answers at the same baseUrl the app already uses.
        val port = URI(server.baseUrl).port
        // With the server closed before the tab opens, the first load fails and the error banner
        // shows.
        server.close()
        val tab = openTab()
        val banner = tab.requireView().findViewById<View>(R.id.loadingOffersErrorView)
        waitUntil { banner.visibility == View.VISIBLE }

        // Assigned to server so that stopServer closes this new instance.
        server = LoyaltyServer(port = port).start()
        banner.findViewById<View>(R.id.retryButton).performClick()
        waitUntil { tab.items().isNotEmpty() }
        // A successful retry hides the banner again.
        assertEquals(View.GONE, banner.visibility)
        assertEquals("Free drink", (tab.items()[1] as RewardListItem.CexVoucherItem).name)
    }

    @Test
    fun aRewardCodeShorterThanSixCharactersIsRefused() {
        signIn(ACCOUNT)
        val tab = openTab()
        waitUntil { tab.items().isNotEmpty() }
        // Replaces the list with only a code-entry row, so child 0 is that row.
        tab.adapter.submitList(listOf(RewardListItem.AddARewardCodeItem("")))
        waitUntil { tab.list().childCount == 1 }

        val row = tab.list().getChildAt(0)
        val submit = row.findViewById<View>(R.id.submitButton)
        // " AB12C " is seven characters with its spaces but five without them; the button stays
        // disabled, so the input is trimmed before its length is checked.
        row.findViewById<TextView>(R.id.rewardCodeInput).text = " AB12C "
        assertFalse(submit.isEnabled)
        // Exactly six characters is enough to enable the button.
        row.findViewById<TextView>(R.id.rewardCodeInput).text = "AB12CD"
        assertTrue(submit.isEnabled)
    }

    @Test
    fun theMenuOpensAboutOffersWithItsTexts() {
        signIn(ACCOUNT)
        val tab = openTab()
        // The menu belongs to the host activity; the fragment adds the aboutOffers item to it.
        shadowOf(tab.requireActivity()).clickMenuItem(R.id.aboutOffers)
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }

        val intent = shadowOf(app).nextStartedActivity
        assertEquals(OffersAboutActivity::class.java.name, intent.component?.className)
        val about = Robolectric.buildActivity(OffersAboutActivity::class.java, intent).setup().get()
        // Idles the main looper so text set by posted work is in place before it is read.
        ShadowLooper.idleMainLooper()
        fun text(id: Int) = about.findViewById<TextView>(id).text.toString()
        assertEquals("About rewards", text(R.id.AboutOffersTitle))
        assertEquals("Collect a bean with every drink and get a free drink for every full card.", text(R.id.AboutOffersBodyFaq))
        assertEquals("Show your card at the till to claim your rewards.", text(R.id.HowToClaimBody))
        assertEquals("Terms and conditions", text(R.id.TermsAndCategoryForOffersLink))
    }

    private companion object {
        /**
         * ACCOUNT is SignedInAccount.ID, the account the voucher tests sign in as; NEW_ACCOUNT is
         * a separate id used for the empty-list test.
         */
        const val ACCOUNT = SignedInAccount.ID
        const val NEW_ACCOUNT = "7d1e4b2a-0c9f-4a36-8e15-6b3f2d9a4c70"
    }
}
