/*
 * Sends the getUserBadgesQuery GraphQL query with a user id and client id and maps the
 * getUserBadges reply into typed objects. It takes the same path as the mutation beside it:
 * constructor values flow into the variables object and out through the Apollo request body
 * composer, and every parse overload ends in SimpleOperationResponseParser, which calls the mapper
 * to build Data and its optional GetUserBadges. Unlike the mutation, class_id and total_badges may
 * come back null, so the mapper reads them without forcing.
 */
package app.badges.api

import app.api.scalars.ScalarType
import app.network.http.Http2Listener
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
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
 * The two required strings are the only inputs, so two instances with equal ids are equal and
 * share a hash.
 */
data class UserBadgesQuery(
  val user_id: String,
  val client_id: String
) : Query<UserBadgesQuery.Data, UserBadgesQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Names must match the $ parameters in QUERY_DOCUMENT and the variableName entries in
    // Data.FIELDS.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeString("user_id", user_id)
        writer.writeString("client_id", client_id)
    }

    // linkedMapOf keeps the order user_id then client_id, the same order the marshaller writes.
    override fun valueMap(): Map<String, Any?> {
      val valueMap = linkedMapOf<String, Any?>()
      valueMap["user_id"] = user_id
      valueMap["client_id"] = client_id
      return valueMap
    }
  }

  /**
   * Fixed string, identical for every instance regardless of its variables.
   */
  override fun operationId(): String =
      "a95e5a60ed6ace61a7062d6a3a93ba63c8ee9c31f6e239892ec0ef18e12696cc"

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = UserBadgesQueryDataMapper()

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      RequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
          scalarTypeAdapters)

  /**
   * End of the parse chain; the parser uses this operation's mapper to build Data.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a new okio Buffer and reuses the stream overload.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * This and the next overload supply ScalarTypeAdapters.DEFAULT, so the badges scalar is decoded
   * with the default adapters.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Always includes the query text and turns automatic persisted queries off.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      RequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      RequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Parsed and wrapped types are the same, so data is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Prints the label GetUserBadgesQuery with only the two variables.
   */
  override fun toString(): String =
      "GetUserBadgesQuery(user_id=$user_id, client_id=$client_id)"

  data class Data(
    val getUserBadges: GetUserBadges?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(FIELDS[0], getUserBadges?.marshaller())
    }

    companion object {
      /**
       * Unlike the mutation, the two arguments are passed directly on the field, not wrapped in an
       * input object.
       */
      public val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forObject(responseName = "getUserBadges", fieldName = "getUserBadges",
                arguments = mapOf("user_id" to mapOf("kind" to "Variable", "variableName" to
                    "user_id"), "client_id" to mapOf("kind" to "Variable", "variableName" to
                    "client_id")), conditions = kotlin.collections.emptyList(), optional = true
            )
          )
    }
  }

  class UserBadgesQueryDataMapper : ResponseFieldMapper<Data> {
    /**
     * Forces only __typename, client_id and user_id with !!, matching the three non-optional
     * entries in FIELDS, so a reply missing one throws NullPointerException; class_id and
     * total_badges stay null when absent, and badges comes through the AWSJSON adapter as Any?.
     */
    override fun map(reader: ResponseReader): Data {
      val getUserBadges: GetUserBadges? =
          reader.readObject<GetUserBadges>(Data.FIELDS[0]) { reader ->
              GetUserBadges(
                  typename = reader.readString(GetUserBadges.FIELDS[0])!!,
                  badges = reader.readCustomType<Any>(GetUserBadges.FIELDS[1] as
                      ResponseField.CustomTypeField),
                  classId = reader.readString(GetUserBadges.FIELDS[2]),
                  clientId = reader.readString(GetUserBadges.FIELDS[3])!!,
                  totalBadges = reader.readInt(GetUserBadges.FIELDS[4]),
                  userId = reader.readString(GetUserBadges.FIELDS[5])!!
              )}
      return Data(getUserBadges = getUserBadges)
    }
  }

  /**
   * Property order follows FIELDS: 0 __typename, 1 badges, 2 class_id, 3 client_id, 4
   * total_badges, 5 user_id.
   */
  data class GetUserBadges(
    val typename: String,
    val badges: Any?,
    val classId: String?,
    val clientId: String,
    val totalBadges: Int?,
    val userId: String
  ) {
    /**
     * Writes at the same indices the mapper reads; writeString and writeInt take the nullable
     * classId and totalBadges as they are.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], typename)
      writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, badges)
      writer.writeString(FIELDS[2], classId)
      writer.writeString(FIELDS[3], clientId)
      writer.writeInt(FIELDS[4], totalBadges)
      writer.writeString(FIELDS[5], userId)
    }

    /**
     * Uses the GraphQL field names, such as total_badges for totalBadges.
     */
    override fun toString(): String =
        "GetUserBadges(__typename=$typename, badges=$badges, class_id=$classId, " +
            "client_id=$clientId, total_badges=$totalBadges, user_id=$userId)"

    companion object {
      /**
       * Three entries are optional (badges, class_id, total_badges); making another one optional
       * would also mean dropping its !! in the mapper and making its property nullable.
       */
      public val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString(responseName = "__typename", fieldName = "__typename",
                arguments = null, optional = false, conditions = null),
            ResponseField.forCustomType(responseName = "badges", fieldName = "badges", arguments
                = null, optional = true, scalarType = ScalarType.AWSJSON, conditions = null),
            ResponseField.forString(responseName = "class_id", fieldName = "class_id", arguments
                = null, optional = true, conditions = null),
            ResponseField.forString(responseName = "client_id", fieldName = "client_id", arguments
                = null, optional = false, conditions = null),
            ResponseField.forInt(responseName = "total_badges", fieldName = "total_badges", arguments
                = null, optional = true, conditions = null),
            ResponseField.forString(responseName = "user_id", fieldName = "user_id", arguments =
                null, optional = false, conditions = null)
          )
    }
  }

  companion object {
    /**
     * Computed once when the companion object loads, by passing the literal text to
     * Http2Listener.collapseWhitespace; its two variables are declared String!.
     */
    public val QUERY_DOCUMENT: String = Http2Listener.collapseWhitespace(
        "query getUserBadgesQuery(\$user_id: String!, \$client_id: String!) {\n  getUserBadges(user_id: \$user_id, client_id: \$client_id) {\n    __typename\n    badges\n    class_id\n    client_id\n    total_badges\n    user_id\n  }\n}"
    )

    /**
     * Matches the operation name in QUERY_DOCUMENT, not the Kotlin class name.
     */
    public val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "getUserBadgesQuery"
    }
  }
}
