package im_test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import app.AppTest;
import app.Screens;
import com.fentetia.xbx.pager.main.MainActivity;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import java.util.List;
import org.junit.Test;

/** The chat tab's list of conversations. */
public class ChatListTest extends AppTest {

    /** The chat tab lists each conversation with its last message, time and unread count, updated as messages arrive. */
    @Test
    public void theChatTabListsConversationsUpdatedAsMessagesArrive() {
        MainActivity main = Im.main();
        Im.send("p23", "Peer23", "hello23");
        RecyclerView list = Im.chatList(main);
        List<String> row = Screens.texts(Im.row(list, "Peer23"));
        // Four texts per row: the name, the last message, the time and the unread count.
        assertEquals(4, row.size());
        assertTrue(row.toString(), row.containsAll(List.of("hello23", "1")));

        // A second message replaces the row's last message and raises the unread count from 1 to
        // 2.
        Im.send("p23", "Peer23", "again23");
        row = Screens.texts(Im.row(list, "Peer23"));
        assertTrue(row.toString(), row.containsAll(List.of("again23", "2")));
    }

    /** A conversation the app cannot open (a group) is deleted, from the list and from IM, once confirmed. */
    @Test
    public void anUnsupportedConversationIsDeletedOnConfirm() {
        MainActivity main = Im.main();
        // The app's user joins first, so the message sent by the other user lands in its
        // conversation list.
        V2TIMManager.getInstance().joinGroup("g23", null, null);
        Im.as("p23g", () -> {
            V2TIMManager.getInstance().joinGroup("g23", null, null);
            V2TIMManager.getInstance().sendGroupTextMessage("to all", "g23", 0, null);
        });
        RecyclerView list = Im.chatList(main);
        Im.row(list, "g23").performClick();
        // Clicking a group row asks for confirmation before deleting.
        Screens.clickText(Screens.dialog().getWindow().getDecorView(), "确认");
        assertFalse(Im.texts(list).toString(), Im.texts(list).toString().contains("g23"));
        for (V2TIMConversation c : Im.conversations()) {
            // IM prefixes group conversation ids with "group_", as it does "c2c_" for one-to-one
            // chats.
            assertFalse(c.getConversationID().equals("group_g23"));
        }
    }
}
