/*
 * Wraps a sealed Error value in an IOException that can pass through an Android Parcel. The
 * exception message is the error's description, and equality and hashing depend only on the
 * wrapped error. writeToParcel stores the error as a nested Parcelable, and CREATOR reads it back
 * with this class's loader to rebuild the exception. Each Error subtype has its own creator: the
 * singleton objects write a placeholder int and hand back the same instance on read, while the
 * connection-failure case stores its status code.
 */
package app.domain.exception

import android.os.Parcel
import android.os.Parcelable
import java.io.IOException
import kotlinx.serialization.Serializable

class DomainException(
    val error: Error
) : IOException(error.description), Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Two exceptions are equal when their errors are equal: singleton errors by identity, the data
     * class by connectionResult.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DomainException) return false

        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int = error.hashCode()
    override fun toString(): String = "DomainException(error=$error)"

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The nested error is written with its class name, so reading needs that subtype's CREATOR
        // to be found as a static field.
        out.writeParcelable(error, flags)
    }

    @Serializable
    sealed class Error(val description: String) : Parcelable {
        override fun describeContents(): Int = 0

        @Serializable
        object SavingRegisteredFcmTokenFailed : Error("Failed to save registered fcm token") {
            override fun writeToParcel(out: Parcel, flags: Int) {
                // The object has no state, so a placeholder int is written; createFromParcel must
                // read exactly one int to stay aligned.
                out.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<SavingRegisteredFcmTokenFailed> =
                SavingRegisteredFcmTokenFailedCreator()

            class SavingRegisteredFcmTokenFailedCreator :
                Parcelable.Creator<SavingRegisteredFcmTokenFailed> {
                override fun createFromParcel(parcel: Parcel): SavingRegisteredFcmTokenFailed {
                    // Reads the placeholder written above so any later data in the parcel starts
                    // at the right position.
                    parcel.readInt()
                    return SavingRegisteredFcmTokenFailed
                }

                override fun newArray(size: Int): Array<SavingRegisteredFcmTokenFailed?> {
                    return arrayOfNulls(size)
                }
            }
        }

        @Serializable
        object NoInternet : Error("No internet connection") {
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<NoInternet> = NoInternetCreator()

            class NoInternetCreator : Parcelable.Creator<NoInternet> {
                override fun createFromParcel(parcel: Parcel): NoInternet {
                    parcel.readInt()
                    return NoInternet
                }

                override fun newArray(size: Int): Array<NoInternet?> {
                    return arrayOfNulls(size)
                }
            }
        }

        @Serializable
        object ParseException : Error("Failed to parse date") {

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<ParseException> = ParseExceptionCreator()

            class ParseExceptionCreator : Parcelable.Creator<ParseException> {
                override fun createFromParcel(parcel: Parcel): ParseException {
                    parcel.readInt()
                    return ParseException
                }

                override fun newArray(size: Int): Array<ParseException?> {
                    return arrayOfNulls(size)
                }
            }

        }

        /**
         * The description is built from the code, so GooglePlayServiceConnectionFailed(2) ends
         * with "value is 2", and two instances with the same code are equal.
         */
        @Serializable
        data class GooglePlayServiceConnectionFailed(
            val connectionResult: Int
        ) : Error("Google Play Services connection failed, Status.ConnectionResult value is $connectionResult") {

            override fun writeToParcel(out: Parcel, flags: Int) {
                // Only the status code is written; the description is rebuilt by the constructor
                // when createFromParcel reads it back.
                out.writeInt(connectionResult)
            }

            /**
             * Naming the companion CREATOR exposes a static CREATOR field, which is where Parcel
             * looks for the creator when reading.
             */
            companion object CREATOR : Parcelable.Creator<GooglePlayServiceConnectionFailed> {
                override fun createFromParcel(parcel: Parcel): GooglePlayServiceConnectionFailed {
                    return GooglePlayServiceConnectionFailed(parcel.readInt())
                }

                override fun newArray(size: Int): Array<GooglePlayServiceConnectionFailed?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }


    companion object CREATOR : Parcelable.Creator<DomainException> {
        override fun createFromParcel(parcel: Parcel): DomainException {
            // The !! throws if the parcel yields null instead of an Error at this position.
            return DomainException(parcel.readParcelable(DomainException::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<DomainException?> {
            return arrayOfNulls(size)
        }
    }
}
