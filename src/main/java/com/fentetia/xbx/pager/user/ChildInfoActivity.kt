/*
 * Shows one child account received through the launching intent (avatar, name, gender, birthday,
 * grade) and lets the user edit each field. Every edit follows the same path: show the loading
 * dialog, call a ChildRepository method, and bind the returned stream to ON_DESTROY with
 * AutoDispose. On success it updates the matching view and calls
 * ChildInfoPublisher.setChildInfo(true), and it dismisses the dialog in onFinish. The avatar goes
 * through permission, image picking, UCrop cropping and upload, with each step resumed in
 * onActivityResult. Grades are fetched once from HomeViewModel and kept in grades for later
 * pickers.
 */
package com.fentetia.xbx.pager.user

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.Gravity
import androidx.lifecycle.Lifecycle
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.fentetia.core.base.BaseVBActivity
import com.fentetia.xbx.R
import com.fentetia.xbx.data.bean.ChildAccount
import com.yalantis.ucrop.UCrop
import app.common.DateUtils
import app.common.TextFormatter
import app.course.Dictionary
import app.course.EnableModifyUsername
import app.course.SubjectGroup
import app.ui.binding.ActivityChildInfoBinding
import app.dialog2.LoadingDialogHelper
import app.ui.ChildInfoPublisher
import app.ui.ext.AppContext
import app.ui.ext.FileUtils
import app.ui.ext.NumberFormatUtils
import app.image.ImagePicker
import grade.ChildRepository
import image.ImageLoaderDelegate
import image.defaultAvatar
import app.network2.ApiObserver
import app.network2.BaseResponse
import app.network2.ToastApiObserver
import cn.qqtheme.framework.widget.WheelView.DividerConfig
import cn.qqtheme.framework.picker.DatePicker
import cn.qqtheme.framework.picker.SinglePicker
import cn.qqtheme.framework.picker.WheelPicker
import app.util.PermissionRequest
import viewmodel.HomeViewModel
import java.io.File
import java.util.ArrayList

class ChildInfoActivity : BaseVBActivity<ActivityChildInfoBinding>() {

    companion object {
        /**
         * The child is stored under "extra_child", and initViews reads it back with
         * getParcelableExtra under the same key, so the two strings must stay equal.
         */
        fun start(context: Context, child: ChildAccount) {
            val intent = Intent(context, ChildInfoActivity::class.java).apply {
                putExtra("extra_child", child)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Despite its name this is a ChildRepository; it sends every per-child edit and the
     * name-editability check, and is built lazily on first use.
     */
    private val viewModel by lazy { ChildRepository() }
    /**
     * Flattened children of every Dictionary returned by loadAllGrades; empty means not loaded
     * yet, and its order is the order of the grade picker's rows.
     */
    private val grades = mutableListOf<SubjectGroup>()
    private val repository by lazy { HomeViewModel() }
    private val loadingDialog by lazy { LoadingDialogHelper(this) }

    /**
     * Null when the intent lacks the extra; the click handlers and update methods that need its id
     * return early in that case.
     */
    var child: ChildAccount? = null

    override fun createBinding() = ActivityChildInfoBinding.inflate(layoutInflater)

    override fun initViews() {
        binding.toolbar.tvTitle.setText(R.string.child_info)
        // Must be read before bindChildInfo, which returns without filling any view when child is
        // null.
        child = intent.getParcelableExtra("extra_child")
        bindChildInfo()
    }

    override fun setupListeners() {
        binding.toolbar.ivBack.setOnClickListener {
            finish()
        }
        binding.ivAvatar.setOnClickListener {
            pickAvatar()
        }
        binding.groupName.setOnClickListener {
            // The name comes from tvName rather than child.name, so a name already changed through
            // handleNameResult is the one passed on.
            val child = this.child ?: return@setOnClickListener
            val name = binding.tvName.text.toString()
            saveChildName(name, child.id ?: "")
        }
        binding.tvForgetPassword.setOnClickListener {
            val c = child ?: return@setOnClickListener
            val name = binding.tvName.text.toString()
            // Writes the trimmed displayed name into the shared child object so the reset screen
            // receives the current name, not the one from the intent.
            c.name = name.trim()
            ResetChildPasswordActivity.start(context, c)
        }
        binding.flBirthday.setOnClickListener {
            showBirthdayPicker()
        }
        binding.flGender.setOnClickListener {
            showGenderPicker()
        }
        binding.flGrade.setOnClickListener {
            // 如果没有grades，先获取
            if (grades.size <= 0) {
                loadGrades()
            } else {
                // Cached grades are reused; after a first load, loadGrades opens the picker
                // itself.
                showGradePicker()
            }
        }
    }

    /**
     * Asks the server whether the name may be edited; only enable == 0 blocks with a message,
     * while null or any other value opens ChangeNameActivity. The dialog is closed in onFinish.
     */
    private fun saveChildName(name: String, id: String?) {
        loadingDialog.show()
        viewModel.checkNameEditable(id ?: "")
            .to(
                AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(
                        this,
                        Lifecycle.Event.ON_DESTROY
                    )
                )
            )
            .subscribe(object : ApiObserver<EnableModifyUsername>() {
                override fun onNext(t: EnableModifyUsername) {
                    val isEnable = t.enable
                    // Example: enable = 1 or enable = null both pass this check and open the name
                    // screen.
                    if (isEnable != null && isEnable == 0) {
                        AppContext.showMessage(AppContext.getString(R.string.updata_name_message))
                        return
                    }
                    //跳转输入界面
                    ChangeNameActivity.start(this@ChildInfoActivity, name, id)
                }

                override fun onFinish() {
                    loadingDialog.dismiss()
                }
            })
    }

    private fun bindChildInfo() {
        val c = child ?: return
        loadAvatar(c.avatarUrl ?: "")
        binding.tvName.text = c.name
        binding.tvGender.text = TextFormatter.genderLabel(c.sex)
        binding.tvBirthday.text = c.birth
        binding.tvGrade.text = c.gradeName
    }

    private fun loadAvatar(url: String) {
        ImageLoaderDelegate.with(this).defaultAvatar()
            .load(url)
            .into(binding.ivAvatar)
    }

    private fun pickAvatar() {
        // Both storage permissions must be granted before the picker opens; the chosen image comes
        // back through onActivityResult.
        PermissionRequest.fromActivity(this)
            .permissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            .onAllGranted {
                ImagePicker.pickImage(this)
            }
            .start()
    }

    /**
     * Uploads the cropped image; the observer is a ToastApiObserver, and it is the only one here
     * whose onFinish calls super before closing the dialog.
     */
    private fun uploadAvatar(uri: Uri) {
        val c = child ?: return
        loadingDialog.show()
        viewModel.uploadChildAvatar(uri, c.id ?: "")
            .to(
                AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(
                        this,
                        Lifecycle.Event.ON_DESTROY
                    )
                )
            )
            .subscribe(object : ToastApiObserver<BaseResponse>() {
                override fun onNext(t: BaseResponse) {
                    // Shows the local cropped file through its real path instead of fetching
                    // anything from the server.
                    loadAvatar(FileUtils.getRealPath(uri))
                    ChildInfoPublisher.setChildInfo(true)
                }

                override fun onFinish() {
                    super.onFinish()
                    loadingDialog.dismiss()
                }
            })
    }

    fun showGenderPicker() {
        // Row order sets the sent value: position 0 (male) becomes 1 and position 1 (female)
        // becomes 2, and createPicker preselects row 0.
        val genders = arrayListOf(getString(R.string.male), getString(R.string.female))
        createPicker(genders, 0).apply {
            setOnItemPickListener { position, _ ->
                val gender = position + 1
                updateGender(gender)
            }
        }.show()
    }

    private fun updateGender(gender: Int) {
        val c = child ?: return
        loadingDialog.show()
        viewModel.updateChildSex(
            gender,
            c.id ?: ""
        )
            .to(
                AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(
                        this,
                        Lifecycle.Event.ON_DESTROY
                    )
                )
            )
            .subscribe(object : ApiObserver<BaseResponse>() {
                override fun onNext(t: BaseResponse) {
                    // Mirrors the picker mapping: 1 shows male, and any other value shows female.
                    val text = getString(
                        if (gender == 1) {
                            R.string.male
                        } else {
                            R.string.female
                        }
                    )
                    binding.tvGender.text = text
                    AppContext.showMessage(getString(R.string.user_info_success))
                    ChildInfoPublisher.setChildInfo(true)
                }

                override fun onFinish() {
                    loadingDialog.dismiss()
                }
            })
    }

    fun showGradePicker() {
        // Options are built in the same order as grades so a picked position indexes grades
        // directly; a null name becomes the text "null" through the string concatenation.
        val options = ArrayList<String>()
        for (grade in grades) {
            options.add(grade.name + "")
        }
        createPicker(options, 0).apply {
            setOnItemPickListener { position, _ ->
                val grade = grades[position]
                updateGrade(grade)
            }
        }.show()
    }

    /**
     * Clearing first keeps repeated loads from duplicating entries; Dictionary items with null
     * children are skipped. If nothing is added the picker opens empty, and the next click loads
     * again because grades is still empty.
     */
    private fun loadGrades() {
        loadingDialog.show()
        grades.clear()
        repository.loadAllGrades()
            .to(
                AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(
                        this,
                        Lifecycle.Event.ON_DESTROY
                    )
                )
            )
            .subscribe(object : ApiObserver<List<Dictionary>>() {
                override fun onNext(t: List<Dictionary>) {
                    for (e in t) {
                        e.children?.let { grades.addAll(it) }
                    }
                    showGradePicker()
                }

                override fun onFinish() {
                    loadingDialog.dismiss()
                }
            })
    }

    /**
     * Both groupId and name are required; if either is null nothing is sent and no dialog is
     * shown.
     */
    private fun updateGrade(grade: SubjectGroup) {
        val child = this.child ?: return
        val id = grade.groupId
        val name = grade.name
        if (id == null || name == null) {
            return
        }
        loadingDialog.show()
        viewModel.updateChildGrade(
            id,
            name,
            child.id ?: ""
        )
            .to(
                AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(
                        this,
                        Lifecycle.Event.ON_DESTROY
                    )
                )
            )
            .subscribe(object : ApiObserver<BaseResponse>() {
                override fun onNext(t: BaseResponse) {
                    // Uses the name captured before the request, so the view shows exactly what
                    // was sent.
                    binding.tvGrade.text = name
                    AppContext.showMessage(getString(R.string.user_info_success))
                    ChildInfoPublisher.setChildInfo(true)
                }

                override fun onFinish() {
                    loadingDialog.dismiss()
                }
            })
    }

    /**
     * The birth text is sent and displayed exactly as showBirthdayPicker built it.
     */
    private fun updateBirthday(birth: String) {
        val c = child ?: return
        loadingDialog.show()
        viewModel.updateChildBirthday(
            birth,
            c.id ?: ""
        )
            .to(
                AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(
                        this,
                        Lifecycle.Event.ON_DESTROY
                    )
                )
            )
            .subscribe(object : ApiObserver<BaseResponse>() {
                override fun onNext(t: BaseResponse) {
                    binding.tvBirthday.text = birth
                    AppContext.showMessage(getString(R.string.user_info_success))
                    ChildInfoPublisher.setChildInfo(true)
                }

                override fun onFinish() {
                    loadingDialog.dismiss()
                }
            })
    }

    /**
     * Shared by the gender and grade pickers, both of which pass 0; the selection is set after
     * styling on the built picker.
     */
    private fun createPicker(items: ArrayList<String>, selectedPosition: Int): SinglePicker<String> {
        val picker = SinglePicker<String>(this, items).apply {
            setCycleDisable(false)
            setItemWidth(200)
            stylePicker()
        }
        picker.setSelectedIndex(selectedPosition)
        return picker
    }

    /**
     * Styling shared by the single and date pickers; only the top padding goes through dpToPx,
     * while the other sizes are passed as plain numbers.
     */
    private fun WheelPicker.stylePicker() {
        setTopPadding(NumberFormatUtils.dpToPx(15))
        setTopBackgroundColor(AppContext.getColor(R.color.white))
        setTopHeight(50)
        setTopLineColor(AppContext.getColor(R.color.divider_line))
        setPressedTextColor(AppContext.getColor(R.color.button_order_cancel))
        setTopLineHeight(1)
        setTitleTextColor(AppContext.getColor(R.color.order_detail_text_color))
        setTitleTextSize(13)
        setCancelTextColor(AppContext.getColor(R.color.order_detail_text_color))
        setCancelTextSize(12)
        setSubmitTextColor(AppContext.getColor(R.color.order_detail_text_color))
        setSubmitTextSize(12)
        setLabelTextColor(AppContext.getColor(R.color.order_detail_text_color))
        setTextColor(AppContext.getColor(R.color.button_order_cancel))
        val lineStyle = DividerConfig()
        lineStyle.setColor(AppContext.getColor(R.color.button_order_cancel))
        lineStyle.setAlpha(120)
        setDividerConfig(lineStyle)
        getWindow().setGravity(Gravity.BOTTOM)
    }

    private fun showBirthdayPicker() {
        // Dates are parsed with DATE_FORMAT; the range runs from 1970-01-01 to today, and the
        // wheel starts on DateUtils.defaultBirth rather than the child's stored birth.
        val today = DateUtils.today()
        val defaultBirthday = DateUtils.defaultBirth()
        val todayDate = DateUtils.parse(today, DateUtils.DATE_FORMAT)
        val defaultBirthDate = DateUtils.parse(defaultBirthday, DateUtils.DATE_FORMAT)
        val birthYear = DateUtils.year(defaultBirthDate)
        val birthMonth = DateUtils.month(defaultBirthDate)
        val birthDay = DateUtils.day(defaultBirthDate)
        DatePicker(this).apply {
            stylePicker()
            setRangeStart(1970, 1, 1)
            setRangeEnd(DateUtils.year(todayDate), DateUtils.month(todayDate), DateUtils.day(todayDate))
            setSelectedItem(birthYear, birthMonth, birthDay)
            setUseWeight(true)
            // The three picked parts are joined as year-month-day with hyphens, in the form the
            // picker hands them over, and sent without further formatting.
            setOnDatePickListener { y, m, d ->
                updateBirthday("$y-$m-$d")
            }
            show()
        }
    }

    /**
     * Every result is offered to ImagePicker first, which calls cropAvatar with the picked Uri.
     * After that, an OK crop result is uploaded, and any other OK result with data goes to
     * handleNameResult, which ignores codes other than 16.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        ImagePicker.handleResult(requestCode, resultCode, data) {
            cropAvatar(it)
        }
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == UCrop.REQUEST_CROP) {
                // A missing intent or a null crop output means nothing is uploaded.
                data?.let { intent ->
                    UCrop.getOutput(intent)?.let { uploadAvatar(it) }
                }
            } else {
                data?.let { handleNameResult(requestCode, it) }
            }
        }
    }

    /**
     * Only request code 16 is acted on; a missing or empty "extra_name" changes nothing. Only
     * tvName is updated, and the rename and reset handlers read the name from there.
     */
    private fun handleNameResult(requestCode: Int, data: Intent) {
        when (requestCode) {
            // edited name returned by the name screen
            16 -> {
                val updatedName = data.getStringExtra("extra_name").orEmpty()
                if (!TextUtils.isEmpty(updatedName)) {
                    binding.tvName.text = updatedName
                    ChildInfoPublisher.setChildInfo(true)
                }
            }
        }
    }

    private fun cropAvatar(source: Uri) {
        // The crop target is always the same cache file and is overwritten each time; the result
        // is square, at most 500 by 500, and returns with UCrop.REQUEST_CROP.
        val destination = Uri.fromFile(File(context.cacheDir, "avatar.jpg"))
        UCrop.of(source, destination)
            .withAspectRatio(1f, 1f)
            .withMaxResultSize(500, 500)
            .start(this)
    }
}
