/*
 * Builds a paged stream of class posts from the injected factory, exposes its load states, keeps
 * the stream badge in step, and turns item clicks into navigation actions. Paging refresh and
 * retry go through one Listing whose callbacks act on the factory's current source and then reset
 * the badge for the selected class. A non-empty class list arriving while that LiveData is
 * observed triggers a reload. Translation reports loading, success or error for one item on a
 * shared flow and changes that item in place.
 */
package app.stream

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.auth4.AuthRepository
import app.badges.api.BadgesNotifier
import app.badges.model.BadgeItem
import app.mapper.PostTypeMapper
import app.stream.model.TranslatedPost
import app.stream.ui.StreamFilter
import app.stream.ui.StreamItem
import app.posts.factory.PostListViewModelFactory
import app.posts.factory.StreamsDataSource
import androidx.paging.DataSource
import app.di3.Event
import app.di3.Resource
import app.classes.model.ClassModel
import app.pagination.Listing
import app.handlers.BaseViewModel
import app.assessment.submit.SubmitAssessmentAction
import app.submitassignment.SubmitAssignmentAction
import app.submitassignment.ViewAssignment
import graded.assessment.view.ViewGradedAssessment
import attachments.mapper.Navigator
import classes.repository.ClassesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Covers the casts in init that treat the factory as a DataSource.Factory of StreamItem and its
 * liveData as holding StreamsDataSource; generic type arguments are not checked at runtime.
 */
@Suppress("UNCHECKED_CAST")
class StreamsViewModel(authRepository: AuthRepository, val streamsDataSourceFactory: PostListViewModelFactory, internal val classesRepository: ClassesRepository, private val streamRepository: Navigator, private val badgesNotifier: BadgesNotifier) : BaseViewModel() {

    private val streams: LiveData<BadgeItem>

    val streamsLiveData: LiveData<BadgeItem>
        get() = streams

    private val loadState: LiveData<Resource<Any>>

    val networkState: LiveData<Resource<Any>>
        get() = loadState

    /**
     * Built with no replay or buffer, so a state emitted while nothing collects is dropped, and
     * emit waits for active collectors.
     */
    private val _postsState: MutableSharedFlow<Resource<StreamItem>> = MutableSharedFlow()

    val postsState = _postsState.asSharedFlow()

    val tabPositionLiveData: LiveData<Int>
        get() = tabPosition

    private val mediatorData = MediatorLiveData<BadgeItem>()

    val tabPosition = MutableLiveData(0)

    var selectedIndex = 0
    val filters = arrayOf(StreamFilter.ALL_POSTS, StreamFilter.ANNOUNCEMENTS, StreamFilter.CLASSWORK)

    /**
     * Starts as filters[0], ALL_POSTS; assigning selectedIndex later does not change this value by
     * itself.
     */
    val selectedFilter = MutableLiveData(filters[selectedIndex])

    val selectedFilterLiveData: LiveData<StreamFilter>
        get() = selectedFilter


    private val _classes: LiveData<Event<ClassModel>>
    val classes: LiveData<Event<ClassModel>>
        get() = _classes

    val pagedList: LiveData<PagedList<StreamItem>>

    private val pagingHelper: Listing<StreamItem>

    val currentUser = authRepository.currentUser

    fun retryLoad() {
        pagingHelper.refresh()
    }

    private val _classesList: LiveData<List<ClassModel>>
    val classesList: LiveData<List<ClassModel>>
        get() = _classesList

    init {
        // Loads 60 items first (three pages of 20), then another page when the user is within 20
        // items of the end; no placeholders means the list size equals the loaded count, and
        // Int.MAX_VALUE keeps every loaded page.
        val pagedListConfig = PagedList.Config.Builder()
            .setPageSize(20)
            .setPrefetchDistance(20)
            .setEnablePlaceholders(false)
            .setInitialLoadSizeHint(60)
            .setMaxSize(Int.MAX_VALUE)
            .build()
        pagedList = LivePagedListBuilder(streamsDataSourceFactory as DataSource.Factory<Int, StreamItem>, pagedListConfig).build()
        // switchMap follows whichever source the factory last published, so after an invalidation
        // the state comes from the new source.
        val resourceState: LiveData<Resource<Any>> = Transformations.switchMap(streamsDataSourceFactory.liveData as LiveData<StreamsDataSource>) { input ->
            input.initialState
        }
        val refreshState: LiveData<Resource<Any>> = Transformations.switchMap(streamsDataSourceFactory.liveData as LiveData<StreamsDataSource>) { input ->
            input.networkState
        }

        // Both refresh and retry reset the stream badge after acting on the factory, so reloading
        // also clears the badge.
        pagingHelper = Listing(pagedList = pagedList, resourceState = resourceState, refreshState = refreshState, refresh = {
            streamsDataSourceFactory.invalidateSource()
            updateBadges()
        }, retry = {
            streamsDataSourceFactory.retryLoad()
            updateBadges()
        }, clearCoroutineJobs =  {
            streamsDataSourceFactory.cancelJob()
        })

        loadState = pagingHelper.refreshState

        // Runs during construction, so it uses whichever class is selected at that moment.
        updateBadges()
        // Forwards each badge value from the notifier; asLiveData collects the flow only while
        // streamsLiveData has active observers.
        mediatorData.addSource(badgesNotifier.badge.asLiveData(), { mediatorData.value = it })
        streams = mediatorData
        _classes = ClassesListFlow(classesRepository.selectedClassFlow.filterNotNull()).asLiveData()
        // Each non-empty class list refreshes the paged stream through the Listing; an empty list
        // causes no reload.
        _classesList = classesRepository.classesFlow.onEach {
            if (it.isNotEmpty()) retryLoad()
        }.asLiveData()
    }

    /**
     * A guardian always gets ViewAssignment for an assignment; assessments open the graded view
     * only when GRADED and the submit screen otherwise; any other item type is ignored.
     */
    fun onItemClick(item: StreamItem) {
        when (item) {
            is StreamItem.AssignmentUI2 ->
                // A student's assignment still to turn in opens the submit screen, as its button says
                if (!currentUser.value.isGuardian() && item.submission.status.let {
                        it == StreamItem.AssignmentSubmissionUI.NOT_STARTED || it == StreamItem.AssignmentSubmissionUI.RECLAIMED }) {
                    navigate(SubmitAssignmentAction(item.id))
                } else {
                    navigate(ViewAssignment(item.id))
                }
            is StreamItem.AssessmentUI ->
                if (item.submissionStatus == StreamItem.AssignmentSubmissionUI.GRADED) {
                    navigate(ViewGradedAssessment(item.id, item.title, item.grade, item.maxPoints, item.questionCount))
                } else {
                    navigate(SubmitAssessmentAction(item.id, item.title))
                }
            else -> Unit
        }
    }

    private fun updateBadges() {
        // Reads the currently selected class id and pairs it with the "stream" key, passing
        // viewModelScope as the scope for the reset.
        badgesNotifier.resetBadge(classesRepository.selectedClassFlow.value.content.id, "stream", viewModelScope)
    }

    /**
     * Works as a toggle: the first call on a shown item with an empty summary fetches the
     * translation and hides the item, and later calls only flip isHidden, reusing the stored
     * summary.
     */
    fun translatePost(streamItem: StreamItem) {
        viewModelScope.launch {
            _postsState.emit(Resource.ResourceLoading(streamItem))
            if (!streamItem.isHidden && streamItem.summary.isEmpty()) {
                val flow = streamRepository.loadPost(streamItem.streamId, PostTypeMapper.map(streamItem.type))
                    .flowOn(Dispatchers.IO)

                // collectLatest cancels handling of an emission when a newer one arrives; loading
                // emissions fall through both checks and emit nothing.
                flow.collectLatest {
                    if (it is Resource.ResourceSuccess) {
                        // A null payload leaves summary and description as empty strings, so the
                        // next call on a shown item fetches again.
                        val translated = it.data as TranslatedPost?

                        streamItem.summary = translated?.content ?: ""
                        streamItem.description = translated?.title ?: ""
                        // isHidden was false to reach this branch, so the item becomes hidden, and
                        // the next call takes the else branch.
                        streamItem.isHidden = !streamItem.isHidden
                        _postsState.emit(Resource.ResourceSuccess(streamItem))
                    }
                    if (it is Resource.ResourceError) {
                        _postsState.emit(Resource.ResourceError(streamItem, it.message, it.code))
                    }
                }
            } else {
                streamItem.isHidden = !streamItem.isHidden
                _postsState.emit(Resource.ResourceSuccess(streamItem))
            }
        }
    }

    // Passes on only the selected-class events whose class has a non-empty name.
    private class ClassesListFlow(private val upstream: Flow<Event<ClassModel>>) : Flow<Event<ClassModel>> {
        /**
         * Each upstream event is checked as it arrives, and collection ends only when the upstream
         * flow completes.
         */
        override suspend fun collect(collector: FlowCollector<Event<ClassModel>>) {
            upstream.collect { clas ->
                if (clas.content.className.isNotEmpty()) {
                    collector.emit(clas)
                }
            }

        }
    }
}
