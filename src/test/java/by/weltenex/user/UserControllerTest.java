/*
 * Walks one account through the whole HTTP flow in a single ordered test: register, fail login
 * before activation, activate with the stored code, read the profile with and without a token,
 * reset the password, and confirm only the new password logs in. Steps share database state, so
 * their order matters.
 */
package by.weltenex.user;

import by.weltenex.user.dao.api.UserRepository;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.mock.mockito.MockBean;
import org.springframework.http.HttpMethod;
import org.springframework.mail.javamail.JavaMailSender;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.request;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

@SpringBootTest
@AutoConfigureMockMvc
class UserControllerTest {
    private static final String OLD = "{'username':'ann','password':'old'}";

    @Autowired
    private MockMvc mvc;
    @Autowired
    private UserRepository repository;
    /**
     * Mocked so no real mail goes out; codes are read from the repository instead.
     */
    @MockBean
    private JavaMailSender mailSender;

    @Test
    void userJobs() throws Exception {
        send(HttpMethod.POST, "/registration", "{'username':'ann','mail':'a@b','password':'old'}", 201);
        send(HttpMethod.POST, "/login", OLD, 400);
        // A wrong code fails without clearing the stored one, so the next step still succeeds.
        send(HttpMethod.PUT, "/registration/verification", "{'mail':'a@b','code':'0'}", 400);
        send(HttpMethod.PUT, "/registration/verification", code(), 200);
        String token = send(HttpMethod.POST, "/login", OLD, 200).getHeader("Authorization");
        assertTrue(send(HttpMethod.GET, "/me", "", 200, token).getContentAsString().contains("\"mail\":\"a@b\",\"status\":\"ACTIVATED\""));
        // Without a bearer token the protected path is refused with 403.
        send(HttpMethod.GET, "/me", "", 403);
        send(HttpMethod.PUT, "/reset/password", "{'mail':'a@b'}", 201);
        // Must run after the reset mails a fresh code; the response's Authorization header feeds
        // the protected new-password call.
        token = send(HttpMethod.GET, "/reset/password/verification", code(), 200).getHeader("Authorization");
        send(HttpMethod.PUT, "/reset/password/newpassword", "{'password':'new'}", 200, token);
        send(HttpMethod.POST, "/login", OLD, 400);
        send(HttpMethod.POST, "/login", "{'username':'ann','password':'new'}", 200);
    }

    private String code() {
        return "{'mail':'a@b','code':'" + repository.findByMail("a@b").getCode() + "'}";
    }

    private MockHttpServletResponse send(HttpMethod method, String path, String body, int status, String... token) throws Exception {
        // Single quotes become double quotes so the inline JSON parses; each token adds a Bearer
        // header.
        MockHttpServletRequestBuilder request = request(method, "/api/v1/users" + path).contentType("application/json").content(body.replace('\'', '"'));
        for (String value : token) {
            request.header("Authorization", "Bearer " + value);
        }
        return mvc.perform(request).andExpect(status().is(status)).andReturn().getResponse();
    }
}
