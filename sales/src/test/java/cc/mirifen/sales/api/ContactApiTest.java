/*
 * Runs the contact endpoints for clue 7 in one test: a contact is saved with repeated and with
 * missing data, listed, used as the person met in a visit record, and deleted. Visits are read
 * through both the /clue and /contact routes and then deleted. Each step checks the success,
 * message or value field of the JSON envelope returned by the ApiTestBase helpers.
 */
package cc.mirifen.sales.api;

import cc.mirifen.sales.ApiTestBase;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ContactApiTest extends ApiTestBase {

    @Test
    public void contactsAndVisitsAreKeptPerClue() throws Exception {
        Map<String, Object> contact = new HashMap<>();
        contact.put("clueId", 7);
        contact.put("contactName", "刘经理");
        contact.put("title", "采购");
        contact.put("type", 1);
        contact.put("contactInfo", "13900000007");
        assertTrue(callJson("/contact/saveClueContactInfo", contact).path("success").asBoolean());
        // Saving the same clue and contact details twice is refused with the duplicate-contact
        // message.
        assertEquals("联系方式重复", callJson("/contact/saveClueContactInfo", contact).path("message").asText());
        contact.remove("contactInfo");
        assertFalse(callJson("/contact/saveClueContactInfo", contact).path("success").asBoolean());

        JsonNode contacts = call("/contact/getContactList", "clueId", "7").path("value").path("contactVoList");
        assertEquals(1, contacts.size());
        // Type code 1 is listed with the phone label.
        assertEquals("电话", contacts.get(0).path("typeName").asText());
        String contactId = contacts.get(0).path("contactId").asText();

        Map<String, Object> visit = new HashMap<>();
        visit.put("clueId", 7);
        // staffMemberId takes the id of the contact just saved, which is how the visit list can
        // show that contact's name.
        visit.put("staffMemberId", Integer.valueOf(contactId));
        visit.put("visitDate", "2026-12-01");
        visit.put("meetingLocation", "门店");
        assertTrue(callJson("/contact/saveVisitRecord", visit).path("success").asBoolean());
        JsonNode list = call("/contact/getContactList", "clueId", "7").path("value");
        assertEquals("刘经理", list.path("visitRecordVoList").get(0).path("contactName").asText());
        assertTrue(list.path("lastContactTime").isNumber());

        JsonNode visits = call("/clue/getClueVisiRecordList", "clueId", "7").path("value");
        assertEquals("门店", visits.get(0).path("meetingLocation").asText());
        assertEquals("2026-12-01", visits.get(0).path("visitDate").asText());
        assertEquals(visits, call("/contact/getClueVisiRecordList", "clueId", "7").path("value"));
        call("/contact/deleteVisiRecord", "visitRecordsId", visits.get(0).path("visitRecordsId").asText());
        assertEquals(0, call("/clue/getClueVisiRecordList", "clueId", "7").path("value").size());

        call("/contact/deleteContact", "contactId", contactId);
        // A deleted contact stays in the list, shown with the invalid status label, instead of
        // being removed.
        assertEquals("无效", call("/contact/getContactList", "clueId", "7").path("value").path("contactVoList").get(0).path("statusName").asText());
    }
}
