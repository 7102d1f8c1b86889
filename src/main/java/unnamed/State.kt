/*
 * AppState is an immutable snapshot of the service's status, and ServiceError lists the failures
 * it can carry. StateRepository seeds a MutableStateFlow with the saved time, path and name. It
 * exposes the flow read-only and changes it only through updateState.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

data class AppState(
    val running: Boolean = false,
    val unmetered: Boolean = false,
    val time: Long? = null,
    val path: String? = null,
    val name: String? = null,
    val paths: List<String> = emptyList(),
    val error: ServiceError? = null
)

sealed interface ServiceError {
    data object NoMatches : ServiceError
    data object NoWallpapers : ServiceError
    data object InvalidApiKey : ServiceError
    data class Http(val code: Int) : ServiceError
    data class Failed(val message: String) : ServiceError
    data class SetWallpaperFailed(val message: String) : ServiceError
}

/** The service's state, starting from the last saved time and wallpaper. */
class StateRepository(settings: SettingsRepository) {
    @PublishedApi
    internal val mutableState =
        MutableStateFlow(AppState(time = settings.time, path = settings.path, name = settings.name))
    val state: StateFlow<AppState> = mutableState

    /**
     * MutableStateFlow.update reruns transform until its compare-and-set succeeds. transform can
     * therefore run more than once and should only derive the new state from its argument.
     */
    inline fun updateState(transform: (AppState) -> AppState) = mutableState.update(transform)
}
