/*
 * Tests the address-to-locale lookup against expected strings, and its default when its database
 * file is missing.
 */
package main;

import org.junit.Test;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetAddress;

import static org.junit.Assert.assertEquals;

public class GeoLocationServiceTest {
    private final GeoLocationService service = new GeoLocationService();

    private String locale(String address) throws Exception {
        return service.getLocation(InetAddress.getByName(address));
    }

    @Test
    public void mapsCountriesKeepsOthersAndFallsBack() throws Exception {
        assertEquals("en_EN", locale("81.2.69.160"));
        assertEquals("en_EN", locale("8.8.8.8"));
        assertEquals("tr_TR", locale("88.255.0.1"));
        assertEquals("fr_FR", locale("2.2.2.2"));
        // Here a bare code, not a language_COUNTRY string, is the expected result.
        assertEquals("DE", locale("85.214.0.1"));
        assertEquals("en_EN", locale("127.0.0.1"));
    }

    @Test
    public void fallsBackWhenTheDatabaseIsMissing() throws Exception {
        Field dataBase = GeoLocationService.class.getDeclaredField("dataBase");
        dataBase.setAccessible(true);
        // Reflection swaps the private database file for a path that does not exist, so the lookup
        // must fall back rather than throw.
        dataBase.set(service, new File("missing.mmdb"));
        assertEquals("en_EN", locale("8.8.8.8"));
    }
}
