/*
 * Screen for reviewing an order: the user picks one of three ratings, writes text and attaches
 * local images, then submits. Images and the add tile share one list that backs a horizontal
 * RecyclerView. The add tile is the LocalImage companion object, and it is dropped once three
 * images are present. Submitting compresses and uploads the images off the main thread and sends
 * an Appraise built from the text, score, user, order and returned URLs. On success, a dialog
 * posts a completion event and closes the screen.
 */
package com.fentetia.order.pager

import android.Manifest
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import app.databinding.EvaluateBinding as ActivityWriteEvalBinding
import app.image.ImagePicker
import app.image.LocalAddImageAdapter
import app.image.LocalImage
import app.image.LocalImageAdapter
import app.network2.BaseResponse
import app.network2.RequestUrl
import app.network2.ToastApiObserver
import app.order.Appraise
import app.order.Order
import app.order.event.OrderEvaluateBus
import app.dialog2.LoadingDialogHelper
import app.payment.TeacherEvalRepository
import app.util.PermissionRequest
import app.ui.ext.AppContext
import app.ui.ext.FileUtils
import app.ui.ext.getRealText
import app.ui.ext.ui
import app.ui.ext.io
import app.ui.ext.setVisible
import ui.dialog.MessageDialog
import upload.FileUploadRepository
import app.auth.LocalUserInfo
import res.R
import com.fentetia.core.base.BaseVBActivity
import io.reactivex.rxjava3.core.Observable
import java.io.File
import java.util.ArrayList

/**
 * 写评价页面
 */
class WriteEvalActivity : BaseVBActivity<ActivityWriteEvalBinding>() {

    /**
     * Holds LocalImage items plus the LocalImage companion object as the add tile. The adapter
     * uses this same list instance, so changing it and calling notifyDataSetChanged refreshes the
     * row.
     */
    private val imageList = ArrayList<Any>()
    private lateinit var adapter: MultiTypeAdapter
    /**
     * Only 5, 4 or 2 are set, for good, general and bad. It starts at 5 and is sent as the rate.
     */
    private var score = 5

    private val uploader: FileUploadRepository by lazy {
        FileUploadRepository()
    }

    private val submitter: TeacherEvalRepository by lazy {
        TeacherEvalRepository()
    }

    /**
     * Sent as teacherId in the request. It is an empty string when the extra is missing.
     */
    private lateinit var targetId: String
    private lateinit var order: Order

    companion object {
        /**
         * The extra keys must match readExtras. The order is read back with getSerializableExtra.
         */
        fun start(context: Context, targetId: String, order: Order) {
            val intent = Intent(context, WriteEvalActivity::class.java).apply {
                putExtra("extra_target_id", targetId)
                putExtra("extra_order", order)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Must run before anything reads targetId or order, which is why initViews calls it first.
     * Missing extras fall back to an empty id and a blank Order.
     */
    private fun readExtras() {
        targetId = intent.getStringExtra("extra_target_id") ?: ""
        order = intent.getSerializableExtra("extra_order") as? Order ?: Order()
    }

    override fun createBinding(): ActivityWriteEvalBinding {
        return ActivityWriteEvalBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        readExtras()
        with(binding) {
            toolbar.tvTitle.setText(R.string.write_evaluation)

            adapter = MultiTypeAdapter()
            // Items are matched by class: real images get a removable tile, and the companion
            // object's class gets the add tile, which starts the permission request.
            adapter.register(LocalImage::class.java, LocalImageAdapter { removeImage(it) })
            adapter.register(
                LocalImage.Companion::class.java,
                LocalAddImageAdapter { requestStoragePermission() })
            adapter.items = imageList
            // The single add tile is appended to the list already assigned above, so it appears
            // after any images.
            imageList.add(LocalImage)
            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(this@WriteEvalActivity, LinearLayoutManager.HORIZONTAL, false)

            // Also hides the score hint, and marks the good label as selected by default.
            selectScore(5)

            // Starts the counter at zero.
            updateCharCount("")
        }
    }

    override fun setupListeners() {
        with(binding) {
            toolbar.ivBack.setOnClickListener { finish() }
            ivClose.setOnClickListener { groupClose.setVisible(false) }
            tvGood.setOnClickListener { selectScore(5) }
            tvGeneral.setOnClickListener { selectScore(4) }
            tvBad.setOnClickListener { selectScore(2) }
            etEval.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    updateCharCount(s.toString())
                }

                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }
            })
            btnCommit.setOnClickListener {
                // Text shorter than 10 characters only shows a toast, and nothing is uploaded or
                // submitted.
                if (getEvalText().length < 10) {
                    AppContext.showToast(R.string.eval_content_too_short)
                    return@setOnClickListener
                }
                submitEvaluation()
            }
        }
    }

    /**
     * Keeps exactly one of the three labels selected, matching the stored score.
     */
    private fun selectScore(score: Int) {
        binding.tvScoreHint.setVisible(false)
        this.score = score
        with(binding) {
            tvBad.isSelected = score == 2
            tvGeneral.isSelected = score == 4
            tvGood.isSelected = score == 5
        }
    }

    /**
     * An empty string formats the count as "0"; any other string formats its length, e.g. "hello"
     * gives 5.
     */
    private fun updateCharCount(str: String) {
        if (!TextUtils.isEmpty(str)) {
            binding.tvEval.text = AppContext.getFormattedString(
                R.string.eval_word_count,
                str.length.toString()
            )
        } else {
            binding.tvEval.text = AppContext.getFormattedString(R.string.eval_word_count, "0")
        }
    }

    private fun getEvalText(): String {
        return binding.etEval.getRealText()
    }

    /**
     * After a removal, the add tile is appended again if it is absent and fewer than four items
     * remain. For example, three images with no tile lose one, leaving two, and the tile brings
     * the list back to three.
     */
    private fun removeImage(image: LocalImage) {
        imageList.remove(image)
        if (imageList.size < 4) {
            if (!imageList.contains(LocalImage)) {
                imageList.add(LocalImage)
            }
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * There is a single button, and the dialog cannot be dismissed by tapping outside. Confirming
     * posts completion to OrderEvaluateBus before finishing.
     */
    private fun showExitDialog() {
        MessageDialog.Builder(this)
            .withSinglePositiveButton(true)
            .withCancelOnTouchOutside(false)
            .withTitle(R.string.eval_success_title)
            .withMessage(R.string.eval_success_message)
            .withPositiveButton(R.string.confirm) {
                OrderEvaluateBus.postCompleteEvaluate(true)
                finish()
            }
            .create()
            .show()
    }

    /**
     * The callable reads imageList only at subscription time, and filterIsInstance drops the add
     * tile. Compression and upload run after the switch to io. With no images, one empty list is
     * emitted, so submission still proceeds.
     */
    private fun uploadFiles(): Observable<List<RequestUrl>> {
        return Observable
            .fromCallable {
                imageList.filterIsInstance<LocalImage>()
                    .map {
                        File(it.path)
                    }
            }
            .observeOn(io)
            .map { files ->
                FileUtils.compressFiles(files)
            }
            .flatMap {
                if (it.isEmpty()) {
                    Observable.just(emptyList<RequestUrl>())
                } else {
                    uploader.uploadFiles(it)
                }
            }
    }

    /**
     * The loading dialog is shown before the chain starts, and onFinish dismisses it. The chain is
     * disposed when the activity reaches ON_DESTROY.
     */
    private fun submitEvaluation() {
        val dialog = LoadingDialogHelper(this).apply {
            show()
        }
        uploadFiles()
            .map {
                // Turns the uploaded URLs into the request body before it is submitted.
                buildEvalRequest(it)
            }
            .flatMap { submitter.submitEval(it) }
            .observeOn(ui)
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe(object : ToastApiObserver<BaseResponse>(){
                override fun onFinish() {
                    dialog.dismiss()
                }

                // The base handling runs first, then the success dialog appears.
                override fun onNext(t: BaseResponse) {
                    super.onNext(t)
                    showExitDialog()
                }
            })
    }

    /**
     * Reads the current text and score at build time, which is after the upload, and maps each
     * RequestUrl to its url string.
     */
    private fun buildEvalRequest(images: List<RequestUrl>): Appraise {
        return Appraise().apply {
            content = getEvalText()
            rate = score
            normalUserName = LocalUserInfo.getUsername()
            packageId = order.goodsId
            outTradeNo = order.outTradeNo
            orderId = order.orderId
            avatarUrl = LocalUserInfo.getAvatar()
            normalUserId = LocalUserInfo.getUserId()
            this.images = images.map { it.url }
            teacherId = targetId
        }
    }

    /**
     * The picker opens only when both storage permissions are granted.
     */
    private fun requestStoragePermission() {
        PermissionRequest
            .fromActivity(this)
            .permissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .onAllGranted {
                pickImages()
            }
            .start()
    }

    private fun pickImages() {
        ImagePicker.pickImage(this)
    }

    /**
     * Each picked image is inserted at index 0 so the add tile stays last. With two images plus
     * the tile, a third pick makes the size 4, so the tile is removed and three images remain.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        ImagePicker.handleResult(requestCode, resultCode, data) { uri ->
            imageList.add(0, LocalImage(FileUtils.getRealPath(uri)))
            if (imageList.size >= 4) {
                imageList.remove(LocalImage)
            }
            adapter.notifyDataSetChanged()
        }
    }
}
