/*
 * Profile editing screen that shows the stored name, gender, birthday, grade and avatar, and lets
 * the user change each one. Every edit follows the same path: a tap opens a picker or flow, the
 * new value goes to the server through UserRepository with a loading dialog shown, and on success
 * the value is written to local storage, published through UserInfoPublisher and redrawn by
 * refreshUserInfo. The avatar goes through a permission request, then ImagePicker, then a UCrop
 * crop and an upload, all resumed in onActivityResult. Grade options are fetched only on the first
 * grade tap and cached in options.
 */
package com.fentetia.xbx.pager.user

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.Gravity

import androidx.lifecycle.Lifecycle

import app.ui.binding.ActivityPersonalInfoBinding
import app.ui.ext.AppContext
import app.ui.ext.NumberFormatUtils
import app.common.DateUtils
import app.dialog2.LoadingDialogHelper
import app.image.ImagePicker
import app.home.grade.UserRepository
import app.network2.ApiObserver
import app.network2.BaseResponse
import app.network2.ToastApiObserver
import app.course.Dictionary
import app.course.EnableModifyUsername
import app.course.SubjectGroup
import app.prefs.UserPrefs as UserLocalStatus
import app.ui.UserInfoPublisher
import app.auth.LocalUserInfo
import app.util.PermissionRequest
import viewmodel.HomeViewModel

import autodispose2.androidx.lifecycle.autoDispose

import com.fentetia.core.base.BaseVBActivity
import com.fentetia.xbx.R
import com.yalantis.ucrop.UCrop

import java.io.File
import java.util.ArrayList

import image.ImageLoader
import image.ImageLoaderDelegate

import cn.qqtheme.framework.widget.WheelView.DividerConfig
import cn.qqtheme.framework.picker.DatePicker
import cn.qqtheme.framework.picker.SinglePicker
import cn.qqtheme.framework.picker.WheelPicker

class PersonalInfoActivity : BaseVBActivity<ActivityPersonalInfoBinding>() {

  companion object {
    /**
     * Started for a result, so the caller receives RESULT_OK after a successful avatar upload,
     * which sets it in uploadAvatar.
     */
    fun start(context: Activity, requestCode: Int = 0) {
      val intent = Intent(context, PersonalInfoActivity::class.java)
      context.startActivityForResult(intent, requestCode)
    }
  }

  private val userRepository by lazy { UserRepository() }

  /**
   * Used only to fetch the grade dictionary in loadOptions.
   */
  private val profileRepository by lazy { HomeViewModel() }

  /**
   * Flattened children of every fetched dictionary, in fetch order. The grade picker builds its
   * list in the same order, so a picked index maps straight back to an entry here. It stays empty
   * until loadOptions succeeds.
   */
  private val options: MutableList<SubjectGroup> = ArrayList()

  override fun createBinding() = ActivityPersonalInfoBinding.inflate(layoutInflater)

  private val loadingHelper by lazy { LoadingDialogHelper(this) }

  /**
   * Redraws every field from local storage rather than from the server. A stored gender of 1 shows
   * the male label and any other value shows the female label. Because of this fallback, the
   * gender label is filled even when no gender was ever saved. Completion is published only when
   * all five values are non-empty, and this method never publishes false.
   */
  fun refreshUserInfo() {
    val userNameData = LocalUserInfo.userName
    val gender = UserLocalStatus.getGender()
    val string =
      if (gender == 1) getString(R.string.male) else getString(R.string.female)
    val d = UserLocalStatus.defaultGradeName
    val a = UserLocalStatus.birth
    val data = LocalUserInfo.avatar
    loadAvatar(data)
    binding.userName.text = userNameData
    binding.tvGender.text = string
    binding.tvBirthday.text = a
    binding.tvGrade.text = d
    //进行资料填写
    if (!TextUtils.isEmpty(userNameData) && !TextUtils.isEmpty(string) && !TextUtils.isEmpty(data)
      && !TextUtils.isEmpty(a) && !TextUtils.isEmpty(d)
    ) {
      UserInfoPublisher.publishInfoComplete(true)
    }
  }

  fun showGenderPicker() {
    val genderList = arrayListOf<String>()
    val maleText = getString(R.string.male)
    val femaleText = getString(R.string.female)
    genderList.add(maleText)
    genderList.add(femaleText)
    // The picker always opens on the first entry, not on the current gender. Picked index 0 sends
    // 1 and index 1 sends 2, which matches the gender == 1 check in refreshUserInfo.
    val picker = createPicker(genderList, 0)
    picker.setOnItemPickListener { index, _ ->
      saveGender(index + 1)
    }
    picker.show()
  }

  fun showGradePicker() {
    val gradeList = arrayListOf<String>()
    // A null name becomes the text "null" here. If that entry is picked, saveGrade returns early
    // because its name is null.
    options.forEach { gradeList.add(it.name + "") }
    val picker = createPicker(gradeList, 0)
    picker.setOnItemPickListener { index, _ ->
      val data = options.get(index)
      saveGrade(data)
    }
    picker.show()
  }

  override fun initViews() {
    binding.toolbar.tvTitle
      .setText(R.string.personal_info)
    refreshUserInfo()
  }

  override fun loadInitialData() {
    binding.toolbar.ivBack.setOnClickListener {
      finish()
    }
    binding.groupName.setOnClickListener {
      // Passes the name currently on screen; the rename screen opens only if the server still
      // allows renaming.
      updateUserName(binding.userName.text.toString(), LocalUserInfo.userId)
    }

    binding.ivAvatar.setOnClickListener {
      requestStoragePermissionAndPickImage()
    }
    binding.flBirthday.setOnClickListener {
      showBirthdayPicker()
    }
    binding.flGender.setOnClickListener {
      showGenderPicker()
    }
    binding.flGrade.setOnClickListener {
      // On the first tap the options are fetched and loadOptions opens the picker itself on
      // success, so returning here avoids an empty picker. If the fetch fails or yields no
      // children, the next tap fetches again.
      if (options.size <= 0) {
        loadOptions()
        return@setOnClickListener
      }
      showGradePicker()
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)

    // Runs before the result-code check, so ImagePicker decides for its own request code whether
    // an image was picked; a picked image goes straight to cropping.
    ImagePicker.handleResult(requestCode, resultCode, data) { uri ->
      startCrop(uri)
    }

    if (resultCode != Activity.RESULT_OK) return

    when (requestCode) {
      UCrop.REQUEST_CROP -> {
        // A crop result without data or without an output uri ends silently, with no upload.
        val resultUri = data?.let { UCrop.getOutput(it) } ?: return
        uploadAvatar(resultUri)
      }

      else -> {
        if (data == null) return
        handleNameResult(requestCode, data)
      }
    }
  }

  /**
   * Only request code 16 is handled. An empty or missing name leaves the stored name unchanged and
   * publishes nothing.
   */
  private fun handleNameResult(requestCode: Int, data: Intent) {
    when (requestCode) {
      // 修改昵称返回
      16 -> {
        val name = data.getStringExtra("extra_name").orEmpty()
        if (!TextUtils.isEmpty(name)) {
          LocalUserInfo.saveUserName(name)
          UserInfoPublisher.publishUserName(name)
          refreshUserInfo()
        }
      }
    }
  }


  private fun startCrop(sourceUri: Uri) {

    // Each crop writes to the same cache file, so it replaces the previous crop.
    val outUri = Uri.fromFile(File(context.cacheDir, "avatar.jpg"))

    UCrop.of(sourceUri, outUri)
      .withAspectRatio(1f, 1f)      // 1:1 裁剪
      .withMaxResultSize(500, 500)  // 最终裁剪图尺寸
      .start(this)
  }

  private fun updateUserName(userName: String, userId: String) {
    loadingHelper.show()
    // Asks the server first whether renaming is still allowed. A null remaining count is treated
    // as allowed; only an exact 0 shows the toast and stops. The loading dialog is closed in
    // onFinish on every outcome.
    userRepository.checkModifyUsername(userId)
      .autoDispose(this, Lifecycle.Event.ON_DESTROY)
      .subscribe(object : ApiObserver<EnableModifyUsername>() {
        override fun onSuccess(t: EnableModifyUsername) {
          val remainingUpdateCount = t.remainingCount
          if (remainingUpdateCount != null && remainingUpdateCount.toInt() == 0) {
            AppContext.showToast(AppContext.getString(R.string.updata_name_message))
            return
          }
          openChangeName(userName, userId)
        }

        override fun onFinish() {
          loadingHelper.dismiss()
        }
      })
  }

  private fun loadOptions() {
    loadingHelper.show()
    // Cleared before the request, so a failed fetch leaves the list empty and the next grade tap
    // retries. Top-level dictionary entries are never offered; only their non-null children are.
    options.clear()
    profileRepository.loadAllGrades()
      .autoDispose(this, Lifecycle.Event.ON_DESTROY)
      .subscribe(object : ApiObserver<List<Dictionary>>() {
        override fun onSuccess(t: List<Dictionary>) {
          for (dictionary in t) {
            dictionary.children?.let { options.addAll(it) }
          }
          showGradePicker()
        }

        override fun onFinish() {
          loadingHelper.dismiss()
        }
      })
  }

  private fun saveGrade(d: SubjectGroup) {
    // A grade with a null id or name returns before the dialog is shown, so no request is sent and
    // the user gets no feedback.
    val groupcode = d.groupId ?: return
    val groupname = d.name ?: return
    loadingHelper.show()
    userRepository.updateGrade(groupcode, groupname, LocalUserInfo.userId)
      .autoDispose(this, Lifecycle.Event.ON_DESTROY)
      .subscribe(object : ApiObserver<BaseResponse>() {
        override fun onSuccess(t: BaseResponse) {
          // The local default grade changes only after the server accepts the update.
          UserLocalStatus.saveDefaultGrade(groupcode, groupname)
          UserInfoPublisher.publishGrade(d)
          refreshUserInfo()
          AppContext.showToast(getString(R.string.user_info_success))
        }

        override fun onFinish() {
          loadingHelper.dismiss()
        }
      })
  }

  private fun saveGender(gender: Int) {
    loadingHelper.show()
    userRepository.updateGender(gender, LocalUserInfo.userId)
      .autoDispose(this, Lifecycle.Event.ON_DESTROY)
      .subscribe(object : ApiObserver<BaseResponse>() {
        override fun onSuccess(t: BaseResponse) {
          val string =
            if (gender == 1) getString(R.string.male) else getString(R.string.female)
          // Sets the label directly; refreshUserInfo then rewrites the same label from the value
          // just saved.
          binding.tvGender.text = string
          UserLocalStatus.saveGender(gender)
          refreshUserInfo()
          AppContext.showToast(getString(R.string.user_info_success))
        }

        override fun onFinish() {
          loadingHelper.dismiss()
        }
      })
  }

  private fun requestStoragePermissionAndPickImage() {
    PermissionRequest
      .fromActivity(this)
      .permissions(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
      )
      .onAllGranted {
        // The image picker opens only if both storage permissions are granted; any refusal leaves
        // the screen unchanged.
        ImagePicker.pickImage(this)
      }
      .start()
  }

  private fun uploadAvatar(resultUri: Uri) {
    loadingHelper.show()
    // Uses ToastApiObserver, and its onFinish calls super before closing the dialog. On success,
    // the published and reloaded avatar both come from LocalUserInfo.avatar, so the new image
    // appears only if that stored value has already changed by then.
    userRepository.uploadAvatar(resultUri)
      .autoDispose(this, Lifecycle.Event.ON_DESTROY)
      .subscribe(object : ToastApiObserver<BaseResponse>() {
        override fun onSuccess(t: BaseResponse) {
          setResult(RESULT_OK)
          UserInfoPublisher.publishAvatar(LocalUserInfo.avatar)
          refreshUserInfo()
        }

        override fun onFinish() {
          super.onFinish()
          loadingHelper.dismiss()
        }
      })
  }

  private fun loadAvatar(url: String?) {
    ImageLoaderDelegate.with(this)
      .load(url)
      .into(binding.ivAvatar)
  }

  private fun createPicker(
    options: ArrayList<String>,
    defaultOption: Int
  ): SinglePicker<String> {
    // The grade and gender pickers share this setup and differ only in their item lists.
    val picker = SinglePicker<String>(this, options)
    picker.setCycleDisable(false)
    picker.setItemWidth(200)
    applyPickerStyle(picker)
    picker.setSelectedIndex(defaultOption)
    return picker
  }

  /**
   * One style is shared by the single pickers and the date picker, because both are WheelPicker
   * instances. Each is shown anchored to the bottom of the window.
   */
  private fun applyPickerStyle(picker: WheelPicker) {
    picker.setTopPadding(NumberFormatUtils.dp2px(15))
    picker.setTopBackgroundColor(AppContext.getColor(R.color.white))
    picker.setTopHeight(50)
    picker.setTopLineColor(AppContext.getColor(R.color.divider_line))
    picker.setPressedTextColor(AppContext.getColor(R.color.button_order_cancel))
    picker.setTopLineHeight(1)
    picker.setTitleTextColor(AppContext.getColor(R.color.order_detail_text_color))
    picker.setTitleTextSize(13)
    picker.setCancelTextColor(AppContext.getColor(R.color.order_detail_text_color))
    picker.setCancelTextSize(12)
    picker.setSubmitTextColor(AppContext.getColor(R.color.order_detail_text_color))
    picker.setSubmitTextSize(12)
    picker.setLabelTextColor(AppContext.getColor(R.color.order_detail_text_color))
    picker.setTextColor(AppContext.getColor(R.color.button_order_cancel))

    val divider = DividerConfig().apply {
      setColor(AppContext.getColor(R.color.button_order_cancel))
      setAlpha(120)
    }
    picker.setDividerConfig(divider)

    picker.getWindow().setGravity(Gravity.BOTTOM)
  }

  private fun showBirthdayPicker() {
    // data holds today's date and caps the selectable range. date holds DateUtils.defaultDateText,
    // which is the initial selection, so the stored birthday is not preselected.
    val nowDate = DateUtils.currentDateText()
    val data = DateUtils.parse(nowDate, DateUtils.dateFormat)
    val date = DateUtils.parse(DateUtils.defaultDateText(), DateUtils.dateFormat)
    val year = DateUtils.getYear(date)
    val month = DateUtils.getMonth(date)
    val day = DateUtils.getDay(date)
    val picker = DatePicker(this)
    applyPickerStyle(picker)
    picker.setRangeStart(1970, 1, 1)
    picker.setRangeEnd(DateUtils.getYear(data), DateUtils.getMonth(data), DateUtils.getDay(data))
    picker.setSelectedItem(
      year,
      month,
      day
    )
    picker.setUseWeight(true)
    picker.setOnDatePickListener(
      object : DatePicker.OnYearMonthDayPickListener {
        override fun onDatePicked(year: String, month: String, day: String) {
          // Joins the year, month and day strings with hyphens in that order; any padding comes
          // from the picker, not from this line.
          val `time` = year + "-" + month + "-" + day
          saveBirth(`time`)
        }
      }
    )
    picker.show()
  }

  private fun saveBirth(`time`: String) {
    loadingHelper.show()
    userRepository.updateBirthday(`time`, LocalUserInfo.userId)
      .autoDispose(this, Lifecycle.Event.ON_DESTROY)
      .subscribe(object : ApiObserver<BaseResponse>() {
        override fun onSuccess(t: BaseResponse) {
          // The local birthday changes only after the server accepts the update.
          UserLocalStatus.saveBirth(`time`)
          refreshUserInfo()
          AppContext.showToast(getString(R.string.user_info_success))
        }

        override fun onFinish() {
          loadingHelper.dismiss()
        }
      })
  }

  private fun openChangeName(userName: String, userId: String) {
    // The new name returns through onActivityResult to handleNameResult, which handles it only
    // under request code 16.
    ChangeNameActivity.start(this, userName, userId)
  }


}
