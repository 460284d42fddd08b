/*
 * Tests the SPHelper singleton over shared preferences: which context creates it, how the device
 * id is normalised and removed, typed puts and gets with their defaults, two-part keys joined into
 * one, and clear. The @Before step resets the singleton by reflection so each test builds its own.
 */
package com.altavel.adsdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SPHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void forgetInstance() throws Exception {
        // The singleton outlives a test; each test starts as a new process would.
        Field instance = SPHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The first null is the receiver, as a static field needs; the second is the value
        // written.
        instance.set(null, null);
    }

    @Test
    public void getInstance_isCreatedByTheFirstNonNullContextOnly() {
        // A null context gives null and creates nothing, so the next call is the first to build
        // the instance, and later calls, with a wrapped context or null, get that same one.
        assertNull(SPHelper.getInstance(null));
        SPHelper first = SPHelper.getInstance(context);
        assertSame(first, SPHelper.getInstance(new ContextWrapper(context)));
        assertSame(first, SPHelper.getInstance(null));
    }

    @Test
    public void did_isNormalisedOnSaveAndRemovedByNull() {
        SPHelper sp = SPHelper.getInstance(context);
        sp.saveDid(" 123e4567-e89b-12d3-a456-426614174000 ");
        // The surrounding spaces and the dashes are dropped, which leaves 32 hex digits.
        assertEquals("123e4567e89b12d3a456426614174000", sp.getDid());

        sp.saveDid("0123456789abcdef0123456789abcdefXYZ");
        // A 35-character value comes back as its first 32, without the trailing XYZ.
        assertEquals("0123456789abcdef0123456789abcdef", sp.getDid());

        sp.saveDid(null);
        assertNull(sp.getDid());
        // A null save removes the key instead of storing a value.
        assertFalse(sp.getSp().contains(SPHelper.DID));
    }

    @Test
    public void typedValues_comeBackWithDefaultsAndJoinedTags() {
        SPHelper sp = SPHelper.getInstance(context);
        sp.putString("s", "v");
        sp.putInt("i", 7);
        // 1L << 40 is 1099511627776, past the int range, so it comes back intact only if longs are
        // kept as longs.
        sp.putLong("l", 1L << 40);
        sp.putBoolean("b", true);
        assertEquals("v", sp.getString("s", null));
        assertEquals(7, sp.getInt("i", 0));
        assertEquals(1L << 40, sp.getLong("l", 0L));
        assertTrue(sp.getBoolean("b", false));
        assertEquals("d", sp.getString("none", "d"));
        assertEquals(-1, sp.getInt("none", -1));
        assertEquals(-1L, sp.getLong("none", -1L));
        assertFalse(sp.getBoolean("none", false));

        sp.putString("a", "bc", "first");
        // Both two-part keys join to abc with no separator, so the second write replaces the first
        // under either split and under the joined key.
        sp.putString("ab", "c", "second");
        assertEquals("second", sp.getString("a", "bc", null));
        assertEquals("second", sp.getString("abc", null));
        sp.putInt("x", "y", 3);
        assertEquals(3, sp.getInt("xy", 0));
        // x joined with z is a key that was never written, so the default 5 comes back.
        assertEquals(5, sp.getInt("x", "z", 5));
    }

    @Test
    public void clear_wipesEveryKey() {
        SPHelper sp = SPHelper.getInstance(context);
        sp.saveDid("abc");
        sp.putString(SPHelper.APPID, "app");
        sp.putInt(SPHelper.ICONT, 4);
        sp.clear();
        assertNull(sp.getDid());
        assertEquals("none", sp.getString(SPHelper.APPID, "none"));
        assertEquals(0, sp.getInt(SPHelper.ICONT, 0));
        // An empty getAll shows that clear removed every key, not only the ones read above.
        assertTrue(sp.getSp().getAll().isEmpty());
    }
}
