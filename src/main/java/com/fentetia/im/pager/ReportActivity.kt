/*
 * Lets the user report another user by choosing one of five reasons, writing a description with a
 * live length counter, and attaching up to three images. selectedImages is the list behind the
 * horizontal image strip. It holds LocalImage entries and, while there is room, the
 * LocalImage.Companion object as the add-image tile; onActivityResult() and removeImage() keep
 * that tile in step with the image count. On submit, prepareImages() compresses and uploads the
 * images, and their results are JSON-encoded and sent to reportUser() together with the reason
 * code, the description and the target user.
 */
package com.fentetia.im.pager

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ActivityReportBinding
import app.dialog2.LoadingDialogHelper
import app.image.ImagePicker
import app.image.LocalAddImageAdapter
import app.image.LocalImage
import app.image.LocalImageAdapter
import app.network2.ApiObserver
import app.network2.BaseResponse
import app.network2.RequestUrl as UploadResult
import app.ui.ext.AppContext
import app.ui.ext.FileUtils
import app.ui.ext.JsonUtils
import app.ui.ext.io
import app.ui.ext.getRealText
import app.ui.ext.ui
import app.user.repository.UserRepository
import app.util.PermissionRequest
import com.drakeet.multitype.MultiTypeAdapter
import com.fentetia.core.base.BaseVBActivity
import com.fentetia.im.R
import io.reactivex.rxjava3.core.Observable
import autodispose2.AutoDispose
import java.io.File
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import upload.FileUploadRepository

class ReportActivity : BaseVBActivity<ActivityReportBinding>() {

    private val reportRepository by lazy { UserRepository() }
    private val imageUploader by lazy { FileUploadRepository() }

    private lateinit var adapter: MultiTypeAdapter

    // 当前选中的举报原因，-1 = 未选择
    private var reasonCode: Int = REASON_NONE

    // 已选图片列表，末尾可含 AddImage
    private val selectedImages = mutableListOf<Any>()

    override fun createBinding(): ActivityReportBinding =
        ActivityReportBinding.inflate(layoutInflater)

    override fun initViews() {
        binding.toolbar.tvTitle.text = getString(R.string.report_title)
        setupAdapter()

        // 初始化字数显示
        updateCharCount("")
    }

    override fun setupListeners() {

        binding.toolbar.ivBack.setOnClickListener {
            finish()
        }
        // 提交
        binding.btnSubmit.setOnClickListener {
            // A missing id becomes an empty string and a missing type becomes 0. start() always
            // supplies both, with type 2.
            val userId = intent.getStringExtra(EXTRA_REPORT_USER_ID) ?: ""
            val userType = intent.getIntExtra(EXTRA_REPORT_USER_TYPE, 0)
            submitReport(userId, userType)
        }

        // 举报原因选择
        binding.rgReason.setOnCheckedChangeListener { _, checkedId ->
            reasonCode = when (checkedId) {
                // Each radio button maps to its own reason code. Any other checked id, such as -1
                // when the group is cleared, keeps the previous code.
                R.id.rbReason1 -> REASON_1
                R.id.rbReason2 -> REASON_2
                R.id.rbReason3 -> REASON_3
                R.id.rbReason4 -> REASON_4
                R.id.rbReason5 -> REASON_5
                else    -> reasonCode
            }
        }

        // 描述字数统计
        binding.edReason.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                updateCharCount(s.toString())
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        ImagePicker.handleResult(requestCode, resultCode, data) { uri ->
            // 获取真实路径并插入到顶部
            val realImgUrl = FileUtils.getRealPath(uri)
            // New images go in at index 0, so the add tile, when present, stays at the end.
            selectedImages.add(0,LocalImage(realImgUrl))
            // 最多 3 张，超出则移除 AddImage
            if (selectedImages.size >= 4) {
                // Removes the tile by equality with the companion object. If the tile is already
                // gone, the list is unchanged.
                selectedImages.remove(LocalImage.Companion)
            }
            adapter.notifyDataSetChanged()
        }
    }

    private fun openImagePicker() {
        ImagePicker.pickImage(this)
    }

    // -----------------------------------------------------------------------
    // 内部方法
    // -----------------------------------------------------------------------

    private fun setupAdapter() {
        adapter = MultiTypeAdapter().apply {
            // Images and the tile are different classes, so MultiTypeAdapter sends each to its own
            // binder. The image binder's callback removes that image, and the tile's callback
            // starts the permission request.
            register(LocalImage::class.java, LocalImageAdapter { image -> removeImage(image) })
            register(LocalImage.Companion::class.java, LocalAddImageAdapter { requestStoragePermission() })
            // The adapter gets the same mutable list, so later edits to selectedImages appear only
            // after the notifyDataSetChanged() calls.
            items = selectedImages
            // 手动插入一次初始 AddImage
            selectedImages.add(LocalImage.Companion)
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
    }

    private fun removeImage(image: LocalImage) {
        selectedImages.remove(image)
        // 有空位 → 确保末尾是 AddImage
        if (selectedImages.size < 4 && !selectedImages.contains(LocalImage.Companion)) {
            selectedImages.add(LocalImage.Companion)
        }
        adapter.notifyDataSetChanged()
    }

    private fun submitReport(userId: String, userType: Int) {
        // The reason is the only required input. The description and images may be empty.
        if (reasonCode == REASON_NONE) {
            AppContext.showMessage(getString(R.string.report_select_reason))
            return
        }

        val loadingDialog = LoadingDialogHelper(this)
        loadingDialog.show()

        // Compression and upload run on io. The upload result list is then JSON-encoded and the
        // report call is made, with results delivered on ui. The subscription is disposed at
        // ON_DESTROY, so no callback touches a destroyed activity.
        prepareImages()
            .map { JsonUtils.toJson(it) }
            .flatMap { imagesJson ->
                reportRepository.reportUser(imagesJson, reasonCode, binding.edReason.getRealText(), userId, userType)
            }
            .observeOn(ui)
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe(object : ApiObserver<BaseResponse>() {
                override fun onSuccess(t: BaseResponse) {
                    AppContext.showToast(R.string.report_success)
                    this@ReportActivity.finish()
                }

                // The dialog is closed here. onSuccess() only shows the toast and finishes the
                // activity.
                override fun onFinish() {
                    loadingDialog.dismiss()
                }
            })
    }

    /**
     * 申请存储权限，全部授权后打开图片选择
     */
    private fun requestStoragePermission() {
        PermissionRequest.fromActivity(this)
            .permissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
            .onAllGranted { openImagePicker() }.start()
    }

    /**
     * 更新字数提示文本
     */
    private fun updateCharCount(str: String) {
        // Empty text shows a count of 0. Otherwise the count is the string length; for example,
        // "abc" formats report_word_count with "3".
        if (!TextUtils.isEmpty(str)) {
            val formattedString = AppContext.getFormattedString(R.string.report_word_count, str.length.toString())
            binding.tvEval.text = formattedString
        } else {
            val formattedString = AppContext.getFormattedString(R.string.report_word_count, "0")
            binding.tvEval.text = formattedString
        }
    }

    /**
     * 压缩筛选后的本地图并上传，返回上传结果列表
     * 若无图片则直接返回空列表
     */
    private fun prepareImages(): Observable<List<UploadResult>> {
        // fromCallable reads selectedImages when the chain is subscribed, which is at submit time.
        // filterIsInstance drops the add tile, so only real image paths become Files.
        return Observable.fromCallable {
            selectedImages.filterIsInstance<LocalImage>()
                .map { File(it.path) }
        }
            .observeOn(io)
            .map { FileUtils.compressFiles(it) }
            .flatMap { compressedFiles ->
                if (compressedFiles.isEmpty()) {
                    // With no images, no upload request is made and an empty list is passed on,
                    // which submitReport() still encodes and sends.
                    Observable.just(emptyList())
                } else {
                    imageUploader.uploadFiles(compressedFiles)
                }
            }
    }

    // -----------------------------------------------------------------------
    // 常量
    // -----------------------------------------------------------------------

    companion object {
        private const val REASON_NONE = -1
        private const val REASON_1 = 67
        private const val REASON_2 = 68
        private const val REASON_3 = 69
        private const val REASON_4 = 70
        private const val REASON_5 = 71

        private const val EXTRA_REPORT_USER_ID = "extra_report_user_id"
        private const val EXTRA_REPORT_USER_TYPE = "extra_report_user_TYPE"

        /**
         * Callers supply only the user id. The user type extra is always 2.
         */
        fun start(context: Context, userId: String) {
            val intent = Intent(context, ReportActivity::class.java).apply {
                putExtra(EXTRA_REPORT_USER_ID, userId)
                putExtra(EXTRA_REPORT_USER_TYPE, 2)
            }
            context.startActivity(intent)
        }
    }}
