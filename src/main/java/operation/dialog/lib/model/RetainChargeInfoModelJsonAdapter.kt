/*
 * Converts RetainChargeInfoModel to and from a JSON object with Moshi. fromJson walks the object's
 * keys and matches each one against the options table by position. It decodes the value with
 * either the shared String adapter or the shared Int adapter into a nullable local, then builds
 * the model, using defaults for any key that never appeared. toJson writes all fifteen keys in a
 * fixed order. Adding or renaming a field means changing options, the when branches, the
 * constructor call and toJson together.
 */
package operation.dialog.lib.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonTypeConstants

@Suppress("unused")
class RetainChargeInfoModelJsonAdapter(moshi: Moshi) :
  JsonAdapter<RetainChargeInfoModel>() {
  /**
   * selectName returns a key's position in this list, and fromJson branches on that number. For
   * example, "coin_num" sits at index 2, so it fills coinNum. Reordering entries without
   * renumbering the branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("badge_color", "badge_text",
      "coin_num", "id", "name", "original_price", "premium", "premium_num", "priceValue", "prize",
      "currency", "to_stay_recharge_id", "original_coin_num", "original_premium_num",
      "original_vip_premium_num")

  /**
   * This single String adapter reads and writes every text field; "badgeColor" is just the field
   * name passed to Moshi with the lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "badgeColor")

  /**
   * This single Int adapter handles every numeric field, so a JSON value that is not an integer
   * fails for any of them.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "coinNum")

  /**
   * Each local stays null until its key is read, so a missing key falls through to the default
   * below. An explicit JSON null throws through unexpectedNull, naming both the Kotlin property
   * and the JSON key. For example, {"coin_num":5} gives coinNum 5, with every other field at "" or
   * 0.
   */
  override fun fromJson(reader: JsonReader): RetainChargeInfoModel {
    var badgeColor: String? = null
    var badgeText: String? = null
    var coinNum: Int? = null
    var id: String? = null
    var name: String? = null
    var originalPrice: Int? = null
    var premium: String? = null
    var premiumNum: Int? = null
    var priceValue: Int? = null
    var prize: String? = null
    var currency: String? = null
    var toStayRechargeId: Int? = null
    var originalCoinNum: Int? = null
    var originalPremiumNum: Int? = null
    var originalVipPremiumNum: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice is read twice, and the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> badgeColor =
            stringAdapter.fromJson(reader) ?: throw JsonTypeConstants.unexpectedNull("badgeColor",
                "badge_color", reader)
        1 -> badgeText =
            stringAdapter.fromJson(reader) ?: throw JsonTypeConstants.unexpectedNull("badgeText",
                "badge_text", reader)
        2 -> coinNum =
            intAdapter.fromJson(reader) ?: throw JsonTypeConstants.unexpectedNull("coinNum",
                "coin_num", reader)
        3 -> id = stringAdapter.fromJson(reader) ?: throw JsonTypeConstants.unexpectedNull("id", "id",
            reader)
        4 -> name = stringAdapter.fromJson(reader) ?: throw JsonTypeConstants.unexpectedNull("name",
            "name", reader)
        5 -> originalPrice =
            intAdapter.fromJson(reader) ?: throw JsonTypeConstants.unexpectedNull("originalPrice",
                "original_price", reader)
        6 -> premium = stringAdapter.fromJson(reader) ?: throw JsonTypeConstants.unexpectedNull("premium",
            "premium", reader)
        7 -> premiumNum =
            intAdapter.fromJson(reader) ?: throw JsonTypeConstants.unexpectedNull("premiumNum",
                "premium_num", reader)
        8 -> priceValue =
            intAdapter.fromJson(reader) ?: throw JsonTypeConstants.unexpectedNull("priceValue",
                "priceValue", reader)
        9 -> prize = stringAdapter.fromJson(reader) ?: throw JsonTypeConstants.unexpectedNull("prize",
            "prize", reader)
        10 -> currency =
            stringAdapter.fromJson(reader) ?: throw JsonTypeConstants.unexpectedNull("currencyCode",
                "currency", reader)
        11 -> toStayRechargeId =
            intAdapter.fromJson(reader) ?: throw JsonTypeConstants.unexpectedNull("retainId",
                "to_stay_recharge_id", reader)
        12 -> originalCoinNum =
            intAdapter.fromJson(reader) ?: throw JsonTypeConstants.unexpectedNull("originalCoin",
                "original_coin_num", reader)
        13 -> originalPremiumNum =
            intAdapter.fromJson(reader) ?: throw JsonTypeConstants.unexpectedNull("originalPremium",
                "original_premium_num", reader)
        14 -> originalVipPremiumNum =
            intAdapter.fromJson(reader) ?: throw JsonTypeConstants.unexpectedNull("originalVipPremium",
                "original_vip_premium_num", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped along with the name, or the next selectName would land on
          // that value instead of a key.
          reader.skipValue()
        }
      }
    }
    // This consumes the closing brace so that a caller reading an enclosing array or object
    // continues from the correct position.
    reader.endObject()
    // These fallbacks repeat the data class defaults, so a model read from {} equals
    // RetainChargeInfoModel().
    return RetainChargeInfoModel(badgeColor ?: "", badgeText ?: "", coinNum ?: 0, id ?: "", name ?: "",
        originalPrice ?: 0, premium ?: "", premiumNum ?: 0, priceValue ?: 0, prize ?: "", currency ?:
        "", toStayRechargeId ?: 0, originalCoinNum ?: 0, originalPremiumNum ?: 0,
        originalVipPremiumNum ?: 0)
  }

  /**
   * Null is rejected here; callers that need to write null must wrap the adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: RetainChargeInfoModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is always written, even when its value is empty or zero, so the output never
    // depends on which keys the input had.
    writer.beginObject()
    writer.name("badge_color")
    stringAdapter.toJson(writer, value.badgeColor)
    writer.name("badge_text")
    stringAdapter.toJson(writer, value.badgeText)
    writer.name("coin_num")
    intAdapter.toJson(writer, value.coinNum)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("original_price")
    intAdapter.toJson(writer, value.originalPrice)
    writer.name("premium")
    stringAdapter.toJson(writer, value.premium)
    writer.name("premium_num")
    intAdapter.toJson(writer, value.premiumNum)
    // This key must match the options entry at index 8 exactly, or a value written here would be
    // skipped as unknown when read back.
    writer.name("priceValue")
    intAdapter.toJson(writer, value.priceValue)
    writer.name("prize")
    stringAdapter.toJson(writer, value.prize)
    writer.name("currency")
    stringAdapter.toJson(writer, value.currencyCode)
    writer.name("to_stay_recharge_id")
    intAdapter.toJson(writer, value.retainId)
    writer.name("original_coin_num")
    intAdapter.toJson(writer, value.originalCoin)
    writer.name("original_premium_num")
    intAdapter.toJson(writer, value.originalPremium)
    writer.name("original_vip_premium_num")
    intAdapter.toJson(writer, value.originalVipPremium)
    writer.endObject()
  }

  /**
   * The capacity of 43 equals the finished text's length (21 + 21 + 1 characters), so the builder
   * never has to grow.
   */
  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("RetainChargeInfoModel").append(')')
  }
}
