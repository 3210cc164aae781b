/*
 * Request body naming the mail address to send a reset code.
 */
package by.weltenex.user.service.dto;

import lombok.Data;

@Data
public class ResetPassword {
    private String mail;
}
