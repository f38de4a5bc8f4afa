/*
 * Converts GameData to and from JSON objects with Moshi, using nine fixed key names. The per-field
 * adapters are looked up once from the Moshi instance passed to the constructor and reused on
 * every call. fromJson reads keys in any order into local nullable slots, then builds GameData. It
 * raises an error when any of gameId, gameType, prizeType, winner or expiryDate is null or
 * missing, while the other four fields may be absent and stay null. toJson writes all nine keys in
 * one fixed order through the same adapters.
 */
package uk.co.renmerex.coremodule.loyalty.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(
    "DEPRECATION", "CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "unused", "IMPLICIT_CAST_TO_ANY",
)
public class GameDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GameData>() {
    /**
     * The position of each name here is the number selectName returns for it, so the when branches
     * in fromJson depend on this order; moving a name means renumbering its branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("gameId", "gameType",
      "gamePoints", "prizeType", "description", "winner", "expiryDate",
      "isForegroundNotification", "notificationId")

    private val gameIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "gameId")

    private val gameTypeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "gameType")

    /**
     * Boxed Int adapter, so a JSON null reads as null instead of failing; it also serves
     * notificationId both when reading and when writing.
     */
    private val gamePointsAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "gamePoints")

    private val prizeTypeAdapter: JsonAdapter<PrizeType> = moshi.adapter(PrizeType::class.java,
        emptySet(), "prizeType")

    private val descriptionAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "description")

    private val winnerAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "winner")

    private val expiryDateAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "expiryDate")

    private val isForegroundNotificationAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isForegroundNotification")

    public override fun fromJson(reader: JsonReader): GameData {
        // Every slot starts null so that, after the loop, null means the key was absent or, for
        // the optional fields, explicitly null.
        var gameId: Int? = null
        var gameType: String? = null
        var gamePoints: Int? = null
        var prizeType: PrizeType? = null
        var description: String? = null
        var winner: Boolean? = null
        var expiryDate: Long? = null
        var isForegroundNotification: Boolean? = null
        var notificationId: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails here at once, before the rest
                // of the object is read.
                0 -> gameId = gameIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameId",
                    "gameId", reader)

                1 -> gameType = gameTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameType",
                    "gameType", reader)

                // Optional field: a null or absent value leaves gamePoints null with no error.
                2 -> gamePoints = gamePointsAdapter.fromJson(reader)

                3 -> prizeType = prizeTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prizeType",
                    "prizeType", reader)

                4 -> description = descriptionAdapter.fromJson(reader)

                // The JSON key "winner" fills the winner property.
                5 -> winner = winnerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("winner",
                    "winner", reader)

                6 -> expiryDate = expiryDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiryDate",
                    "expiryDate", reader)

                7 -> isForegroundNotification = isForegroundNotificationAdapter.fromJson(reader)

                8 -> notificationId = gamePointsAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Past this point the object has been read fully, so a required slot that is still null
        // was never present. For example, {"gameId":3,"foo":1} skips foo and then fails on
        // gameType as a missing property.
        reader.endObject()
        return GameData(
            gameId = gameId ?: throw Util.missingProperty("gameId", "gameId", reader),
            gameType = gameType ?: throw Util.missingProperty("gameType", "gameType", reader),
            gamePoints = gamePoints,
            prizeType = prizeType ?: throw Util.missingProperty("prizeType", "prizeType", reader),
            description = description,
            winner = winner ?: throw Util.missingProperty("winner", "winner", reader),
            expiryDate = expiryDate ?: throw Util.missingProperty("expiryDate", "expiryDate",
                reader),
            isForegroundNotification = isForegroundNotification,
            notificationId = notificationId,
        )
    }

    /**
     * Only a null GameData is rejected here; null fields inside it, such as description, are
     * handed to their adapters instead.
     */
    public override fun toJson(writer: JsonWriter, value: GameData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in this order, whatever order they were read in.
        writer.beginObject()
        writer.name("gameId")
        gameIdAdapter.toJson(writer, value.gameId)
        writer.name("gameType")
        gameTypeAdapter.toJson(writer, value.gameType)
        writer.name("gamePoints")
        gamePointsAdapter.toJson(writer, value.gamePoints)
        writer.name("prizeType")
        prizeTypeAdapter.toJson(writer, value.prizeType)
        writer.name("description")
        descriptionAdapter.toJson(writer, value.description)
        writer.name("winner")
        winnerAdapter.toJson(writer, value.winner)
        writer.name("expiryDate")
        expiryDateAdapter.toJson(writer, value.expiryDate)
        writer.name("isForegroundNotification")
        isForegroundNotificationAdapter.toJson(writer, value.isForegroundNotification)
        writer.name("notificationId")
        gamePointsAdapter.toJson(writer, value.notificationId)
        writer.endObject()
    }

    /**
     * The 30 only sets the builder's starting capacity; the result is the text
     * GeneratedJsonAdapter(GameData).
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("GameData").append(')')
    }
}
