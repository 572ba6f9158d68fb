/*
 * Walks clues through their life on the pool endpoints. That covers creation with validation,
 * edits, and links to an open id and an ERP customer. It also covers listing, filtering and Excel
 * export, detail lookups, assignment within a daily limit, following, invalid flags, deletion and
 * revival, and the clean-up that releases stale assignments. The tests run in name order, a_ to
 * f_, and share dictionary item ids held in static fields that the @Before method fills once.
 * Helpers build a request map, create a clue and look it up by name, so no name filter may put
 * another clue first.
 */
package cc.mirifen.sales.api.clue;

import cc.mirifen.sales.ApiTestBase;

import com.alibaba.excel.EasyExcel;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.ByteArrayInputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.springframework.mock.web.MockHttpServletResponse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CluePoolApiTest extends ApiTestBase {

    /**
     * Formats today's date, or a later one, for the date-driven assignment and clean-up endpoints.
     */
    private static final SimpleDateFormat DAY = new SimpleDateFormat("yyyy-MM-dd");
    private static String kaClass;
    private static String fxClass;
    private static String channel;
    private static String business;

    @Before
    public void dictionaries() throws Exception {
        // JUnit makes a new instance for each test, so the ids live in static fields. This early
        // return limits the dictionary set-up to the first test.
        if (kaClass != null) {
            return;
        }
        // Each pair is a dictionary type id and the text used as both key and name.
        String[][] entries = {{"259", "KA客户"}, {"259", "分销客户"}, {"252", "1级客户"}, {"252", "2级客户"}, {"263", "社群团购"}, {"262", "饮品"}};
        for (String[] e : entries) {
            call("/dictionary/updateOrSaveDictionary", "dictionaryTypeId", e[0], "dictionaryKey", e[1], "dictionaryName", e[1],
                    "sort", "1", "status", "1");
        }
        kaClass = item("/clue/getClientClassList", "1级客户");
        fxClass = item("/clue/getClientClassList", "2级客户");
        channel = item("/clue/getChannelTypeList", "社群团购");
        business = item("/clue/getMainBusinessList", "饮品");
    }

    @Test
    public void a_cluesAreCreatedEditedAndLinked() throws Exception {
        // A one-character name fails the 2–200 length rule, and on the next line a four-character
        // contact fails the 5–255 rule.
        assertEquals("名称长度在2-200字符之间", callJson("/clue/saveCluePool", clue("白", "13900000001", kaClass)).path("message").asText());
        assertEquals("客户联系方式长度在5-255之间", callJson("/clue/saveCluePool", clue("白桃小铺", "1390", kaClass)).path("message").asText());
        Map<String, Object> clue = clue("白桃小铺", "13900000001", kaClass);
        clue.remove("clientName");
        assertEquals("请输入客户名称", callJson("/clue/saveCluePool", clue).path("message").asText());
        int id = create("白桃小铺", "13900000001", kaClass);
        // A second clue with the same contact is refused, whatever its name.
        assertEquals("联系方式13900000001重复", callJson("/clue/saveCluePool", clue("别名", "13900000001", kaClass)).path("message").asText());
        JsonNode detail = detail(id);
        assertEquals("KA客户", detail.path("clientTypeName").asText());
        assertEquals("社群团购", detail.path("channelTypeName").asText());
        assertEquals("饮品", detail.path("mainBusinessName").asText());
        assertEquals("张三", detail.path("createUserName").asText());

        // Saving with clueId updates the clue. Changing to the second-level class turns the client
        // type to distribution.
        clue = clue("白桃小铺", "13900000001", fxClass);
        clue.put("clueId", id);
        clue.put("status", 1);
        clue.put("customerCode", "ERP01");
        assertTrue(callJson("/clue/saveCluePool", clue).path("success").asBoolean());
        assertEquals("分销客户", detail(id).path("clientTypeName").asText());
        Map<String, Object> own = clue("自建店", "13900000003", kaClass);
        // A clue with autoStatus 1 is still saved and resolves its channel name.
        own.put("autoStatus", 1);
        assertTrue(callJson("/clue/saveCluePool", own).path("success").asBoolean());
        assertEquals("社群团购", detail(find("自建店")).path("channelTypeName").asText());

        // A form-parameter variant of the save, whose creator id is asserted to be a fixed value.
        call("/clue/testsaveCluePool", "clientName", "青柠商行", "clientClass", kaClass, "channelType", channel,
                "mainBusiness", business, "contactInfor", "13900000002", "contactPerson", "李");
        assertEquals("3082133806849985211", detail(find("青柠商行")).path("createUserId").asText());

        // Without a clueId the link request fails with status 400.
        assertEquals(400, call("/clue/saveCluePoolCustomerInfo", "openId", "oPENID0001").path("status").asInt());
        assertTrue(call("/clue/saveCluePoolCustomerInfo", "clueId", "" + id, "openId", "oPENID0001").path("success").asBoolean());
        assertEquals(2, call("/clue/getCustomerType", "customerId", "C1001").path("value").path("customerType").asInt());

        Map<String, Object> manager = new HashMap<>();
        manager.put("customerId", "ERP01");
        manager.put("employeeId", "E1003");
        // Matches the clue by the customer code saved above and sets the employee's user as last
        // contact: E1003 gives 103.
        assertTrue(callJson("/clue/updateCluePool", manager).path("success").asBoolean());
        assertEquals(103, detail(id).path("lastContactUserid").asInt());
    }

    @Test
    public void b_cluesAreListedFilteredAndExported() throws Exception {
        Map<String, Object> first = clue("列表甲", "13966660001", kaClass);
        first.put("customerCode", "LIST01");
        callJson("/clue/saveCluePool", first);
        int id = find("列表甲");
        create("列表乙", "021-5555", fxClass);
        // The name filter matches on part of the name, so both clues count.
        JsonNode page = call("/clue/getCluePoolList", "clientName", "列表", "currentPage", "1", "pageSize", "10").path("value");
        assertEquals(2, page.path("total").asInt());
        page = call("/clue/getCluePoolList", "contactInfor", "5555", "currentPage", "1", "pageSize", "10").path("value");
        assertEquals("列表乙", page.path("list").get(0).path("clientName").asText());
        // A contact that is not a mobile number is labelled as such in the list.
        assertEquals("非手机号", page.path("list").get(0).path("mobileStatusDesc").asText());

        Map<String, Object> cms = new HashMap<>();
        cms.put("clueIdList", new int[]{id});
        cms.put("currentPage", 1);
        cms.put("pageSize", 10);
        // Without a userId the CMS list returns nothing, even for a listed clue id.
        assertEquals(0, callJson("/clue/getCluePoolListForCms", cms).path("total").asInt());
        cms.put("userId", "u1001");
        JsonNode forCms = callJson("/clue/getCluePoolListForCms", cms);
        assertEquals(1, forCms.path("total").asInt());
        assertEquals("列表甲", forCms.path("list").get(0).path("clientName").asText());

        Map<String, Object> manager = new HashMap<>();
        manager.put("customerId", "LIST01");
        manager.put("employeeId", "E1001");
        callJson("/clue/updateCluePool", manager);
        // After a manager is set, the option list for this name fragment holds just this clue,
        // with its id under "first".
        JsonNode options = call("/clue/getCluePoolOptionList", "clueName", "列表").path("value");
        assertEquals(1, options.size());
        assertEquals(id, options.get(0).path("first").asInt());

        MockHttpServletResponse response = mvc.perform(post("/clue/exportCluePool").header("X-User-Id", "u1001")
                .header("X-User-Nick", "张三")).andReturn().getResponse();
        assertTrue(response.getHeader("Content-disposition").endsWith(".xlsx"));
        // headRowNumber(0) keeps the header row in the data, so row 0 is the header and must have
        // 21 columns. Column 3 holds the client name.
        List<Map<Integer, String>> rows = EasyExcel.read(new ByteArrayInputStream(response.getContentAsByteArray())).sheet().headRowNumber(0).doReadSync();
        assertEquals(21, rows.get(0).size());
        assertTrue(rows.toString(), rows.stream().anyMatch(r -> "列表甲".equals(r.get(3))));
    }

    @Test
    public void c_detailIsFoundByIdOpenIdAndCustomer() throws Exception {
        int id = create("详情店", "13966660002", kaClass);
        JsonNode detail = detail(id);
        // A new clue's detail lists eight follow steps.
        assertEquals(8, detail.path("clueFollowList").size());
        assertEquals("客户不存在", call("/clue/getCluePool", "clueId", "99999").path("message").asText());
        // An open id not yet linked to any clue gives status 0.
        assertEquals(0, call("/clue/getCluePoolByOpenId", "openId", "oPENID0002").path("value").path("status").asInt());
        assertEquals(1, call("/clue/getCustomerType", "customerId", "C1002").path("value").path("customerType").asInt());

        call("/clue/saveCluePoolCustomerInfo", "clueId", "" + id, "openId", "oPENID0002");
        call("/clue/saveTagInfo", "name", "活跃度", "checkStatus", "1", "status", "1");
        call("/clue/saveTagInfo", "name", "客户状态", "checkStatus", "1", "status", "1");
        for (JsonNode group : call("/clue/getTagList").path("value")) {
            if ("客户状态".equals(group.path("tagTypeName").asText())) {
                call("/clue/saveTagInfo", "name", "消极用户", "parentId", group.path("tagTypeId").asText(), "status", "1");
            }
        }
        // A clue carrying customer code C1002 is expected to show the 消极用户 tag first in its 活跃度
        // group, when that group is present.
        Map<String, Object> ordering = clue("下单店", "13966660009", kaClass);
        ordering.put("customerCode", "C1002");
        callJson("/clue/saveCluePool", ordering);
        for (JsonNode group : detail(find("下单店")).path("tagList")) {
            if ("活跃度".equals(group.path("tagTypeName").asText())) {
                assertEquals("消极用户", group.path("tagItemList").get(0).path("tagName").asText());
            }
        }
        JsonNode byOpenId = call("/clue/getCluePoolByOpenId", "openId", "oPENID0002").path("value");
        assertEquals(1, byOpenId.path("status").asInt());
        assertEquals("详情店", byOpenId.path("clientName").asText());
        // The open-id lookup also finds the clue by the customer code.
        assertEquals("详情店", call("/clue/getCluePoolByOpenId", "openId", "C1002").path("value").path("clientName").asText());
        // C1002's customer type reads 2 now, where it read 1 before the clue with that code was
        // saved.
        assertEquals(2, call("/clue/getCustomerType", "customerId", "C1002").path("value").path("customerType").asInt());

        // An unassigned clue has no distributor, so the call fails.
        assertFalse(call("/clue/getDistributorId", "clueId", "" + id).path("success").asBoolean());
        call("/clue/arrangeClue", "clueId", "" + id, "distributorId", "103");
        assertEquals(103, call("/clue/getDistributorId", "clueId", "" + id).path("value").path("distributorId").asInt());
    }

    @Test
    public void d_cluesAreAssignedOnceAndWithinTheDailyLimit() throws Exception {
        int id = create("分配一", "13933330001", kaClass);
        assertEquals("分配成功", call("/clue/arrangeClue", "clueId", "" + id, "distributorId", "103").path("value").asText());
        // A clue can be assigned only once. The second assignment is refused and the first
        // distributor stays.
        assertEquals("客户已分配", call("/clue/arrangeClue", "clueId", "" + id, "distributorId", "104").path("message").asText());
        assertEquals(103, detail(id).path("lastContactUserid").asInt());

        int second = create("分配二", "13933330002", kaClass);
        int third = create("分配三", "13933330003", kaClass);
        JsonNode batch = call("/clue/batchArrangeClue", "clueId", second + "," + third, "distributorId", "102").path("value");
        // Distributor 102 takes the first clue of the batch, and the second exceeds the daily
        // limit. Each per-item result carries its own message.
        assertTrue(batch.toString(), batch.get(1).path("message").asText().contains("超出每日最多分配客户限制"));
        assertEquals("业务员无效", call("/clue/arrangeClue", "clueId", "" + third, "distributorId", "999").path("message").asText());
        // An empty clue id list fails with status 400.
        assertEquals(400, call("/clue/batchArrangeClue", "clueId", "", "distributorId", "102").path("status").asInt());

        assertEquals(1, call("/clue/arrangeClueBySys", "clueId", "" + third).path("value").path("status").asInt());
        int fourth = create("分配四", "13933330004", kaClass);
        // Automatic assignment for today gives the fourth, still unassigned clue a distributor.
        call("/clue/autoArrangeClue", "date", DAY.format(new Date()), "userId", "u9001");
        assertTrue(call("/clue/getDistributorId", "clueId", "" + fourth).path("success").asBoolean());
    }

    @Test
    public void e_cluesAreFollowedFlaggedAndDeleted() throws Exception {
        int id = create("跟进店", "13944440001", kaClass);
        // Following requires an assigned salesperson.
        assertEquals("未分配业务员", call("/clue/followClue", "clueId", "" + id, "followStatus", "2").path("message").asText());
        call("/clue/arrangeClue", "clueId", "" + id, "distributorId", "103");
        // 9 is not a valid follow-up status.
        assertEquals("跟进状态无效", call("/clue/followClue", "clueId", "" + id, "followStatus", "9").path("message").asText());
        assertTrue(call("/clue/followClue", "clueId", "" + id, "followStatus", "2", "remark", "已加").path("success").asBoolean());
        JsonNode detail = detail(id);
        assertEquals(2, detail.path("followUpStatus").asInt());
        // After following with status 2, entry 2 of the follow list has status 1.
        assertEquals(1, detail.path("clueFollowList").get(2).path("status").asInt());

        // Flagging the clue invalid releases its distributor.
        call("/clue/flagClueInvalid", "clueId", "" + id, "remark", "空号");
        assertFalse(call("/clue/getDistributorId", "clueId", "" + id).path("success").asBoolean());
        // deleteClue toggles: the first call sets status 0, and a second call on the deleted clue
        // revives it.
        assertEquals("删除成功", call("/clue/deleteClue", "clueId", "" + id, "remark", "r").path("value").asText());
        assertEquals(0, detail(id).path("status").asInt());
        assertEquals("复活成功", call("/clue/deleteClue", "clueId", "" + id, "remark", "r").path("value").asText());

        Map<String, Object> marked = clue("标记店", "13944440003", kaClass);
        marked.put("clueId", create("标记店", "13944440003", kaClass));
        // Status -1 marks the clue invalid and counts one flag. Saving 1 and then -1 again leaves
        // status -1.
        marked.put("status", -1);
        callJson("/clue/saveCluePool", marked);
        assertEquals(1, detail((Integer) marked.get("clueId")).path("flagInvalidNum").asInt());
        marked.put("status", 1);
        callJson("/clue/saveCluePool", marked);
        marked.put("status", -1);
        callJson("/clue/saveCluePool", marked);
        assertEquals(-1, detail((Integer) marked.get("clueId")).path("status").asInt());

        int other = create("跟进二", "13944440002", kaClass);
        assertEquals(400, call("/clue/batchDeleteClue", "clueId", "").path("status").asInt());
        // Batch delete sets status 0 on each clue, including the revived one.
        call("/clue/batchDeleteClue", "clueId", id + "," + other, "remark", "批量");
        assertEquals(0, detail(id).path("status").asInt());
        assertEquals(0, detail(other).path("status").asInt());
    }

    @Test
    public void f_cleanUpReleasesStaleAssignmentsByDate() throws Exception {
        int id = create("清理店", "13955550001", kaClass);
        call("/clue/arrangeClue", "clueId", "" + id, "distributorId", "103");
        // A clean-up dated today leaves the fresh assignment in place, with follow-up status 1.
        call("/clue/cleanClue", "date", DAY.format(new Date()), "userId", "u9001");
        assertEquals(1, detail(id).path("followUpStatus").asInt());

        // Three days ahead: 3 × 24 × 3600 × 1000 = 259,200,000 ms.
        Date later = new Date(System.currentTimeMillis() + 3 * 24 * 3600 * 1000L);
        // Cleaning with that date releases the assignment: follow-up status becomes 0, the last
        // contact is null and no distributor is left.
        assertTrue(call("/clue/cleanClue", "date", DAY.format(later), "userId", "u9001").path("success").asBoolean());
        JsonNode detail = detail(id);
        assertEquals(0, detail.path("followUpStatus").asInt());
        assertTrue(detail.path("lastContactUserid").isNull());
        assertFalse(call("/clue/getDistributorId", "clueId", "" + id).path("success").asBoolean());
    }

    private Map<String, Object> clue(String name, String contact, String clientClass) {
        Map<String, Object> clue = new HashMap<>();
        clue.put("clientName", name);
        clue.put("clientClass", clientClass);
        clue.put("channelType", channel);
        clue.put("mainBusiness", business);
        clue.put("contactInfor", contact);
        clue.put("contactPerson", "联系人");
        return clue;
    }

    private int create(String name, String contact, String clientClass) throws Exception {
        // Asserts that the save succeeded, then finds the new id by name.
        assertEquals("保存成功", callJson("/clue/saveCluePool", clue(name, contact, clientClass)).path("value").asText());
        return find(name);
    }

    private int find(String name) throws Exception {
        JsonNode list = call("/clue/getCluePoolList", "clientName", name, "currentPage", "1", "pageSize", "10").path("value").path("list");
        // Takes the first row of a name filter that matches on part of the name. An empty list
        // makes get(0) null, and the path call then throws.
        return list.get(0).path("clueId").asInt();
    }

    private JsonNode detail(int id) throws Exception {
        return call("/clue/getCluePool", "clueId", "" + id).path("value");
    }

    private String item(String url, String name) throws Exception {
        for (JsonNode item : call(url).path("value")) {
            // Returns the itemId of the first item whose display value equals the name. A missing
            // name fails the test.
            if (name.equals(item.path("value").asText())) {
                return item.path("itemId").asText();
            }
        }
        throw new AssertionError(name);
    }
}
