/*
 * Tests the update check of a parsed base-info record. Gson builds the record from a JSON string
 * that carries the server's app version and lock flag, and each assertion compares that record
 * against an installed version.
 */
package app.baseinfo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;

public class BaseInfoTest {

    /**
     * Builds a record with fixed support numbers, so only the server version and lock flag vary.
     * The version is spliced in as a JSON string and the flag as a bare boolean literal.
     */
    private static BaseInfo parse(String version, boolean locked) {
        return new Gson().fromJson("{\"supportPhone\":\"021\",\"supportSMS\":\"3000\",\"appVersion\":{\"id\":\"7\","
                + "\"version\":\"" + version + "\",\"description\":\"update\",\"isLock\":" + locked + "}}", BaseInfo.class);
    }

    @Test
    public void updateIsRequiredOnlyForAnOlderLockedVersion() {
        // An update is required only when the lock is set and the installed version is lower. An
        // unlocked record, an equal version or a newer install all answer false.
        assertTrue(parse("1.1.0", true).isUpdateRequired("1.0.9"));
        assertFalse(parse("1.1.0", false).isUpdateRequired("1.0.9"));
        assertFalse(parse("1.0.0", true).isUpdateRequired("1.0.0"));
        assertFalse(parse("1.0.0", true).isUpdateRequired("2.0.0"));
        assertTrue(parse("2.0.0", true).isUpdateRequired("1.10.0"));
        assertFalse(parse("1.10.5", true).isUpdateRequired("2.0.0"));
    }

    @Test
    public void unparsableVersionsRequireAnUpdate() {
        // A two-part server version answers true even with the lock off, and so does a non-numeric
        // installed version.
        assertTrue(parse("1.0", false).isUpdateRequired("1.0.0"));
        assertTrue(parse("1.0.0", false).isUpdateRequired("one.two.three"));
    }
}
