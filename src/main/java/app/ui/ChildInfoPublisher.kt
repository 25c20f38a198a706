package app.ui

import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable

/**
 * In-app bus telling the children list that a child account was edited. Nothing is replayed.
 */
object ChildInfoPublisher {
    /**
     * A subscriber that joins after an edit misses it. The relay never ends with an error or
     * completion.
     */
    private val childInfo = PublishRelay.create<Boolean>()

    /** Emits true after each successful edit of a child's info. */
    val childInfoObservable: Observable<Boolean> get() = childInfo

    fun setChildInfo(changed: Boolean) = childInfo.accept(changed)
}
