/*
 * Reads every public field of ApiUrls and ServerHosts by reflection and requires each URL to start
 * with ServerHosts.SERVER. When the fookii.server system property is absent, SERVER itself must be
 * the local default.
 */
package com.brivofen.fookiiapp.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;

public class ServerHostsTest {

    @Test
    public void everyEndpointIsOnTheOneServerSetting() throws Exception {
        if (System.getProperty("fookii.server") == null) {
            assertEquals("http://127.0.0.1:18080/", ServerHosts.SERVER);
        }
        for (Class<?> c : new Class<?>[] {ApiUrls.class, ServerHosts.class}) {
            for (Field f : c.getFields()) {
                // f.get(null) reads a static field. A public field that is not a String would make
                // this cast throw.
                String url = (String) f.get(null);
                assertTrue(f.getName() + " = " + url, url.startsWith(ServerHosts.SERVER));
            }
        }
    }
}
