/*
 * Login request body: username and raw password, checked by UserService.login.
 */
package by.weltenex.user.service.dto;

import lombok.Data;

@Data
public class LoginUserDto {
    private String username;
    private String password;
}
