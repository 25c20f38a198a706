/*
 * A MaybeObserver that is also Disposable, and hands out a MaybeObserver through asObserver.
 */
package app.func.wrap;

import io.reactivex.rxjava3.core.MaybeObserver;

import io.reactivex.rxjava3.disposables.Disposable;

public interface ObserverWrapper<T> extends MaybeObserver<T>, Disposable {
	MaybeObserver<? super T> asObserver();
}
