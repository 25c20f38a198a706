/*
 * Checks the My orders screen: the trade numbers each of the four tabs lists, the labels and
 * buttons the detail shows for each status, the screens those buttons start, and how cancelling
 * and the payment countdown change the order. Lists come from Shop.tab, and rows come from
 * Shop.row, which lays the list out at 1080 by 1920 so that view holders exist. The countdown test
 * swaps RxJava's computation scheduler for a TestScheduler so that thirty minutes pass at once,
 * and Shop resets the scheduler after each test.
 */
package order_test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.Screens;
import com.fentetia.order.pager.EvalListActivity;
import com.fentetia.order.pager.OrderActivity;
import com.fentetia.order.pager.OrderDetailActivity;
import com.fentetia.order.pager.WriteEvalActivity;
import com.fentetia.xbx.R;
import com.fentetia.xbx.pager.h5.H5CallActivity;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

/** My orders: the four tabs, the detail with its countdown and buttons, cancelling. */
public class OrdersTest extends Shop {
    /**
     * The only unpaid order. Both cancel paths leave its payStatus at -2.
     */
    private static final String UNPAID = "T2025040100003";

    @Test
    public void myOrdersListByStatusShowTheDetailAndCancel() {
        OrderActivity orders = orders();
        // Tab 0 lists all four orders in this order. The paid tab holds two, because the evaluated
        // order still counts as paid.
        assertEquals(List.of(UNPAID, "T2025030100001", "T2025020100002", "T2025010100004"), tradeNos(tab(orders, 0)));
        assertEquals(List.of("T2025030100001", "T2025020100002"), tradeNos(tab(orders, 2)));
        assertEquals(List.of("T2025010100004"), tradeNos(tab(orders, 3)));
        RecyclerView unpaid = tab(orders, 1);
        assertEquals(List.of(UNPAID), tradeNos(unpaid));

        OrderDetailActivity detail = detail(unpaid, 0);
        assertTrue(texts(detail).containsAll(List.of("Waiting for payment", "Pay", "Cancel order")));
        // The countdown's first ticks show 29 minutes. The countdown test below runs it out after
        // thirty minutes.
        Screens.await(() -> texts(detail).stream().anyMatch(t -> t.startsWith("Time left: 29:")));

        row(unpaid, 0).findViewById(R.id.tv_cancel).performClick();
        Screens.dialog().findViewById(R.id.tvPositive).performClick();
        // The confirmed cancel reloads the unpaid tab, which is left with no rows.
        Screens.await(() -> unpaid.getAdapter().getItemCount() == 0);
        assertEquals(-2, order(UNPAID).get("payStatus").getAsInt());
    }

    @Test
    public void theDetailsButtonsFollowTheOrdersStatus() {
        RecyclerView all = tab(orders(), 0);
        OrderDetailActivity paid = detail(all, 1);
        assertTrue(texts(paid).containsAll(List.of("Paid", "Evaluate")));
        // On a paid order, btn_cancel carries the Evaluate action and opens the evaluation for
        // teacher t1.
        paid.findViewById(R.id.btn_cancel).performClick();
        WriteEvalActivity eval = Screens.next();
        assertEquals("t1", eval.getIntent().getStringExtra("extra_target_id"));

        OrderDetailActivity evaluated = detail(all, 2);
        Screens.await(() -> texts(evaluated).contains("View evaluation"));
        evaluated.findViewById(R.id.btn_cancel).performClick();
        // On an evaluated order, the same button opens teacher t2's evaluation list instead.
        assertEquals("t2", ((EvalListActivity) Screens.next()).getIntent().getStringExtra("extra_teacher_id"));

        OrderDetailActivity cancelled = detail(all, 3);
        assertTrue(texts(cancelled).contains("Closed"));
        assertFalse(cancelled.findViewById(R.id.btn_pay).isShown() || cancelled.findViewById(R.id.btn_cancel).isShown());

        OrderDetailActivity unpaid = detail(all, 0);
        unpaid.findViewById(R.id.btn_pay).performClick();
        // Paying opens the web pay page for package pk3 with type 1.
        assertTrue(((H5CallActivity) Screens.next()).getIntent().getStringExtra("extra_url").endsWith("packageId=pk3&type=1"));
        unpaid.findViewById(R.id.btn_cancel).performClick();
        Screens.dialog(unpaid).findViewById(R.id.tvPositive).performClick();
        // From the detail, a confirmed cancel closes the screen instead of emptying a list.
        Screens.await(unpaid::isFinishing);
        assertEquals(-2, order(UNPAID).get("payStatus").getAsInt());
    }

    @Test
    public void theCountdownOfAnUnpaidOrderRunsOutThenTheOrderIsAskedAgain() {
        OrderActivity orders = orders();
        TestScheduler clock = new TestScheduler();
        // The handler is set before the unpaid tab is shown, so the row's countdown runs on the
        // test clock. triggerActions then runs its first tick.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        RecyclerView unpaid = tab(orders, 1);
        clock.triggerActions();
        Screens.idle(100);
        TextView left = row(unpaid, 0).findViewById(R.id.tv_left_time);
        assertTrue(left.getText().toString().startsWith("Time left to pay:"));

        OrderDetailActivity detail = detail(unpaid, 0);
        List<String> shown = new ArrayList<>();
        ((TextView) detail.findViewById(R.id.tv_order_status_time)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                shown.add(s.toString());
            }
        });
        // Thirty minutes on the test clock run out both the row's countdown and the detail's
        // countdown.
        clock.advanceTimeBy(30, TimeUnit.MINUTES);
        Screens.idle(100);
        assertEquals("Expired", left.getText().toString());
        // The watcher records every status text. The detail first shows the run-out text and then,
        // once the order is asked for again, its status afresh, so the last two entries are
        // checked.
        Screens.await(() -> shown.size() > 1 && shown.get(shown.size() - 1).equals("Waiting for payment"));
        assertEquals("Payment time has run out", shown.get(shown.size() - 2));
    }

    /** Opens the order of the row, once loaded. */
    private static OrderDetailActivity detail(RecyclerView list, int position) {
        row(list, position).performClick();
        OrderDetailActivity detail = Screens.next();
        // More than four texts shows that the order has loaded into the detail.
        Screens.await(() -> texts(detail).size() > 4);
        return detail;
    }

    private static List<String> tradeNos(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // The label is stripped so that only the trade number is compared.
            out.add(((TextView) row(list, i).findViewById(R.id.tv_order_trade_no)).getText().toString().replace("Order number: ", ""));
        }
        return out;
    }
}
