/*
 * Supplies the networking pieces that other code wires together: a connectivity checker, an
 * interceptor built on it, a Moshi instance with date, calendar and decimal adapters, and an
 * OkHttp builder. provideConnectivityInterceptor needs the checker from
 * provideNetworkConnectivityManager, and provideHttpClientBuilder needs that interceptor plus an
 * analytics one. The builder is returned unbuilt, so callers can add more settings before calling
 * build().
 */
package app.di2

import android.content.Context
import app.connectivity.ConnectivityInterceptor
import app.network.AnalyticsInterceptor
import app.network.ConnectivityChecker
import app.network.NetworkConnectivityManagerImpl
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.Date
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import uk.co.renmerex.coremodule.common.moshi.BigDecimalAdapter
import uk.co.renmerex.coremodule.common.moshi.CalendarAdapter

object NetworkModule {
    fun provideConnectivityInterceptor(networkConnectivityManager: ConnectivityChecker): ConnectivityInterceptor =
        ConnectivityInterceptor(networkConnectivityManager)

    /**
     * Specific adapters are added first and the Kotlin reflection factory last, so Date, Calendar
     * and BigDecimal fields use their own adapters before reflection is tried.
     */
    fun provideMoshi(): Moshi =
        Moshi.Builder()
            .add(Date::class.java, Rfc3339DateJsonAdapter())
            .add(CalendarAdapter)
            .add(BigDecimalAdapter)
            .addLast(KotlinJsonAdapterFactory())
            .build()

    fun provideNetworkConnectivityManager(context: Context) : ConnectivityChecker {
        return NetworkConnectivityManagerImpl(context)
    }

    fun provideHttpClientBuilder(
        connectivityInterceptor: ConnectivityInterceptor,
        crashLoggerInterceptor: AnalyticsInterceptor
    ): OkHttpClient.Builder {
        // All three timeouts use this one value: one minute each for connect, read and write.
        val timeoutMinutes = 1L
        // Application interceptors run in the order added, so connectivityInterceptor handles each
        // call before crashLoggerInterceptor; Stetho is a network interceptor and sees the request
        // as actually sent.
        return OkHttpClient.Builder()
            .addInterceptor(connectivityInterceptor)
            .addInterceptor(crashLoggerInterceptor)
            .addNetworkInterceptor(StethoInterceptor())
            .connectTimeout(timeoutMinutes, TimeUnit.MINUTES)
            .readTimeout(timeoutMinutes, TimeUnit.MINUTES)
            .writeTimeout(timeoutMinutes, TimeUnit.MINUTES)
    }
}
