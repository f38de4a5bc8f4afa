/*
 * Supplies an image-loading cache key from a number read off the clock when the instance is built.
 * That number feeds the digest, equality and hashing, so keys built in the same period match.
 */
package buildinfo

import com.bumptech.glide.load.Key
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.Calendar

class BuildIdHasher : Key {

    private companion object

    private val calendar = Calendar.getInstance()

    // Dev builds change the id every minute, other builds once a week
    private val buildId = if ("live".equals("dev", true)) {
        calendar.get(Calendar.MINUTE)
    } else {
        // For week 5 this gives the year plus 500; it stays fixed for the instance's life.
        calendar.get(Calendar.YEAR) + (calendar.get(Calendar.WEEK_OF_YEAR) * 100)
    }

    override fun updateDiskCacheKey(md: MessageDigest) {
        val data = ByteBuffer.allocate(Int.SIZE_BITS)
            .putInt(buildId)
        md.update(data.array())
    }

    override fun equals(other: Any?) = (other as? BuildIdHasher)?.buildId == buildId

    override fun hashCode(): Int = buildId
}
