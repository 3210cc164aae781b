/*
 * Produces random four-digit numeric codes as strings from a SecureRandom.
 */
package by.weltenex.user.controller.utils;

import org.springframework.stereotype.Component;

import java.security.SecureRandom;

@Component
public class Random {
    /**
     * One generator is shared by every instance and every call.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * These fields keep the last value and are shared by all callers of the bean, so the method is
     * synchronized.
     */
    private Integer number;
    private String code;

    // four-digit code in the range 1000..9999
    public synchronized String getRandomNumber() {
        // For example, a draw of 42 becomes 1042, so a code never starts with zero.
        number = 1000 + RANDOM.nextInt(9000);
        code = number.toString();
        return code;
    }
}
