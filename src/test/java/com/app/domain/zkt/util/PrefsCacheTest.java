/*
 * Robolectric tests of PrefsCache. setUp clears its private static instance field by reflection
 * and calls init again, so each test gets a newly made instance rather than one left over from an
 * earlier test. One test stores an Account object and reads each field back, then reads an absent
 * key as null. The other stores a boolean and an int and reads them back, with defaults for an
 * absent key.
 */
package com.app.domain.zkt.util;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrefsCacheTest {

    static class Account {
        String token;
        int group;
        List<String> tags;
    }

    @Before
    public void setUp() throws Exception {
        Field instance = PrefsCache.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        PrefsCache.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void objectSurvivesRoundTripAndMissingKeyReadsNull() {
        Account account = new Account();
        account.token = "t-1";
        account.group = 2;
        account.tags = Arrays.asList("a", "b");
        PrefsCache.getInstance().putObject("user", account);

        Account read = PrefsCache.getInstance().getObject("user", Account.class);
        assertEquals("t-1", read.token);
        assertEquals(2, read.group);
        assertEquals(Arrays.asList("a", "b"), read.tags);
        assertNull(PrefsCache.getInstance().getObject("nobody", Account.class));
    }

    @Test
    public void valuesKeepTheirTypeAndFallBackToTheDefault() {
        PrefsCache cache = PrefsCache.getInstance();
        cache.putValue("isReadPrivacy", true);
        cache.putValue("count", 7);

        assertEquals(true, cache.getValue("isReadPrivacy", false));
        assertEquals(7, cache.getValue("count", 0));
        assertEquals("none", cache.getValue("missing", "none"));
        // Reading a stored int with a Double default gives null, neither the int nor the default,
        // so the default's type decides how a value is read.
        assertNull(cache.getValue("count", 1.5d));
    }
}
