/*
 * Builds the home screen: a tab strip with a pager of subject pages for the user's grade, a
 * greeting, and a prompt to complete personal info. loadInitialData2 drives loading. It fetches
 * the grade list, showing an error panel if that fails. It fetches the default grade with its
 * subjects. It also fetches a grade list that opens the grade picker when a logged-in user with a
 * nickname has no saved grade id. A grade picked in the dialog, or one pushed by
 * UserInfoPublisher, goes through onGradeSelected, which saves it, rebuilds the tabs and resets
 * the pager. Every subscription is disposed on an ON_DESTROY event through AutoDispose.
 */
package app.home

import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.auth.LocalUserInfo
import app.fragment.BindingViewFragmentBase
import app.network2.ApiObserver
import app.network2.ToastApiObserver
import app.prefs.AppLocalStatus
import app.prefs.UserPrefs
import app.ui.UserInfoPublisher
import app.ui.binding.FragmentHomeBinding
import app.ui.ext.AppContext
import app.ui.ext.dpToPx
import app.ui.ext.setVisible
import app.ui.requireLogin
import viewmodel.HomeViewModel
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.angcyo.tablayout.DslTabLayout
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.gyf.immersionbar.ImmersionBar
import com.tencent.mars.xlog.Log
import com.fentetia.core.network.exception.NetworkException
import com.fentetia.xbx.R
import com.fentetia.xbx.pager.user.PersonalInfoActivity
import grade.dialog.SetGradeDialog
import io.reactivex.rxjava3.functions.Function
import app.course.Dictionary as GradeLevel
import app.course.Subject
import app.course.SubjectGroup
import subject.pager.SubjectPagerAdapter

class HomeFragment : BindingViewFragmentBase<FragmentHomeBinding>() {
    companion object {
        const val TAG = "HomeFragment"
        fun newInstance() = HomeFragment()
    }

    /**
     * Scoped to the hosting activity, so the instance outlives this fragment's view and is the
     * same object any other fragment gets when it asks the activity for HomeViewModel.
     */
    private val viewModel: HomeViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(HomeViewModel::class.java)
    }

    /**
     * Must be set in initViews before showSubjects or onGradeSelected run, otherwise the lateinit
     * access throws.
     */
    private lateinit var adapter: SubjectPagerAdapter

    /**
     * Created on the first showGradeDialog call and reused after that, so the fragment holds at
     * most one picker.
     */
    private var gradeDialog: SetGradeDialog? = null


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        adapter = SubjectPagerAdapter(this)
        binding.run {
            viewPager.adapter = adapter
            viewPager.offscreenPageLimit = 1 // 预加载1个页面
            // Links the tab strip to the pager so that selecting a tab and swiping a page stay in
            // step; the tabs themselves are added later by showSubjects.
            ViewPager2Delegate.install(viewPager, tabLayout)
        }

        // Runs after the adapter is assigned, because the grade stream subscribed there calls
        // onGradeSelected, which updates the adapter.
        observeViewModels()
    }

    override fun setupListeners() {
        binding.rlGrade.setOnClickListener {
            showGradeDialog()
        }
        // 完善个人信息需要先登录
        binding.tvCompleteInfo.setOnClickListener {
            requireLogin {
                PersonalInfoActivity.start(requireActivity())
            }
        }
        // 加载失败时点击重试
        binding.include.itemHomeError.setOnClickListener {
            // Retry reruns the whole load: the grade list, the default grade with its subjects,
            // and the picker check.
            loadInitialData2()
        }
    }

    override fun loadInitialData() {
        loadInitialData2()
    }

    override fun initStatusBar() {
        ImmersionBar.with(this)
            .statusBarView(binding.statusBar)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .init()
    }


    // 显示当前年级及其学科
    private fun bindGrade() {
        // The grade row is revealed and labelled in doOnNext before the grade is mapped to its
        // subjects. A grade with a null subject list yields an empty list, not an error, so only
        // the feature tab is shown.
        viewModel.loadDefaultGrade()
            .doOnNext { grade ->
                binding.rlGrade.setVisible(true)
                binding.tvGrade.text = grade.name
            }.map(GradeSubjectsMapper)
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe(object : ApiObserver<List<Subject>>() {
                override fun onSuccess(subjects: List<Subject>) {
                    showSubjects(subjects)
                }

                override fun onFinish() {
                    // Hides the loading view's empty state once the observer reports that it has
                    // finished.
                    binding.loading.setEmptyVisible(false)
                }
            })
    }

    // 加载年级列表，失败时显示错误页
    private fun loadGradeLevels() {
        viewModel.loadAllGrades()
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe(object : ToastApiObserver<List<GradeLevel>>() {
                // Used as a failure hook: the error panel is shown whenever a NetworkException
                // reaches this check, and the base class still decides whether to toast.
                override fun shouldToast(e: NetworkException): Boolean {
                    binding.include.itemHomeError.setVisible(true)
                    return super.shouldToast(e)
                }

                override fun onNext(t: List<GradeLevel>) {
                    // The base handling runs first, then any delivered list, even an empty one,
                    // hides the error panel.
                    super.onNext(t)
                    binding.include.itemHomeError.setVisible(false)
                }
            })
    }

    /**
     * 加载（年级/学科）数据
     */
    private fun loadInitialData2() {
        val gradeId = UserPrefs.defaultGradeId
        // hasGrade becomes false only when the user is logged in, the nickname is non-empty and no
        // grade id is saved. For example, a logged-out user with no saved grade keeps hasGrade
        // true and never gets the picker here.
        var hasGrade = true
        if (AppLocalStatus.isLoggedIn()) {
            if (LocalUserInfo.nickname.isNotEmpty()) {
                getString(R.string.hello_user, LocalUserInfo.nickname)
                if (TextUtils.isEmpty(gradeId)) {
                    hasGrade = false
                }
            }
        }
        // These three requests start independently; nothing orders their results relative to one
        // another.
        loadGradeLevels()
        bindGrade()
        viewModel.loadGrades()
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe(object : ApiObserver<List<GradeLevel>>() {


                override fun onSuccess(gradeList: List<GradeLevel>) {
                    // The loaded list is not used here; it only gates the picker, and
                    // showGradeDialog fetches the grades again itself.
                    if (!hasGrade) {
                        showGradeDialog()
                    }
                }
            })
    }


    private fun showSubjects(subjects: List<Subject>) {
        // A subject with a null name gets an empty tab label rather than being dropped, so the tab
        // order keeps matching the subject list.
        val tagList = subjects.map { it.name ?: "" }
        binding.run {
            // Old tabs are cleared before new ones are added, so switching grades does not stack
            // tabs. The fixed feature tab always comes first; for example, subjects [Math,
            // English] give the tabs feature, Math, English.
            tabLayout.removeAllViews()
            val feature = getString(R.string.feature)
            addTabView(feature)
            addTabViews(tagList)

            adapter.updateSubjects(subjects)
        }
    }


    /**
     * Maps a grade group to its subjects, returning an empty list when subjectList is null.
     */
    private object GradeSubjectsMapper : Function<SubjectGroup, List<Subject>> {
        override fun apply(t: SubjectGroup): List<Subject> {
            return t.subjectList ?: emptyList()
        }
    }

    // 选择年级和学科
    private fun showGradeDialog() {
        if (gradeDialog == null) {
            gradeDialog = SetGradeDialog(requireContext())
        }
        gradeDialog?.let { dialog ->
            if (dialog.isShowing) {
                return // 已经显示，不重复显示
            }
            // The dialog opens before its data arrives and is filled once the grade request
            // succeeds.
            dialog.show()
            viewModel.loadGrades()
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(object : ApiObserver<List<GradeLevel>>() {
                    override fun onSuccess(gradeList: List<GradeLevel>) {
                        dialog.populateGrades(gradeList)
                        // The selection callback is attached only if the dialog is still open when
                        // the list arrives; if the user closed it in the meantime, no callback is
                        // set on this round.
                        if (dialog.isShowing) {
                            dialog.setOnGradeSelected { grade ->
                                Log.w(TAG, "年级变化了， id = ${grade.groupId}, name = ${grade.name} ")
                                Log.w(TAG, "学科 0 --> ${grade.subjectList}")
                                onGradeSelected(grade)
                            }
                        }
                    }
                })
        }
    }

    // 年级
    private fun onGradeSelected(grade: SubjectGroup) {
        // Saves the grade first, then updates the label and rebuilds the tabs. Last, it jumps
        // without animation to page 0, so the pager does not stay on an index that belonged to the
        // previous grade's tab set.
        viewModel.saveGrade(grade)
        // 更新年级显示
        binding.tvGrade.text = grade.name
        // 加载年级关联的学科列表
        showSubjects(grade.subjectList ?: emptyList())
        // 切换到第一个tab
        binding.viewPager.setCurrentItem(0, false)
    }

    /**
     * 观察用户信息变化
     */
    private fun observeViewModels() {
        // 初始更新
        refreshGreeting()

        // These streams are bound to the view lifecycle rather than the fragment's. A nickname
        // change only rewrites the greeting and does not recheck the completion prompt.
        UserInfoPublisher.getNicknameObservable()
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY)))
            .subscribe { nickname ->
                binding.tvHello.text = getString(R.string.hello_user, nickname)
            }
        UserInfoPublisher.getGradeObservable()
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY)))
            .subscribe { grade ->
                onGradeSelected(grade)
            }
        UserInfoPublisher.getAllCompleteObservable()
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY)))
            .subscribe {
                // Any emission hides the prompt; the emitted value is ignored.
                binding.tvCompleteInfo.setVisible(false)
            }
    }

    /**
     * 更新问候语
     */
    private fun refreshGreeting() {
        val nickname = LocalUserInfo.nickname
        // The gender check below tests this resource text, not the stored gender. A value of 1
        // picks the male string and any other value picks the female one.
        val genderStr = getString(if (UserPrefs.getGender() == 1) R.string.male else R.string.female)
        val gradeName = UserPrefs.defaultGradeName
        val birth = UserPrefs.birth
        val mobile = LocalUserInfo.mobile
        binding.tvCompleteInfo.run {
            // 检查必填字段是否为空
            val shouldShow = TextUtils.isEmpty(nickname) ||
                    TextUtils.isEmpty(genderStr) ||
                    TextUtils.isEmpty(mobile) ||
                    TextUtils.isEmpty(birth) ||
                    TextUtils.isEmpty(gradeName)
            setVisible(shouldShow)
        }

        // When the user is logged out or has an empty nickname, the prompt is hidden regardless of
        // the check above, and the greeting falls back to the generic hello_world text.
        val text = if (AppLocalStatus.isLoggedIn()
            && LocalUserInfo.nickname.isNotEmpty()
        ) {
            getString(R.string.hello_user, LocalUserInfo.nickname)
        } else {
            binding.tvCompleteInfo.setVisible(false) // 未登录时
            AppContext.getString(R.string.hello_world)
        }
        binding.tvHello.text = text
    }

    /**
     * 添加Tab布局
     */
    private fun addTabView(tag: String) {
        val textView = TextView(requireContext())
        textView.text = tag
        // Each tab gets 18dp of horizontal padding and at least 73dp of width, so short labels
        // still give a usable touch target.
        textView.setPadding(
            dpToPx(18), 0, dpToPx(18), 0
        ) // 内边距

        // 设置文本样式和属性
        textView.gravity = Gravity.CENTER
        textView.minWidth = dpToPx(73)


        // 创建布局参数，宽度为wrap_content，高度为match_parent
        val layoutParams = DslTabLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        binding.run {
            tabLayout.addView(textView, layoutParams)
        }
    }

    private fun addTabViews(tabList: List<String>) {
        // Scrolls the strip back to its start before the new tabs are appended.
        binding.tabLayout.scrollTo(0, 0)
        tabList.forEach { tag ->
            addTabView(tag)
        }
    }
}
