package im_test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.AppTest;
import app.Screens;
import com.fentetia.im.pager.ConversationActivity;
import com.fentetia.xbx.R;
import com.fentetia.xbx.pager.main.MainActivity;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;
import java.io.File;
import java.util.List;
import org.junit.Test;

/** A one-to-one chat. */
public class ConversationTest extends AppTest {
    /**
     * The cards are found by their names "Maths" and "Reading", so each name must stay unique
     * among the messages in this chat. pk1 stands for the paid package and pk3 for the unpaid one.
     */
    private static final String PAID = "{\"type\":\"1\",\"data\":{\"type\":\"2\",\"packageId\":\"pk1\",\"name\":\"Maths\",\"serviceCycle\":3,\"packagePrice\":360000}}";
    private static final String UNPAID = "{\"type\":\"1\",\"data\":{\"type\":\"2\",\"packageId\":\"pk3\",\"name\":\"Reading\",\"serviceCycle\":6,\"packagePrice\":599900}}";

    /** Opened from the chat list, a chat shows the history, marks it read, sends text and shows the reply, in order. */
    @Test
    public void aChatShowsTheHistoryAndSendsAndReceivesMessages() {
        MainActivity main = Im.main();
        Im.send("p24", "Peer24", "hello24");
        Im.row(Im.chatList(main), "Peer24").performClick();
        ConversationActivity chat = Screens.next();
        RecyclerView messages = chat.findViewById(R.id.recly);
        assertEquals("Peer24", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(Im.texts(messages).toString(), Im.texts(messages).toString().contains("hello24"));
        // Opening the chat marks the conversation read in IM, not only on screen.
        assertEquals(0, conversation("c2c_p24").getUnreadCount());
        assertNotEquals(View.VISIBLE, chat.findViewById(R.id.v_share_card).getVisibility());

        // The send button stays hidden while the input is empty.
        assertNotEquals(View.VISIBLE, chat.findViewById(R.id.btn_send).getVisibility());
        Im.type(chat, R.id.et_input, "hi24");
        assertEquals("the send button shows once there is text", View.VISIBLE, chat.findViewById(R.id.btn_send).getVisibility());
        chat.findViewById(R.id.btn_send).performClick();
        // Sending is asynchronous. History is newest first, so index 0 is the message just sent.
        Screens.idle(200);
        assertEquals("hi24", Im.history("p24").get(0).getTextElem().getText());
        Im.send("p24", "Peer24", "reply24");
        String shown = Im.texts(messages).toString();
        // Compares positions in the joined row texts: the oldest message is at the top.
        assertTrue(shown, shown.indexOf("hello24") < shown.indexOf("hi24") && shown.indexOf("hi24") < shown.indexOf("reply24"));
    }

    /** Text left in the box is kept as the draft: the list shows it and the chat shows it again. */
    @Test
    public void aDraftIsKeptWhenLeavingAndShownOnReturn() {
        MainActivity main = Im.main();
        Im.send("p24d", "Peer24d", "hello");
        RecyclerView list = Im.chatList(main);
        Im.row(list, "Peer24d").performClick();
        ConversationActivity chat = Screens.next();
        Im.type(chat, R.id.et_input, "half a thought");
        // Leaving the chat is what saves the input as the draft. The idle lets the list refresh.
        chat.finish();
        Screens.idle(200);
        // The list prefixes a draft with "[Draft] ".
        assertTrue(Screens.texts(Im.row(list, "Peer24d")).contains("[Draft] half a thought"));

        Im.row(list, "Peer24d").performClick();
        ConversationActivity again = Screens.next();
        assertEquals("half a thought", ((EditText) again.findViewById(R.id.et_input)).getText().toString());
    }

    /** An image picked in the gallery (the panel's camera entry) is sent as an image message. */
    @Test
    public void anImageFromTheGalleryIsSent() throws Exception {
        MainActivity main = Im.main();
        File png = Im.gallery();
        ConversationActivity.Companion.start(main, "p24i", "Peer24i");
        ConversationActivity chat = Screens.next();
        // This entry opens the image pick that gallery() made resolvable.
        chat.findViewById(R.id.camera).performClick();
        Im.pickImage(chat, png);
        Screens.await(() -> !Im.history("p24i").isEmpty());
        V2TIMMessage sent = Im.history("p24i").get(0);
        assertNotNull(sent.getImageElem());
        // Only the image is in the list, since no one else has written in this chat.
        assertEquals(1, ((RecyclerView) chat.findViewById(R.id.recly)).getAdapter().getItemCount());
    }

    /** A course card asks the package's order status: paid, it becomes an order card that opens the order; unpaid, it opens the order confirmation. */
    @Test
    public void aCourseCardShowsWhetherItsPackageIsPaid() {
        MainActivity main = Im.main();
        Im.sendCustom("p24c", PAID);
        Im.sendCustom("p24c", UNPAID);
        ConversationActivity.Companion.start(main, "p24c", "Peer24c");
        ConversationActivity chat = Screens.next();
        RecyclerView messages = chat.findViewById(R.id.recly);
        // The operator button asks the backend for the package's order status.
        Im.row(messages, "Maths").findViewById(R.id.tv_operator).performClick();
        // The status arrives asynchronously, so the test waits for the card to change.
        Screens.await(() -> Screens.texts(Im.row(messages, "Maths")).contains("Closed"));
        assertTrue(Screens.texts(Im.row(messages, "Maths")).contains("Closed"));
        Im.row(messages, "Maths").findViewById(R.id.tv_operator).performClick();
        // Once paid, the card opens the order by its id.
        assertEquals("T2025030100001", Screens.next().getIntent().getStringExtra("extra_target_id"));

        Im.row(messages, "Reading").findViewById(R.id.tv_operator).performClick();
        // Bundle.toString lists extras as key=value, so this reads the package id passed to the
        // confirmation.
        String confirm = String.valueOf(Screens.next().getIntent().getExtras());
        assertTrue(confirm, confirm.contains("packageId=pk3"));
    }

    private static V2TIMConversation conversation(String id) {
        List<V2TIMConversation> all = Im.conversations();
        // orElseThrow fails the test when IM has no such conversation.
        return all.stream().filter(c -> c.getConversationID().equals(id)).findFirst().orElseThrow();
    }
}
