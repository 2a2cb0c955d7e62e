/*
 * Encrypts and decrypts byte arrays with DES through the standard javax.crypto API, building the
 * key from the password's bytes in the platform default charset. Both methods catch every
 * Throwable and return null instead of failing, for example when the password is shorter than 8
 * bytes, so callers must check for null. Decrypting needs the same password that was used to
 * encrypt.
 */
package com.utils.coder;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * 安全编码组件
 **/
public class DESCoder {
    // DES算法在 加密密钥过程中的密钥规则：
    // 密钥至少需要8个字节（64位）。
    /**
     * des加密
     */
    public static byte[] encrypt(byte[] src, String password) {
        // Stays null if any step below throws.
        byte[] cipherByte = null;
        try {
            // DES算法要求有一个可信任的随机数源
            SecureRandom sr = new SecureRandom();
            // 从原始密匙数据创建DESKeySpec对象
            DESKeySpec dks = new DESKeySpec(password.getBytes());
            // 创建一个密匙工厂，然后用它把DESKeySpec对象转换成
            // 一个SecretKey对象
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            // DESKeySpec reads only the first 8 bytes, so "abcdefgh" and "abcdefgh123" give the
            // same key.
            SecretKey securekey = keyFactory.generateSecret(dks);
            // Cipher对象实际完成加密操作
            Cipher cipher = Cipher.getInstance("DES");
            // 用密匙初始化Cipher对象
            cipher.init(Cipher.ENCRYPT_MODE, securekey, sr);
            // 现在，获取数据并加密
            // 正式执行加密操作
            cipherByte = cipher.doFinal(src);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return cipherByte;
    }

    /**
     * des解密
     */
    public static byte[] decrypt(byte[] src, String password) {
        byte[] byteFina = null;
        try {
            // DES算法要求有一个可信任的随机数源
            SecureRandom sr = new SecureRandom();
            // Only the first 8 password bytes matter here, and they must match the ones used in
            // encrypt.
            DESKeySpec dks = new DESKeySpec(password.getBytes());
            // 创建一个密匙工厂，然后用它把DESKeySpec转换成
            // 一个SecretKey对象
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey securekey = keyFactory.generateSecret(dks);
            // Cipher对象实际完成解密操作
            Cipher cipher = Cipher.getInstance("DES");
            // 用密匙初始化Cipher
            cipher.init(Cipher.DECRYPT_MODE, securekey, sr);
            // A wrong key or damaged input usually fails here on padding, and the method then
            // returns null.
            byteFina = cipher.doFinal(src);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return byteFina;
    }
}
