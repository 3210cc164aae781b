/*
 * Registration body; UserService maps it onto a new User entity.
 */
package by.weltenex.user.service.dto;

import lombok.Data;

@Data
public class RegistrationDto {
    private String username;
    private String mail;
    private String password;
}
