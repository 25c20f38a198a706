package app.util

import android.view.View
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

/**
 * 自定义 Observable 类
 *
 * @param view 要监听的视图
 */
class ClickObservable(private val view: View) : Observable<Unit>() {

    /**
     * 订阅方法，当 Observable 被订阅时会调用此方法
     *
     * @param observer 观察者对象
     */
    override fun subscribeActual(observer: Observer<in Unit>) {
        // 确保在主线程中执行此操作
        MainThreadDisposable.verifyMainThread()

        // 创建一个点击监听器
        val listener = ClickListener(view, observer)

        // 将订阅交给观察者
        observer.onSubscribe(listener)

        // 对 View 设置点击监听器
        view.setOnClickListener(listener)
    }

    /**
     * 内部类，实现了 View.OnClickListener 接口和主线程 Disposable 抽象类
     *
     * @param view 要监听的视图
     * @param observer 观察者对象
     */
    class ClickListener(private val view: View, private val observer: Observer<in Unit>) :
        MainThreadDisposable(), View.OnClickListener {

        /**
         * 处理点击事件，当视图被点击时会调用此方法
         *
         * @param v 被点击的视图
         */
        override fun onClick(v: View) {
            // 如果订阅未被解除，则向观察者发送事件
            if (!isDisposed) {
                // Emits Unit only; the clicked view is not passed on.
                observer.onNext(Unit)
            }
        }

        /**
         * 取消点击监听器，当订阅被解除时会调用此方法
         */
        override fun onDispose() {
            // Clears the listener entirely, replacing any other click listener set on this view.
            view.setOnClickListener(null)
        }
    }

}
