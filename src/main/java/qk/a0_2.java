/*
 * Passes the source's values, errors and requests straight through. On the source's completion, it
 * subscribes to a second source held in other, and completes downstream only when that one
 * completes. The inner subscriber a_2 serves as the downstream's subscription and as the observer
 * of other, whose f_2 handle arrives through c.
 */
package qk;

import java.util.concurrent.atomic.AtomicReference;

import fk.m_2;
import fk.p_2;
import fk.s_2;
import fk.x_2;
import gk.f_2;
import kk.c_2;
import xn.d_2;
import xn.e_2;
import zk.j_2;

public final class a0_2<T> extends b_2<T, T> {
    public final p_2 other;

    public a0_2(s_2<T> source, p_2 other) {
        super(source);
        this.other = other;
    }
    @Override
    public void U6(d_2<? super T> s) {
        // Each subscriber gets its own a_2, so the one-shot other reference is per subscription.
        b.T6(new a_2<T>(s, other));
    }

    public static final class a_2<T> extends AtomicReference<f_2>
            implements x_2<T>, m_2, e_2 {

        private static final long serialVersionUID = -7346385463600070225L;

        public final d_2<? super T> downstream;

        public e_2 upstream;

        public p_2 other;

        /**
         * Set on the first onComplete; the later onComplete, arriving from other, is the one
         * forwarded downstream.
         */
        public boolean done;

        public a_2(d_2<? super T> actual, p_2 other) {
            this.downstream = actual;
            this.other = other;
        }

        @Override
        public void a(Throwable throwable) {
            downstream.a(throwable);
        }

        @Override
        public void c(f_2 disposable) {
            c_2.h(this, disposable);
        }

        @Override
        public void cancel() {
            // After the source completes, upstream holds j_2.CANCELLED, so a cancel then reaches
            // that value rather than the finished source.
            upstream.cancel();
            c_2.a(this);
        }

        @Override
        public void h(e_2 subscription) {
            // The subscription is stored and this object handed downstream only when j_2.k accepts
            // it. Downstream requests and cancels then go through m and cancel.
            if (j_2.k(this.upstream, subscription)) {
                this.upstream = subscription;
                downstream.h(this);
            }
        }

        @Override
        public void l(T value) {
            downstream.l(value);
        }

        @Override
        public void m(long n) {
            upstream.m(n);
        }

        @Override
        public void onComplete() {
            if (done) {
                downstream.onComplete();
            } else {
                // 上游完成后订阅 other，待其完成再结束
                done = true;
                upstream = j_2.CANCELLED;
                p_2 o = other;
                // Cleared before subscribing, so this instance drops its hold on other.
                other = null;
                o.i(this);
            }
        }
    }

}
