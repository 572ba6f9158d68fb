/*
 * Spring has to create this component first: its two @Value setters copy the configured key and
 * domain id into static fields, and only after that does the static buildAccessToken have what it
 * needs. If it is called earlier, secretKey is still null and getBytes throws
 * NullPointerException.
 */
package cc.mirifen.sales.util;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Hex;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * Single sign-on token for the BI system: AES/ECB/PKCS5Padding of
 * {"domainId","externalUserId","timestamp"} JSON, hex lowercase. Settings are kept in static fields.
 */
@Component
public class GuanyuanBIUtils {

    private static String secretKey;

    private static String domainId;

    @Value("${guanyuan.bi.secret-key}")
    public void setSecretKey(String secretKey) {
        GuanyuanBIUtils.secretKey = secretKey;
    }

    @Value("${guanyuan.bi.domain-id}")
    public void setDomainId(String domainId) {
        GuanyuanBIUtils.domainId = domainId;
    }

    public static String buildAccessToken(String externalUserId) {
        // The true flag makes fastjson keep insertion order, so the JSON always reads domainId,
        // externalUserId, timestamp in that order.
        JSONObject token = new JSONObject(true);
        token.put("domainId", domainId);
        token.put("externalUserId", externalUserId);
        token.put("timestamp", System.currentTimeMillis());
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // The key is the UTF-8 bytes of the configured string, used as they are, so it must be
            // 16, 24 or 32 bytes long. Any other length throws InvalidKeyException, which is
            // rethrown as IllegalStateException.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(secretKey.getBytes(StandardCharsets.UTF_8), "AES"));
            // Padding rounds the JSON up to whole 16-byte blocks and hex doubles the size: 70
            // bytes of JSON become 80 encrypted bytes and 160 characters.
            return Hex.encodeHexString(cipher.doFinal(token.toJSONString().getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
