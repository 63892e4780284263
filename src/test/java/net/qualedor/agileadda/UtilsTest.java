/*
 * Unit checks of two helpers. Config.SecretCodeGenerate must give four distinct letters or digits.
 * LocalDatabase must keep a stored user, keep its password across a later save without one, and
 * forget it on ClearData.
 */
package net.qualedor.agileadda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import net.qualedor.agileadda.ModelClass.UserInfo;
import net.qualedor.agileadda.Utils.Config;
import net.qualedor.agileadda.Utils.LocalDatabase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

public class UtilsTest extends Base {

    @Test
    public void secretCodeIsFourDistinctLettersOrDigits() {
        // Fifty draws, since a single random code could pass by chance.
        for (int i = 0; i < 50; i++) {
            String code = Config.SecretCodeGenerate();
            assertEquals(4, code.length());
            assertTrue(code, code.matches("[a-zA-Z0-9]{4}"));
            Set<Character> distinct = new HashSet<>();
            for (char c : code.toCharArray()) distinct.add(c);
            // In a four-character code, four distinct characters means none repeats.
            assertEquals(code, 4, distinct.size());
        }
    }

    @Test
    public void localDatabaseKeepsTheUserAndItsPasswordUntilCleared() {
        LocalDatabase ldb = new LocalDatabase(RuntimeEnvironment.getApplication());
        LocalDatabase.ClearData();
        assertNull(ldb.getUser());

        UserInfo user = new UserInfo("a@test.com", "uid-1", false, "Ayesha", 5L);
        user.setPassword(PASSWORD);
        ldb.setUser(user);
        // The second save carries no password. The name is replaced, yet the password from the
        // first save is expected to remain.
        ldb.setUser(new UserInfo("a@test.com", "uid-1", false, "Ayesha Khan", 5L));
        assertEquals("Ayesha Khan", ldb.getUser().getUserName());
        assertEquals(PASSWORD, ldb.getUser().getPassword());

        LocalDatabase.ClearData();
        assertNull(ldb.getUser());
    }
}
