package app.func.wrap;

import fk.u0_2;

import gk.f_2;

/**
 * asConsumer may return a u0_2 of any supertype of T.
 */
public interface ConsumerWrapper<T> extends u0_2<T>, f_2 {
	u0_2<? super T> asConsumer();
}
