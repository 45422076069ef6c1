/*
 * Deletes the stored database user named by the repository's current user name.
 */
package app.messages

class MessagesLoadFromDataBase(private val repository: MessagesListRepository) {
    suspend operator fun invoke() {
        repository.database.deleteUser(repository.getCurrentUserName())
    }
}
