/*
 * Runs the parent's child-account screens against the test backend: the list, adding a child,
 * editing avatar, gender, birthday, grade and name, and resetting a password with an SMS code.
 * Assertions read both the rows shown and the backend record through field(name, key), so a step
 * passes only once the server holds the change. The main test moves through the screens in order,
 * using returnTo to bring each parent screen back before checking that it refreshed. The other
 * tests cover validation messages and that a child login sees no manage-children entry.
 */
package profile_test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import app.Screens;
import app.prefs.UserPrefs;
import app.teacher.UserApi;
import app.ui.ext.JsonUtils;
import com.fentetia.xbx.R;
import com.fentetia.xbx.data.bean.ChildAccount;
import com.fentetia.xbx.pager.user.AddChildAccountActivity;
import com.fentetia.xbx.pager.user.ChangeNameActivity;
import com.fentetia.xbx.pager.user.ChildInfoActivity;
import com.fentetia.xbx.pager.user.ChildrenAccountsActivity;
import com.fentetia.xbx.pager.user.ResetChildPasswordActivity;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import server.Backend;

/** The parent's child accounts, from the user tab's "manage children". */
public class ChildAccountsTest extends ProfileBase {

    @Test
    public void parentAddsAChildThenEditsAndResetsAnother() {
        ChildrenAccountsActivity list = fromUserTab(R.id.tvManageChildren);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The backend starts with two children, 小明 and 小红, in grades 三年级 and 初一.
        Screens.await(() -> rows.getChildCount() == 2);
        assertTrue(Screens.texts(rows).containsAll(List.of("小明", "小红", "三年级", "初一")));

        click(list, R.id.groupAddChildAccount);
        AddChildAccountActivity add = Screens.next();
        click(add, R.id.tvBoy);
        type(add, R.id.etName, "小刚");
        type(add, R.id.etPassword, "kid12345");
        create(add);
        Screens.await(add::isFinishing);
        returnTo(list, add);
        Screens.await(() -> rows.getChildCount() == 3);
        // The new child's record must carry pid 10001 and the password exactly as typed.
        assertEquals("10001", field("小刚", "pid"));
        assertEquals("kid12345", field("小刚", "password"));

        row(rows, "小明").performClick();
        ChildInfoActivity child = Screens.next();
        pickAvatar(child);
        click(child, R.id.flGender);
        pick(child, "Female");
        click(child, R.id.flBirthday);
        date(child, 2015, 6, 7);
        click(child, R.id.flGrade);
        pick(child, "一年级");
        // Each choice is saved on its own, so the test waits for all three fields together;
        // date(2015, 6, 7) is expected to be stored as 2015-06-07, so the month argument counts
        // from 1.
        Screens.await(() -> "g1".equals(field("小明", "gradeId")) && "2015-06-07".equals(field("小明", "birth"))
                && field("小明", "avatarUrl").contains("/files/"));
        // Picking "Female" is stored as sex "2".
        assertEquals("2", field("小明", "sex"));
        assertTrue(field("小明", "avatarUrl").contains("/files/"));

        click(child, R.id.groupName);
        ChangeNameActivity change = Screens.next();
        type(change, R.id.tvName, "小亮");
        click(change, R.id.btSave);
        confirm(change);
        Screens.await(change::isFinishing);
        returnTo(child, change);
        // The record found under the new name has id 10002.
        assertEquals("10002", field("小亮", "id"));
        Screens.await(() -> Screens.texts(rows).contains("小亮"));
        assertTrue(Screens.texts(rows).containsAll(List.of("小亮", "一年级")));

        click(child, R.id.tvForgetPassword);
        ResetChildPasswordActivity reset = Screens.next();
        // The reset screen shows the new name, so the child passed to it reflects the rename.
        assertEquals("小亮", text(reset, R.id.tvName));
        click(reset, R.id.tvGetCode);
        // The code goes to the parent's mobile, not the child's, and must exist before it can be
        // typed.
        Screens.await(() -> Backend.lastSmsCode(PARENT_MOBILE) != null);
        type(reset, R.id.changePassword, "newpass99");
        type(reset, R.id.changePasswordTo, "newpass99");
        type(reset, R.id.etCode, Backend.lastSmsCode(PARENT_MOBILE));
        click(reset, R.id.btChangePassword);
        Screens.await(reset::isFinishing);
        assertEquals("newpass99", field("小亮", "password"));
    }

    @Test
    public void newChildNeedsGenderNameLongPasswordAndANewName() {
        logIn();
        AddChildAccountActivity add = Robolectric.buildActivity(AddChildAccountActivity.class).setup().get();
        // Validation runs in order: gender, then name, then password length, then the server's
        // duplicate-name check.
        create(add);
        assertEquals(add.getString(R.string.choose_gender), text(add, R.id.tvNameWarring));
        click(add, R.id.tvGirl);
        create(add);
        assertEquals(add.getString(R.string.input_name_simple), text(add, R.id.tvNameWarring));
        type(add, R.id.etName, "小红");
        // "short" has five characters, below the eight required.
        type(add, R.id.etPassword, "short");
        create(add);
        assertEquals(add.getString(R.string.at_least_8_words), text(add, R.id.tvWarring));
        type(add, R.id.etPassword, "longer123");
        create(add);
        // tvWarring stays empty until the server answers the create request.
        Screens.await(() -> !text(add, R.id.tvWarring).isEmpty());
        assertEquals("a child with this name already exists", text(add, R.id.tvWarring));
        assertFalse(add.isFinishing());
        // The rejected duplicate leaves the existing 小红's password at child456.
        assertEquals("child456", field("小红", "password"));
    }

    @Test
    public void resetNeedsMatchingPasswordsAndTheSentCode() {
        logIn();
        // Builds 小红's record directly, with id 10003, so the reset screen opens without going
        // through the list.
        ChildAccount child = JsonUtils.INSTANCE.getGson().fromJson(
                "{\"name\":\"小红\",\"id\":\"10003\",\"sex\":2,\"gradeId\":\"g7\",\"gradeName\":\"初一\",\"birth\":\"2012-10-08\"}", ChildAccount.class);
        ResetChildPasswordActivity.Companion.start(Robolectric.buildActivity(ChildrenAccountsActivity.class).setup().get(), child);
        ResetChildPasswordActivity reset = Screens.next();
        type(reset, R.id.changePassword, "newpass99");
        type(reset, R.id.changePasswordTo, "newpass98");
        click(reset, R.id.btChangePassword);
        // The mismatch is reported locally, before any code is checked.
        assertEquals(reset.getString(R.string.the_two_passwords_are_inconsistent), text(reset, R.id.tvWarring));

        type(reset, R.id.changePasswordTo, "newpass99");
        // A code that was never sent is rejected by the server, and the password stays unchanged.
        type(reset, R.id.etCode, "000000");
        click(reset, R.id.btChangePassword);
        Screens.await(() -> toast().equals("wrong SMS code"));
        assertEquals("wrong SMS code", toast());
        assertFalse(reset.isFinishing());
        assertEquals("child456", field("小红", "password"));
    }

    @Test
    public void onlyAParentAccountManagesChildren() {
        // Logs in as child 小明 with the parent's mobile; the default grade id becoming non-empty is
        // taken as the sign the login finished.
        new UserApi().childLogin(PARENT_MOBILE, "child123", "小明").subscribe(user -> { }, error -> { });
        Screens.await(() -> !UserPrefs.INSTANCE.getDefaultGradeId().isEmpty());
        userTab();
        assertEquals("小明", text(main, R.id.tvNickname));
        assertFalse(main.findViewById(R.id.flManageChildren).isShown());
    }

    /** Taps "create" (the button takes one tap per half second). */
    private static void create(AddChildAccountActivity add) {
        // Waits 600 ms through Screens.idle and then 600 ms of wall time, both longer than the
        // half-second the button needs between taps, so repeated calls within one test each
        // register a tap; an interrupt fails the test as an AssertionError.
        Screens.idle(600);
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        click(add, R.id.btnCreate);
    }
}
