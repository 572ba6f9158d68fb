/*
 * Exercises the product and category endpoints. Categories are saved, renamed and found by a
 * fragment of their name. Products are saved with and without a barcode and listed with their
 * category and status names. The ERP-backed lists are checked by size. Each test builds its own
 * categories and products, then reads them back through the list endpoints.
 */
package cc.mirifen.sales.api;

import cc.mirifen.sales.ApiTestBase;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ProductApiTest extends ApiTestBase {

    @Test
    public void categoriesAreSavedRenamedAndFilteredByName() throws Exception {
        call("/product/saveProductCategory", "categoryName", "茶饮", "status", "1");
        // The filter is a fragment of the name, and matching on part of the name is enough for the
        // row to count.
        JsonNode list = call("/product/getProductCategoryList", "categoryName", "茶", "currentPage", "1", "pageSize", "10").path("value");
        assertEquals(1, list.path("total").asInt());
        String id = list.path("list").get(0).path("categoryId").asText();

        // Saving with categoryId renames the existing row instead of adding one, which is why the
        // old name then finds nothing.
        call("/product/saveProductCategory", "categoryId", id, "categoryName", "花茶");
        list = call("/product/getProductCategoryListTest", "categoryName", "花", "currentPage", "1", "pageSize", "10").path("value");
        assertEquals(id, list.path("list").get(0).path("categoryId").asText());
        assertEquals(0, call("/product/getProductCategoryList", "categoryName", "茶饮", "currentPage", "1", "pageSize", "10")
                .path("value").path("total").asInt());
    }

    @Test
    public void productsTakeTheirErpNameAndShowCategoryAndStatus() throws Exception {
        call("/product/saveProductCategory", "categoryName", "气泡水");
        String categoryId = call("/product/getProductCategoryList", "categoryName", "气泡水", "currentPage", "1", "pageSize", "10")
                .path("value").path("list").get(0).path("categoryId").asText();
        // Only this product carries a barcode, and its name is then expected to come from the ERP
        // side. The other product is saved without one.
        call("/product/saveProduct", "cbarcode", "6901000000011", "categoryId", categoryId, "productStatus", "1");
        call("/product/saveProductTest", "categoryId", categoryId, "productStatus", "0");

        JsonNode rows = call("/product/getProductList", "currentPage", "1", "pageSize", "10").path("value").path("list");
        // The list order of the two products is not fixed, so the row with a textual barcode is
        // taken as the ERP product and the other as the plain one.
        JsonNode erp = rows.get(0).path("cbarcode").isTextual() ? rows.get(0) : rows.get(1);
        JsonNode plain = erp == rows.get(0) ? rows.get(1) : rows.get(0);
        assertEquals("白桃气泡水 480ml", erp.path("productName").asText());
        assertEquals("白桃气泡水 480ml", erp.path("erpProductName").asText());
        assertEquals(1, erp.path("productType").asInt());
        assertEquals("气泡水", erp.path("categoryName").asText());
        assertEquals("上架", erp.path("productStatusName").asText());
        assertEquals("下架", plain.path("productStatusName").asText());

        // After this status change the list holds a single row, and it is not the ERP product.
        call("/product/saveProduct", "productId", erp.path("productId").asText(), "productStatus", "0");
        rows = call("/product/getProductList", "currentPage", "1", "pageSize", "10").path("value").path("list");
        assertEquals(1, rows.size());
        assertFalse(rows.get(0).path("productId").asText().equals(erp.path("productId").asText()));

        call("/product/saveProductCategory", "categoryName", "果味气泡水", "parentId", categoryId);
        // Disabling the parent category leaves the product's category name, and the child
        // category's parent name, null in the lists.
        call("/product/saveProductCategory", "categoryId", categoryId, "status", "0");
        assertTrue(call("/product/getProductList", "currentPage", "1", "pageSize", "10").path("value").path("list").get(0).path("categoryName").isNull());
        assertTrue(call("/product/getProductCategoryList", "categoryName", "果味", "currentPage", "1", "pageSize", "10")
                .path("value").path("list").get(0).path("parentCategoryName").isNull());
    }

    @Test
    public void erpListsComeFromTheOtherServices() throws Exception {
        JsonNode prices = call("/product/getErpProductList").path("value");
        assertEquals(4, prices.size());
        // The first price entry's id equals the barcode used for the ERP product in the other
        // test.
        assertEquals("6901000000011", prices.get(0).path("priceId").asText());
        assertEquals(4, call("/order/getErpProductList").path("value").size());
        assertEquals(3, call("/product/importProduct").path("value").size());
        assertTrue(call("/api/getHelloword", "name", "sales").path("value").asText().contains("sales"));
    }
}
