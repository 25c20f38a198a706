/*
 * A bottom dialog that shows grade groups in two tag rows and hands the tapped group to a
 * registered callback, then closes itself. populateGrades fills the rows from dictionary entries.
 * Entries whose encode starts with "small" go to the primary row and all others go to the middle
 * row. It also keeps each source list, so that a tap position can be mapped back to its
 * SubjectGroup. binding is assigned in createContentView, and both populateGrades and the click
 * handlers in onCreate read it, so they depend on that having run first.
 */
package grade.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import app.course.Dictionary
import app.course.SubjectGroup
import app.course.SubjectItem
import app.course.adapt as toSubjectItem
import app.ui.binding.DialogSetGradeBinding
import com.tencent.mars.xlog.Log
import com.fentetia.xbx.common.widget.TagLayout
import ui.dialog.BottomDialog

class SetGradeDialog(context: Context) : BottomDialog(context) {

    companion object {
        private const val TAG = "SetGradeDialog"
    }

    private lateinit var binding: DialogSetGradeBinding


    private lateinit var primaryList: List<SubjectGroup>
    private lateinit var middleList: List<SubjectGroup>

    /**
     * Marks only the item at pos as selected, both in the item list and in the tag views. For
     * example, pos 2 in a row of four tags leaves only index 2 selected. The loop runs to
     * childCount, so list must hold at least that many items.
     */
    private fun updateSelection(tagLayout: TagLayout, pos: Int, list: List<SubjectItem>) {
        for (i in 0 until tagLayout.childCount) {
            list[i].selected = i == pos
            tagLayout.getChildAt(i).isSelected = i == pos
        }
    }

    private fun notifyGradeSelected(grade: SubjectGroup) {
        Log.i(TAG, "当前选择了年级信息：${grade.groupId}, ${grade.name}")
        gradeCallback?.invoke(grade)
    }

    override fun createContentView(): View {
        binding = DialogSetGradeBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Entries with a null encode or null children are skipped. If two entries route to the same
     * row, the later one replaces the earlier one's tags and list. Any exception, including an
     * uninitialized binding, is only logged.
     */
    fun populateGrades(items: List<Dictionary>) {
        try {
            items.forEach {
                it.encode?.let { level ->
                    it.children?.let { list ->
                        if (level.startsWith("small")) {
                            binding.primaryTagLayout.setSelectableTags(list.map(SubjectGroup::toSubjectItem))
                            primaryList = list
                        } else {

                            binding.middleTagLayout.setSelectableTags(list.map(SubjectGroup::toSubjectItem))
                            middleList = list
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.d(TAG, e.message ?: "")
        }
    }

    private var gradeCallback: ((SubjectGroup) -> Unit)? = null

    fun setOnGradeSelected(block: (SubjectGroup) -> Unit) {
        gradeCallback = block

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        binding.middleTagLayout.setOnTagClickListener(object : TagLayout.OnTagClickListener {
            override fun onTagClick(tag: SubjectItem, pos: Int) {
                // Clears the other row so that only one grade appears selected across both rows.
                binding.primaryTagLayout.clearSelection()
                updateSelection(binding.middleTagLayout, pos, binding.middleTagLayout.tags)
                // middleList must already be set by populateGrades. pos indexes it in the same
                // order as the tags built from it.
                notifyGradeSelected(middleList[pos])
                dismiss()
            }
        })
        binding.primaryTagLayout.setOnTagClickListener(object : TagLayout.OnTagClickListener {
            override fun onTagClick(tag: SubjectItem, pos: Int) {
                binding.middleTagLayout.clearSelection()
                updateSelection(binding.primaryTagLayout, pos, binding.primaryTagLayout.tags)
                notifyGradeSelected(primaryList[pos])
                dismiss()
            }
        })
    }
}
