/*
 * Shows the chat settings screen for one chat partner. start() puts the IMUserInfo into the
 * launching intent. loadInitialData() reads it back into user and fills the avatar and name views.
 * setupListeners() wires the toolbar back button and a report entry that opens ReportActivity with
 * that user's id. The report click relies on loadInitialData() having stored user before the click
 * happens.
 */
package com.fentetia.im.pager

import android.content.Context
import android.content.Intent
import app.binding.ActivityConversationSettingsBinding
import app.im.IMUserInfo
import com.fentetia.core.base.BaseVBActivity
import com.fentetia.im.R
import image.ImageLoaderDelegate
import image.defaultAvatar

class ConversationSettingsActivity : BaseVBActivity<ActivityConversationSettingsBinding>() {

    override fun createBinding(): ActivityConversationSettingsBinding {
        return ActivityConversationSettingsBinding.inflate(layoutInflater)
    }

    /**
     * Set only in loadInitialData(). While it is still null, the report click does nothing.
     */
    var user: IMUserInfo? = null

    override fun loadInitialData() {
        val chatUser = intent.getSerializableExtra(EXTRA_USER) as IMUserInfo
        user = chatUser
        chatUser.let { user ->
            // 加载头像
            ImageLoaderDelegate.with(this)
                .defaultAvatar()
                .load(user.avatar)
                .into(binding.ivAvatar)

            // 名称
            binding.tvName.text = user.nickname
        }
    }


    override fun setupListeners() {
        binding.toolbar.tvTitle.text = getString(R.string.chat_settings)
        binding.toolbar.ivBack.setOnClickListener { finish() }
        binding.tvMore.setOnClickListener {
        }
        binding.tvReport.setOnClickListener {
            user?.let {
                ReportActivity.start(context, it.userId)
            }
        }
    }

    companion object {
        private const val EXTRA_USER = "extra_user"
        private const val TAG = "ConversationSettingsActivity"

        /**
         * The user is stored as a Serializable extra, which matches the getSerializableExtra()
         * read in loadInitialData().
         */
        fun start(context: Context, user: IMUserInfo) {
            val intent = Intent(context, ConversationSettingsActivity::class.java).apply {
                putExtra(EXTRA_USER, user)
            }
            context.startActivity(intent)
        }
    }

}
