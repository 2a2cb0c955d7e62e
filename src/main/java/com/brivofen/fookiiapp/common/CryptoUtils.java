/*
 * Symmetric string encryption for talking to the server. AES_Encrypt turns UTF-8 text into Base64
 * cipher text and AES_Decrypt reverses it, both through a Cipher built on each call from one fixed
 * key and IV.
 */
package com.brivofen.fookiiapp.common;

import org.apache.commons.codec.binary.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-128/CBC/PKCS5Padding with the app's own key and IV; the cipher text travels as Base64 of
 * the UTF-8 plain text's encryption. The server decrypts with the same key.
 */
public class CryptoUtils {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Key and IV must each be exactly 16 bytes: the key length selects AES-128, and the IV must
     * equal the AES block size.
     */
    private static final byte[] KEY = "fk-app-aes-key16".getBytes(UTF8);
    private static final byte[] IV = "fk-app-aes-iv-16".getBytes(UTF8);

    public static String AES_Encrypt(String plain) {
        try {
            return Base64.encodeBase64String(cipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(UTF8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * "" when the text is empty or is no cipher text of this key.
     */
    public static String AES_Decrypt(String encrypted) {
        try {
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decodeBase64(encrypted)), UTF8);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * A fresh Cipher per call keeps one call's state from mixing with another's, since Cipher
     * objects are not thread-safe.
     */
    private static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        return cipher;
    }
}
