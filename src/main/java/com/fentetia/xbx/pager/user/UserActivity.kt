/*
 * Shows a followed teacher's profile, taken from the Following extra passed by start, with a
 * button that opens a conversation with that teacher. The views are filled in loadInitialData.
 * initViews only wires the back icon, and initStatusBar positions the status bar using the topView
 * view.
 */
package com.fentetia.xbx.pager.user

import android.content.Context
import android.content.Intent
import app.ui.binding.UserBinding as ActivityUserBinding
import com.gyf.immersionbar.ImmersionBar
import com.fentetia.core.base.BaseVBActivity
import com.fentetia.im.pager.ConversationActivity
import com.fentetia.xbx.R
import com.fentetia.xbx.data.bean.Following
import image.ImageLoaderDelegate
import image.defaultAvatar

class UserActivity : BaseVBActivity<ActivityUserBinding>() {

    companion object {
        private const val EXTRA_USER = "extra_user"

        fun start(context: Context, teacher: Following) {
            context.startActivity(
                Intent(context, UserActivity::class.java).apply {
                    putExtra(EXTRA_USER, teacher)
                }
            )
        }
    }

    override fun initStatusBar() {
        ImmersionBar.with(this)
            .reset()
            .statusBarView(R.id.topView)
            .init()
    }

    override fun initViews() {
        binding.backIcon.setOnClickListener { finish() }
    }

    override fun loadInitialData() {
        // The extra is required here: starting this screen without it, other than through start,
        // throws.
        val teacher: Following = intent.getParcelableExtra<Following>(EXTRA_USER)!!
        ImageLoaderDelegate.with(this).defaultAvatar().load(teacher.avatarUrl).into(binding.avatar)
        binding.nicknameText.text = teacher.followedUserName
        binding.profileText.text = teacher.profile

        binding.sendMessageButton.setOnClickListener {
            // A missing id or name is passed to the conversation screen as an empty string.
            ConversationActivity.start(this, teacher.followedUserId ?: "", teacher.followedUserName ?: "")
        }
        binding.audioCallButton.setOnClickListener { }
    }

    override fun createBinding(): ActivityUserBinding = ActivityUserBinding.inflate(layoutInflater)
}
