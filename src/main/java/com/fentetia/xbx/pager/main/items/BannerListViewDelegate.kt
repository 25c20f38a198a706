/*
 * Renders a BannerList row in a multitype list as an auto-turning banner carousel. onCreateView
 * builds one BeautyBannerView per row, full width with wrapped height. onBindView then gives that
 * view's Banner a new MultiTypeAdapter holding the row's entries, each drawn by
 * BannerImageAdapter, with 8dp page margins and a 5000 ms turning interval.
 */
package com.fentetia.xbx.pager.main.items

import android.content.Context
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.banner.BannerImageAdapter
import app.banner.Banner2 as BannerItem
import app.banner.BannerList
import com.to.aboomy.pager2banner.Banner
import com.fentetia.xbx.R
import app.ui.ext.AppContext
import app.ui.ext.NumberFormatUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.drakeet.multitype.ViewDelegate

class BannerListViewDelegate : ViewDelegate<BannerList, BannerListViewDelegate.BeautyBannerView>() {
    override fun onBindView(view: BeautyBannerView, item: BannerList) {
        val bannerView = view.bannerView
        // Each bind builds a new adapter from item.list instead of reusing the previous row's
        // adapter.
        val listAdapter = MultiTypeAdapter()
        listAdapter.items = item.list
        listAdapter.register(BannerItem::class.java, BannerImageAdapter())
        bannerView.setPageMargin(NumberFormatUtils.dpToPx(8), NumberFormatUtils.dpToPx(8))
            .setAutoTurningTime(5000)
            .setAdapter(listAdapter)
    }

    override fun onCreateView(context: Context): BeautyBannerView {
        val view = BeautyBannerView(context)
        view.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        return view
    }

    class BeautyBannerView(context: Context) : FrameLayout(context) {
        private val banner = Banner(context)
        val bannerView: Banner
            get() = banner

        init {
            setBackgroundColor(AppContext.getColor(R.color.card_background))
            // The banner's height is fixed at 134dp, and the 14dp top padding added below sits
            // above it, so the wrap-content row measures 134 + 14 = 148dp.
            addView(banner, FrameLayout.LayoutParams.MATCH_PARENT, NumberFormatUtils.dpToPx(134))
            setPadding(0, NumberFormatUtils.dpToPx(14), 0, 0)
        }
    }
}
