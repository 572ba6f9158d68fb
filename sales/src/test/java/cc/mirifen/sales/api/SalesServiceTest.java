/*
 * Covers two service-level routes. One changes this instance's service registry status, which is
 * checked through ApplicationInfoManager. The other issues an encrypted sign-on token, which the
 * test decrypts with the configured key to read its contents.
 */
package cc.mirifen.sales.api;

import cc.mirifen.sales.ApiTestBase;

import com.netflix.appinfo.ApplicationInfoManager;
import com.netflix.appinfo.InstanceInfo;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Hex;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

public class SalesServiceTest extends ApiTestBase {

    @Autowired
    private ApplicationInfoManager applicationInfoManager;

    @Value("${guanyuan.bi.secret-key}")
    private String secretKey;

    @Test
    public void eurekaStatusIsChangedByRoute() throws Exception {
        String answer = mvc.perform(get("/eurekaChangeStatus").param("status", "out_of_service")).andReturn().getResponse().getContentAsString();
        assertEquals("sales Service:out_of_service!", answer);
        assertEquals(InstanceInfo.InstanceStatus.OUT_OF_SERVICE, applicationInfoManager.getInfo().getStatus());
        // The status parameter is given in lower and upper case alike. The test ends on UP so the
        // instance is left in service afterwards.
        mvc.perform(get("/eurekaChangeStatus").param("status", "down"));
        assertEquals(InstanceInfo.InstanceStatus.DOWN, applicationInfoManager.getInfo().getStatus());
        mvc.perform(get("/eurekaChangeStatus").param("status", "UP"));
        assertEquals(InstanceInfo.InstanceStatus.UP, applicationInfoManager.getInfo().getStatus());
    }

    @Test
    public void signOnTokenCarriesTheUserUnderTheConfiguredKey() throws Exception {
        // A request sent straight through mvc, without what call adds, is refused as unauthorized.
        mvc.perform(get("/sso/buildGuanyuanAccessToken")).andExpect(status().isUnauthorized());
        String token = call("/sso/buildGuanyuanAccessToken").path("value").asText();
        // The token is hex text. Decoding it and decrypting it with AES in ECB mode, using the
        // key's UTF-8 bytes, must yield JSON that names the user and holds a timestamp.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(secretKey.getBytes("UTF-8"), "AES"));
        String plain = new String(cipher.doFinal(Hex.decodeHex(token.toCharArray())), "UTF-8");
        assertTrue(plain, plain.contains("\"externalUserId\":\"sso@company.example\"") && plain.contains("\"timestamp\""));
    }
}
