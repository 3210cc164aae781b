/*
 * Drives registration, activation, login and password reset over UserRepository. A mailed one-time
 * code on the User row links the steps: sendCode stores and emails it, checkCode consumes it.
 * Failed checks throw IllegalArgumentException through Spring's Assert.
 */
package by.weltenex.user.service;

import by.weltenex.user.controller.utils.Random;
import by.weltenex.user.dao.api.RoleRepository;
import by.weltenex.user.dao.api.UserRepository;
import by.weltenex.user.dao.entity.User;
import by.weltenex.user.dao.entity.enums.Status;
import by.weltenex.user.service.api.IEmailService;
import by.weltenex.user.service.api.IUserService;
import by.weltenex.user.service.componets.UserHolder;
import by.weltenex.user.service.dto.LoginUserDto;
import by.weltenex.user.service.dto.NewPasswordDto;
import by.weltenex.user.service.dto.RegistrationDto;
import by.weltenex.user.service.dto.ResetPassword;
import by.weltenex.user.service.dto.UserReadDto;
import by.weltenex.user.service.dto.VerificationUserDto;

import lombok.RequiredArgsConstructor;

import org.modelmapper.ModelMapper;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
@RequiredArgsConstructor
public class UserService implements IUserService {
    private final UserRepository userRepository;
    private final RoleRepository roleRepository;
    private final IEmailService emailService;
    private final PasswordEncoder encoder;
    private final ModelMapper mapper;
    private final Random random;
    private final UserHolder holder;

    @Override
    public User save(RegistrationDto dto) {
        // Mail and username must both be free; either one taken gives "User exists".
        Assert.isTrue(!userRepository.existsByMail(dto.getMail()) && !userRepository.existsByUsername(dto.getUsername()), "User exists");
        User user = mapper.map(dto, User.class);
        // The hash overwrites whatever password field the mapping set, so the raw password is
        // never stored.
        user.setPassword(encoder.encode(dto.getPassword()));
        user.setRole(roleRepository.findByAuthority("ROLE_USER"));
        user.setStatus(Status.WAITING_ACTIVATION);
        // The user is first persisted inside sendCode.
        return sendCode(user);
    }

    @Override
    public User verification(VerificationUserDto dto) {
        User user = checkCode(dto);
        user.setStatus(Status.ACTIVATED);
        return userRepository.save(user);
    }

    @Override
    public User login(LoginUserDto dto) {
        User user = userRepository.findByUsername(dto.getUsername());
        // Short-circuiting checks null before reading the password; unknown user, bad password and
        // non-activated status all give the same message.
        Assert.isTrue(user != null && encoder.matches(dto.getPassword(), user.getPassword()) && user.getStatus() == Status.ACTIVATED, "Wrong login");
        return user;
    }

    @Override
    public ResetPassword resetPassword(ResetPassword email) {
        User user = userRepository.findByMail(email.getMail());
        Assert.notNull(user, "User not found");
        // A new code replaces any earlier one, so only the latest mailed code verifies.
        sendCode(user);
        return email;
    }

    @Override
    public User resetPasswordNewPassword(NewPasswordDto dto) {
        // Needs an authenticated request: the username comes from the principal set by the JWT
        // filter.
        User user = userRepository.findByUsername(holder.getUser().getUsername());
        user.setPassword(encoder.encode(dto.getPassword()));
        return userRepository.save(user);
    }

    @Override
    public User resetPasswordVerification(VerificationUserDto dto) {
        // Only clears the code; status is left as is.
        return userRepository.save(checkCode(dto));
    }

    @Override
    public UserReadDto infoForMe(String login) {
        return mapper.map(userRepository.findByUsername(login), UserReadDto.class);
    }

    private User sendCode(User user) {
        user.setCode(random.getRandomNumber());
        emailService.sendSimpleMessage(user.getMail(), "Code", user.getCode());
        return userRepository.save(user);
    }

    private User checkCode(VerificationUserDto dto) {
        User user = userRepository.findByMail(dto.getMail());
        // The null check on the stored code stops a consumed code from being reused and avoids
        // calling equals on null; a mismatch leaves the stored code untouched.
        Assert.isTrue(user != null && user.getCode() != null && user.getCode().equals(dto.getCode()), "Wrong code");
        user.setCode(null);
        return user;
    }
}
