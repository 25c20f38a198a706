/*
 * Bound to one course id at construction. Each call forwards to a CourseRepository made with this
 * ViewModel. Only getSubLiveCourses takes its id from the caller.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import app.course.Note
import app.course.Schedule
import io.reactivex.rxjava3.core.Observable
import app.teacher.CourseRepository

class CourseDetailViewModel(private val courseId: String) : ViewModel() {
    private val repository = CourseRepository()

    fun getCourseList(): Observable<List<Any>> {
        return repository.getCourseDetailList(courseId)
    }

    fun getCourseIntro(): Observable<Note> {
        return repository.getCourseIntro(courseId)
    }

    fun getSubLiveCourses(pid: String): Observable<List<Schedule>> {
        return repository.getSubLiveCourses(pid)
    }
}
