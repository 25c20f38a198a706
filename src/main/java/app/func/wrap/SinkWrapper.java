/*
 * A FlowableSubscriber that also acts as a Subscription and a Disposable, and returns a Reactive
 * Streams Subscriber from asSink.
 */
package app.func.wrap;

import io.reactivex.rxjava3.core.FlowableSubscriber;

import io.reactivex.rxjava3.disposables.Disposable;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public interface SinkWrapper<T> extends FlowableSubscriber<T>, Subscription, Disposable {
	Subscriber<? super T> asSink();
}
