/*
 * Gives API tests one shared setup. A static block, run once per JVM when the class is first
 * initialized, starts StandInServer, publishes its port and the database name as system
 * properties, and drops the database. @BeforeClass then truncates every table of that database
 * again for each subclass. Subclasses send requests through call, callJson or read, which all go
 * through MockMvc and fail on any HTTP status other than 200.
 */
package cc.mirifen.sales;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import standin.StandInServer;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * Starts the stand-in server and the whole service on a fresh sales_test database; calls routes as a signed-in user.
 */
@RunWith(SpringRunner.class)
@SpringBootTest
@AutoConfigureMockMvc
public abstract class ApiTestBase {

    protected static final StandInServer STANDIN;

    /**
     * Falls back to sales_test when no sales.db property is given; the static block writes the
     * chosen name back, so the property is set either way.
     */
    private static final String DATABASE = System.getProperty("sales.db", "sales_test");

    static {
        try {
            // Passes 0 and then publishes the port that StandInServer reports as standin.port, so
            // any setting that reads that property picks up the port in use.
            STANDIN = StandInServer.start(0);
            System.setProperty("standin.port", String.valueOf(STANDIN.getPort()));
            System.setProperty("sales.db", DATABASE);
            try (Connection connection = DriverManager.getConnection("jdbc:mariadb://localhost:3306/", "root", "")) {
                connection.createStatement().execute("DROP DATABASE IF EXISTS " + DATABASE);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Each test class starts on empty tables (the context, and so the schema, is shared). */
    @BeforeClass
    public static void emptyTables() throws Exception {
        try (Connection connection = DriverManager.getConnection("jdbc:mariadb://localhost:3306/", "root", "")) {
            // information_schema lists only tables that exist; if the database has not been
            // created yet, the query returns no rows and nothing is truncated.
            PreparedStatement tables = connection.prepareStatement("SELECT table_name FROM information_schema.tables WHERE table_schema = ?");
            tables.setString(1, DATABASE);
            ResultSet names = tables.executeQuery();
            while (names.next()) {
                // In MariaDB, TRUNCATE also resets AUTO_INCREMENT counters, so generated ids start
                // again from 1 in each test class.
                connection.createStatement().execute("TRUNCATE TABLE " + DATABASE + "." + names.getString(1));
            }
        }
    }

    protected static final ObjectMapper JSON = new ObjectMapper();

    @Autowired
    protected MockMvc mvc;

    /** Posts the form parameters (name, value, ...) as user u1001 and answers the JSON envelope. */
    protected JsonNode call(String url, String... params) throws Exception {
        // The two headers carry the user identity; DictionaryApiTest shows that a request without
        // them is answered with 401.
        MockHttpServletRequestBuilder request = post(url).header("X-User-Id", "u1001").header("X-User-Nick", "张三");
        // Each pair fills one form parameter: call(url, "clueId", "7") sends clueId=7. An odd
        // number of strings throws ArrayIndexOutOfBoundsException on the last name.
        for (int i = 0; i < params.length; i += 2) {
            request.param(params[i], params[i + 1]);
        }
        return read(request);
    }

    /** Posts a JSON body as user u1001 and answers the JSON envelope. */
    protected JsonNode callJson(String url, Object body) throws Exception {
        return read(post(url).header("X-User-Id", "u1001").header("X-User-Nick", "张三")
                .contentType(MediaType.APPLICATION_JSON).content(JSON.writeValueAsString(body)));
    }

    protected JsonNode read(MockHttpServletRequestBuilder request) throws Exception {
        // Only HTTP 200 passes. Application errors come back inside the JSON envelope instead: for
        // example, DictionaryApiTest reads status 400 from the body of a 200 reply.
        String body = mvc.perform(request).andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
        return JSON.readTree(body);
    }
}
