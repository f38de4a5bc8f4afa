/*
 * Reads and writes the JSON object for Account.Content, mapping ten JSON keys onto its ten
 * constructor parameters. fromJson finds each key's index in options and hands the value to one of
 * four child adapters. It then builds the object either directly or through a cached synthetic
 * constructor that fills in defaults; a bit mask recording whether beansSequence appeared decides
 * which. toJson writes the same ten keys back in a fixed order. The JSON key permissionAttr1 is
 * read into, and written from, the permissionPush property.
 */
package uk.co.renmerex.coremodule.api.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import uk.co.renmerex.coremodule.api.model.AuthenticationResponse.Account

class AuthenticationResponse_Account_ContentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Account.Content>() {
  /**
   * Order matters because selectName returns the position in this list. Index 6 (permissionAttr1)
   * feeds permissionPush and index 9 feeds beansSequence, so inserting a key shifts every branch
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "firstName",
      "lastName", "promoterCode", "email", "customerId", "permissionAttr1", "permissionProfiling",
      "cards", "beansSequence")

  /**
   * One nullable String adapter serves all six string fields, title through customerId, although
   * it is requested under the name title only.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "title")

  /**
   * Uses the boxed Boolean type so a JSON null stays null. It is shared by permissionPush and
   * permissionProfiling.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "permissionPush")

  /**
   * Non-null list type, so a JSON null for cards is rejected in fromJson rather than stored.
   */
  private val cardsItemListAdapter: JsonAdapter<MutableList<Account.Content.CardsItem>> =
      moshi.adapter<MutableList<Account.Content.CardsItem>>(Types.newParameterizedType(MutableList::
      class.java, Account.Content.CardsItem::class.java), emptySet(), "cards")

  private val stringListAdapter: JsonAdapter<MutableList<String>?> =
      moshi.adapter<MutableList<String>?>(Types.newParameterizedType(MutableList::class.java,
      String::class.java), emptySet(), "beansSequence")

  /**
   * Caches the reflective constructor lookup. It is volatile so a value set by one thread is seen
   * by others; a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Account.Content>? = null

  /**
   * Capacity 60 is the exact length: a 21-character prefix, the 38-character type name and the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("AuthenticationResponse.Account.Content").append(')') }

  override fun fromJson(reader: JsonReader): Account.Content {
    var title: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var promoterCode: String? = null
    var email: String? = null
    var customerId: String? = null
    var permissionPush: Boolean? = null
    var permissionProfiling: Boolean? = null
    var cards: MutableList<Account.Content.CardsItem>? = null
    var beansSequence: MutableList<String>? = null
    // Starts with all bits set; only bit 9, standing for beansSequence, is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A key repeated in the input overwrites the value read earlier.
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader)
        1 -> firstName = stringAdapter.fromJson(reader)
        2 -> lastName = stringAdapter.fromJson(reader)
        3 -> promoterCode = stringAdapter.fromJson(reader)
        4 -> email = stringAdapter.fromJson(reader)
        5 -> customerId = stringAdapter.fromJson(reader)
        6 -> permissionPush = booleanAdapter.fromJson(reader)
        7 -> permissionProfiling = booleanAdapter.fromJson(reader)
        // A JSON null for cards throws here, while an absent cards key throws missingProperty
        // after the loop instead.
        8 -> cards = cardsItemListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cards",
            "cards", reader)
        9 -> {
          beansSequence = stringListAdapter.fromJson(reader)
          // Clears bit 9 even when the value read is null, so an explicit null replaces the
          // default: -1 and 0xFFFFFDFF gives 0xFFFFFDFF.
          mask0 = mask0 and 0xFFFFFDFF.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equality means beansSequence was present, so the primary constructor gets every value; other
    // absent fields except cards pass null.
    if (mask0 == 0xFFFFFDFF.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return Account.Content(
        title = title,
        firstName = firstName,
        lastName = lastName,
        promoterCode = promoterCode,
        email = email,
        customerId = customerId,
        permissionPush = permissionPush,
        permissionProfiling = permissionProfiling,
        cards = cards ?: throw Util.missingProperty("cards", "cards", reader),
        beansSequence = beansSequence
      )
    } else {
      @Suppress("LocalVariableName", "UNCHECKED_CAST")
      val localConstructorRef = this.constructorRef
      // Looks up the synthetic constructor that takes the ten parameters plus the mask and a
      // marker. Kotlin applies the default for each parameter whose mask bit is still set, here
      // beansSequence when mask0 stayed -1.
      val constructorRef: Constructor<Account.Content> =
          localConstructorRef ?: Account.Content::class.java.getDeclaredConstructor(
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, Boolean::class.javaObjectType,
              Boolean::class.javaObjectType, MutableList::class.java, MutableList::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                  this.constructorRef = it }
      return constructorRef.newInstance(
        title,
        firstName,
        lastName,
        promoterCode,
        email,
        customerId,
        permissionPush,
        permissionProfiling,
        cards ?: throw Util.missingProperty("cards", "cards", reader),
        beansSequence,
        mask0,
        /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Account.Content?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options.
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("firstName")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("promoterCode")
    stringAdapter.toJson(writer, value_.promoterCode)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("customerId")
    stringAdapter.toJson(writer, value_.customerId)
    // permissionPush goes back out under permissionAttr1, matching the key fromJson reads it from.
    writer.name("permissionAttr1")
    booleanAdapter.toJson(writer, value_.permissionPush)
    writer.name("permissionProfiling")
    booleanAdapter.toJson(writer, value_.permissionProfiling)
    writer.name("cards")
    cardsItemListAdapter.toJson(writer, value_.cards as MutableList<Account.Content.CardsItem>)
    writer.name("beansSequence")
    stringListAdapter.toJson(writer, value_.beansSequence as MutableList<String>?)
    writer.endObject()
  }
}
