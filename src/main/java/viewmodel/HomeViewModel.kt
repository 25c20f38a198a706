package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.tencent.mars.xlog.Log
import app.course.Dictionary
import app.course.SubjectGroup
import app.course.TeacherProfile
import grade.GradeCache
import app.home.grade.GradeHomeRepository
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import app.prefs.UserPrefs
import sd.c_2

/**
 * The grade id in UserPrefs is the source of truth; every load reads it through getCurrentGrade.
 */
class HomeViewModel : ViewModel() {

    private val dataSource = GradeHomeRepository()
    val gradeZipper: GradeCache = GradeCache()
    /**
     * For UI
     */
    val gradeList = MutableLiveData<List<Dictionary>>()

    /**
     * All grads list
     */
    val allGradeList = MutableLiveData<List<Dictionary>>()

    private val gradeChange = c_2.L8<SubjectGroup>()
    /**
     * Local
     */
    val recyclerPool = RecyclerView.RecycledViewPool()

    fun loadTeacherProfiles(
        pager: Int,
    ): Observable<List<TeacherProfile>> = dataSource.getTeachers(
        grade = getCurrentGrade(),
        pager = pager,
    )

    /**
     * The list mixes item types, so it is typed List<Any>.
     */
    fun loadSelectionList(): Observable<List<Any>> {

        Log.d(
            "Neil", "准备去加载精选列表数据：" +
                    "grade : ${getCurrentGrade()} ," +
                    " --> ${UserPrefs.getDefaultGradeId()} - ${UserPrefs.getDefaultGradeName()}"
        )

        return dataSource.getHomeItems(
            grade = getCurrentGrade(),
        )
    }

    /**
     * On success, persists the grade, notifies observers and hands it to gradeZipper, so later
     * zip() calls see it.
     */
    fun loadDefaultGrade(): Observable<SubjectGroup> {

        Log.d(
            "HomeViewModel", "当前的 grade: ${getCurrentGrade()} " +
                "--> ${UserPrefs.getDefaultGradeId()} " +
                ": ${UserPrefs.getDefaultGradeName()}"
        )

        return dataSource
            .getGrade(getCurrentGrade())
            .o2(object : Consumer<SubjectGroup> {
                override fun accept(grade: SubjectGroup) {
                    saveGrade(grade)
                    gradeZipper.setGrade(grade)
                }
            })
    }

    /**
     * Publishes the full list to allGradeList before giving it to gradeZipper, in that order, for
     * each emission.
     */
    fun loadAllGrades(): Observable<List<Dictionary>> = dataSource.getGradeList().o2(
        object : Consumer<List<Dictionary>> {
            override fun accept(list: List<Dictionary>) {
                allGradeList.value = list
            }
        }
    ).o2(
        object : Consumer<List<Dictionary>> {
            override fun accept(list: List<Dictionary>) {
                gradeZipper.setGradeList(list)
            }
        }
    )

    /**
     * gradeList holds the combined result from gradeZipper; it stays empty until zip() emits.
     */
    fun loadGrades(): Observable<List<Dictionary>> {

        return gradeZipper.zip().o2(
            object : Consumer<List<Dictionary>> {
                override fun accept(list: List<Dictionary>) {
                    gradeList.value = list
                }
            }
        )
    }

    fun loadTeacherBySubject(
        pager: Int,
        subjectId: String,
    ): Observable<List<TeacherProfile>> = dataSource.getTeachersBySubject(
        grade = getCurrentGrade(),
        subject = subjectId,
        pager = pager,
    )

    /**
     * Emits every grade passed to saveGrade, whether it came from loadDefaultGrade or from a
     * direct call.
     */
    fun observeGradeChange(): Observable<SubjectGroup> = gradeChange

    fun getCurrentGrade(): String = UserPrefs.getDefaultGradeId()

    /**
     * A null id or name is stored as an empty string. The change is emitted after saving, so
     * subscribers that read UserPrefs see the new grade.
     */
    fun saveGrade(grade: SubjectGroup) {

        UserPrefs.saveDefaultGrade(
            id = grade.groupId ?: "",
            name = grade.name ?: "",
        )

        gradeChange.j(grade)
    }

}
