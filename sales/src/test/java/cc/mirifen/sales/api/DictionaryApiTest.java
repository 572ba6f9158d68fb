/*
 * Tests dictionary types, dictionary entries, and the option lists built from those entries. The
 * tables are emptied once for the whole class, not before each test, so rows saved by one test
 * stay visible to the others.
 */
package cc.mirifen.sales.api;

import cc.mirifen.sales.ApiTestBase;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

public class DictionaryApiTest extends ApiTestBase {

    @Test
    public void dictionaryTypesAreSavedRenamedAndKeptUnique() throws Exception {
        // Without the user headers the route answers 401. MockMvc checks this directly, because
        // read would demand 200.
        mvc.perform(post("/dictionary/getDictionaryTypeList")).andExpect(status().isUnauthorized());

        JsonNode saved = call("/dictionary/saveDictionaryType", "typeName", "地区", "remark", "区域");
        int id = saved.path("value").path("dictionaryTypeId").asInt();
        assertTrue(saved.path("success").asBoolean());
        // A validation error arrives as status 400 inside the envelope of an HTTP 200 reply.
        assertEquals(400, call("/dictionary/saveDictionaryType", "typeName", "", "remark", "r").path("status").asInt());
        assertFalse(call("/dictionary/saveDictionaryType", "typeName", "地区", "remark", "r").path("success").asBoolean());

        // Passing the existing id turns the save into a rename. The list then holds the id, a
        // colon and the new name, for example "3:省份" for id 3, and the old name appears nowhere.
        call("/dictionary/saveDictionaryType", "typeName", "省份", "remark", "r", "dictionaryTypeId", String.valueOf(id));
        String list = call("/dictionary/getDictionaryTypeList").path("value").toString();
        assertTrue(list, list.contains(id + ":省份"));
        assertFalse(list, list.contains("地区"));
    }

    @Test
    public void dictionaryEntriesFormAGroupTreeAndPagedTypeLists() throws Exception {
        assertTrue(call("/dictionary/saveDictionary", "dictionaryName", "渠道分组", "sort", "1").path("success").asBoolean());
        JsonNode group = find(call("/dictionary/getDictionaryList").path("value"), "渠道分组");
        // This top-level entry's dictionaryId is passed as dictionaryTypeId in the next save,
        // which files the new entry as its child.
        int groupId = group.path("dictionaryId").asInt();
        call("/dictionary/saveDictionary", "dictionaryName", "线上", "dictionaryKey", "online", "sort", "2",
                "dictionaryTypeId", String.valueOf(groupId));
        // A second child with the same name under the same group is refused even though its key
        // differs.
        assertEquals(400, call("/dictionary/saveDictionary", "dictionaryName", "线上", "dictionaryKey", "online2", "sort", "2",
                "dictionaryTypeId", String.valueOf(groupId)).path("status").asInt());

        group = find(call("/dictionary/getDictionaryList").path("value"), "渠道分组");
        // The name is taken from the nickname header that call sends.
        assertEquals("张三", group.path("createUserName").asText());
        assertEquals("线上", group.path("children").get(0).path("dictionaryName").asText());

        call("/dictionary/updateOrSaveDictionary", "dictionaryTypeId", "900", "dictionaryKey", "a", "dictionaryName", "甲", "sort", "1", "status", "1");
        call("/dictionary/updateOrSaveDictionary", "dictionaryTypeId", "900", "dictionaryKey", "b", "dictionaryName", "乙", "sort", "2", "status", "0");
        // Reusing key a under type 900 is refused with a message that mentions the key, and the
        // name stays 甲, as the getDictionary check below shows.
        assertTrue(call("/dictionary/updateOrSaveDictionary", "dictionaryTypeId", "900", "dictionaryKey", "a", "dictionaryName", "丙",
                "sort", "3").path("message").asText().contains("key"));
        JsonNode page = call("/dictionary/getValidDictionaryList", "dictionaryTypeId", "900", "currentPage", "1", "pageSize", "10").path("value");
        // Both entries are counted, including b, which was saved with status 0.
        assertEquals(2, page.path("total").asInt());

        JsonNode entry = call("/dictionary/getDictionary", "dictionaryTypeId", "900", "dictionaryKey", "a").path("value");
        assertEquals("甲", entry.path("dictionaryName").asText());
        assertTrue(call("/dictionary/deleteDictionary", "dictionaryId", entry.path("dictionaryId").asText()).path("success").asBoolean());
        assertTrue(call("/dictionary/getDictionary", "dictionaryTypeId", "900", "dictionaryKey", "a").path("value").isNull());
    }

    @Test
    public void optionListsComeFromTheirDictionaryTypes() throws Exception {
        // Each pair is a dictionary type id and the option route that must list entries of that
        // type.
        String[][] lists = {{"259", "/clue/getClientTypeList"}, {"252", "/clue/getClientClassList"},
                {"263", "/clue/getChannelTypeList"}, {"262", "/clue/getMainBusinessList"}};
        for (String[] list : lists) {
            call("/dictionary/updateOrSaveDictionary", "dictionaryTypeId", list[0], "dictionaryKey", "k" + list[0],
                    "dictionaryName", "项" + list[0], "sort", "1", "status", "1");
            String items = call(list[1]).path("value").toString();
            // The surrounding quotes make the check match the whole name as a JSON string, not
            // just part of one.
            assertTrue(items, items.contains("\"项" + list[0] + "\""));
        }
        // These three lists must be non-empty even though this test saves no entries for them.
        assertTrue(call("/clue/getContactTypeList").path("value").size() > 0);
        assertTrue(call("/clue/getFollowupStatusList").path("value").size() > 0);
        assertTrue(call("/clue/getClueStatusList").path("value").size() > 0);
    }

    private JsonNode find(JsonNode list, String name) {
        for (JsonNode node : list) {
            if (name.equals(node.path("dictionaryName").asText())) {
                return node;
            }
        }
        throw new AssertionError(name + " not in " + list);
    }
}
