/*
 * Tests Logger's level filter and its tags. ERROR and DEBUG messages go out under the fixed
 * [InMobi] tag only when currentLevel allows them, while INTERNAL messages go out under the
 * caller's own tag in pieces of 4000 characters.
 */
package com.inmobi.commons.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.inmobi.commons.utils.Logger.InternalLogLevel;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;

@RunWith(RobolectricTestRunner.class)
public class LoggerTest {

    @After
    public void restoreLevel() {
        Logger.currentLevel = InternalLogLevel.NONE;
    }

    /** Logs at every level with currentLevel set, and returns what went out under the fixed tag. */
    private static String logEveryLevelAt(InternalLogLevel current) {
        // Clearing the log first means each call returns only its own output, since the three
        // calls in one test share the log.
        ShadowLog.clear();
        Logger.currentLevel = current;
        // Each level is logged once with its own name as the message, so the returned text names
        // just the levels that got through, in enum order.
        for (InternalLogLevel level : InternalLogLevel.values()) {
            Logger.log(level, "caller", level.name());
        }
        StringBuilder written = new StringBuilder();
        for (LogItem item : ShadowLog.getLogsForTag("[InMobi]")) {
            written.append(item.msg).append(' ');
        }
        return written.toString();
    }

    @Test
    public void log_writesUnderTheFixedTagOnlyUpToCurrentLevel() {
        assertEquals("", logEveryLevelAt(InternalLogLevel.NONE));
        assertEquals("ERROR ", logEveryLevelAt(InternalLogLevel.ERROR));
        assertEquals("ERROR DEBUG ", logEveryLevelAt(InternalLogLevel.DEBUG));
        // Even at DEBUG, no INTERNAL message went out under the caller's tag.
        assertTrue(ShadowLog.getLogsForTag("caller").isEmpty());
    }

    @Test
    public void internal_writesUnderCallersTagInPiecesOf4000() {
        Logger.currentLevel = InternalLogLevel.INTERNAL;
        StringBuilder log = new StringBuilder();
        // The letters cycle from a to z, so a piece out of place or cut at the wrong point would
        // break the join check below.
        for (int i = 0; i < 9000; i++) {
            log.append((char) ('a' + i % 26));
        }
        Logger.log(InternalLogLevel.INTERNAL, "caller", log.toString());
        List<LogItem> pieces = ShadowLog.getLogsForTag("caller");
        // 9000 characters make two full pieces of 4000 and a last one of 1000.
        assertEquals(3, pieces.size());
        assertEquals(4000, pieces.get(0).msg.length());
        assertEquals(4000, pieces.get(1).msg.length());
        assertEquals(log.toString(), pieces.get(0).msg + pieces.get(1).msg + pieces.get(2).msg);
    }
}
