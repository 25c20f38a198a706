/*
 * Exposes user-related server calls as Observables built on the TeacherApi service. Each method
 * except reportUser calls one endpoint, unwraps the response with a transformer, pulls the payload
 * out through private mapper objects and applies simpleScheduler. reportUser converts its response
 * and only sets subscribeOn to the io scheduler. The service is created on first use and reused
 * afterwards.
 */
package app.user.repository

import app.api.TeacherApi
import app.im.IMCompanyTeacher
import app.im.IMUserInfo
import app.im.toIMUserInfo
import app.model.Report as ReportRequest
import app.network.RetrofitManagerProvider
import app.network2.BaseResponse
import app.network2.DataResponse
import app.network2.ListDataTransformer
import app.network2.ListResponse
import app.network2.SingleDataTransformer
import app.ui.ext.simpleScheduler as applySchedulers
import app.ui.ext.convert as convertMini
import app.ui.ext.io as ioScheduler
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import usersign.TxUserSign

class UserRepository {
    /**
     * The service is created on the first method call, from the manager RetrofitManagerProvider
     * returns at that moment; later calls reuse the same instance.
     */
    private val serviceHolder = lazy {
        RetrofitManagerProvider.getManager().create(TeacherApi::class.java)
    }

    private val service: TeacherApi
        get() = serviceHolder.value


    /**
     * The payload is decoded as a boxed Boolean, because javaObjectType gives java.lang.Boolean,
     * and only the data flag is emitted.
     */
    fun checkHasParent(userId: String): Observable<Boolean> {
        return service.checkAccountHasParent(userId)
                .compose(SingleDataTransformer(Boolean::class.javaObjectType))
                .map(HasParentMapper)
                .applySchedulers()
    }

    /**
     * Two maps run in order: the first takes the items list from the page response, the second
     * converts each teacher with toIMUserInfo. An empty page yields an empty list.
     */
    fun getCompanyTeamMembers(username: String, pager: Int): Observable<List<IMUserInfo>> {
        return service.getAllCompanyTeachers(username, pager)
                .compose(ListDataTransformer(IMCompanyTeacher::class.java))
                .map(TeamMembersMapper)
                .map(UserInfoListMapper)
                .applySchedulers()
    }

    /**
     * doOnNext stores the signature through TxUserSign before the subscriber receives it.
     */
    fun getTxUserSign(): Observable<String> {
        return service.getImUserSig()
                .compose(SingleDataTransformer(String::class.java))
                .map(TxUserSignMapper)
                .doOnNext(TxUserSignSaver)
                .applySchedulers()
    }

    /**
     * The arguments go into a Report request in constructor order; the result stays a raw
     * BaseResponse.
     */
    fun reportUser(imgUrls: String, informTypeId: Int, reason: String, userId: String, userType: Int)
            : Observable<BaseResponse> {
        return service.addUserInform(
                ReportRequest(imgUrls, informTypeId, reason, userId, userType)
        ).convertMini().subscribeOn(ioScheduler)
    }

    private object HasParentMapper : Function<DataResponse<Boolean>, Boolean> {
        override fun apply(response: DataResponse<Boolean>): Boolean {
            return response.data
        }
    }

    private object TeamMembersMapper : Function<ListResponse<IMCompanyTeacher>, List<IMCompanyTeacher>> {
        override fun apply(response: ListResponse<IMCompanyTeacher>): List<IMCompanyTeacher> {
            return response.items
        }
    }

    private object UserInfoListMapper : Function<List<IMCompanyTeacher>, List<IMUserInfo>> {
        override fun apply(list: List<IMCompanyTeacher>): List<IMUserInfo> {
            return list.map { it.toIMUserInfo() }
        }
    }

    private object TxUserSignMapper : Function<DataResponse<String>, String> {
        override fun apply(response: DataResponse<String>): String {
            return response.data
        }
    }

    /**
     * Side-effect step for getTxUserSign: it stores the value and leaves the stream item
     * unchanged.
     */
    private object TxUserSignSaver : Consumer<String> {
        override fun accept(userSign: String) {
            TxUserSign.setUserSign(userSign)
        }
    }
}
