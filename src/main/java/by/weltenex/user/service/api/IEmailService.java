/*
 * Declares one operation: sending a subject and text to one address.
 */
package by.weltenex.user.service.api;

public interface IEmailService {
    void sendSimpleMessage(String to, String subject, String text);
}
