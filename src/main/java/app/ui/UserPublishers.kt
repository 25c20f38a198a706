package app.ui

import app.course.SubjectGroup
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable

/**
 * In-app buses telling open screens that the user's follows, collections or profile changed.
 * Relays only pass events on to current subscribers; nothing is replayed.
 */
object UserFollowPublisher {
    /**
     * Follow and unfollow share one stream, so subscribers must read the value to tell them apart.
     */
    private val follow = PublishRelay.create<Boolean>()

    /** Emits true after a follow, false after an unfollow. */
    val userFollowObservable: Observable<Boolean> get() = follow

    fun setUserFollow(followed: Boolean) = follow.accept(followed)
}

object UserCollectionsPublisher {
    private val collections = PublishRelay.create<Boolean>()

    /** Emits true after a collect, false after removing one. */
    val userCollectionsObservable: Observable<Boolean> get() = collections

    fun setUserCollections(collected: Boolean) = collections.accept(collected)
}

object UserInfoPublisher {
    /**
     * One relay per field, so a screen watching the avatar is not woken by a name or grade change.
     */
    private val avatar = PublishRelay.create<String>()
    private val nickname = PublishRelay.create<String>()
    private val grade = PublishRelay.create<SubjectGroup>()
    private val infoComplete = PublishRelay.create<Boolean>()

    fun publishAvatar(url: String) = avatar.accept(url)

    fun publishUserName(name: String) = nickname.accept(name)

    fun publishGrade(group: SubjectGroup) = grade.accept(group)

    fun publishInfoComplete(complete: Boolean) = infoComplete.accept(complete)

    fun observeAvatarUpdate(): Observable<String> = avatar

    fun observeNicknameUpdate(): Observable<String> = nickname

    /**
     * Returns the same relay as observeNicknameUpdate.
     */
    fun getNicknameObservable(): Observable<String> = nickname

    fun getGradeObservable(): Observable<SubjectGroup> = grade

    fun getAllCompleteObservable(): Observable<Boolean> = infoComplete
}
