/*
 * Checks contract files for clue 5: multipart upload, listing, download from the URL the list
 * returns, and deletion. The assertions fix that the stored name loses only its last extension,
 * that a name containing an encoded slash (%2F) is refused, and that uploading again under the
 * same name leaves the earlier file's content in place.
 */
package cc.mirifen.sales.api;

import cc.mirifen.sales.ApiTestBase;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import org.junit.Test;
import org.springframework.mock.web.MockMultipartFile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.fileUpload;

public class ContractApiTest extends ApiTestBase {

    @Test
    public void contractsAreStoredListedReadBackAndDeleted() throws Exception {
        assertTrue(upload("合同.v2.pdf", "signed contract").path("success").asBoolean());
        assertTrue(upload("readme", "no extension").path("success").asBoolean());
        assertEquals("文件名无效", upload("dir%2F", "x").path("message").asText());

        JsonNode contracts = call("/contract/getContractList", "clueId", "5").path("value");
        assertEquals(2, contracts.size());
        // The list order is not relied on: the PDF entry is picked by name, and the other entry
        // must be the one without an extension.
        JsonNode pdf = "合同.v2".equals(contracts.get(0).path("fileName").asText()) ? contracts.get(0) : contracts.get(1);
        assertEquals("readme", (pdf == contracts.get(0) ? contracts.get(1) : contracts.get(0)).path("fileName").asText());
        try (InputStream in = new URL(pdf.path("file").asText()).openStream()) {
            assertEquals("signed contract", new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        }
        assertTrue(upload("合同.v2.pdf", "second contract").path("success").asBoolean());
        try (InputStream in = new URL(pdf.path("file").asText()).openStream()) {
            assertEquals("signed contract", new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        }

        assertTrue(call("/contract/delete", "contractId", pdf.path("contractId").asText()).path("success").asBoolean());
        // Three stored uploads minus one deletion leave 2; the refused name was never stored.
        assertEquals(2, call("/contract/getContractList", "clueId", "5").path("value").size());
    }

    private JsonNode upload(String fileName, String content) throws Exception {
        // Sends only the user id header, with no nickname, and fails the test unless the reply is
        // HTTP 200.
        return read(fileUpload("/contract/uploadContract").file(new MockMultipartFile("file", content.getBytes("UTF-8")))
                .param("clueId", "5").param("fileName", fileName).header("X-User-Id", "u1001"));
    }
}
