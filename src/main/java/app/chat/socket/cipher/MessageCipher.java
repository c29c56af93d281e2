package app.chat.socket.cipher;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The chat protocol's packet encoding: every "req"/"res" packet and the chooseServer answer travel
 * as Base64 of a random 16-byte IV followed by the AES/CBC ciphertext of the UTF-8 text, under the
 * key both ends share. The chat server stand-in (stubs/server) uses this class too.
 */
public class MessageCipher {

    private static final byte[] KEY = "school365-chat-k".getBytes(StandardCharsets.UTF_8);
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    public static String encrypt(String plainText) {
        try {
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(iv));
            byte[] body = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            byte[] packet = new byte[iv.length + body.length];
            System.arraycopy(iv, 0, packet, 0, iv.length);
            System.arraycopy(body, 0, packet, iv.length, body.length);
            return Base64.getEncoder().encodeToString(packet);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String decrypt(String cipherText) {
        try {
            byte[] packet = Base64.getDecoder().decode(cipherText.trim());
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(packet, 0, 16));
            return new String(cipher.doFinal(packet, 16, packet.length - 16), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
