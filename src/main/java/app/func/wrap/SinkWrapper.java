package app.func.wrap;

import fk.x_2;

import gk.f_2;

import xn.d_2;
import xn.e_2;

/**
 * asSink yields a d_2, not the x_2 that this type extends.
 */
public interface SinkWrapper<T> extends x_2<T>, e_2, f_2 {
	d_2<? super T> asSink();
}
