/*
 * Covers a teacher sharing a chat peer's contact card with a companion. The setup sets the TEACHER
 * role and has p26 message the user. It then opens the chat with p26, taps the share-card view and
 * keeps the resulting screen in share. The teardown puts the USER role back. One test picks a
 * companion, adds a note and checks the messages sent to m2. The other checks that typing into the
 * search field narrows the companions.
 */
package im_test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import app.AppTest;
import app.Screens;
import app.util.RoleHolderKt;
import app.util.UserRole;
import com.fentetia.im.pager.ConversationActivity;
import com.fentetia.xbx.R;
import com.fentetia.xbx.pager.main.MainActivity;
import com.tencent.imsdk.v2.V2TIMMessage;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** A teacher shares a contact card with a companion. */
public class ShareCardTest extends AppTest {
    /**
     * The share-card screen opened by the setup; each test works on it.
     */
    private Activity share;

    @Before
    public void teacher() {
        RoleHolderKt.setRole(UserRole.TEACHER);
        MainActivity main = Im.main();
        Im.send("p26", "Peer26", "hello");
        ConversationActivity.Companion.start(main, "p26", "Peer26");
        ConversationActivity chat = Screens.next();
        chat.findViewById(R.id.v_share_card).performClick();
        share = Screens.next();
    }

    @After
    public void parent() {
        // Restores the parent role so later tests do not run as a teacher.
        RoleHolderKt.setRole(UserRole.USER);
    }

    /** The companions are listed; the chosen one gets the ID card and the note, and the screen closes. */
    @Test
    public void theCardIsSentWithANoteToTheChosenCompanion() {
        RecyclerView list = share.findViewById(R.id.recycler_view);
        // The companions load asynchronously; the seeded backend offers three.
        Screens.await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(3, Im.rows(list).size());
        Im.row(list, "吴老师").performClick();
        Dialog dialog = Screens.dialog();
        ((EditText) dialog.findViewById(R.id.et_input)).setText("please add");
        dialog.findViewById(R.id.tv_positive).performClick();
        Screens.idle(300);

        // Im.history returns the newest message first. Index 0 is therefore the note and index 1
        // the card, so the card must be sent before the note.
        List<V2TIMMessage> sent = Im.history("m2");
        assertEquals(2, sent.size());
        String card = new String(sent.get(1).getCustomElem().getData());
        // The card's custom data must carry the IDCard marker plus the shared peer's id and
        // nickname.
        assertTrue(card, card.contains("IDCard") && card.contains("p26") && card.contains("Peer26"));
        assertEquals("please add", sent.get(0).getTextElem().getText());
        assertTrue(share.isFinishing());
    }

    /** Typing a name searches the companions again. */
    @Test
    public void theCompanionSearchFiltersByName() {
        // Typing alone triggers a new search; the wait below covers its asynchronous reload.
        Im.type(share, R.id.et_input, "郑");
        RecyclerView list = share.findViewById(R.id.recycler_view);
        Screens.await(() -> list.getAdapter().getItemCount() == 1);
        List<List<String>> rows = Im.texts(list);
        assertEquals(List.of(List.of("郑老师")), rows);
    }
}
