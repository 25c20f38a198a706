/*
 * Opens the chat holding t1's course card, takes its operator button to the pay page, and calls
 * the page's parentPay bridge with package pk3 and a 20 by 20 PNG encoded as Base64. With no share
 * client installed, the app only shows a toast. No dialog appears in the chat, and the order keeps
 * payStatus 0.
 */
package order_test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.util.Base64;
import app.Screens;
import com.fentetia.im.pager.ConversationActivity;
import com.fentetia.xbx.R;
import java.io.ByteArrayOutputStream;
import org.junit.Test;

/** A pay page asks a parent to pay; the chat behind it shares the pay image. */
public class ParentPayTest extends Shop {

    @Test
    public void askingAParentToPaySharesThePayImageToWeChat() {
        ConversationActivity chat = chatWithCourseCard();
        chat.findViewById(R.id.tv_operator).performClick();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);

        client(Screens.next()).parentPay("pk3", Base64.encodeToString(png.toByteArray(), Base64.DEFAULT));
        assertEquals("WeChat client is not installed", awaitToast());
        assertNull("the order is asked again only after a completed share", Screens.dialog(chat));
        assertEquals(0, order("T2025040100003").get("payStatus").getAsInt());
    }
}
