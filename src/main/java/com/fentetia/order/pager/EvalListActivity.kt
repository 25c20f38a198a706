/*
 * Screen showing an evaluation list for one teacher. start passes the teacher id as an intent
 * extra, and initViews reads it back and hosts a TeacherDetailFragment built from it in the
 * layout's container, under a fixed title.
 */
package com.fentetia.order.pager

import android.content.Context
import android.content.Intent
import app.databinding.ContainerToolbarBinding as ActivityEvalBinding
import app.ui.ext.addFragment
import com.fentetia.core.base.BaseVBActivity
import res.R
import ui.fragment.TeacherDetailFragment

class EvalListActivity : BaseVBActivity<ActivityEvalBinding>() {
    companion object {
        fun start(context: Context, teacherId: String) {
            val intent = Intent(context, EvalListActivity::class.java).apply {
                putExtra("extra_teacher_id", teacherId)
            }
            context.startActivity(intent)
        }
    }

    override fun createBinding() = ActivityEvalBinding.inflate(layoutInflater)

    override fun setupListeners() {
        binding.toolbar.ivBack.setOnClickListener { finish() }
    }

    override fun initViews() {
        // A missing extra becomes an empty string rather than null before it reaches the fragment.
        val teacherId = intent.getStringExtra("extra_teacher_id").orEmpty()
        addFragment(binding.container.id) {
            TeacherDetailFragment.newInstance(teacherId)
        }
        binding.toolbar.tvTitle.setText(R.string.title_eval_list)
    }
}
