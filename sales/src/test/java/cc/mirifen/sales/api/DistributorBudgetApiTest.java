/*
 * Checks the distributor budget endpoints end to end. A client class is registered through the
 * dictionary and looked up by name, then a budget is saved and duplicates and a missing customer
 * count are rejected. The saved row is then listed with resolved names, edited and deleted. All
 * steps run in one test because each one depends on the row the previous step left.
 */
package cc.mirifen.sales.api;

import cc.mirifen.sales.ApiTestBase;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class DistributorBudgetApiTest extends ApiTestBase {

    /**
     * Key/value pairs for the save request. The last key has no value, and save appends the class
     * id to complete that pair.
     */
    private static final String[] BUDGET = {"budgetDate", "2026-11-01", "distributorId", "102", "customerNum", "8",
            "budgetIncome", "1200.50", "clientClass"};

    @Test
    public void budgetsAreSavedListedWithNamesAndKeptUnique() throws Exception {
        call("/dictionary/updateOrSaveDictionary", "dictionaryTypeId", "252", "dictionaryKey", "A", "dictionaryName", "A类", "sort", "1", "status", "1");
        String clientClass = null;
        for (JsonNode item : call("/clue/getClientClassList").path("value")) {
            // Keeps the id of the last matching item and otherwise holds the earlier value, so it
            // stays null if no class matches.
            clientClass = "A类".equals(item.path("value").asText()) ? item.path("itemId").asText() : clientClass;
        }
        assertTrue(save(clientClass).path("success").asBoolean());
        // A second save with the same date and distributor is refused as a duplicate.
        assertEquals("预算重复，请检查", save(clientClass).path("message").asText());
        assertEquals("请输入客户数", call("/distributorBudget/saveDistributorBudget", "budgetDate", "2026-12-01", "distributorId", "102",
                "budgetIncome", "1", "clientClass", clientClass).path("message").asText());

        JsonNode page = call("/distributorBudget/getDistributorBudgetList", "distributorId", "102", "currentPage", "1", "pageSize", "10").path("value");
        assertEquals(1, page.path("total").asInt());
        JsonNode row = page.path("list").get(0);
        assertEquals("李四", row.path("distributorName").asText());
        assertEquals("张三", row.path("createUserName").asText());
        assertEquals("A类", row.path("clientClassDesc").asText());
        assertFalse(row.path("distributorTypeDesc").asText().isEmpty());

        String id = row.path("budgetId").asText();
        // Passing budgetId turns the save into an update of the existing row, which the list then
        // shows with the new customer count.
        call("/distributorBudget/saveDistributorBudget", "budgetId", id, "budgetDate", "2026-11-01", "distributorId", "102",
                "customerNum", "9", "budgetIncome", "1300", "clientClass", clientClass);
        row = call("/distributorBudget/getDistributorBudgetList", "currentPage", "1", "pageSize", "10").path("value").path("list").get(0);
        assertEquals(9, row.path("customerNum").asInt());

        call("/distributorBudget/delete", "budgetId", id);
        assertEquals(0, call("/distributorBudget/getDistributorBudgetList", "currentPage", "1", "pageSize", "10").path("value").path("total").asInt());
        assertTrue(call("/distributorBudget/getDistributorTypeList").path("value").size() > 0);
    }

    private JsonNode save(String clientClass) throws Exception {
        // Copies the nine entries into a ten-slot array, so index 9 can carry the class id as the
        // value of the trailing key.
        String[] params = java.util.Arrays.copyOf(BUDGET, BUDGET.length + 1);
        params[BUDGET.length] = clientClass;
        return call("/distributorBudget/saveDistributorBudget", params);
    }
}
