package app.user.repository

import app.api.TeacherApi
import app.im.IMCompanyTeacher
import app.im.IMUserInfo
import app.im.toIMUserInfo
import app.model.ReportRequest
import app.network.RetrofitManagerProvider
import app.network2.BaseResponse
import app.network2.DataResponse
import app.network2.ListDataTransformer
import app.network2.ListResponse
import app.network2.SingleDataTransformer
import app.ui.ext.applySchedulers
import app.ui.ext.convertMini
import app.ui.ext.ioScheduler
import fk.Observable
import jk.Consumer
import jk.Function
import usersign.TxUserSign

class UserRepository {
    /**
     * The API service is created on first use and then reused by every call on this repository.
     */
    private val serviceHolder = lazy {
        RetrofitManagerProvider.getManager().create(TeacherApi::class.java)
    }

    private val service: TeacherApi
        get() = serviceHolder.value


    fun checkHasParent(userId: String): Observable<Boolean> {
        return service.checkAccountHasParent(userId)
                .compose(SingleDataTransformer<DataResponse<Boolean>, Boolean>(Boolean::class.javaObjectType))
                .map(HasParentMapper)
                .applySchedulers()
    }

    fun getCompanyTeamMembers(username: String, pager: Int): Observable<List<IMUserInfo>> {
        return service.getAllCompanyTeachers(username, pager)
                .compose(ListDataTransformer<ListResponse<IMCompanyTeacher>, IMCompanyTeacher>(IMCompanyTeacher::class.java))
                .map(TeamMembersMapper)
                .map(UserInfoListMapper)
                .applySchedulers()
    }

    fun getTxUserSign(): Observable<String> {
        return service.getImUserSig()
                .compose(SingleDataTransformer<DataResponse<String>, String>(String::class.java))
                .map(TxUserSignMapper)
                .doOnNext(TxUserSignSaver)
                .applySchedulers()
    }

    fun reportUser(imgUrls: String, informTypeId: Int, reason: String, userId: String, userType: Int)
            : Observable<BaseResponse> {
        // This call only sets the subscribe scheduler, unlike the others, which use
        // applySchedulers.
        return convertMini(service.addUserInform(
                ReportRequest(imgUrls, informTypeId, reason, userId, userType)
        )).subscribeOn(ioScheduler)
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

    private object TxUserSignSaver : Consumer<String> {
        override fun accept(userSign: String) {
            TxUserSign.setUserSign(userSign)
        }
    }
}
