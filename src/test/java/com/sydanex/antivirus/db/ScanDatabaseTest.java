/*
 * Checks both signature lookups directly against rows added to the scan database, without running
 * a scan.
 */
package com.sydanex.antivirus.db;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sydanex.antivirus.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The good-app and virus lookups of the scan database.
 */
public class ScanDatabaseTest extends AppTestBase {

    @Test
    public void goodAppsAreSafePrefixesOrRowsWithTheSameSignature() {
        GoodAppDao goodApps = new GoodAppDao(RuntimeEnvironment.getApplication());
        addRow("good_apps", "com.example.good", "aa11");

        // A package under a safe prefix passes with any signature, while a listed package passes
        // only with its stored hash. com.androidx failing shows the rule is not a bare string
        // match on com.android.
        assertTrue(goodApps.isGoodApp("com.android.chrome", "any"));
        assertTrue(goodApps.isGoodApp("com.example.good", "aa11"));
        assertFalse(goodApps.isGoodApp("com.example.good", "bb22"));
        assertFalse(goodApps.isGoodApp("com.androidx.fake", "aa11"));
    }

    @Test
    public void virusesAreRowsWithTheSameSignature() {
        VirusDao viruses = new VirusDao(RuntimeEnvironment.getApplication());
        addRow("viruses", "com.example.bad", "cc33");

        // Both the package name and the signature must match one row; neither is enough alone.
        assertTrue(viruses.isVirus("com.example.bad", "cc33"));
        assertFalse(viruses.isVirus("com.example.bad", "dd44"));
        assertFalse(viruses.isVirus("com.android.chrome", "cc33"));
    }
}
