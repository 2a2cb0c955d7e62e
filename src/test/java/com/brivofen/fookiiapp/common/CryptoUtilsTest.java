/*
 * Round-trips text through CryptoUtils' AES pair and checks that the cipher does not contain the
 * phone number. It also checks that empty text, or text that is not one of its ciphers, decrypts
 * to an empty string instead of throwing.
 */
package com.brivofen.fookiiapp.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class CryptoUtilsTest {

    @Test
    public void encryptedTextDecryptsBack() {
        String cipher = CryptoUtils.AES_Encrypt("13800000000|密码1");
        assertFalse(cipher.contains("13800000000"));
        assertEquals("13800000000|密码1", CryptoUtils.AES_Decrypt(cipher));
    }

    @Test
    public void emptyOrForeignTextDecryptsToEmpty() {
        assertEquals("", CryptoUtils.AES_Decrypt(""));
        // Input that AES_Encrypt never produced still yields an empty string.
        assertEquals("", CryptoUtils.AES_Decrypt("bm90IGEgY2lwaGVy"));
    }
}
