/*
 * Checks SystemUtils under Robolectric: threat flags turned into a comma-joined name list, the
 * joined SHA-256 hex of an installed package's signatures, kilobyte sizes shown in whole units,
 * and case-insensitive package lookup in a list of InstalledAppItem. The signature test registers
 * a package through install before querying the application context.
 */
package com.sydanex.antivirus.util;

import static org.junit.Assert.assertEquals;

import android.content.pm.Signature;

import com.sydanex.antivirus.AppTestBase;
import com.sydanex.antivirus.model.InstalledAppItem;
import com.sydanex.antivirus.model.Threats;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The texts and figures a scan result is made of (threat names, signature hashes, sizes), and how
 * the cooler matches packages.
 */
public class SystemUtilsTest extends AppTestBase {

    private static String sha256(Signature signature) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(signature.toCharsString().getBytes());
        // Signum 1 reads the digest as positive, and %064x pads to 64 hex digits, so a digest with
        // leading zero bytes still gives a full-length string.
        return String.format("%064x", new BigInteger(1, digest));
    }

    @Test
    public void threatsAreNamedInAFixedOrderWithBadAppLast() {
        assertEquals("Thr.Per.Account, Thr.Per.Location",
                SystemUtils.describeThreats(Threats.FLAG_LOCATION | Threats.FLAG_ACCOUNT));
        assertEquals("Thr.Per.Contact, Thr.App.Badapp",
                SystemUtils.describeThreats(Threats.FLAG_BAD_APP | Threats.FLAG_CONTACT));
        // FLAG_ADS on its own yields no name, so the result is empty.
        assertEquals("", SystemUtils.describeThreats(Threats.FLAG_ADS));
    }

    @Test
    public void signatureHashJoinsTheHexSha256OfEachSignature() throws Exception {
        Signature first = new Signature(new byte[]{(byte) 0xF0, 0x01});
        Signature second = new Signature(new byte[]{0x7F});
        install("com.example.signed", "Signed").signatures = new Signature[]{first, second};

        assertEquals(sha256(first) + sha256(second),
                SystemUtils.getSignatureHash(RuntimeEnvironment.getApplication(), "com.example.signed"));
        // An unknown package gives an empty string rather than an exception.
        assertEquals("", SystemUtils.getSignatureHash(RuntimeEnvironment.getApplication(), "com.example.missing"));
    }

    @Test
    public void sizesInKilobytesAreShownInWholeUnits() {
        assertEquals("1023 KB", SystemUtils.formatSize(1023));
        // 2047 KB is 1.999 MB, shown as 1 MB, so the fraction is dropped, not rounded.
        assertEquals("1 MB", SystemUtils.formatSize(2047));
        // 2097152 KB is 2048 MB, which is exactly 2 GB.
        assertEquals("2 GB", SystemUtils.formatSize(2097152));
    }

    @Test
    public void packagesAreMatchedIgnoringCaseWithOppositeResultCodes() {
        ArrayList items = new ArrayList();
        // On a miss, matchPackage returns 2 and searchPackage returns 1. A hit flips these codes.
        assertEquals(2, SystemUtils.matchPackage(items, "com.example.a"));
        assertEquals(1, SystemUtils.searchPackage(items, "com.example.a"));
        for (String packageName : new String[]{"com.Example.A", "com.example.b"}) {
            InstalledAppItem item = new InstalledAppItem();
            item.setPackageName(packageName);
            items.add(item);
        }

        assertEquals(1, SystemUtils.matchPackage(items, "com.example.a"));
        // The search term is upper case, yet it still finds the lower-case entry.
        assertEquals(2, SystemUtils.searchPackage(items, "COM.EXAMPLE.B"));
        assertEquals(2, SystemUtils.matchPackage(items, "com.example.c"));
        assertEquals(1, SystemUtils.searchPackage(items, "com.example.c"));
    }
}
