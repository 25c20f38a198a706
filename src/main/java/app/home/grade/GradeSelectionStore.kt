/*
 * Holds the latest grade and the grade list in replaying relays and combines them into a grade
 * list with selection flags set. setGrade and setGradeList feed the two relays, and
 * observeGradeSelection pairs their emissions into the combined result.
 */
package app.home.grade

import app.course.Dictionary
import app.course.SubjectGroup
import app.prefs.UserPrefs
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import com.jakewharton.rxrelay3.ReplayRelay

internal class GradeSelectionStore {

    private val single = ReplayRelay.create<SubjectGroup>()
    private val gradeListSubject = ReplayRelay.create<List<Dictionary>>()

    fun setGradeList(gradeList: List<Dictionary>) {
        gradeListSubject.accept(gradeList)
    }

    fun setGrade(grade: SubjectGroup) {
        single.accept(grade)
    }

    fun observeGradeSelection(): Observable<List<Dictionary>> {
        // zip pairs the nth grade with the nth list. Both relays replay their whole history, so a
        // late subscriber sees every pair, and each setGrade needs a matching setGradeList before
        // a new list is emitted.
        return Observable.zip(
            single,
            gradeListSubject,
            GradeSelectionCombiner
        )
    }

    // Marks only the user's default grade as selected.
    private object GradeSelectionCombiner : BiFunction<SubjectGroup, List<Dictionary>, List<Dictionary>> {

        /**
         * The flags are written in place on the list's items, and the same list instance is
         * returned. The match is made against UserPrefs.defaultGradeId.
         */
        override fun apply(grade: SubjectGroup, all: List<Dictionary>): List<Dictionary> {
            for (year in all) {
                // Years whose children are null are skipped, and their items keep whatever flags
                // they already had.
                val children = year.children ?: continue
                for (item in children) {
                    if (item.groupId == UserPrefs.defaultGradeId) {
                        item.isSelected = true
                    } else {
                        item.isSelected = false
                    }
                }
            }
            return all
        }
    }
}
