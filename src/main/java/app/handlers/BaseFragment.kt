/*
 * Base fragment that injects itself on attach, inflates a data-bound layout, runs the subclass's
 * set-up hooks and turns the ViewModel's navigation commands into NavController calls. The binding
 * lives from onCreateView to onDestroyView. onViewCreated calls every hook in one fixed order,
 * then watches navigationCommands and flushes pending bindings. The layout and the ViewModel can
 * each be given through any of several open members; the first non-zero or non-null one wins.
 */
package app.handlers

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import dagger.android.HasAndroidInjector

/**
 * Base of the app's data-bound screens: inflates the layout the subclass names, keeps its
 * binding, carries out the ViewModel's navigation commands and runs the set-up steps the
 * subclass overrides. Screens name their layout and ViewModel in one of several forms, so
 * each form is an open member here.
 */
abstract class BaseFragment<B : ViewDataBinding> : Fragment() {

    /**
     * Null outside the view's lifetime; requireBinding throws then instead of handing out a stale
     * binding.
     */
    private var viewBinding: B? = null

    /** Set by the screen's injector (the application component) before the screen is created. */
    lateinit var viewModelProviderFactory: ViewModelProvider.Factory

    // Layout resource
    open fun getLayoutId(): Int = 0
    internal open val layoutId: Int get() = 0
    open fun layoutId(): Int = 0
    open fun getLayoutRes(): Int = 0
    open fun layoutResId(): Int = 0
    open fun getLayout(): Int = 0
    open fun getLayoutIdFragment(): Int = 0

    // The screen's ViewModel
    open fun getViewModel(): BaseViewModel? = null
    open fun provideViewModel(): BaseViewModel? = null
    internal open val baseViewModel: BaseViewModel? get() = null
    open fun getBaseViewModel(): BaseViewModel? = null
    open fun baseViewModel(): BaseViewModel? = null
    open fun getViewModelBase(): BaseViewModel? = null
    open fun getViewModelFragment(): BaseViewModel? = null

    // Set-up steps, in the order onViewCreated runs them
    open fun handleArguments() {}
    open fun initialize() {}
    open fun initData() {}
    open fun setupBinding() {}
    open fun initAdapter() {}
    open fun setupAdapter() {}
    open fun initViews() {}
    open fun initUI() {}
    open fun initUi() {}
    open fun setupView() {}
    open fun setupViews() {}
    open fun setupViewFragment() {}
    open fun configureSetup() {}
    open fun bindViews() {}
    open fun setUpToolbar() {}
    open fun setUpWebView() {}
    open fun initRecycler() {}
    open fun setupListeners() {}
    open fun bindViewModel() {}
    open fun setupViewModel() {}
    open fun observeData() {}
    open fun setupObservers() {}
    open fun setupObserversFragment() {}
    open fun addObservers() {}
    open fun bindLastState() {}
    open fun setupDataFragment() {}
    open fun loadAssessment() {}
    open fun loadAttachments() {}
    open fun onViewCreated() {}

    fun requireBinding(): B = checkNotNull(viewBinding) { "Binding of $this read outside its view's lifetime" }

    fun getBinding(): B = requireBinding()

    fun binding(): B = requireBinding()

    val BaseFragment<B>.binding: B get() = requireBinding()

    fun viewModelFactory(): ViewModelProvider.Factory = viewModelProviderFactory

    fun provideViewModelFactory(): ViewModelProvider.Factory = viewModelProviderFactory

    internal fun getViewModelFactory(): ViewModelProvider.Factory = viewModelProviderFactory

    val BaseFragment<B>.viewModelFactory: ViewModelProvider.Factory get() = viewModelProviderFactory

    /**
     * Checked in list order, and the first non-zero value wins: if getLayoutId() is 0 and
     * layoutId() returns a layout, that layout is inflated; if all seven are 0, this throws
     * IllegalStateException.
     */
    private fun layoutResource(): Int =
        listOf(getLayoutId(), layoutId, layoutId(), getLayoutRes(), layoutResId(), getLayout(), getLayoutIdFragment())
            .firstOrNull { it != 0 } ?: error("${javaClass.name} names no layout")

    /**
     * The Elvis chain stops at the first non-null member, so later ones aren't called; the result
     * is null when none gives a ViewModel, and navigation is then not observed.
     */
    private fun screenViewModel(): BaseViewModel? =
        getViewModel() ?: provideViewModel() ?: baseViewModel ?: getBaseViewModel() ?: baseViewModel()
            ?: getViewModelBase() ?: getViewModelFragment()

    /**
     * Injection comes before super.onAttach so the factory is set before later callbacks use it;
     * if the application isn't a HasAndroidInjector, nothing is injected and reading the lateinit
     * factory throws UninitializedPropertyAccessException.
     */
    override fun onAttach(context: Context) {
        (requireActivity().application as? HasAndroidInjector)?.androidInjector()?.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        val binding = DataBindingUtil.inflate<B>(inflater, layoutResource(), container, false)
        viewBinding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before the hooks so that LiveData in layout expressions follows the view's
        // lifecycle, not the fragment's.
        requireBinding().lifecycleOwner = viewLifecycleOwner
        handleArguments()
        initialize()
        initData()
        setupBinding()
        initAdapter()
        setupAdapter()
        initViews()
        initUI()
        initUi()
        setupView()
        setupViews()
        setupViewFragment()
        configureSetup()
        bindViews()
        setUpToolbar()
        setUpWebView()
        initRecycler()
        setupListeners()
        bindViewModel()
        setupViewModel()
        observeData()
        setupObservers()
        setupObserversFragment()
        addObservers()
        bindLastState()
        setupDataFragment()
        loadAssessment()
        loadAttachments()
        onViewCreated()
        // Observed with the view's lifecycle so a recreated view doesn't stack observers. After
        // navigating, onNavigated sets the command to null; that null reaches this observer and is
        // skipped, and a view created later does not receive the old destination again.
        screenViewModel()?.navigationCommands?.observe(viewLifecycleOwner) { directions ->
            if (directions != null) {
                NavHostFragment.findNavController(this).navigate(directions)
                screenViewModel()?.onNavigated()
            }
        }
        // Applies the bindings at once so the first frame shows the data the hooks set.
        requireBinding().executePendingBindings()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    /**
     * Text is shown as is and an Int is taken as a string resource id; any other type, null
     * included, shows nothing.
     */
    fun showToast(message: Any?) {
        when (message) {
            is CharSequence -> Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            is Int -> Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
    }

    fun navigate(directions: androidx.navigation.NavDirections) = NavHostFragment.findNavController(this).navigate(directions)
}
