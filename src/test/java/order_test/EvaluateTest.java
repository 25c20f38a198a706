/*
 * Drives the evaluation screen from the paid tab of My orders and checks what reaches the backend
 * state. The first test picks a rating, types a text, adds one picture, confirms the message
 * dialog and reads the newest appraise. The second test shows a two-character text refused by a
 * toast and the picture list capped at three items.
 */
package order_test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import app.Screens;
import app.image.LocalImage;
import com.drakeet.multitype.MultiTypeAdapter;
import com.fentetia.order.pager.WriteEvalActivity;
import com.fentetia.xbx.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.io.IOException;
import org.junit.Test;
import server.Backend;
import ui.dialog.MessageDialog;

/** Writing the evaluation of a paid order: rating, text and pictures. */
public class EvaluateTest extends Shop {

    @Test
    public void evaluatingAPaidOrderSendsTheRatingTextAndPictures() throws IOException {
        // Tab 2 is the paid tab. Its first row is the order that the assertions below tie to
        // teacher t1 and trade number T2025030100001.
        RecyclerView paid = tab(orders(), 2);
        row(paid, 0).findViewById(R.id.tv_evaluation).performClick();
        WriteEvalActivity eval = Screens.next();
        // The general rating is expected below to be sent as appraiseRate 4.
        eval.findViewById(R.id.tv_general).performClick();
        ((EditText) eval.findViewById(R.id.et_eval)).setText("老师很耐心，孩子很喜欢上课。");
        addPicture(eval);
        eval.findViewById(R.id.btn_commit).performClick();
        Screens.await(() -> Screens.dialog(eval) instanceof MessageDialog);
        Screens.dialog(eval).findViewById(R.id.tvPositive).performClick();
        assertTrue(eval.isFinishing());
        // The row's label changes only after the list reloads, so the test waits for it.
        Screens.await(() -> Screens.texts(row(paid, 0)).contains("View evaluation"));

        JsonArray appraises = Backend.state().getAsJsonArray("appraises");
        // The newest appraise is the last element. The array already holds entries, since the
        // other test counts two without sending any.
        JsonObject sent = appraises.get(appraises.size() - 1).getAsJsonObject();
        assertEquals("o1", sent.get("orderId").getAsString());
        assertEquals("t1", sent.get("userTeacherId").getAsString());
        assertEquals(4, sent.get("appraiseRate").getAsInt());
        assertEquals("老师很耐心，孩子很喜欢上课。", sent.get("appraiseContent").getAsString());
        assertTrue(sent.getAsJsonArray("images").get(0).getAsString().startsWith(Backend.BASE_URL + "files/"));
        assertEquals(1, order("T2025030100001").get("commented").getAsInt());
    }

    @Test
    public void aShortTextIsRefusedAndAtMostThreePicturesAreTaken() throws IOException {
        row(tab(orders(), 2), 0).findViewById(R.id.tv_evaluation).performClick();
        WriteEvalActivity eval = Screens.next();
        ((EditText) eval.findViewById(R.id.et_eval)).setText("很好");
        eval.findViewById(R.id.btn_commit).performClick();
        assertEquals("The evaluation is too short", toast());

        MultiTypeAdapter pictures = (MultiTypeAdapter) ((RecyclerView) eval.findViewById(R.id.recycler_view)).getAdapter();
        for (int i = 0; i < 3; i++) {
            addPicture(eval);
        }
        // Three picks leave three items, because the add tile is replaced by the third picture
        // rather than kept as a fourth.
        assertEquals(3, pictures.getItemCount());
        assertTrue("no add tile after three pictures", pictures.getItems().get(2) instanceof LocalImage);
        row(eval.findViewById(R.id.recycler_view), 0).performClick();
        // Tapping the first picture removes it, and the add tile, LocalImage.Companion, returns in
        // third place.
        assertSame("removing one brings the add tile back", LocalImage.Companion, pictures.getItems().get(2));
        assertEquals(2, Backend.state().getAsJsonArray("appraises").size());
    }
}
