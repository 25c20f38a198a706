/*
 * Serves one teacher. Most queries pass teacherId to a TeacherRepository. A selected position is
 * shared in two ways: as LiveData holding the latest value, and as a relay for one-off events.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.course.CourseConsultant
import app.course.TeacherPost
import app.course.TeacherProfile
import io.reactivex.rxjava3.core.Observable
import app.network2.BaseResponse
import app.teacher.TeacherRepository
import com.jakewharton.rxrelay3.PublishRelay

class TeacherViewModel : ViewModel() {
    private val repository = TeacherRepository()

    /**
     * Must be assigned before any teacher-scoped call; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var teacherId: String

    val positionLiveData = MutableLiveData<Int>()
    /**
     * Unlike positionLiveData, it keeps no value, so only current subscribers receive each emitted
     * position.
     */
    val positionChanges = PublishRelay.create<Int>()

    fun getDynamic(dynamicId: String): Observable<BaseResponse> {
        return repository.getDynamic(dynamicId)
    }

    fun loadTeacherPosts(pager: Int): Observable<List<TeacherPost>> {
        return repository.loadTeacherPosts(teacherId, pager)
    }

    fun getMobile(): Observable<CourseConsultant> {
        return repository.getCourseConsult(teacherId)
    }

    fun setPosition(pos: Int) {
        positionLiveData.value = pos
    }

    fun emitPosition(pos: Int) {
        positionChanges.accept(pos)
    }

    fun loadTeacherInfo(): Observable<TeacherProfile> {
        return repository.getTeacher(teacherId)
    }

    fun loadTeacherLiveDetail(): Observable<List<Any>> {
        return repository.loadHomeData(teacherId)
    }
}
