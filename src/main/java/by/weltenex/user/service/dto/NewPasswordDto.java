/*
 * Request body carrying the raw new password, hashed before being stored.
 */
package by.weltenex.user.service.dto;

import lombok.Data;

@Data
public class NewPasswordDto {
    private String password;
}
