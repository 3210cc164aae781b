/*
 * Mail and submitted code, compared by checkCode with the stored code.
 */
package by.weltenex.user.service.dto;

import lombok.Data;

@Data
public class VerificationUserDto {
    private String mail;
    private String code;
}
