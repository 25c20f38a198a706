/*
 * Edits the parent's profile from the user tab and checks both the backend state and the screens.
 * The first test changes the avatar, gender, birthday, grade and name, and each change is saved as
 * it is chosen. The second test checks that a blank name is refused and that renaming stops once a
 * limit is reached.
 */
package profile_test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.Screens;
import app.auth.LocalUserInfo;
import com.fentetia.xbx.R;
import com.fentetia.xbx.pager.user.ChangeNameActivity;
import com.fentetia.xbx.pager.user.PersonalInfoActivity;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import profile.NameApi;

/** The parent's own profile, from the user tab's header. */
public class ProfileTest extends ProfileBase {

    @Test
    public void parentChangesAvatarNameGenderBirthdayAndGrade() {
        PersonalInfoActivity info = fromUserTab(R.id.groupHeader);
        Screens.await(() -> Screens.texts(info.getWindow().getDecorView()).contains("1985-05-01"));
        assertTrue(Screens.texts(info.getWindow().getDecorView()).containsAll(List.of("李华", "Female", "1985-05-01", "三年级")));

        pickAvatar(info);
        // The avatar is saved only after the crop result returns, so the test waits for the
        // uploaded file's URL.
        Screens.await(() -> field("李华", "avatarUrl").contains("/files/"));
        assertTrue(field("李华", "avatarUrl").contains("/files/"));

        click(info, R.id.flGender);
        pick(info, "Male");
        click(info, R.id.flBirthday);
        // Months run 1 to 12 here; date subtracts one before setting DatePickerDialog.
        date(info, 2001, 2, 3);
        click(info, R.id.flGrade);
        pick(info, "初一");
        Screens.await(() -> "g7".equals(field("李华", "gradeId")) && "2001-02-03".equals(field("李华", "birth")));
        // Male is kept as sex "1" in the user record.
        assertEquals("1", field("李华", "sex"));
        assertEquals("初一", field("李华", "gradeName"));

        click(info, R.id.groupName);
        ChangeNameActivity change = Screens.next();
        type(change, R.id.tvName, "李明");
        click(change, R.id.btSave);
        confirm(change);
        Screens.await(change::isFinishing);
        // The finished name screen's result is handed to info through returnTo, so the profile
        // shows the new name.
        returnTo(info, change);
        // The user is now found under the new name and keeps id 10001.
        assertEquals("10001", field("李明", "id"));
        assertTrue(Screens.texts(info.getWindow().getDecorView()).containsAll(List.of("李明", "Male", "2001-02-03", "初一")));
        assertEquals("李明", text(main, R.id.tvNickname));
        assertEquals(field("李明", "avatarUrl"), LocalUserInfo.INSTANCE.getAvatar());
    }

    @Test
    public void theNameMustNotBeEmptyAndChangesOnlyUpToTheLimit() {
        logIn();
        ChangeNameActivity change = Robolectric.buildActivity(ChangeNameActivity.class).setup().get();
        type(change, R.id.tvName, " ");
        click(change, R.id.btSave);
        // A blank name is refused with a toast before any confirmation dialog opens.
        assertNull(Screens.dialog(change));
        assertEquals(change.getString(R.string.input_your_real_name), toast());

        // Two renames in a row, the second made only after the first succeeds, reach the limit
        // before the screen opens.
        new NameApi().updateName("李一", "10001").subscribe(ok -> new NameApi().updateName("李二", "10001").subscribe());
        Screens.await(() -> field("李二", "id") != null);
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        click(info, R.id.groupName);
        // At the limit, tapping the name row shows a toast and starts no name screen.
        Screens.await(() -> toast().equals(info.getString(R.string.updata_name_message)));
        assertEquals(info.getString(R.string.updata_name_message), toast());
        assertNull(shadowOf(info).getNextStartedActivity());
        assertEquals("10001", field("李二", "id"));
    }
}
