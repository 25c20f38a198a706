/*
 * A CompletableObserver that is also Disposable, and returns a CompletableObserver from asSource.
 */
package app.func.wrap;

import io.reactivex.rxjava3.core.CompletableObserver;

import io.reactivex.rxjava3.disposables.Disposable;

public interface SourceWrapper extends CompletableObserver, Disposable {
	CompletableObserver asSource();
}
