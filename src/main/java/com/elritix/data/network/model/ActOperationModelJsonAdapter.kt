/*
 * Converts ActOperationModel to and from JSON with snake_case keys. Four adapters taken from the
 * Moshi passed in (int, String, long and List<Float>) serve all sixteen properties by type.
 * fromJson keeps each value in a nullable local until the object ends, then builds the model with
 * defaults for any key that never appeared. toJson writes all sixteen keys in the same order as
 * options.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ActOperationModelJsonAdapter(moshi: Moshi) : JsonAdapter<ActOperationModel>() {
    /**
     * The index of each name is its branch number in fromJson, so "cancel_rect" at index 12 is
     * read by branch 12. A new property needs its key here and a branch with the matching index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "desc", "url", "group_id", "start_time", "end_time", "update_time", "pop_position", "pop_type", "pop_relation_id", "image", "cancel_rect", "confirm_rect", "type", "event_id")

    /**
     * The same adapter serves id, groupId, popPosition, popType, popRelationId and type.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    /**
     * Shared by title, desc, url, image and eventId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Shared by startTime, endTime and updateTime.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "startTime")

    /**
     * List elements must be the boxed Float type in a generic type, hence javaObjectType. This
     * adapter serves both cancelRect and confirmRect.
     */
    private val listOfFloatAdapter: JsonAdapter<List<Float>> = moshi.adapter(Types.newParameterizedType(List::class.java, Float::class.javaObjectType), emptySet(), "cancelRect")

    override fun toString(): String = "GeneratedJsonAdapter(ActOperationModel)"

    /**
     * For {"id":5,"title":"x","extra":1}, id is 5 and title is "x", extra is skipped, and every
     * other property takes its default, such as desc "" and cancelRect empty.
     */
    override fun fromJson(reader: JsonReader): ActOperationModel {
        // Each local starts null, so a null after the loop means the key never appeared.
        var id: Int? = null
        var title: String? = null
        var desc: String? = null
        var url: String? = null
        var groupId: Int? = null
        var startTime: Long? = null
        var endTime: Long? = null
        var updateTime: Long? = null
        var popPosition: Int? = null
        var popType: Int? = null
        var popRelationId: Int? = null
        var image: String? = null
        var cancelRect: List<Float>? = null
        var confirmRect: List<Float>? = null
        var type: Int? = null
        var eventId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice is read both times, and the later value overwrites the
            // earlier one.
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> desc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("desc", "desc", reader)
                3 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                4 -> groupId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupId", "group_id", reader)
                5 -> startTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTime", "start_time", reader)
                6 -> endTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endTime", "end_time", reader)
                7 -> updateTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateTime", "update_time", reader)
                8 -> popPosition = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("popPosition", "pop_position", reader)
                9 -> popType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("popType", "pop_type", reader)
                10 -> popRelationId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("popRelationId", "pop_relation_id", reader)
                11 -> image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
                // The list is taken at whatever length the server sends, but a JSON null for it
                // throws.
                12 -> cancelRect = listOfFloatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cancelRect", "cancel_rect", reader)
                13 -> confirmRect = listOfFloatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("confirmRect", "confirm_rect", reader)
                14 -> type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                15 -> eventId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventId", "event_id", reader)
                -1 -> {
                    // Unknown keys are dropped with their whole value, nested objects included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // hasNext turned false at the closing brace, which endObject now consumes.
        reader.endObject()
        // An absent key keeps the default of the model.
        return ActOperationModel(
            id = id ?: 0,
            title = title ?: "",
            desc = desc ?: "",
            url = url ?: "",
            groupId = groupId ?: 0,
            startTime = startTime ?: 0L,
            endTime = endTime ?: 0L,
            updateTime = updateTime ?: 0L,
            popPosition = popPosition ?: 0,
            popType = popType ?: 0,
            popRelationId = popRelationId ?: 0,
            image = image ?: "",
            cancelRect = cancelRect ?: emptyList(),
            confirmRect = confirmRect ?: emptyList(),
            type = type ?: 0,
            eventId = eventId ?: ""
        )
    }

    override fun toJson(writer: JsonWriter, value: ActOperationModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Defaults are written as well, so a default model still gives all sixteen keys, for
        // example "id":0 and "cancel_rect":[].
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("group_id")
        intAdapter.toJson(writer, value.groupId)
        writer.name("start_time")
        longAdapter.toJson(writer, value.startTime)
        writer.name("end_time")
        longAdapter.toJson(writer, value.endTime)
        writer.name("update_time")
        longAdapter.toJson(writer, value.updateTime)
        writer.name("pop_position")
        intAdapter.toJson(writer, value.popPosition)
        writer.name("pop_type")
        intAdapter.toJson(writer, value.popType)
        writer.name("pop_relation_id")
        intAdapter.toJson(writer, value.popRelationId)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("cancel_rect")
        listOfFloatAdapter.toJson(writer, value.cancelRect)
        writer.name("confirm_rect")
        listOfFloatAdapter.toJson(writer, value.confirmRect)
        writer.name("type")
        intAdapter.toJson(writer, value.type)
        writer.name("event_id")
        stringAdapter.toJson(writer, value.eventId)
        writer.endObject()
    }
}
