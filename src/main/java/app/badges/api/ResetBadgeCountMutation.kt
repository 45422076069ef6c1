/*
 * Sends the resetBadgeCount GraphQL mutation for a user, client, class and badge type, and turns
 * its JSON reply back into typed objects. The four constructor strings feed the variables object,
 * which both writes them into the request and lists them by name, while the Apollo request body
 * composer builds the body from this operation. On the way back, every parse overload ends in
 * SimpleOperationResponseParser, which uses responseFieldMapper to build Data, whose one optional
 * field holds a ResetBadgeCount read entry by entry through the FIELDS arrays. Mapper and
 * marshallers address those arrays by index, so the positions must stay in step.
 */
package app.badges.api

import app.api.scalars.ScalarType
import app.network.http.Http2Listener
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer as RequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * Each property is a required String sent as the GraphQL variable of the same name; as a data
 * class, equality and hashing use only these four values.
 */
data class ResetBadgeCountMutation(
  val user_id: String,
  val client_id: String,
  val class_id: String,
  val badge_type: String
) : Mutation<ResetBadgeCountMutation.Data, ResetBadgeCountMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The four names must match the $ parameters in QUERY_DOCUMENT and the variableName entries in
    // Data.FIELDS; renaming one means changing all three places together.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeString("user_id", user_id)
        writer.writeString("client_id", client_id)
        writer.writeString("class_id", class_id)
        writer.writeString("badge_type", badge_type)
    }

    // linkedMapOf keeps insertion order, so the map lists the variables as the marshaller writes
    // them, user_id first and badge_type last.
    override fun valueMap(): Map<String, Any?> {
      val valueMap = linkedMapOf<String, Any?>()
      valueMap["user_id"] = user_id
      valueMap["client_id"] = client_id
      valueMap["class_id"] = class_id
      valueMap["badge_type"] = badge_type
      return valueMap
    }
  }

  /**
   * Fixed string, the same for every instance whatever its variables hold.
   */
  override fun operationId(): String =
      "aeb5ede2fddac22224bc477b01632786cf812349d86cd68400b3fb99b038b39f"

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * A fresh mapper is made on each call; it keeps no state between reads.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResetBadgeCountMutationDataMapper()

  /**
   * Passes the caller's choices for automatic persisted queries and for including the query text
   * straight to the composer.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      RequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
          scalarTypeAdapters)

  /**
   * Every other parse overload ends here, handing the stream, this operation (for its mapper) and
   * the scalar adapters to the parser.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer so the byte form can reuse the stream path.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * The two overloads without adapters use ScalarTypeAdapters.DEFAULT: parse(bytes) goes to
   * parse(bytes, DEFAULT), then parse(Buffer, DEFAULT), then the parser.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Fixes autoPersistQueries to false and withQueryDocument to true, so this overload and the next
   * always send the full query text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      RequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      RequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Data is both the parsed and the wrapped type, so the value, null included, is returned
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * resetBadgeCount is null when the reply carries null for that field, since its ResponseField is
   * optional.
   */
  data class Data(
    val resetBadgeCount: ResetBadgeCount?
  ) : Operation.Data {
    /**
     * When resetBadgeCount is null, a null marshaller is passed to writeObject.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(FIELDS[0], resetBadgeCount?.marshaller())
    }

    companion object {
      /**
       * The argument map mirrors the document: one input object whose four entries each refer to a
       * variable by name rather than holding a value.
       */
      public val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forObject(responseName = "resetBadgeCount", fieldName = "resetBadgeCount",
                arguments = mapOf("input" to mapOf("user_id" to mapOf("kind" to "Variable",
                    "variableName" to "user_id"), "client_id" to mapOf("kind" to "Variable",
                    "variableName" to "client_id"), "class_id" to mapOf("kind" to "Variable",
                    "variableName" to "class_id"), "badge_type" to mapOf("kind" to "Variable",
                    "variableName" to "badge_type"))), conditions = kotlin.collections.emptyList(),
                optional = true
            )
          )
    }
  }

  class ResetBadgeCountMutationDataMapper : ResponseFieldMapper<Data> {
    /**
     * The nested object is read only when present; inside it each non-optional string is forced
     * with !!, so a reply lacking __typename, badge_type, class_id, client_id or user_id throws
     * NullPointerException instead of giving a partial object, while badges stays Any? because it
     * goes through the AWSJSON custom scalar.
     */
    override fun map(reader: ResponseReader): Data {
      val resetBadgeCount: ResetBadgeCount? =
          reader.readObject<ResetBadgeCount>(Data.FIELDS[0]) { reader ->
              ResetBadgeCount(
                  typename = reader.readString(ResetBadgeCount.FIELDS[0])!!,
                  badgeType = reader.readString(ResetBadgeCount.FIELDS[1])!!,
                  badges = reader.readCustomType<Any>(ResetBadgeCount.FIELDS[2] as
                      ResponseField.CustomTypeField),
                  classId = reader.readString(ResetBadgeCount.FIELDS[3])!!,
                  clientId = reader.readString(ResetBadgeCount.FIELDS[4])!!,
                  userId = reader.readString(ResetBadgeCount.FIELDS[5])!!
              )}
      return Data(resetBadgeCount = resetBadgeCount)
    }
  }

  /**
   * Property order matches FIELDS indices: 0 __typename, 1 badge_type, 2 badges, 3 class_id, 4
   * client_id, 5 user_id.
   */
  data class ResetBadgeCount(
    val typename: String,
    val badgeType: String,
    val badges: Any?,
    val classId: String,
    val clientId: String,
    val userId: String
  ) {
    /**
     * Writes each field at the same index the mapper reads; the cast at index 2 holds only while
     * that entry is built with forCustomType.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], typename)
      writer.writeString(FIELDS[1], badgeType)
      writer.writeCustom(FIELDS[2] as ResponseField.CustomTypeField, badges)
      writer.writeString(FIELDS[3], classId)
      writer.writeString(FIELDS[4], clientId)
      writer.writeString(FIELDS[5], userId)
    }

    /**
     * Prints the GraphQL field names in place of the Kotlin property names of the default data
     * class output.
     */
    override fun toString(): String =
        "ResetBadgeCount(__typename=$typename, badge_type=$badgeType, badges=$badges, " +
            "class_id=$classId, client_id=$clientId, user_id=$userId)"

    companion object {
      /**
       * badges is the only optional entry here, which is why it is the only property the mapper
       * does not force with !!.
       */
      public val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString(responseName = "__typename", fieldName = "__typename",
                arguments = null, optional = false, conditions = null),
            ResponseField.forString(responseName = "badge_type", fieldName = "badge_type",
                arguments = null, optional = false, conditions = null),
            ResponseField.forCustomType(responseName = "badges", fieldName = "badges", arguments
                = null, optional = true, scalarType = ScalarType.AWSJSON, conditions = null),
            ResponseField.forString(responseName = "class_id", fieldName = "class_id", arguments
                = null, optional = false, conditions = null),
            ResponseField.forString(responseName = "client_id", fieldName = "client_id", arguments
                = null, optional = false, conditions = null),
            ResponseField.forString(responseName = "user_id", fieldName = "user_id", arguments =
                null, optional = false, conditions = null)
          )
    }
  }

  companion object {
    /**
     * Computed once when the companion object loads, by passing the literal text, whose four
     * variables are declared String!, to Http2Listener.collapseWhitespace.
     */
    public val QUERY_DOCUMENT: String = Http2Listener.collapseWhitespace(
        "mutation resetBadgeCount(\$user_id: String!, \$client_id: String!, \$class_id: String!, \$badge_type: String!) {\n  resetBadgeCount(input: {user_id: \$user_id, client_id: \$client_id, class_id: \$class_id, badge_type: \$badge_type}) {\n    __typename\n    badge_type\n    badges\n    class_id\n    client_id\n    user_id\n  }\n}"
    )

    /**
     * Matches the operation name written in QUERY_DOCUMENT.
     */
    public val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "resetBadgeCount"
    }
  }
}
