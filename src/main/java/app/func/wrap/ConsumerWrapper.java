/*
 * A SingleObserver that is also Disposable, and hands out a SingleObserver through asConsumer.
 */
package app.func.wrap;

import io.reactivex.rxjava3.core.SingleObserver;

import io.reactivex.rxjava3.disposables.Disposable;

public interface ConsumerWrapper<T> extends SingleObserver<T>, Disposable {
	SingleObserver<? super T> asConsumer();
}
