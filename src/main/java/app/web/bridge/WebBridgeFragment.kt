/*
 * Hosts an H5 page whose JavaScript calls into native code through the inner JsBridge: payments,
 * opening native screens, sharing and closing the host activity. setupListeners creates the
 * payment helper and initViews registers the bridge, each before the superclass's own setup runs.
 * Every bridge method wraps its work in AppContext.post2. Payment streams are subscribed through
 * the pay extension. Live course lookups are scoped to the fragment's destroy event.
 */
package app.web.bridge

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import app.h5.H5Fragment
import app.h5.JsBridgeStub
import app.live.LiveRoom
import app.live2.LiveInfoRepository
import app.network2.ApiObserver
import app.pay.ParentPayApi
import app.pay.ParentPayRequest
import app.payment2.PaymentManager as PayHelper
import app.share.WebShareMedia
import app.share.dialog.ShareDialog
import app.ui.ActivityJumper
import app.ui.ext.AppContext
import app.ui.ext.withBundle
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.rxjava3.core.Observable
import com.fentetia.im.pager.ConversationActivity
import com.fentetia.live.data.bean.Replay
import com.fentetia.live.pager.LiveCourseRoomPlayActivity
import com.fentetia.order.pager.OrderActivity
import com.fentetia.order.pager.PaySuccessActivity
import com.fentetia.xbx.pager.course.VideoCourseActivity
import com.fentetia.xbx.pager.course.VideoPlayActivity
import com.fentetia.xbx.pager.h5.H5CallActivity
import com.fentetia.xbx.pager.settings.SettingsActivity
import com.fentetia.xbx.pager.teacher.TeacherActivity

class WebBridgeFragment : H5Fragment() {

    /**
     * lateinit and assigned only in setupListeners, so any payment bridge call made before then
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var pay: PayHelper

    companion object WebBridgeFragmentFactory {
        /**
         * Stores the url in the fragment arguments under extra_url, so it survives fragment
         * recreation.
         */
        fun newInstance(url: String): Fragment {
            return WebBridgeFragment().withBundle {
                putString("extra_url", url)
            }
        }
    }

    override fun setupListeners() {
        // Runs before super.setupListeners, so pay is already set once the base setup finishes.
        pay = PayHelper(requireActivity())
        super.setupListeners()
    }

    override fun initViews() {
        // Registers the bridge before super.initViews, so the callback object is in place when the
        // base class builds its views.
        setJsCallback(JsBridge())
        super.initViews()
    }

    /**
     * Runs a payment stream; failures (including an unpaid result) are shown by ApiObserver.
     */
    private fun <T : Any> Observable<T>.pay() {
        // The anonymous ApiObserver overrides nothing, so results get only its default handling.
        // Unlike openCourseReplay, this subscription is not tied to the fragment lifecycle.
        subscribe(object : ApiObserver<T>() {})
    }

    private fun openCourseReplay(courseId: String) {
        // Fetches live info for the course and opens a native player. AutoDispose drops the
        // subscription at ON_DESTROY, so onSuccess never calls requireContext on a destroyed
        // fragment.
        LiveInfoRepository()
            .getLiveInfo(courseId)
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe(object : ApiObserver<LiveRoom>() {
                override fun onSuccess(it: LiveRoom) {
                    // 2: live, 3: playback
                    if (it.playStatus == 2) {
                        LiveCourseRoomPlayActivity.start(requireContext(), it)
                    } else if (it.playStatus == 3) {
                        if (!it.livePlaybackList.isNullOrEmpty()) {
                            // The player takes an ArrayList<Replay>, so the list is cast to that
                            // type. For example, a two-entry playback list starts the player with
                            // both replays.
                            VideoPlayActivity.start(requireContext(), it.livePlaybackList as ArrayList<Replay>)
                        }
                    }
                }
            })
    }


    /**
     * 暴露给H5的API方法
     */
    inner class JsBridge : JsBridgeStub() {


        override fun parentPay(packageId: String, image: String) {
            // Sends the package id and image in one ParentPayRequest through ParentPayApi,
            // bypassing the pay helper and ApiObserver entirely.
            AppContext.post2 {
                ParentPayApi.send(ParentPayRequest(packageId, image))
            }
        }

        override fun alipay(packageId: String) {
            // Alipay has two entry points: this one has the helper fetch payment data for a
            // package id. alipayData instead pays with order data the page already holds.
            AppContext.post2 {
                pay.fetchAlipayPayment(packageId).pay()
            }
        }

        override fun alipayData(alipayData: String) {
            AppContext.post2 {
                pay.payWithAlipay(alipayData).pay()
            }
        }

        override fun wechatPay(packageId: String) {
            // Same split as Alipay: this one fetches WeChat payment data by package id, while
            // wechatPayData pays with data supplied by the page.
            AppContext.post2 {
                pay.fetchWechatPayment(packageId).pay()
            }
        }

        override fun wechatPayData(data: String?) {
            AppContext.post2 {
                // A null data string is ignored, with no payment started and nothing shown.
                data?.let { pay.payWithWechat(it).pay() }
            }
        }

        /**
         * 订单列表
         */
        override fun toOrderListUI() {
            AppContext.post2 {
                OrderActivity.start(requireContext())
            }
        }

        /**
         * 支付成功页
         */
        override fun toPaySuccessUI(outTradeNo: String) {
            AppContext.post2 {
                PaySuccessActivity.start(requireContext(), outTradeNo)
            }
        }

        /**
         * 设置
         */
        override fun toSettingsUI() {
            AppContext.post2 {
                SettingsActivity.start(requireContext())
            }
        }

        override fun toConsultantUI() {
            AppContext.post2 {
                // Passes this fragment itself along with its context to the conversation opener.
                ActivityJumper.openConversation(requireContext(), this@WebBridgeFragment)
            }
        }

        override fun toH5UI(url: String) {
            AppContext.post2 {
                // Values starting with http, which includes https, open as given. Anything else,
                // such as a path like pages/a, goes to startWithBaseUrl.
                if (url.startsWith("http")) {
                    H5CallActivity.start(requireContext(), url)
                } else {
                    H5CallActivity.startWithBaseUrl(requireContext(), url)
                }
            }
        }

        override fun toVideoUI(courseId: String) {
            AppContext.post2 {
                VideoCourseActivity.start(requireContext(), courseId)
            }
        }

        override fun goBack() {
            AppContext.post2 {
                // Finishing the hosting activity closes this page along with it.
                requireActivity().finish()
            }
        }

        override fun toLiveUI(courseId: String) {
            AppContext.post2 {
                // Delegates to openCourseReplay, which picks the live room or the playback list
                // from the fetched playStatus.
                openCourseReplay(courseId)
            }
        }

        override fun toVideoPlayUI(url: String, videoId: String, lastPlayTime: Long) {
            AppContext.post2 {
                val list = arrayListOf<Replay>()
                // Builds a one-entry playback list from the page's url, video id and resume
                // position. The remaining Replay fields are filled with empty strings and 0.
                val replay = Replay(url, "", 0L, "", videoId, lastPlayTime)
                list.add(replay)
                VideoPlayActivity.start(requireContext(), list)
            }
        }

        override fun toTeacherUI(teacherId: String) {
            AppContext.post2 {
                TeacherActivity.launch(requireContext(), teacherId)
            }
        }

        override fun toChatUI(targetId: String) {
            AppContext.post2 {
               ConversationActivity.start(requireContext(), targetId)
            }
        }

        override fun toShareWeb(url: String, title: String, thumb: String, description: String) {
            AppContext.post2 {
                // Shows a share dialog holding one web media item built from the page's four
                // values. requireActivity throws if the fragment is already detached.
                ShareDialog.Builder(requireActivity())
                    .setMedia(
                        WebShareMedia(
                            url,
                            title,
                            thumb,
                            description
                        )
                    )
                    .build().show()
            }
        }

    }
}
