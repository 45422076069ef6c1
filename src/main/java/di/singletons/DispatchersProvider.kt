package di.singletons

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The coroutine dispatchers the repositories and ViewModels run their work on.
 */
class DispatchersProvider {
    /**
     * IO dispatcher, meant for blocking network and disk work away from the main thread.
     */
    val io: CoroutineDispatcher = Dispatchers.IO
}
