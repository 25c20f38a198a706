/*
 * An Observer that is also Disposable, and returns an Observer from asPublisher.
 */
package app.func.wrap;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

public interface PublisherWrapper<T> extends Observer<T>, Disposable {
	Observer<? super T> asPublisher();
}
