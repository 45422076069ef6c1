/*
 * Language identified by id, name and code, stored as an IdentifiedName plus its code. Its
 * equality and hash cover all three, and unlike the base it defaults the id to -1.
 */
package app.factories

class Language(
    languageId: Long = -1,
    languageName: String = "",
    val languageCode: String = ""
) : IdentifiedName(languageId, languageName) {
    /**
     * These copy the base id and name, so they always match them.
     */
    val languageId = id
    val languageName = name

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Language) {
            return false
        }
        if (languageId != other.languageId) {
            return false
        }
        if (languageName != other.languageName) {
            return false
        }
        return if (languageCode != other.languageCode) {
            false
        } else {
            true
        }
    }

    override fun hashCode(): Int {
        return (languageId.hashCode() * 31 + languageName.hashCode()) * 31 + languageCode.hashCode()
    }

    override fun toString(): String {
        return "Language(languageId=$languageId, languageName=$languageName, languageCode=$languageCode)"
    }
}
