/*
 * Coordinates the home screen's grade-dependent data. The current grade id lives in UserPrefs, and
 * the teacher and home-item queries read it on each call, so their results follow the last saved
 * grade. loadDefaultGrade and loadAllGrades feed the grade and the grade list into a GradeCache.
 * loadGrades mirrors that cache's observeGradeSelection stream into gradeList. saveGrade persists
 * a grade and announces it on gradeChange.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.tencent.mars.xlog.Log
import app.course.Dictionary
import app.course.SubjectGroup
import app.course.TeacherProfile
import app.home.grade.GradeSelectionStore as GradeCache
import app.home.grade.GradeHomeRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import app.prefs.UserPrefs
import com.jakewharton.rxrelay3.PublishRelay

class HomeViewModel : ViewModel() {

    private val dataSource = GradeHomeRepository()
    private val gradeZipper: GradeCache = GradeCache()
    /**
     * For UI
     */
    val gradeList = MutableLiveData<List<Dictionary>>()

    /**
     * All grads list
     */
    val allGradeList = MutableLiveData<List<Dictionary>>()

    /**
     * A PublishRelay keeps no value, so a subscriber sees only grades saved after it subscribed.
     */
    private val gradeChange = PublishRelay.create<SubjectGroup>()
    /**
     * Local
     */
    val recyclerPool = RecyclerView.RecycledViewPool()

    fun loadTeacherProfiles(
        pager: Int,
    ): Observable<List<TeacherProfile>> = dataSource.getTeachers(
        gradeId = getCurrentGrade(),
        pager = pager,
    )

    fun loadSelectionList(): Observable<List<Any>> {

        Log.d(
            "Neil", "准备去加载精选列表数据：" +
                    "grade : ${getCurrentGrade()} ," +
                    " --> ${UserPrefs.defaultGradeId} - ${UserPrefs.defaultGradeName}"
        )

        return dataSource.getHomeItems(
            gradeId = getCurrentGrade(),
        )
    }

    fun loadDefaultGrade(): Observable<SubjectGroup> {

        Log.d(
            "HomeViewModel", "当前的 grade: ${getCurrentGrade()} " +
                "--> ${UserPrefs.defaultGradeId} " +
                ": ${UserPrefs.defaultGradeName}"
        )

        return dataSource
            .getGrade(getCurrentGrade())
            .doOnNext(object : Consumer<SubjectGroup> {
                override fun accept(grade: SubjectGroup) {
                    // Runs for each grade emitted: the grade is first persisted, which also emits
                    // it on gradeChange, and then handed to the cache.
                    saveGrade(grade)
                    gradeZipper.setGrade(grade)
                }
            })
    }

    fun loadAllGrades(): Observable<List<Dictionary>> = dataSource.getGradeList().doOnNext(
        object : Consumer<List<Dictionary>> {
            override fun accept(list: List<Dictionary>) {
                // Setting a LiveData value must happen on the main thread, so this stream must
                // deliver there.
                allGradeList.value = list
            }
        }
    ).doOnNext(
        object : Consumer<List<Dictionary>> {
            override fun accept(list: List<Dictionary>) {
                gradeZipper.setGradeList(list)
            }
        }
    )

    fun loadGrades(): Observable<List<Dictionary>> {

        return gradeZipper.observeGradeSelection().doOnNext(
            object : Consumer<List<Dictionary>> {
                override fun accept(list: List<Dictionary>) {
                    // Same main-thread rule as allGradeList: each selection the cache emits
                    // replaces the list the UI observes.
                    gradeList.value = list
                }
            }
        )
    }

    fun loadTeacherBySubject(
        pager: Int,
        subjectId: String,
    ): Observable<List<TeacherProfile>> = dataSource.getTeachersBySubject(
        gradeId = getCurrentGrade(),
        subjectId = subjectId,
        pager = pager,
    )

    fun observeGradeChange(): Observable<SubjectGroup> = gradeChange

    /**
     * Read from UserPrefs on every call rather than cached in this ViewModel.
     */
    fun getCurrentGrade(): String = UserPrefs.defaultGradeId

    fun saveGrade(grade: SubjectGroup) {

        // A null group id or name is saved as an empty string rather than skipped, and gradeChange
        // still emits.
        UserPrefs.saveDefaultGrade(
            gradeId = grade.groupId ?: "",
            gradeName = grade.name ?: "",
        )

        gradeChange.accept(grade)
    }

}
