/*
 * Declares user account operations: registration, verification, login, a three-step password
 * reset, and profile lookup by login.
 */
package by.weltenex.user.service.api;

import by.weltenex.user.dao.entity.User;
import by.weltenex.user.service.dto.LoginUserDto;
import by.weltenex.user.service.dto.NewPasswordDto;
import by.weltenex.user.service.dto.RegistrationDto;
import by.weltenex.user.service.dto.ResetPassword;
import by.weltenex.user.service.dto.UserReadDto;
import by.weltenex.user.service.dto.VerificationUserDto;

import javax.validation.Valid;

import org.springframework.validation.annotation.Validated;

@Validated
public interface IUserService {
    User save(@Valid RegistrationDto dto);
    User verification(@Valid VerificationUserDto dto);
    User login(@Valid LoginUserDto dto);
    /**
     * Unlike the other steps, this one takes and returns a ResetPassword rather than a User.
     */
    ResetPassword resetPassword(@Valid ResetPassword email);
    User resetPasswordNewPassword(@Valid NewPasswordDto dto);
    User resetPasswordVerification(@Valid VerificationUserDto dto);
    UserReadDto infoForMe(String login);

}
