/*
 * Issues and checks HMAC-SHA512 JWTs whose subject is the username and which expire one hour after
 * issue.
 */
package by.weltenex.user.controller.utils;

import by.weltenex.user.dao.entity.User;

import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;
import com.auth0.jwt.exceptions.JWTVerificationException;

import java.time.Instant;
import java.util.UUID;

public class JwtTokenUtil {
    /**
     * Key is a random UUID made at class load, so tokens stop verifying after a restart.
     */
    private static final Algorithm ALGORITHM = Algorithm.HMAC512(UUID.randomUUID().toString());

    public static String generateAccessToken(User user) {
        return JWT.create().withSubject(user.getUsername()).withExpiresAt(Instant.now().plusSeconds(3600)).sign(ALGORITHM);
    }

    public static String getUsername(String token) {
        try {
            return JWT.require(ALGORITHM).build().verify(token).getSubject();
        } catch (JWTVerificationException e) {
            // Expired, tampered or malformed tokens yield null.
            return null;
        }
    }
}
