/*
 * Tests clue distribution, tagging and import flows. Private helpers create clues through
 * saveCluePool, optionally assign them to a distributor, and read the rows back from the admin
 * list by contact number. Other helpers pick tag groups and tag items out of the JSON by name.
 * Some steps set columns directly through JdbcTemplate, and outgoing messages and chat tags are
 * read back from STANDIN to check what was sent.
 */
package cc.mirifen.sales.api.clue;

import cc.mirifen.sales.ApiTestBase;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Map;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

public class ClueDistributorTagImportTest extends ApiTestBase {

    @Autowired
    private JdbcTemplate jdbc;

    /** Client types (KA, 分销) and a class whose name holds "1", which saveCluePool needs. */
    private String clientClass() throws Exception {
        // Each entry is a dictionary type id, a key and a name. The first two register client
        // types, and the third registers the class whose item id is returned.
        String[][] entries = {{"259", "sideKA", "KA客户"}, {"259", "sideFX", "分销客户"}, {"252", "sideC1", "1类客户"}};
        for (String[] e : entries) {
            call("/dictionary/updateOrSaveDictionary", "dictionaryTypeId", e[0], "dictionaryKey", e[1], "dictionaryName", e[2],
                    "sort", "0", "status", "1");
        }
        for (JsonNode item : call("/clue/getClientClassList").path("value")) {
            if ("1类客户".equals(item.path("value").asText())) {
                return item.path("itemId").asText();
            }
        }
        // Fails the test when the class list has no entry with that name.
        throw new AssertionError("no client class");
    }

    /** Saves a clue and answers its row from the admin list. */
    private JsonNode clue(String name, String mobile, String openId, Integer distributorId) throws Exception {
        // The JSON is built by string concatenation, so the values passed in must not hold quotes.
        // The class id goes in unquoted, as a number.
        String body = "{\"clientName\":\"" + name + "\",\"clientClass\":" + clientClass() + ",\"channelType\":\"1\",\"mainBusiness\":\"1\","
                + "\"contactInfor\":\"" + mobile + "\",\"contactPerson\":\"王\",\"externalUserId\":\"" + openId + "\"}";
        assertTrue(callJson("/clue/saveCluePool", JSON.readTree(body)).path("success").asBoolean());
        JsonNode row = row(mobile);
        // With a null distributor the clue stays unassigned, which the urging and tagging tests
        // rely on.
        if (distributorId != null) {
            assertEquals("分配成功", call("/clue/arrangeClue", "clueId", row.path("clueId").asText(), "distributorId", distributorId.toString())
                    .path("value").asText());
        }
        // Read again so the returned row shows the assignment made just above.
        return row(mobile);
    }

    private JsonNode row(String mobile) throws Exception {
        // Takes the first row filtered by contact number. If nothing matches, get(0) gives null
        // and the path call throws a NullPointerException.
        return call("/clueDistributor/getClueListByAdmin", "contactInfor", mobile, "currentPage", "1", "pageSize", "10").path("value").path("list").get(0);
    }

    private JsonNode group(String name) throws Exception {
        for (JsonNode group : call("/clue/getTagList").path("value")) {
            if (name.equals(group.path("tagTypeName").asText())) {
                return group;
            }
        }
        throw new AssertionError(name);
    }

    /**
     * Searches every tag group of the clue row for an item with this name and fails the test if
     * none is found.
     */
    private JsonNode tag(JsonNode clueRow, String tagName) {
        for (JsonNode group : clueRow.path("tagList")) {
            for (JsonNode item : group.path("tagItemList")) {
                if (tagName.equals(item.path("tagName").asText())) {
                    return item;
                }
            }
        }
        throw new AssertionError(tagName);
    }

    @Test
    public void distributorsAreUrgedAndSeeTheirClues() throws Exception {
        // One clue is assigned to distributor 104 and one is left unassigned, so both urging paths
        // can be checked.
        JsonNode urged = clue("催办商行", "13911110001", "oSIDE01", 104);
        String id = urged.path("clueId").asText();
        String idle = clue("闲置商行", "13911110002", "oSIDE02", null).path("clueId").asText();

        assertTrue(call("/clueDistributor/urgeDistributor", "clueId", id, "reminder", "请跟进催办商行").path("success").asBoolean());
        // The reminder text must appear among the recorded messages addressed to dd1004.
        assertTrue(STANDIN.getSentMessages().stream().anyMatch(m -> "dd1004".equals(m.get("userId")) && "请跟进催办商行".equals(m.get("content"))));
        assertEquals("闲置商行还未分配分销员", call("/clueDistributor/urgeDistributor", "clueId", idle).path("message").asText());
        // Without a clueId the request fails with status 400.
        assertEquals(400, call("/clueDistributor/urgeDistributor").path("status").asInt());
        JsonNode batch = call("/clue/batchUrgeDistributor", "clueId", id + "," + idle).path("value");
        // Results come back in the order of the ids given: status 1 for the assigned clue and 0
        // for the idle one.
        assertEquals(1, batch.get(0).path("status").asInt());
        assertEquals(0, batch.get(1).path("status").asInt());
        assertTrue(STANDIN.getSentMessages().stream().anyMatch(m -> m.get("content").contains("您的客户:催办商行当前进度")));

        // clientType 2 yields two distributors, and the second has id 104.
        JsonNode distributors = call("/clueDistributor/getDistributorList", "clientType", "2").path("value");
        assertEquals(2, distributors.size());
        assertEquals(104, distributors.get(1).path("id").asInt());

        // The headers name the caller. Every row in this view must have 104 as its last contact,
        // so the list is scoped to that caller's clues.
        JsonNode bySales = read(post("/clueDistributor/getClueListBySales").header("X-User-Id", "u1004").header("X-User-Nick", "赵六")
                .param("currentPage", "1").param("pageSize", "50")).path("value").path("list");
        assertTrue(bySales.size() > 0);
        bySales.forEach(r -> assertEquals(104, r.path("lastContactUserid").asInt()));
        assertTrue(bySales.toString().contains("催办商行"));
        String clientType = urged.path("clientType").asText();
        JsonNode byGroup = call("/clueDistributor/getClueListByGroup", "clientType", clientType, "currentPage", "1", "pageSize", "50")
                .path("value").path("list");
        byGroup.forEach(r -> assertEquals(clientType, r.path("clientType").asText()));
        assertTrue(byGroup.toString().contains("催办商行"));
        // An unknown caller gets an empty group list.
        assertEquals(0, read(post("/clueDistributor/getClueListByGroup").header("X-User-Id", "u9999").param("currentPage", "1")
                .param("pageSize", "50")).path("value").path("total").asInt());
        assertEquals("闲置商行", call("/clueDistributor/getClueListByAdmin", "clueId", idle, "currentPage", "1", "pageSize", "10")
                .path("value").path("list").get(0).path("clientName").asText());
    }

    @Test
    public void tagsAreSignedRemovedAndSentWithKeywords() throws Exception {
        // checkStatus 1 makes this group single-choice: a clue that holds one of its tags is
        // refused another one from it, as the signing below shows.
        assertTrue(call("/clue/saveTagGroup", "tagTypeName", "意向度", "checkStatus", "1", "status", "1", "sort", "1").path("success").asBoolean());
        // A second group with the same name is refused.
        assertEquals("标签类别重复", call("/clue/saveTagGroup", "tagTypeName", "意向度", "checkStatus", "1").path("message").asText());
        // Without a parentId, saveTagInfo creates a group, which group() then finds by name.
        call("/clue/saveTagInfo", "name", "来源渠道", "checkStatus", "0", "status", "1");
        String single = group("意向度").path("tagTypeId").asText();
        String multi = group("来源渠道").path("tagTypeId").asText();
        call("/clue/saveTagInfo", "name", "意向高", "parentId", single, "status", "1", "sort", "1");
        call("/clue/saveTagInfo", "name", "意向低", "parentId", single, "status", "1", "sort", "2");
        call("/clue/saveTagInfo", "name", "展会", "parentId", multi, "status", "1");
        // Tag names must be unique within their group.
        assertEquals("标签名称重复", call("/clue/saveTagInfo", "name", "展会", "parentId", multi).path("message").asText());
        assertTrue(call("/clue/saveTagGroup", "tagTypeId", multi, "sort", "3").path("success").asBoolean());
        JsonNode items = group("意向度").path("tagItemList");
        // Items are listed by sort, so the tag with sort 1 comes first and the one with sort 2
        // second.
        String high = items.get(0).path("tagId").asText();
        String low = items.get(1).path("tagId").asText();
        String fair = group("来源渠道").path("tagItemList").get(0).path("tagId").asText();
        // Moving the low tag to sort 3 happens only after the ids have been read, so the indexes
        // above stay valid.
        assertTrue(call("/clue/saveTagInfo", "id", low, "parentId", single, "sort", "3").path("success").asBoolean());

        String id = clue("标签商行", "13911110003", "oSIDE03", 103).path("clueId").asText();
        assertTrue(call("/clue/saveSignTag", "clueId", id, "tagId", high).path("success").asBoolean());
        // The clue already holds a tag from the single-choice group, so the second tag is refused
        // with a message naming the held one.
        assertEquals("已存在单选标签意向高", call("/clue/saveSignTag", "clueId", id, "tagId", low).path("message").asText());
        assertTrue(call("/clue/saveSignTag", "clueId", id, "tagId", fair).path("success").asBoolean());
        assertEquals("标签不存在", call("/clue/saveSignTag", "clueId", id, "tagId", "99999").path("message").asText());
        JsonNode row = row("13911110003");
        assertEquals(1, tag(row, "意向高").path("check").asInt());
        // A tag the clue does not hold has a null check rather than 0.
        assertTrue(tag(row, "意向低").path("check").isNull());
        assertEquals(1, tag(row, "展会").path("check").asInt());
        call("/clue/removeTag", "clueId", id, "tagId", fair);
        assertTrue(tag(row("13911110003"), "展会").path("check").isNull());

        assertTrue(call("/clue/saveTagKeyword", "tagId", high, "keyword", "%E5%A4%A7%E5%8D%95").path("success").asBoolean());
        assertEquals("标签不存在", call("/clue/saveTagKeyword", "tagId", "99999", "keyword", "x").path("message").asText());
        assertEquals("跟进状态值错误", call("/clue/saveTagKeyword", "tagId", high, "keyword", "x", "followStatus", "99").path("message").asText());
        // This keyword is stored with followStatus 3, which later becomes the clue's follow-up
        // status when the tag is signed by open id.
        assertTrue(read(post("/clue/testsaveTagKeyword").param("tagId", fair).param("keyword", "展会").param("followStatus", "3"))
                .path("success").asBoolean());
        // a salesperson without a workplace chat account
        clue("无企微商行", "13911110004", "oSIDE04", null);
        // Points the unassigned clue at user 202, so signTag meets such a clue and must still
        // succeed.
        jdbc.update("UPDATE clue_pool SET last_contact_userid = 202 WHERE external_user_id = 'oSIDE04'");
        // Pushes each clue's tags and their keywords to chat. The entry for the tagged clue must
        // carry its salesperson's chat user id and both keywords.
        assertTrue(read(post("/clue/signTag").param("time", "2026-01-01")).path("success").asBoolean());
        Map<String, String> sent = STANDIN.getChatTags().stream().filter(t -> "oSIDE03".equals(t.get("externalUserid"))).findFirst().get();
        assertEquals("wangwu", sent.get("qyWeixinUserid"));
        assertTrue(sent.get("tagInfo"), sent.get("tagInfo").contains("\"keyword\":\"大单\"") && sent.get("tagInfo").contains("\"keyword\":\"展会\""));

        // Signing by open id finds the clue through the externalUserId given when it was created.
        assertTrue(read(post("/clue/saveSignTagByOpenId").param("openId", "oSIDE03").param("tagId", fair)).path("success").asBoolean());
        row = row("13911110003");
        assertEquals(1, tag(row, "展会").path("check").asInt());
        // The follow-up status comes from the followStatus stored with the signed tag's keyword.
        assertEquals(3, row.path("followUpStatus").asInt());
        assertEquals("客户不存在", read(post("/clue/saveSignTagByOpenId").param("openId", "oNONE").param("tagId", fair)).path("message").asText());
    }

    @Test
    public void erpCustomersAreThoseOfTheUserPromotionCentreInUse() throws Exception {
        JsonNode list = read(post("/clue/getClientList4Erp")).path("value");
        assertEquals(2, list.size());
        // Each customer must belong to a department whose name starts with the given prefix, and
        // must have status Y, an id starting with C and a non-empty name.
        list.forEach(c -> assertTrue(c.toString(), c.path("departmentName").asText().startsWith("用户推广中心-") && "Y".equals(c.path("status").asText())
                && c.path("customerId").asText().startsWith("C") && !c.path("customerName").asText().isEmpty()));
    }

    @Test
    public void importedCluesAreAssignedAndDeletedByImportId() throws Exception {
        // Registers the client types and the class that the imported rows name.
        clientClass();
        long now = System.currentTimeMillis();
        // Three rows share import id IMP001. The first is marked not valid, the second is on the
        // KA sheet with a salesperson, and the third has no sheet name. The creation time is the
        // current time in milliseconds.
        String rows = "[{\"TOOLS_SHEET_NAME\":\"分销\",\"渠道名称\":\"导入甲\",\"联系方式\":\"13922220001\",\"是否有效\":\"否\",\"TOOLS_ID\":\"T1\","
                + "\"TOOLS_IMPORT_ID\":\"IMP001\",\"TOOLS_CREATE_TIME\":\"" + now + "\"},{\"TOOLS_SHEET_NAME\":\"KA客户\",\"客户标签\":\"1类客户\","
                + "\"渠道名称\":\"导入乙\",\"联系方式\":\"13922220002\",\"TOOLS_ID\":\"T2\",\"TOOLS_IMPORT_ID\":\"IMP001\",\"TOOLS_CREATE_TIME\":\""
                + now + "\",\"业务员\":\"王五\"},{\"渠道名称\":\"导入丁\",\"联系方式\":\"13922220004\",\"TOOLS_ID\":\"T3\","
                + "\"TOOLS_IMPORT_ID\":\"IMP001\",\"TOOLS_CREATE_TIME\":\"" + now + "\",\"业务员\":\"张三\"}]";
        assertEquals("订阅成功", read(post("/clue/pullClueDataByToolsData").param("vo", rows)).path("value").asText());
        JsonNode first = row("13922220001");
        // A row marked not valid is saved with status 2 and one invalid flag.
        assertEquals(2, first.path("status").asInt());
        assertEquals(1, first.path("flagInvalidNum").asInt());
        JsonNode second = row("13922220002");
        assertEquals("KA客户", second.path("clientTypeName").asText());
        // The salesperson named in each row becomes its last contact: 103 for the second row and
        // 101 for the third.
        assertEquals(103, second.path("lastContactUserid").asInt());
        assertEquals(101, row("13922220004").path("lastContactUserid").asInt());
        assertEquals("数据为空", read(post("/clue/pullClueDataByToolsData").param("vo", "[]")).path("message").asText());

        // No row of IMP001 has tools id T9, so nothing is deleted.
        assertEquals("没有可删除的数据", read(post("/clue/deleteByImportId").param("importId", "IMP001").param("toolsId", "T9")).path("message").asText());
        assertTrue(read(post("/clue/deleteByImportId").param("importId", "IMP001").param("toolsId", "T1")).path("success").asBoolean());
        assertTrue(call("/clue/batchDeleteByImportId", "importId", "IMP001").path("success").asBoolean());
        assertEquals("没有可删除的数据", call("/clue/batchDeleteByImportId", "importId", "IMP001").path("message").asText());
        // Deleting by import id must also remove the clues' distributor rows. No distributor row
        // may remain whose clue_pool row is gone.
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM clue_distributor d LEFT JOIN clue_pool p ON p.clue_id = d.clue_id"
                + " WHERE p.clue_id IS NULL", Integer.class).intValue());
        assertEquals("参数为空", call("/clue/batchDeleteByImportId", "importId", "").path("message").asText());
        // The prefix matches all three imported contacts, so a total of 0 shows that each one was
        // deleted.
        assertEquals(0, call("/clueDistributor/getClueListByAdmin", "contactInfor", "1392222000", "currentPage", "1", "pageSize", "10")
                .path("value").path("total").asInt());
        // The creation time is set two days back: 2 × 86,400,000 = 172,800,000 ms before now. The
        // batch delete refuses this row as older than today.
        read(post("/clue/pullClueDataByToolsData").param("vo", "[{\"渠道名称\":\"导入丙\",\"联系方式\":\"13922220003\",\"TOOLS_IMPORT_ID\":\"IMP002\","
                + "\"TOOLS_CREATE_TIME\":\"" + (now - 2 * 86400000L) + "\"}]"));
        assertEquals("不能删除今天以前的数据", call("/clue/batchDeleteByImportId", "importId", "IMP002").path("message").asText());

        // A history import needs status, customer name and customer id. Repeating the same
        // customer is refused, and missing fields fail the import.
        assertTrue(call("/clue/pullClueDataByHistoryData", "status", "Y", "customerName", "历史商行", "customerId", "CSIDE1", "employeeName", "王五")
                .path("success").asBoolean());
        assertEquals("客户:历史商行已存在", call("/clue/pullClueDataByHistoryData", "status", "Y", "customerName", "历史商行",
                "customerId", "CSIDE1", "employeeName", "王五").path("message").asText());
        assertEquals("参数为空,导入失败", call("/clue/pullClueDataByHistoryData", "customerName", "x").path("message").asText());
        // legacy rows: no mobile status yet
        jdbc.update("UPDATE clue_pool SET mobile_status = NULL WHERE contact_infor = '13922220003' OR client_name = '历史商行'");
        // Fills the cleared column: 1 for the 11-digit mobile number, and 0 for the history row,
        // which was saved without a contact number.
        assertTrue(call("/clue/initMobileStatus").path("success").asBoolean());
        assertEquals(1, row("13922220003").path("mobileStatus").asInt());
        JsonNode history = call("/clueDistributor/getClueListByAdmin", "clientName", "历史商行", "currentPage", "1", "pageSize", "10")
                .path("value").path("list").get(0);
        assertEquals(0, history.path("mobileStatus").asInt());
        assertEquals(103, history.path("lastContactUserid").asInt());
        // The history import makes the named employee's user, 103, the last contact and sets
        // follow-up status 7.
        assertEquals(7, history.path("followUpStatus").asInt());
        // Deleting by import id alone, with no tools id, succeeds for IMP002 even though the batch
        // delete refused it.
        assertTrue(read(post("/clue/deleteByImportId").param("importId", "IMP002")).path("success").asBoolean());
    }
}
