package grade

import android.net.Uri
import app.home.grade.UserRepository

/**
 * Edits of a child account by its id, through the same user routes as the parent's own profile.
 */
class ChildRepository {

    /**
     * Created on first use, then shared by every call of this instance.
     */
    private val users by lazy { UserRepository() }

    fun checkNameEditable(childId: String) = users.checkModifyUsername(childId)

    fun uploadChildAvatar(uri: Uri, childId: String) = users.uploadAvatar(uri, childId)

    fun updateChildSex(sex: Int, childId: String) = users.updateGender(sex, childId)

    /**
     * Both the grade id and its name are passed on unchanged.
     */
    fun updateChildGrade(gradeId: String, gradeName: String, childId: String) =
        users.updateGrade(gradeId, gradeName, childId)

    fun updateChildBirthday(birth: String, childId: String) = users.updateBirthday(birth, childId)
}
