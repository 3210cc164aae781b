/*
 * Sends a plain-text mail with only recipient, subject and body set through the injected
 * JavaMailSender; failures surface as the sender's runtime MailException to the caller, such as
 * UserService when it emails codes.
 */
package by.weltenex.user.service;

import by.weltenex.user.service.api.IEmailService;

import lombok.RequiredArgsConstructor;

import org.springframework.mail.SimpleMailMessage;
import org.springframework.mail.javamail.JavaMailSender;
import org.springframework.stereotype.Service;

@Service
@RequiredArgsConstructor
public class EmailService implements IEmailService {
    private final JavaMailSender sender;

    @Override
    public void sendSimpleMessage(String to, String subject, String text) {
        SimpleMailMessage message = new SimpleMailMessage();
        message.setTo(to);
        message.setSubject(subject);
        message.setText(text);
        sender.send(message);
    }
}
