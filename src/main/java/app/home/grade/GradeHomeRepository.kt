/*
 * Assembles the data for a grade's home screen by delegating to four repositories. getHomeItems
 * waits for the banner list, the sec-kill list, featured teachers and courses, then merges them
 * into one mixed list of display items. The other methods pass grade and teacher queries straight
 * through to their sources.
 */
package app.home.grade

import app.banner.Banner2
import app.banner.BannerList
import app.course.CourseDetail
import app.course.Dictionary
import app.course.HomeDivider
import app.course.ListResult
import app.course.SubjectGroup
import app.course.TeacherProfile
import app.course.TitledFilter
import app.course.TypeHolder
import app.teacher.CourseRepository2
import app.teacher.GradeRepository
import app.teacher.HomeRepository
import app.teacher.TeacherRepository
import app.ui.ext.getString
import com.fentetia.xbx.R
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function4

class GradeHomeRepository {

    private val bannerSource = HomeRepository()
    private val courseSource = CourseRepository2()
    private val teacherSource = TeacherRepository()
    private val gradeSource = GradeRepository()

    fun getGrade(gradeId: String): Observable<SubjectGroup> {
        return gradeSource.getGrade(gradeId)
    }

    fun getGradeList(): Observable<List<Dictionary>> {
        return gradeSource.getGradeList()
    }

    fun getHomeItems(gradeId: String): Observable<List<Any>> {
        // zip emits only after all four sources have each emitted, pairing their nth values. An
        // error from any source ends the result with that error. If a source completes without
        // emitting, no list is produced.
        return Observable.zip(
            bannerSource.getBannerList(),
            bannerSource.getSecKillList(),
            teacherSource.getFeaturedTeachers(gradeId),
            courseSource.getCourses(gradeId),
            HomeItemsCombiner
        )
    }

    fun getTeachers(gradeId: String, pager: Int): Observable<List<TeacherProfile>> {
        return teacherSource.listTeachersByGrade(gradeId, pager)
    }

    fun getTeachersBySubject(gradeId: String, subjectId: String, pager: Int): Observable<List<TeacherProfile>> {
        return teacherSource.listTeachersBySubject(gradeId, subjectId, pager)
    }

    private object HomeItemsCombiner : Function4<List<Banner2>, List<Banner2>, List<TeacherProfile>, List<CourseDetail>, List<Any>> {

        /**
         * The output order is fixed. A BannerList comes first when banners is non-empty, then one
         * HomeDivider, then the new-user section, the teachers header and its items, and the
         * courses header and its items. With all four lists empty the result is HomeDivider,
         * TitledFilter(10), TypeHolder(10), TitledFilter(20), TypeHolder(20).
         */
        override fun apply(banners: List<Banner2>, newUserBanners: List<Banner2>, teachers: List<TeacherProfile>, courses: List<CourseDetail>): List<Any> {
            val result = mutableListOf<Any>()

            banners?.also {
                if (it.isNotEmpty()) {
                    result.add(BannerList(it))
                }
            }

            result.add(HomeDivider())

            newUserBanners?.also {
                if (it.isNotEmpty()) {
                    // The section title comes from the first banner's themeName and falls back to
                    // the for_new_users string when that is null. Every banner in the list is then
                    // wrapped in its own ListResult.
                    result.add(
                        TitledFilter(
                            title = it[0].themeName ?: getString(R.string.for_new_users),
                            id = -1
                        )
                    )

                    for (banner in it) {
                        result.add(ListResult(data = banner))
                    }
                }
            }

            result.add(TitledFilter(title = getString(R.string.home_teachers), showAll = true, id = 10))

            // TypeHolder carries the same id as its section header (10 for teachers, 20 for
            // courses), so an empty section still gets a placeholder row.
            if (!teachers.isNullOrEmpty()) {
                result.addAll(teachers)
            } else {
                result.add(TypeHolder(10))
            }

            result.add(TitledFilter(title = getString(R.string.home_courses), showAll = true, id = 20))

            if (!courses.isNullOrEmpty()) {
                result.addAll(courses)
            } else {
                result.add(TypeHolder(20))
            }

            return result
        }
    }
}
