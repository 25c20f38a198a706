/*
 * Tests a one-to-one chat screen against the IM SDK through the Im helpers. It covers opening from
 * the chat list, read marking, sending and receiving text, keeping a draft, sending a gallery
 * image, refusing an image whose provider gives no file path, and course cards that check a
 * package's order state. Peer messages are sent by logging in as the peer inside Im.as and then
 * back, so each test uses its own peer id to keep histories apart. Assertions compare the rendered
 * message rows with the SDK's own history and conversations.
 */
package im_test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.OpenableColumns;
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
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/** A one-to-one chat. */
public class ConversationTest extends AppTest {
    /**
     * Custom course-card messages: outer type 1, inner type 2, with package id, name, service
     * cycle and price. The test expects pk1 (Maths) to have a paid order and pk3 (Reading) none.
     */
    private static final String PAID = "{\"type\":\"1\",\"data\":{\"type\":\"2\",\"packageId\":\"pk1\",\"name\":\"Maths\",\"serviceCycle\":3,\"packagePrice\":360000}}";
    private static final String UNPAID = "{\"type\":\"1\",\"data\":{\"type\":\"2\",\"packageId\":\"pk3\",\"name\":\"Reading\",\"serviceCycle\":6,\"packagePrice\":599900}}";

    /** Opened from the chat list, a chat shows the history, marks it read, sends text and shows the reply, in order. */
    @Test
    public void aChatShowsTheHistoryAndSendsAndReceivesMessages() {
        // Im.main empties the IM inbox before the peer sends, so this test's peer is the row the
        // chat list must show.
        MainActivity main = Im.main();
        Im.send("p24", "Peer24", "hello24");
        Im.row(Im.chatList(main), "Peer24").performClick();
        ConversationActivity chat = Screens.next();
        RecyclerView messages = chat.findViewById(R.id.recly);
        assertEquals("Peer24", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(Im.texts(messages).toString(), Im.texts(messages).toString().contains("hello24"));
        // Opening the chat marks it read. The SDK's conversation c2c_p24, the c2c prefix plus the
        // peer id, has no unread messages left.
        assertEquals(0, conversation("c2c_p24").getUnreadCount());
        assertNotEquals(View.VISIBLE, chat.findViewById(R.id.v_share_card).getVisibility());

        // With an empty input box the send button is hidden, and typing text makes it visible.
        assertNotEquals(View.VISIBLE, chat.findViewById(R.id.btn_send).getVisibility());
        Im.type(chat, R.id.et_input, "hi24");
        assertEquals("the send button shows once there is text", View.VISIBLE, chat.findViewById(R.id.btn_send).getVisibility());
        chat.findViewById(R.id.btn_send).performClick();
        Screens.idle(200);
        // Im.history returns newest first, so index 0 is the text just sent.
        assertEquals("hi24", Im.history("p24").get(0).getTextElem().getText());
        Im.send("p24", "Peer24", "reply24");
        String shown = Im.texts(messages).toString();
        // The rows must appear in time order: the history message, then the sent text, then the
        // reply.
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
        // Finishing the chat with text in the box keeps it as the conversation's draft, which the
        // list row shows with a [Draft] prefix.
        chat.finish();
        Screens.idle(200);
        assertTrue(Screens.texts(Im.row(list, "Peer24d")).contains("[Draft] half a thought"));

        Im.row(list, "Peer24d").performClick();
        ConversationActivity again = Screens.next();
        assertEquals("half a thought", ((EditText) again.findViewById(R.id.et_input)).getText().toString());
    }

    /** An image picked in the gallery (the panel's camera entry) is sent as an image message. */
    @Test
    public void anImageFromTheGalleryIsSent() throws Exception {
        MainActivity main = Im.main();
        // Im.gallery grants storage permissions and registers an ACTION_PICK handler. Im.pickImage
        // then answers the pick that the camera entry started, and fails if none was started.
        File png = Im.gallery();
        // Opened directly through the companion start with no earlier message, so the image must
        // be the first and only row.
        ConversationActivity.Companion.start(main, "p24i", "Peer24i");
        ConversationActivity chat = Screens.next();
        chat.findViewById(R.id.camera).performClick();
        Im.pickImage(chat, png);
        Screens.await(() -> !Im.history("p24i").isEmpty());
        V2TIMMessage sent = Im.history("p24i").get(0);
        assertNotNull(sent.getImageElem());
        assertEquals(1, ((RecyclerView) chat.findViewById(R.id.recly)).getAdapter().getItemCount());
    }

    /** A picked image that its app gives with no file path is not sent, and its failure stays with the send: nothing reaches the app's error handler. */
    @Test
    public void anImageWithNoFilePathIsNotSent() throws Exception {
        MainActivity main = Im.main();
        Im.gallery();
        Im.send("p24n", "Peer24n", "hello");
        // Registers NoPathProvider under the authority files.example. The picked content uri
        // therefore resolves to a row that has a display name but no _data column.
        Robolectric.buildContentProvider(NoPathProvider.class).create("files.example");
        List<Throwable> escaped = new ArrayList<>();
        // Collects every error that reaches RxJava's global handler. The test allows none, so the
        // failed send must be handled inside its own stream.
        RxJavaPlugins.setErrorHandler(escaped::add);
        ConversationActivity.Companion.start(main, "p24n", "Peer24n");
        ConversationActivity chat = Screens.next();
        chat.findViewById(R.id.camera).performClick();
        Im.pickImage(chat, Uri.parse("content://files.example/photo/1"));
        // The failed image send is logged under XBX-IM, and the test waits for that entry before
        // checking anything.
        Screens.await(() -> ShadowLog.getLogsForTag("XBX-IM").stream().anyMatch(log -> log.msg.startsWith("msg -> Requested column")));
        // The short sleep and idle give any late error on another thread time to reach the handler
        // before the counts are read.
        Thread.sleep(100);
        Screens.idle(100);
        // Only the earlier hello is in the SDK history and in the list, so the image was neither
        // sent nor shown.
        assertEquals(1, Im.history("p24n").size());
        assertEquals(1, ((RecyclerView) chat.findViewById(R.id.recly)).getAdapter().getItemCount());
        assertEquals(escaped.toString(), 0, escaped.size());
    }

    /** A files app's provider: its rows name the file but hold no path (_data). */
    public static class NoPathProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Every query gets the same single row holding only DISPLAY_NAME, whatever columns were
         * asked for, so a lookup of _data finds no such column.
         */
        @Override public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor rows = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME});
            rows.addRow(new Object[] {"photo.png"});
            return rows;
        }
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** A course card asks the package's order status: paid, it becomes an order card that opens the order; unpaid, it opens the order confirmation. */
    @Test
    public void aCourseCardShowsWhetherItsPackageIsPaid() {
        MainActivity main = Im.main();
        // Both cards come from the same peer before the chat opens, so both rows are already in
        // the list.
        Im.sendCustom("p24c", PAID);
        Im.sendCustom("p24c", UNPAID);
        ConversationActivity.Companion.start(main, "p24c", "Peer24c");
        ConversationActivity chat = Screens.next();
        RecyclerView messages = chat.findViewById(R.id.recly);
        // Tapping the Maths card's operator asks for the package's order state. Once it is paid,
        // the row shows Closed.
        Im.row(messages, "Maths").findViewById(R.id.tv_operator).performClick();
        Screens.await(() -> Screens.texts(Im.row(messages, "Maths")).contains("Closed"));
        assertTrue(Screens.texts(Im.row(messages, "Maths")).contains("Closed"));
        // The second tap on the now order card opens the order, with its order number passed as
        // extra_target_id.
        Im.row(messages, "Maths").findViewById(R.id.tv_operator).performClick();
        assertEquals("T2025030100001", Screens.next().getIntent().getStringExtra("extra_target_id"));

        Im.row(messages, "Reading").findViewById(R.id.tv_operator).performClick();
        // The unpaid card opens the order confirmation. Its extras, printed as a string, must
        // include packageId=pk3.
        String confirm = String.valueOf(Screens.next().getIntent().getExtras());
        assertTrue(confirm, confirm.contains("packageId=pk3"));
    }

    /**
     * Looks up the SDK's conversation by id, and orElseThrow fails the test if none matches.
     */
    private static V2TIMConversation conversation(String id) {
        List<V2TIMConversation> all = Im.conversations();
        return all.stream().filter(c -> c.getConversationID().equals(id)).findFirst().orElseThrow();
    }
}
