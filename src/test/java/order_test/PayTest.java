/*
 * Drives payment for package pk3 from two entry points, the unpaid tab of the orders list and a
 * course card in a chat, through the pay page's bridge calls. Each test checks which screen opens
 * next and what the backend's order record holds afterwards. Tests that expect a paid or
 * processing answer set it with PayTask.setResultForTest before the bridge call; without one, the
 * toasts expected are those for a device with neither pay client. Every test uses the same order
 * number, so each relies on a backend in which that order starts unpaid.
 */
package order_test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.Screens;
import app.h5.JsBridge;
import com.alipay.sdk.app.PayTask;
import com.fentetia.im.pager.ConversationActivity;
import com.fentetia.order.pager.OrderDetailActivity;
import com.fentetia.order.pager.PaySuccessActivity;
import com.fentetia.xbx.R;
import com.fentetia.xbx.pager.h5.H5CallActivity;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import payment.PayResult;
import server.Backend;

/** Paying for a course package on the pay page, through the app's payment classes and the pay SDKs. */
public class PayTest extends Shop {
    /**
     * Order number for package pk3; the order detail screen is expected to receive it as its
     * target id.
     */
    private static final String UNPAID = "T2025040100003";

    @Test
    public void payingAnUnpaidOrderLeavesItUnpaidWhenTheSdksSaySo() {
        // Tab 1 of the orders list holds unpaid orders, and its first row pays for pk3, as the URL
        // check below confirms.
        RecyclerView unpaid = tab(orders(), 1);
        row(unpaid, 0).findViewById(R.id.tv_pay).performClick();
        H5CallActivity page = Screens.next();
        assertTrue(page.getIntent().getStringExtra("extra_url").endsWith("confirmOrder?packageId=pk3&type=1"));
        JsBridge client = client(page);

        client.alipay("pk3");
        // With no Alipay answer set, neither pay call opens a screen, so started() stays null
        // afterwards.
        assertEquals("payment not completed: no Alipay client on this device", awaitToast());
        client.wechatPay("pk3");
        assertEquals("WeChat is not available", awaitToast());
        assertNull(started());
        assertEquals(0, order(UNPAID).get("payStatus").getAsInt());
        // platformType 0 is read as the WeChat unified order request having been the last one
        // made.
        assertEquals("the WeChat unified order was asked last", 0, order(UNPAID).get("platformType").getAsInt());
        // Five orders means neither failed attempt added an order.
        assertEquals(5, Backend.state().getAsJsonArray("orders").size());
    }

    @Test
    public void aPaidAnswerOpensThePaySuccessPageThenTheOrder() {
        ConversationActivity chat = chatWithCourseCard();
        chat.findViewById(R.id.tv_operator).performClick();
        H5CallActivity page = Screens.next();
        // Must be set before alipay, since the bridge call reads the answer then.
        PayTask.setResultForTest("9000");
        client(page).alipay("pk3");

        PaySuccessActivity success = Screens.next();
        assertEquals("Payment succeeded", toast());
        success.findViewById(R.id.showOrderText).performClick();
        OrderDetailActivity detail = Screens.next();
        assertEquals(UNPAID, detail.getIntent().getStringExtra("extra_target_id"));
    }

    @Test
    public void aPackagePaidOnAnotherScreenLeavesTheChatShowingItsOwnPayResults() {
        ConversationActivity chat = chatWithCourseCard();
        PayTask.setResultForTest("9000");
        // The list tolerates the subscriber adding from another thread while the test thread polls
        // it; subscribing before paying keeps the first result from being missed.
        List<Object> paid = new CopyOnWriteArrayList<>();
        PayResult.Companion.orderPayObservable().subscribe(paid::add);
        row(tab(orders(), 1), 0).findViewById(R.id.tv_pay).performClick();
        client(Screens.next()).alipay("pk3");
        // The pay from the orders list must be published before the chat pays, so the chat's
        // success page shows it reacts to its own result and not the earlier one.
        Screens.await(() -> !paid.isEmpty());

        chat.findViewById(R.id.tv_operator).performClick();
        client(Screens.next()).alipay("pk3");
        assertTrue(Screens.next() instanceof PaySuccessActivity);
    }

    @Test
    public void processingAnswersAndPreparedPayDataAreNotTakenAsPaid() {
        RecyclerView unpaid = tab(orders(), 1);
        row(unpaid, 0).findViewById(R.id.tv_pay).performClick();
        JsBridge client = client(Screens.next());

        PayTask.setResultForTest("8000");
        client.alipay("pk3");
        assertEquals("The payment is being processed", awaitToast());
        // Clearing the answer makes the prepared-data call fall back to the no-client path.
        PayTask.setResultForTest(null);
        // Pay data carrying payStatus 0 must not count as paid; both data calls end in the same
        // toasts as the plain calls, and the order stays unpaid.
        client.alipayData("{\"body\":\"out_trade_no=" + UNPAID + "\",\"outTradeNo\":\"" + UNPAID + "\",\"payStatus\":0}");
        assertEquals("payment not completed: no Alipay client on this device", awaitToast());
        client.wechatPayData("{\"outTradeNo\":\"" + UNPAID + "\",\"payStatus\":0}");
        assertEquals("WeChat is not available", awaitToast());
        assertNull(started());
        assertEquals(0, order(UNPAID).get("payStatus").getAsInt());
    }

    @Test
    public void aCourseCardWhosePackageIsPaidOpensItsOrderInsteadOfThePayPage() {
        // Marking the order paid first makes the chat load its card with a paid package.
        Backend.setPaid(UNPAID);
        ConversationActivity chat = chatWithCourseCard();
        String label = card(chat);
        chat.findViewById(R.id.tv_operator).performClick();
        // The first tap only changes the card's label; waiting for that change keeps the second
        // tap from racing it.
        Screens.await(() -> !label.equals(card(chat)));
        assertNull("no pay page for a paid package", started());

        chat.findViewById(R.id.tv_operator).performClick();
        OrderDetailActivity detail = Screens.next();
        Screens.await(() -> texts(detail).contains("Paid"));
        assertEquals(UNPAID, detail.getIntent().getStringExtra("extra_target_id"));
    }

    /**
     * Reads the course card's action label, used to detect the change after the first tap.
     */
    private static String card(ConversationActivity chat) {
        return ((TextView) chat.findViewById(R.id.tv_operator)).getText().toString();
    }
}
