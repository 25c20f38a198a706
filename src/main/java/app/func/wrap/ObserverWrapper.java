package app.func.wrap;

import fk.c0_2;

import gk.f_2;

/**
 * asObserver may return a c0_2 of any supertype of T.
 */
public interface ObserverWrapper<T> extends c0_2<T>, f_2 {
	c0_2<? super T> asObserver();
}
