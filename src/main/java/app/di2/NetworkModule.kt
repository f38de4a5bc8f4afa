package app.di2

import android.content.Context
import app.connectivity.ConnectivityInterceptor
import app.network.AnalyticsInterceptor
import app.network.NetworkConnectivityManager
import app.network.NetworkConnectivityManagerImpl
import ci.z_2
import com.facebook.stetho.okhttp3.StethoInterceptor
import java.util.Date
import java.util.concurrent.TimeUnit
import nc.u_2
import uk.co.renmerex.coremodule.common.moshi.BigDecimalAdapter
import uk.co.renmerex.coremodule.common.moshi.CalendarAdapter

object NetworkModule {
    fun provideConnectivityInterceptor(networkConnectivityManager: NetworkConnectivityManager): ConnectivityInterceptor =
        ConnectivityInterceptor(networkConnectivityManager)

    /**
     * Adapters are registered in the order written; changing the order may change which one
     * handles a type.
     */
    fun provideMoshi(): u_2 =
        u_2.b_2()
            .b(Date::class.java, oc.b_2())
            .a(CalendarAdapter.instance)
            .a(BigDecimalAdapter.instance)
            .d(qc.b_2())
            .e()

    fun provideNetworkConnectivityManager(context: Context) : NetworkConnectivityManager {
        return NetworkConnectivityManagerImpl(context)
    }

    /**
     * Returns a builder, not a client, so callers can add more before building.
     */
    fun provideHttpClientBuilder(
        connectivityInterceptor: ConnectivityInterceptor,
        crashLoggerInterceptor: AnalyticsInterceptor
    ): z_2.a_2 {
        // One value, in minutes, feeds all three builder calls below; changing it changes all
        // three.
        val timeoutMinutes = 1L
        // Connectivity and analytics interceptors are added through the same call, with Stetho's
        // added separately.
        return z_2.a_2()
            .a(connectivityInterceptor)
            .a(crashLoggerInterceptor)
            .b(StethoInterceptor())
            .e(timeoutMinutes, TimeUnit.MINUTES)
            .K(timeoutMinutes, TimeUnit.MINUTES)
            .M(timeoutMinutes, TimeUnit.MINUTES)
    }
}
