/*
 * Maps a client address to a locale string by looking up its country in a GeoLite2 database file
 * and translating four known ISO codes. Any failed lookup falls back to "en_EN".
 */
package main;

import com.maxmind.geoip2.DatabaseReader;
import com.maxmind.geoip2.exception.GeoIp2Exception;
import com.maxmind.geoip2.model.CountryResponse;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.util.HashMap;

public class GeoLocationService {
    private File dataBase;
    private HashMap<String, String> countriesToLocaleMap;

    public GeoLocationService(){
        this.countriesToLocaleMap = new HashMap<>();
        init();
    }

    private void init(){
        countriesToLocaleMap.put("US", "en_EN");
        countriesToLocaleMap.put("GB", "en_EN");
        countriesToLocaleMap.put("TR", "tr_TR");
        countriesToLocaleMap.put("FR", "fr_FR");

        // A relative path, so the file is looked for in the working directory; it is only opened
        // in getLocation.
        dataBase = new File("GeoLite2-Country.mmdb");

    }

    public String getLocation(InetAddress ipAddress) {
        DatabaseReader reader = null;
        try {
            // A new reader is built on every call, so a missing or unreadable file gives "en_EN"
            // for each lookup.
            reader = new DatabaseReader.Builder(dataBase).build();
        } catch (IOException e) {
            e.printStackTrace();
            return "en_EN";
        }

        CountryResponse response = null;
        // The reader is closed once the lookup is done.
        try (DatabaseReader openReader = reader) {
            response = openReader.country(ipAddress);
        } catch (IOException e) {
            e.printStackTrace();
            return "en_EN";
        } catch (GeoIp2Exception e) {
            // Raised for example when the address has no entry in the database.
            return "en_EN";
        }
        String locale = response.getCountry().getIsoCode();
        // Countries without a mapped locale keep their ISO code
        if(countriesToLocaleMap.containsKey(locale))
            locale = countriesToLocaleMap.get(locale);
        // For example, an address in Turkey gives "tr_TR" while one in Germany gives "DE".
        return locale;
    }
}
