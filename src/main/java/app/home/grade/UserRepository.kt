package app.home.grade

import android.net.Uri
import app.auth.LocalUserInfo
import app.course.EnableModifyUsername
import app.model.AvatarRequest
import app.model.UserProfile as ModifyUserRequest
import app.network2.BaseResponse
import app.teacher.UserApi
import app.ui.ext.FileUtils
import app.ui.ext.compress
import app.ui.ext.io
import io.reactivex.rxjava3.core.Observable
import upload.FileUploadRepository
import java.io.File

/**
 * Profile edits of one user by id (the logged-in parent or a child): the name check, the
 * partial modify (only the id and the changed fields are sent) and the avatar upload.
 */
class UserRepository {

    /**
     * Created on first use, so a repository that never calls the API builds no client.
     */
    private val userApi by lazy { UserApi() }
    private val uploader by lazy { FileUploadRepository() }

    fun checkModifyUsername(userId: String): Observable<EnableModifyUsername> = userApi.enableModifyUser(userId)

    fun updateGender(gender: Int, userId: String) = modify(userId) { sex = gender }

    fun updateBirthday(birth: String, userId: String) = modify(userId) { this.birth = birth }

    fun updateGrade(gradeId: String, gradeName: String, userId: String) =
        modify(userId) { this.gradeId = gradeId; this.gradeName = gradeName }

    /** The logged-in user's avatar; the new url is kept locally once the server accepts it. */
    fun uploadAvatar(uri: Uri): Observable<BaseResponse> =
        uploadAvatar(uri, LocalUserInfo.userId) { LocalUserInfo.setAvatar(it) }

    /** Compresses and uploads the picked image, then sets its url as the avatar of userId. */
    fun uploadAvatar(uri: Uri, userId: String, onSaved: (String) -> Unit = {}): Observable<BaseResponse> =
        Observable.fromCallable { File(FileUtils.getRealPath(uri)).compress() }
            .subscribeOn(io)
            .flatMap { uploader.uploadFile(it) }
            .flatMap { urls ->
                val url = urls.first().url
                // onSaved runs only after the avatar request emits, so the local url changes only
                // once the server has accepted it. An empty upload result makes first() throw,
                // which ends the stream with an error.
                userApi.uploadAvatar(AvatarRequest(url, userId)).doOnNext { onSaved(url) }
            }

    /**
     * The request starts as an empty profile holding only the id, and change sets just the edited
     * fields, so unchanged fields are not sent.
     */
    private fun modify(userId: String, change: ModifyUserRequest.() -> Unit): Observable<BaseResponse> =
        userApi.verifyMobile(ModifyUserRequest().apply { id = userId }.apply(change))
}
