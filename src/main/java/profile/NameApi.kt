package profile

import app.model.UserIdentity
import app.network2.BaseResponse
import app.teacher.UserApi
import io.reactivex.rxjava3.core.Observable

/**
 * Renames a user (the parent or a child) by id.
 */
class NameApi {

    private val userApi by lazy { UserApi() }

    /**
     * Name comes first, then the user id, in the order UserIdentity takes them.
     */
    fun updateName(name: String, userId: String): Observable<BaseResponse> =
        userApi.updateMobile(UserIdentity(name, userId))
}
