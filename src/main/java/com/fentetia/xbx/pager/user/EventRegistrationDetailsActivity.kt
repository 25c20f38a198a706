/*
 * Shows one event's registration records. start puts the event id in the intent, initViews reads
 * it back and wires an empty list into a MultiTypeAdapter, and loadInitialData requests the event
 * from UserApi for that id and the current user. bindDetails then loads the header image, sets the
 * name and refills the shared list with sign-up entries.
 */
package com.fentetia.xbx.pager.user

import adapter.EventRegistrationDataAdapter
import android.content.Context
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.teacher.UserApi
import autodispose2.androidx.lifecycle.autoDispose
import com.drakeet.multitype.MultiTypeAdapter
import com.fentetia.core.base.BaseVBActivity
import com.fentetia.xbx.R
import app.ui.binding.ActivityEventRegistrationDetailsBinding
import app.ui.ext.AppContext
import image.ImageLoaderDelegate
import image.defaultHolder
import app.course.EventRegistrationDetails
import app.network2.ApiObserver
import app.auth.LocalUserInfo

/**
 * 活动报名资料页面
 * 功能：展示活动报名的相关资料
 */
class EventRegistrationDetailsActivity :
    BaseVBActivity<ActivityEventRegistrationDetailsBinding>() {

    companion object {
        /**
         * 启动Activity
         * @param context Context对象
         * @param eventCenterId 活动ID
         */
        fun start(context: Context, eventCenterId: String) {
            val intent = Intent(context, EventRegistrationDetailsActivity::class.java)
            // This key must match the one read back in initViews.
            intent.putExtra("event_center_id", eventCenterId)
            context.startActivity(intent)
        }
    }

    private val viewModel: UserApi by lazy {
        UserApi()
    }

    private lateinit var items: MutableList<EventRegistrationDetails.SignUp>

    private lateinit var adapter: MultiTypeAdapter

    private var eventCenterId = ""

    override fun createBinding(): ActivityEventRegistrationDetailsBinding {
        return ActivityEventRegistrationDetailsBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        val intent = this.intent
        // A missing extra becomes an empty string, which is still passed to getEventCenter.
        eventCenterId = intent.getStringExtra("event_center_id").orEmpty()

        binding.toolbar.tvTitle.setText(AppContext.getString(R.string.event_registratio_information))
        // This same list instance is given to the adapter below, so bindDetails edits it in place
        // instead of replacing it.
        items = ArrayList()
        adapter = MultiTypeAdapter()
        adapter.items = items
        adapter.register(EventRegistrationDetails.SignUp::class.java, EventRegistrationDataAdapter())
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.setNestedScrollingEnabled(false)
    }

    override fun loadInitialData() {
        viewModel.getEventCenter(eventCenterId, LocalUserInfo.userId)
            .autoDispose(this, Lifecycle.Event.ON_DESTROY)
            .subscribe(object : ApiObserver<EventRegistrationDetails>() {
                override fun onSuccess(data: EventRegistrationDetails) {
                    // Only success is handled here; nothing in this observer reacts to a failed
                    // request.
                    bindDetails(data)
                }
            })
    }

    override fun setupListeners() {
        binding.toolbar.ivBack.setOnClickListener {
            finish()
        }
    }

    /**
     * Clears and rebuilds items: null entries are skipped, and each kept entry has the event's
     * type and unifiedPrice assigned onto it. For example, a signUpList of [a, null, b] leaves
     * items as [a, b], both set to unifiedPrice, while a null signUpList leaves the list empty.
     */
    fun bindDetails(eventRegistrationDetails: EventRegistrationDetails) {
        binding.ivImage.run {
            ImageLoaderDelegate.with(binding.ivImage).defaultHolder()
                .load(eventRegistrationDetails.headerImageUrl).into(binding.ivImage)
        }
        binding.tvName.setText(eventRegistrationDetails.name.orEmpty())
        items.clear()
        eventRegistrationDetails.signUpList?.let {
            for (i in 0 until it.size) {
                val signUp = it[i] ?: continue
                signUp.payType = eventRegistrationDetails.type
                signUp.actualAmount = eventRegistrationDetails.unifiedPrice
                items.add(signUp)
            }
        }
        adapter.notifyDataSetChanged()
    }
}
