package app.func.wrap;

import fk.p0_2;

import gk.f_2;

/**
 * asPublisher may return a p0_2 of any supertype of T.
 */
public interface PublisherWrapper<T> extends p0_2<T>, f_2 {
	p0_2<? super T> asPublisher();
}
